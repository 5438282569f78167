/*
 * Shows the add-student dialog with fixed size, dim and animation settings. convertView binds no
 * views, so what the dialog shows and does comes entirely from the fragment class and its layout.
 */
package com.drararen.svc.widght.dialog.utils;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.AddStudentFragment;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;

public class TeacherAddStudentUtil {

    public static void showTeacherAddStudent(FragmentActivity context, OnCheckPre presenter) {
        // Returns early when the instance from getInstance("1") is already visible, so the dialog
        // is not shown twice.
        if (AddStudentFragment.getInstance("1").isVisible()) return;

        AddStudentFragment.getInstance("1")
                .setConvertListener(new AddStudentFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.5f)
                .setMargin(32)
                .setHeight(491)
                .setAnimStyle(R.style.EnterExitAnimation)
                .setOutCancel(false)
                .setShowBottom(false)
                .show(context.getSupportFragmentManager());
    }

}
