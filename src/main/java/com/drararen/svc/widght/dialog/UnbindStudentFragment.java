package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * @类说明 教师解除绑定学生
 */
public class UnbindStudentFragment extends BaseNiceDialog {
    /**
     * Only the first call creates the dialog and stores type. Later calls return that cached
     * instance, until it is destroyed, and ignore the type they pass.
     */
    public static UnbindStudentFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (UnbindStudentFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new UnbindStudentFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static UnbindStudentFragment dialog;

    public UnbindStudentFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the type that getInstance placed in the arguments.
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
        // Gives the listener the static instance, not the dialog parameter. Without a listener the
        // view is left as inflated.
        if (convertListener != null) convertListener.convertView(holder, UnbindStudentFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        // The listener set last on the shared instance is the one that binds this layout.
        return R.layout.item_dialog_mine_screen_button;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
