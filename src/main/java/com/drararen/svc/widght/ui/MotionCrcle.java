/*
 * Draws concentric progress rings, one per value in a list, each sweeping clockwise from the top
 * in proportion to that value over a maximum. The setters store the maximum and the list, and the
 * list setter requests a redraw. onDraw recomputes the centre square, then drawCircle recurses: it
 * draws the first value innermost and widens the bounds by 12dp for each later value.
 */
package com.drararen.svc.widght.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.drararen.svc.R;
import com.drararen.svc.utils.DpUtils;

import java.util.ArrayList;

public class MotionCrcle extends View {
    //外圆颜色
    private int mOuterColor = Color.BLUE;
    //内圆颜色
    private int mInnerColor = Color.RED;
    //文字大小
    private int mTextSize = 30;
    //文字颜色
    private int mTextColor = Color.BLACK;
    //环的宽度
    private int mCrcleWidth = 45;
    //画笔
    private Paint mOuterPaint;
    private Paint mInnerPaint;
    //目标步数
    private float mMaxSteps = 0;
    //当前进度
    private ArrayList<Integer> mCurrentSteps = new ArrayList<Integer>();
    //圆弧外接矩形坐标
    private int x1;
    /**
     * These bounds hold the ring being drawn, and drawCircle moves them outward, so they are valid
     * only within one onDraw pass.
     */
    private int y1;
    private int x2;
    private int y2;
    //宽高
    private int width;
    private int height;
    //剩余待绘制的圆环个数
    private int count = 0;

    public MotionCrcle(Context context) {
        this(context, null);
    }

    public MotionCrcle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionCrcle(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MotionCrcle);
        mOuterColor = typedArray.getColor(R.styleable.MotionCrcle_outerColor, mOuterColor);
        mInnerColor = typedArray.getColor(R.styleable.MotionCrcle_innerColor, mInnerColor);
        mTextColor = typedArray.getColor(R.styleable.MotionCrcle_crcleTextColor, mTextColor);
        // Ring width and text size are read as plain dp integers and converted to pixels before
        // the paints are built.
        mCrcleWidth = typedArray.getInt(R.styleable.MotionCrcle_crcleWidth, mCrcleWidth);
        mCrcleWidth = DpUtils.dip2px(context, mCrcleWidth);
        mTextSize = typedArray.getInt(R.styleable.MotionCrcle_crcleTextSize, mTextSize);
        mTextSize = DpUtils.dip2px(context, mTextSize);
        // This must follow the attribute reads so that both paints take the final colours and the
        // pixel stroke width.
        initPaint();
        typedArray.recycle();
    }

    /**
     * Setting the maximum does not redraw; the new value takes effect at the next draw.
     */
    public synchronized void setmMaxSteps(float mMaxSteps) { this.mMaxSteps = mMaxSteps; }

    public synchronized void setmCurrentSteps(ArrayList<Integer> mCurrentSteps) {
        // count is the number of rings left to draw; onDraw resets it for each pass of drawCircle.
        count = mCurrentSteps.size();
        // The list is kept by reference, so later changes to it show on the next redraw.
        this.mCurrentSteps = mCurrentSteps;
        this.invalidate();
    }


    private void initPaint() {
        mOuterPaint = new Paint();
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setStrokeWidth(mCrcleWidth);
        mOuterPaint.setStrokeCap(Paint.Cap.ROUND);
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setColor(mOuterColor);

        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setStrokeWidth(mCrcleWidth);
        mInnerPaint.setStrokeCap(Paint.Cap.ROUND);
        mInnerPaint.setStyle(Paint.Style.STROKE);
        mInnerPaint.setColor(mInnerColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Equal offered sizes keep the measurement made by super.
        if (widthSize == heightSize) return;
        int minSize = Math.min(widthSize, heightSize);
        int widthSpec = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getWidth();
        height = getHeight();
        // The innermost ring bounds are a square of side 2 * mCrcleWidth centred in the view, so
        // its radius equals the stroke width; for example, a 300px view with 45px strokes gives
        // 105 to 195.
        x1 = width / 2 - mCrcleWidth;
        y1 = height / 2 - mCrcleWidth;
        x2 = width / 2 + mCrcleWidth;
        y2 = height / 2 + mCrcleWidth;
        // drawCircle counts down to zero, so each draw starts again from the full list.
        count = mCurrentSteps.size();
        if (count != 0) {
            drawCircle(canvas);
        }
    }

    //由内向外逐圈绘制每个采样点的圆环
    private synchronized void drawCircle(Canvas canvas) {
        // The index size - count runs 0, 1, 2 for three values as count falls 3, 2, 1, so the
        // first value is drawn innermost.
        RectF rectF = new RectF(x1, y1, x2, y2);
        // A full track circle in the outer colour lies under the progress arc.
        canvas.drawArc(rectF, -90, 360, false, mOuterPaint);
        try {
            if (mCurrentSteps.size() != 0) {
                Log.e("圆环", "" + (mCurrentSteps.size() - count));
                // The sweep from the top (-90°) is value / mMaxSteps * 360, so 50 of 200 gives a
                // 90° quarter arc.
                canvas.drawArc(rectF, -90, mCurrentSteps.get(mCurrentSteps.size() - count) / mMaxSteps * 360, false, mInnerPaint);
            }
        } catch (Exception e) {

        }
        // Drawing stops after the last value, so the recursion depth equals the list size.
        if (--count == 0) return;
        // Each following ring is 12dp larger in radius and is drawn around the previous one.
        x1 -= DpUtils.dip2px(this.getContext(), 12);
        y1 -= DpUtils.dip2px(this.getContext(), 12);
        x2 += DpUtils.dip2px(this.getContext(), 12);
        y2 += DpUtils.dip2px(this.getContext(), 12);
        drawCircle(canvas);
    }
}
