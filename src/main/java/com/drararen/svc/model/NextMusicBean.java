/*
 * Holds the next chapter's id and title in a read-only DataBean; setData can replace the whole
 * body.
 */
package com.drararen.svc.model;

/**
 * Reply of queryMusicChapterForNext: the chapter after the last one used.
 */
public class NextMusicBean extends BaseModel {
    /**
     * Null when the reply JSON has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pkMusicChapterId;
        private String title;

        public String getPkMusicChapterId() {
            return pkMusicChapterId;
        }

        public String getTitle() {
            return title;
        }
    }
}
