/*
 * Shows a short toast with a custom layout centred on screen, through one shared instance that is
 * created when the class loads.
 */
package com.drararen.svc.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;

public class ToastUtils {
    private static ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstance() {
        return instance;
    }

    /**
     * The view is inflated from layout_toast with no parent, and its txt TextView holds the
     * message. The y offset of 70 moves the toast that far below the exact centre.
     */
    public void showCenter(BaseActivity context, String msg) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.setDuration(Toast.LENGTH_SHORT);
        View inflate = context.getLayoutInflater().inflate(R.layout.layout_toast, null);
        TextView tv_text = inflate.findViewById(R.id.txt);
        tv_text.setText(msg);
        toast.setView(inflate);
        toast.show();
    }

}
