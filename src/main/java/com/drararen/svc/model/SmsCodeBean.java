package com.drararen.svc.model;

/**
 * A reply whose data is a single string (a code, or a looked-up id).
 */
public class SmsCodeBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
