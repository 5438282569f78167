package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

/**
 * @类说明 我的界面点击支付宝
 */
public class ZfbFragment extends BaseNiceDialog {
    /**
     * Only the first call builds the dialog and stores type. After that the cached instance is
     * returned and type is ignored.
     */
    public static ZfbFragment getInstance(String type) {
        if (dialog == null) {
            synchronized (ZfbFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", type);
                    dialog = new ZfbFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }


    private String type;
    private ViewConvertListener convertListener;
    private static ZfbFragment dialog;

    public ZfbFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the type put in the arguments by getInstance.
        type = getArguments().getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Passes the static instance on instead of the dialog parameter. This is skipped when no
        // listener is set.
        if (convertListener != null) convertListener.convertView(holder, ZfbFragment.dialog);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_zfb;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }
}
