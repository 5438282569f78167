/*
 * Turns horizontal flings longer than 200 pixels into SlidingEvent callbacks: a right-to-left
 * fling calls right(), and a left-to-right fling calls left().
 */
package com.drararen.svc.widght.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
    private SlidingEvent slidingEvent;

    public MyGestureListener(SlidingEvent slidingEvent) { this.slidingEvent = slidingEvent; }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without both a start and an end event there is no direction, so no callback fires.
        if (null == e1 || null == e2) return super.onFling(e1, e2, velocityX, velocityY);
        if (e1.getX() - e2.getX() > 200) slidingEvent.right();
        //相反方向的滑动事件
        if (e2.getX() - e1.getX() > 200) slidingEvent.left();
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
