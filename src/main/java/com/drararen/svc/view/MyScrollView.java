/*
 * ScrollView whose capture of child touches is switched by setScroll; capture starts off.
 */
package com.drararen.svc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private boolean isScroll = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When true, all events go to the ScrollView's own onTouchEvent; when false, children keep
        // whole gestures.
        if (isScroll) {
            return true;
        } else {
            return false;
        }
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
