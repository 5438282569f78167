/*
 * Sends each touch event straight to the child under the touch point. This skips LinearLayout's
 * usual dispatch, its interception and its own touch handling. Events that hit no child are
 * reported as unhandled.
 */
package com.drararen.svc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The event is already in this layout's coordinates, as the children's bounds are.
        float X = ev.getX();
        float Y = ev.getY();

        // Children are checked in index order and the first whose bounds strictly contain the
        // point wins, so a point exactly on an edge matches no child.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLeft()<X
                    && getChildAt(i).getRight()>X
                    && getChildAt(i).getTop()<Y
                    && getChildAt(i).getBottom()>Y){

                // Handed on in the child's own coordinates, then put back.
                ev.offsetLocation(-getChildAt(i).getLeft(), -getChildAt(i).getTop());
                getChildAt(i).dispatchTouchEvent(ev);
                ev.offsetLocation(getChildAt(i).getLeft(), getChildAt(i).getTop());

                // Reports the event as handled whatever the child returned.
                return true;
            }
        }


        return false;
    }

}
