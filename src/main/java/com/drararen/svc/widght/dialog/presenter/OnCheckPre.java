package com.drararen.svc.widght.dialog.presenter;

/**
 * @类说明 修改班级
 */
public interface OnCheckPre {
    /**
     * The change-class dialog reports true for temporary and false for fixed.
     */
    void onCheck(boolean type);// 选择临时 固定
}
