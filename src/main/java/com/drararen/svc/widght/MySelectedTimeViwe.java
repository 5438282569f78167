/*
 * Draws a column of text from a list. The selected entry sits in the middle at the largest size.
 * The entry before it sits a third of the way down at a middle size, and the one before that a
 * sixth of the way down at the smallest size. Vertical drags add to one offset that shifts all
 * three lines, and each move redraws the view. setData must come before the first draw, since
 * drawing reads the list.
 */
package com.drararen.svc.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drararen.svc.utils.DpUtils;

import java.util.ArrayList;

public class MySelectedTimeViwe extends View {
    private int selectedPosition;
    private Paint mPaint;
    private ArrayList<String> data;
    private int mViewWidth;
    private int mViewHeight;
    private int mMaxTextSize;
    private int mMinTextSize;
    private int mDifferenceSize;
    /**
     * Sum of all drag deltas in pixels; nothing bounds it, so the text can be dragged out of view.
     */
    private int mMoveLen;
    private float mLastDownY;

    public MySelectedTimeViwe(Context context) {
        super(context);
        init();
    }

    public MySelectedTimeViwe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySelectedTimeViwe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MySelectedTimeViwe(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (data != null) {
            // With five entries the selection is index 2. Before setData the list is null and the
            // selection stays 0.
            selectedPosition = data.size() / 2;
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#6F788A"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        mMinTextSize=DpUtils.dip2px(getContext(),10);
        mMaxTextSize=DpUtils.dip2px(getContext(),14);
        // mDifferenceSize / 2 sets the middle line's size. If the two sizes come out as 30 and 42
        // pixels, the upper neighbour uses 30 + 6 = 36.
        mDifferenceSize = mMaxTextSize - mMinTextSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setData(ArrayList data) {
        this.data = data;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 选中项
        mPaint.setTextSize(mMaxTextSize);
        float x = (float) (mViewWidth / 2.0);
        // 通过测量计算baseLine 使得text能够在中央绘制
        float y = (float) (mViewHeight / 2.0 + mMoveLen);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Font top is negative and bottom positive, so subtracting their mean centres the glyphs
        // on y. With top -40 and bottom 10, the baseline is y + 15.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        // Needs data set. The two entries before it are drawn below only where the list has them.
        canvas.drawText(data.get(selectedPosition), x, baseline, mPaint);

        // 选中向上1项
        float top1Y = (float) (mViewHeight / 3.0 + mMoveLen);
        mPaint.setTextSize(mMinTextSize + mDifferenceSize / 2);
        fmi = mPaint.getFontMetricsInt();
        baseline = (float) (top1Y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (selectedPosition >= 1) canvas.drawText(data.get(selectedPosition - 1), x, baseline, mPaint);

        // 选中向上2项
        float top2y = (float) (mViewHeight / 6.0 + mMoveLen);
        mPaint.setTextSize(mMinTextSize);
        fmi = mPaint.getFontMetricsInt();
        baseline = (float) (top2y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (selectedPosition >= 2) canvas.drawText(data.get(selectedPosition - 2), x, baseline, mPaint);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mLastDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float nowY = event.getY();
                int offsetY = (int) (nowY - mLastDownY);
                // The delta is cut to an int before it is added, and the last y is then reset to
                // the exact position, so the fraction of a pixel in each step is dropped.
                mMoveLen += offsetY;
                mLastDownY = event.getY();
                invalidate();
                break;
            }
        }
        // Returning true, ACTION_DOWN included, keeps the later move events of the gesture coming
        // to this view.
        return true;
    }
}
