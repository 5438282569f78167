package com.drararen.svc.widght.dialog.presenter;

public interface UnbindStudentBean {
    /**
     * Receives a phone number as a plain string.
     */
    void data(String phone);
}
