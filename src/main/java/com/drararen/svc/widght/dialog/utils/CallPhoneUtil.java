/*
 * Shows a dialog with a title and a phone number and, on confirm, opens the dialer with that
 * number filled in. The convert listener fills in the layout and wires the call and cancel
 * buttons. Both buttons dismiss the dialog, and an outside tap may also cancel it.
 */
package com.drararen.svc.widght.dialog.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.CallPhoneFragment;

/**
 * @类说明 拨打电话 显示标题和号码，确认后打开拨号盘
 */
public class CallPhoneUtil {
    /**
     * Skips when already visible. An empty number shows a toast instead of the dialog.
     */
    public static void showCall(final FragmentActivity context, String title, final String phone) {
        // Null and empty numbers both count as empty here.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "没有可拨打的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // This check runs before a listener is set, so an open dialog keeps its current title and
        // number.
        if (CallPhoneFragment.getInstance("1").isVisible()) {
            return;
        }
        CallPhoneFragment.getInstance("1").setConvertListener(new CallPhoneFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_title, title);
                holder.setText(R.id.tv_phone, phone);
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        // The dialog is dismissed after the dialer is started, so it is gone when
                        // the user comes back.
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(61).setHeight(258).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(true).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
