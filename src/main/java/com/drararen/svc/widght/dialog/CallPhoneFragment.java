package com.drararen.svc.widght.dialog;

import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;

public class CallPhoneFragment extends BaseNiceDialog {
    private static CallPhoneFragment shareDialog;
    private String type;
    private ViewConvertListener convertListener;

    public CallPhoneFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    /**
     * Lazily creates one instance shared by all callers. The type is stored in the arguments only
     * on the first call. Later calls ignore their argument and return the same dialog
     * until it is destroyed.
     */
    public static CallPhoneFragment getInstance(String type) {
        if (shareDialog == null) {
            synchronized (CallPhoneFragment.class) {
                if (shareDialog == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    shareDialog = new CallPhoneFragment();
                    shareDialog.setArguments(bundle);
                }
            }
        }
        return shareDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed or its screen gone: the next getInstance builds a new dialog, so the listener
        // and the screen it holds are let go.
        if (shareDialog == this) shareDialog = null;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            // Passes the shared instance, not the dialog argument. They are the same object when
            // this dialog came from getInstance.
            convertListener.convertView(holder, shareDialog);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_call;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }

}
