package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of getMusicByScore: the page image URLs of a score, in page order.
 */
public class PicListBean extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
