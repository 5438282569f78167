/*
 * Draws a four-axis radar chart: two grey guide lines cross at the centre, then each data entry
 * becomes a translucent filled quadrilateral with an opaque outline. onSizeChanged stores the
 * centre and the four edge-midpoint vertices that both drawing methods read, so drawing depends on
 * a size change having happened first. Callers supply the entries, fill style and scale through
 * the setters, which only store values for the next draw pass.
 */
package com.drararen.svc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class SpiderDiagramView extends View {
    private int mHeight;
    private int mWidth;
    private ArrayList<TextData> textData;
    private Paint.Style style;

    private int mCenterX;
    private int mCenterY;
    private ArrayList<LastPoint> mLastPoints;

    private Paint mLinePaint;
    /**
     * Data value that reaches the view edge: with width 400 the centre is 200, so a right-axis
     * value of 60 gives 200*60/120 = 100 and a vertex at x=300.
     */
    private float BaseNumerical=120;

    public SpiderDiagramView(Context context) {
        super(context);
        initPaint();
    }

    public SpiderDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SpiderDiagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public SpiderDiagramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth=w;
        mHeight=h;
        // Integer division, so a width of 401 gives a centre of 200.
        mCenterX = w/2;
        mCenterY = h/2;


        // Vertices are built again on every size change, so they follow the centre.
        mLastPoints = new ArrayList<>();

        // 上、右、下、左四个顶点
        mLastPoints.add(new LastPoint(mCenterX,0));
        // List order is fixed as top, right, bottom, left; the drawing methods read vertices by
        // index 0 to 3.
        mLastPoints.add(new LastPoint(mWidth, mCenterY));
        mLastPoints.add(new LastPoint(mCenterX, mHeight));
        mLastPoints.add(new LastPoint( 0,mCenterY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
         super.layout(l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawGridLine(canvas);
        drawDataLine(canvas);
    }

    private void initPaint() {
        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setColor(Color.parseColor("#EAEAEA"));
    }


    private void drawDataLine(Canvas canvas) {
        if (textData==null){
            return;
        }

        for (int i=0;i<textData.size();i++) {
            Paint mDataPaint = new Paint();
            // The style from setStyle applies only to the fill paint; the outline below always
            // uses STROKE.
            mDataPaint.setStyle(style);
            mDataPaint.setStrokeWidth(2);
            mDataPaint.setColor(Color.parseColor(textData.get(i).getColorString()));
            // Set after setColor, which also replaces alpha from the colour; 50 of 255 keeps
            // overlapping entries visible.
            mDataPaint.setAlpha(50);

            Path path = new Path();
            // Vertical axes scale by the centre's Y and horizontal axes by its X, so in a
            // non-square view equal values lie at different pixel distances.
            float top = mCenterY * textData.get(i).getTime1() / BaseNumerical;
            float right = mCenterX * textData.get(i).getTime2() / BaseNumerical;
            float bottom = mCenterY * textData.get(i).getTime3() / BaseNumerical;
            float left = mCenterX * textData.get(i).getTime4() / BaseNumerical;
            // Each vertex takes one coordinate from its fixed axis end and moves the other inward
            // from the centre.
            path.moveTo(mLastPoints.get(0).x, mCenterY-top);
            path.lineTo(mCenterX+right, mLastPoints.get(1).y);
            path.lineTo(mLastPoints.get(2).x, mCenterY+bottom);
            path.lineTo(mCenterX-left, mLastPoints.get(3).y);



            // 绘制内部颜色
            path.close();
            canvas.drawPath(path, mDataPaint);


            // 再绘制边框
            Paint linePaint = new Paint();
            linePaint.setColor(Color.parseColor(textData.get(i).getColorString()));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2);
            Path path2 = new Path();
            // A copy of the fill path, stroked at full opacity, so the outline sits on top of the
            // faint fill.
            path2.set(path);
            path2.close();
            canvas.drawPath(path2, linePaint);


        }

    }

    /**
     * 绘制基准线
     */
    private void drawGridLine(Canvas canvas) {

        // Vertical guide from the top vertex to the bottom one; the next line draws the horizontal
        // guide from right to left.
        canvas.drawLine(mLastPoints.get(0).x, mLastPoints.get(0).y, mLastPoints.get(2).x, mLastPoints.get(2).y, mLinePaint);
        canvas.drawLine(mLastPoints.get(1).x, mLastPoints.get(1).y, mLastPoints.get(3).x, mLastPoints.get(3).y, mLinePaint);
    }


    /**
     * One fixed axis end; its private fields are still read directly by the enclosing view.
     */
    public static class LastPoint {
        private float x;
        private float y;

        public LastPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Stored by reference; with null, only the guide lines are drawn.
     */
    public void setTextData(ArrayList<TextData> textData) {
        this.textData = textData;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    /**
     * A larger base shrinks every polygon, since each value is divided by it.
     */
    public void setBaseNumerical(float baseNumerical) {
        BaseNumerical = baseNumerical;
    }
}
