package com.drararen.svc.model;

/**
 * A reply whose data is a single string, e.g. "1" when a class started or the student is online,
 * "0" when not. Socket payloads of the same shape are parsed into it too.
 */
public class PostDataBean extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
