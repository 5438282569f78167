package com.drararen.svc.model;

/**
 * One message-centre row: its text.
 */
public class MessageCenterBean {
    private String text;

    public String getText() {
        return text;
    }
}
