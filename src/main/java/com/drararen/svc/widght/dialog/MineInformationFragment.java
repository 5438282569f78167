package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * Dialog fragment for the profile information layout. Callers share one cached instance through
 * getInstance.
 */
public class MineInformationFragment extends BaseNiceDialog {
    /**
     * Lazy double-checked singleton. Only the first call creates the dialog and stores type, and
     * later calls return that same instance, until it is destroyed, and ignore their type.
     */
    public static MineInformationFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (MineInformationFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new MineInformationFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static MineInformationFragment dialog;

    public MineInformationFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type that getInstance stored in the arguments.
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
        // Hands the listener the shared static instance, not the dialog parameter. With no
        // listener set, nothing gets bound.
        if (convertListener != null) convertListener.convertView(holder, MineInformationFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        return R.layout.item_mine_information;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
