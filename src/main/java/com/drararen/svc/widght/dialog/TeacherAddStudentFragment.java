package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * @类说明 老师添加学生
 */
public class TeacherAddStudentFragment extends BaseNiceDialog {
    /**
     * Cached singleton. Only the first call creates the dialog and keeps its type, and later calls
     * get the same instance while their type is dropped.
     */
    public static TeacherAddStudentFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (TeacherAddStudentFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new TeacherAddStudentFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static TeacherAddStudentFragment dialog;

    public TeacherAddStudentFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the type stored by getInstance.
        type = getArguments().getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Forwards the shared static instance instead of the dialog parameter. Nothing is bound
        // until a listener has been set.
        if (convertListener != null) convertListener.convertView(holder, TeacherAddStudentFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        // Each setConvertListener call replaces the previous listener on this shared instance.
        return R.layout.dialog_add_student;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
