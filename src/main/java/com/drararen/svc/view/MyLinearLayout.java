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

    /**
     * Only the first child whose bounds strictly contain the point gets the event, and its result
     * is ignored. If no child matches, this returns false and the layout's own handling never
     * runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        float X = ev.getX()-getX();
        float Y = ev.getY()-getY();

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLeft()<X
                    && getChildAt(i).getRight()>X
                    && getChildAt(i).getTop()<Y
                    && getChildAt(i).getBottom()>Y){

                getChildAt(i).dispatchTouchEvent(ev);

                return true;
            }
        }


        return false;
    }

}
