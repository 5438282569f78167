/*
 * Extends BaseModel, so code and message come from the shared fields and data holds the rows.
 * DataBean has only getters, so nothing in this class writes its fields.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of queryMusicScoreRecentlyUsed: the chapters used lately, one row per score.
 */
public class AssignWorkBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every id is kept as a string, as the reply carries it.
     */
    public static class DataBean {
        private String musicScoreId;
        private String courseId;
        private String musicChapterId;
        private String score_title;
        private String pic_url;
        private String title;
        private String publisher;

        public String getMusicScoreId() {
            return musicScoreId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getMusicChapterId() {
            return musicChapterId;
        }

        public String getScore_title() {
            return score_title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPublisher() {
            return publisher;
        }
    }
}
