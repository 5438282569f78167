/*
 * Shows a yes/no dialog whose title and button texts come from the caller, and reports the choice
 * through OnCheckPre. A call from any thread is first moved onto the main thread. There, the
 * visibility check and the listener setup run before the dialog is shown. An outside tap does not
 * close it.
 */
package com.drararen.svc.widght.dialog.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;

/**
 * @类说明 确认框 标题、取消、确认文字由调用者给出
 */
public class ChooseOkUtil {
    /**
     * ok reports true and cancel false, each before dismissing. Some callers are socket threads,
     * so a call off the main thread is posted to it.
     */
    public static void chooseOkShow(final FragmentActivity context, final String title, final String cancel,
                                    final String ok, final OnCheckPre onCheckPre) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted task calls this same method, so the second pass finds the main looper and
            // goes on to show the dialog.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    chooseOkShow(context, title, cancel, ok, onCheckPre);
                }
            });
            return;
        }
        // This point is reached only on the main thread, so fragment visibility is read on the
        // thread where the fragment manager is used.
        if (ChooseOkFragment.getInstance("1").isVisible()) {
            return;
        }
        ChooseOkFragment.getInstance("1").setConvertListener(new ChooseOkFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_title, title);
                holder.setText(R.id.tv_cancel, cancel);
                holder.setText(R.id.tv_ok, ok);
                holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onCheckPre may be null; the buttons then only dismiss the dialog.
                        if (onCheckPre != null) {
                            onCheckPre.onCheck(true);
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCheckPre != null) {
                            onCheckPre.onCheck(false);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(61).setHeight(258).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(false).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
