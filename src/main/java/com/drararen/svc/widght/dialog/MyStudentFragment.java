package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * Dialog fragment for the student layout. Every caller reuses the single instance held in the
 * static field.
 */
public class MyStudentFragment extends BaseNiceDialog {

    /**
     * Only the first call builds the dialog and records type. After that the cached instance comes
     * back, until it is destroyed, and the argument is ignored.
     */
    public static MyStudentFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (MyStudentFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new MyStudentFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }

    private String type;
    private ViewConvertListener convertListener;
    private static MyStudentFragment dialog;

    public MyStudentFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up the type that getInstance put into the arguments.
        type = getArguments().getString("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed or its screen gone: the next getInstance builds a new dialog, so the listener
        // and the screen it holds are let go.
        if (dialog == this) dialog = null;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Passes the static cached instance to the listener rather than the dialog argument. If no
        // listener is set, the view stays unbound.
        if (convertListener != null) convertListener.convertView(holder, MyStudentFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_my_student;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
