/*
 * Holds a course's scores as a list whose order is the saved order. Every field of an entry has a
 * setter, so an entry can be edited or built by hand as well as parsed.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of querySavedMusicScore: the scores of a course, in their saved order.
 */
public class MusicSortBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * pk_course_id ties each score to its course, beside the score's own id, so one entry names
     * both.
     */
    public static class DataBean {
        private String pic_url;
        private String pk_music_score_id;
        private String title;
        private String pk_course_id;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPk_music_score_id() {
            return pk_music_score_id;
        }

        public void setPk_music_score_id(String pk_music_score_id) {
            this.pk_music_score_id = pk_music_score_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPk_course_id() {
            return pk_course_id;
        }

        public void setPk_course_id(String pk_course_id) {
            this.pk_course_id = pk_course_id;
        }
    }
}
