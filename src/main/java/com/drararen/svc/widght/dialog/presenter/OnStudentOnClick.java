package com.drararen.svc.widght.dialog.presenter;

/**
 * Callbacks for unbinding a student and for opening a table.
 */
public interface OnStudentOnClick {
    void onClickUnbindViewOnclick();//解绑
    void onClickGridViewOnClick(int position);//查看表格
}
