package com.drararen.svc.widght.dialog.utils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.ChooseHuFragment;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;

/**
 * @类说明 身份认证 选择户籍
 */
public class ChooseHuUtil {
    /**
     * Returns at once if the dialog is already visible. Otherwise it rebinds the cached instance
     * to this call's callback.
     */
    public static void showChooseHu(final FragmentActivity activity,
                                    OnCheckPre onCheckPre) {
        if (ChooseHuFragment.getInstance("1").isVisible()) {
            return;
        }
        ChooseHuFragment.getInstance("1").setConvertListener(new ChooseHuFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_call reports true and tv_check reports false. Each calls back before
                        // dismissing.
                        if (onCheckPre!=null){
                            onCheckPre.onCheck(true);
                        }
                       dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCheckPre!=null){
                            onCheckPre.onCheck(false);
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // iv_cancel closes without calling onCheck. Because setOutCancel is true,
                        // a tap outside the dialog also closes it without a callback.
                        dialog.dismiss();
                    }
                });


            }
        }).setDimAmount(0.5f).setMargin(61).setHeight(258).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(true).setShowBottom(false).show(activity.getSupportFragmentManager());
    }
}
