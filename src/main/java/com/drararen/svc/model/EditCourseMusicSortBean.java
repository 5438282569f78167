/*
 * Holds the list of a course's saved chapters. Each entry carries its chapter id, score id, title
 * and repeat value as read-only strings, and setData can replace the whole list.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of querySavedMusicChapter: the chapters saved for a course.
 */
public class EditCourseMusicSortBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String musicChapterId;
        private String repeat;
        private String title;
        private String musicScoreId;

        public String getMusicChapterId() {
            return musicChapterId;
        }

        public String getRepeat() {
            return repeat;
        }

        public String getTitle() {
            return title;
        }

        public String getMusicScoreId() {
            return musicScoreId;
        }
    }
}
