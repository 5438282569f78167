/*
 * Pairs an integer sort position with a music score id string. Both are set by the constructor and
 * can be changed through setters.
 */
package com.drararen.svc.model;

public class MusicSortAfterBean {
    private int sort;

    public MusicSortAfterBean(int sort, String musicScoreId) {
        this.sort = sort;
        this.musicScoreId = musicScoreId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMusicScoreId() {
        return musicScoreId;
    }

    public void setMusicScoreId(String musicScoreId) {
        this.musicScoreId = musicScoreId;
    }

    private String musicScoreId;
}
