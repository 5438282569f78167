/*
 * Shows a dialog explaining the endurance measure in the data comparison, closed by its close
 * button or an outside tap.
 */
package com.drararen.svc.widght.dialog.utils;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.dialog.EnduranceFragment;
import com.drararen.svc.widght.dialog.presenter.OnStudentOnClick;

/**
 * @类说明 数据对比 耐力说明
 */
public class EnduranceUtil {
    /**
     * Skips when already visible. The layout only explains endurance; close dismisses it.
     */
    public static void showEnduranceDialog(final BaseActivity context, OnStudentOnClick onStudentOnClick) {
        // An open dialog is left as it is; nothing is reset.
        if (EnduranceFragment.getInstance("1").isVisible()) {
            return;
        }
        // The listener is set before each show, so the close button is bound whenever the view is
        // built.
        EnduranceFragment.getInstance("1").setConvertListener(new EnduranceFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // iv_close is the only control wired here; the dialog carries no result back.
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(33).setHeight(491).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(true).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
