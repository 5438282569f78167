package com.drararen.svc.model;

import java.util.ArrayList;

/**
 * Reply of getAllMusicByChapter: the page image URLs of a chapter.
 */
public class MusicListBean extends BaseModel {
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
