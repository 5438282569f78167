/*
 * Filters clicks so that subclasses receive onNoDoubleClick only when more than 1000 ms have
 * passed since this listener last accepted a click.
 */
package com.drararen.svc.mode;

import android.view.View;

import java.util.Calendar;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: a click accepted at 5000 ms, then a tap at 5800 is dropped without moving
        // lastClickTime, and one at 6001 passes. A tap exactly 1000 ms later is still dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
