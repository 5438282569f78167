/*
 * Shows the first-launch user agreement and privacy policy dialog and passes the user's answer
 * from its two buttons to OnCheckPre.
 */
package com.drararen.svc.widght.dialog.utils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.ChooseUserInfoFragment;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;

/**
 * @类说明 首次启动 用户协议与隐私政策
 */
public class ChooseUserInfoUtil {
    /**
     * agree reports true and refuse false, each before dismissing. Only these two close it: an
     * outside tap would leave the splash screen waiting.
     */
    public static void chooseUserInfoShow(final FragmentActivity context, OnCheckPre onCheckPre) {
        // A second call while the dialog is open returns without resetting the listener, so the
        // open dialog keeps reporting to the first caller's onCheckPre.
        if (ChooseUserInfoFragment.getInstance("1").isVisible()) {
            return;
        }
        // The agreement text comes from the layout; only the two buttons are set here.
        ChooseUserInfoFragment.getInstance("1").setConvertListener(new ChooseUserInfoFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null onCheckPre, either button still closes the dialog, but no
                        // answer reaches the caller.
                        if (onCheckPre != null) {
                            onCheckPre.onCheck(true);
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false is passed for refusal; what follows from it is left to the caller.
                        if (onCheckPre != null) {
                            onCheckPre.onCheck(false);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(32).setHeight(491).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(false).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
