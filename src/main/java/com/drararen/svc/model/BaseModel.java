package com.drararen.svc.model;

/**
 * The fields every server reply carries: code ("200" is success) and message.
 */
public class BaseModel {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
