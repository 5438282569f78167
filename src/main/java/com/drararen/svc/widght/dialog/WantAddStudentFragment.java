package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * @类说明 想要添加学生    学生添加老师
 */
public class WantAddStudentFragment extends BaseNiceDialog {
    /**
     * Lazy singleton. The first call fixes type, and later calls return the same instance and
     * ignore their argument.
     */
    public static WantAddStudentFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (WantAddStudentFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new WantAddStudentFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static WantAddStudentFragment dialog;

    public WantAddStudentFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type stored by getInstance.
        type = getArguments().getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Calls the listener with the static cached instance, not the dialog parameter. No
        // listener means no binding.
        if (convertListener != null) convertListener.convertView(holder, WantAddStudentFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        // setConvertListener replaces any earlier listener on this shared instance.
        return R.layout.dialog_want_studen;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
