package com.drararen.svc.widght.dialog.presenter;

public interface OnTextPre {
    /**
     * AddStudentUtil passes the raw phone field text here, unchecked and possibly empty.
     */
    void onText(String num);// 问题类型  电话号码
}
