/*
 * Maps the reply for one score. Its DataBean holds how many days the student has used it and a
 * list of chapters, each with chapter and score titles, a chapter id and a picture URL. After
 * parsing, only a chapter's check flag and the whole data object can be changed.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of queryMusicScoreUseDays: the chapters of a score and the days the student has used it.
 */
public class MusicScoreAddBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so when the key is missing Gson leaves it at 0 rather than null.
         */
        private int days;
        private List<ListBean> list;

        public int getDays() {
            return days;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * check is not filled by parsing, so every chapter starts unchecked until setCheck marks
         * it.
         */
        public static class ListBean {
            private String title;
            private String pk_music_chapter_id;
            private String score_title;
            private String pic_url;
            /**
             * Local only: the chapter is already in the lesson list.
             */
            private boolean check;

            public String getTitle() {
                return title;
            }

            public String getPk_music_chapter_id() {
                return pk_music_chapter_id;
            }

            public String getScore_title() {
                return score_title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
