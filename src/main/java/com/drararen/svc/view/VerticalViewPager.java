/*
 * Turns a ViewPager into one that pages vertically. Touch coordinates are swapped between the axes
 * before the base class sees them, so a vertical drag reads as a horizontal one. A page
 * transformer then cancels each page's horizontal shift and moves the page vertically instead.
 */
package com.drararen.svc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //对PageTransformer中的transformPage方法结合视图属性作出不同的处理
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * 交换X和Y轴
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate is scaled by the other side so the point stays inside the view. With
        // width 400 and height 800, (100, 400) becomes (200, 200), and a second call maps it back
        // to (100, 400).
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //交换坐标后交给父类判断是否拦截
        boolean intercept = super.onInterceptTouchEvent(swapXY(ev));
        //再交换回来,还原event
        swapXY(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            //-1~1
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1f) {
                view.setAlpha(1);
                // Using -position times the width cancels the pager's own horizontal slide, so the
                // page stays in place and the translation below can move it vertically.
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }
}
