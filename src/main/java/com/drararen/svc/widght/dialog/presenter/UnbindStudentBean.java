package com.drararen.svc.widght.dialog.presenter;

public interface UnbindStudentBean {
    /**
     * Receives the picked student's id as a plain string.
     */
    void data(String studentId);
}
