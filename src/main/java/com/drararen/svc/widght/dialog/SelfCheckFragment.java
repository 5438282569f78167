package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * Dialog fragment for the self-check layout. It is kept as one static instance shared by all
 * callers.
 */
public class SelfCheckFragment extends BaseNiceDialog {

    /**
     * The first call creates the dialog and saves type. Every later call returns the same object,
     * whatever type it passes, until it is destroyed.
     */
    public static SelfCheckFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (SelfCheckFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new SelfCheckFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static SelfCheckFragment dialog;

    public SelfCheckFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the type that getInstance saved in the arguments.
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
        // The listener receives the static instance, not the dialog parameter. It is skipped when
        // no listener was set.
        if (convertListener != null) convertListener.convertView(holder, SelfCheckFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_self_check;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
