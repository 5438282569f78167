package com.drararen.svc.model;

/**
 * Reply of Api.getUnhandledBindCount: data is the number of pending bind requests as text.
 */
public class HandledBindCountBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
