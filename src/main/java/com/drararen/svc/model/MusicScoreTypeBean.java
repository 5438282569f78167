/*
 * Holds one page of search results as a list of scores, each with its id, cover URL, title and
 * publisher as read-only strings. setData can swap the whole list.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of queryMusicScoreForNewCourseware: one page of scores found by a search.
 */
public class MusicScoreTypeBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pk_music_score_id;
        private String pic_url;
        private String title;
        private String publisher;

        public String getPk_music_score_id() {
            return pk_music_score_id;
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
