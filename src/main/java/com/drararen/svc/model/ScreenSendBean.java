package com.drararen.svc.model;

/**
 * A classroom socket message: the student it is meant for and its payload (a JSON string, a
 * scroll offset or ""). Sent as JSON {"studentId": ..., "data": ...}.
 */
public class ScreenSendBean {
    private String studentId;
    private String data;

    public ScreenSendBean(String studentId, String data) {
        this.studentId = studentId;
        this.data = data;
    }
}
