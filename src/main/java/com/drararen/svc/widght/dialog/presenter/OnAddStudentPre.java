package com.drararen.svc.widght.dialog.presenter;

/**
 * Three possible answers to one add request, none taking an argument.
 */
public interface OnAddStudentPre {
    void agree();// 同意

    void blacklist();// 加入黑名单

    void refused();// 拒绝
}
