/*
 * Draws a fixed chart: a grid of seven horizontal lines between two vertical edges, axis labels
 * from 120 down to 0 in steps of 20, and two sets of translucent triangles whose apex heights
 * follow a value on that 0 to 120 scale, each labelled with a percentage. onSizeChanged sets the
 * size, margins and band height that onDraw and its helpers read, so drawing depends on it having
 * run first. onDraw paints the grid, then the labels, then the green set, then the orange set over
 * it.
 */
package com.drararen.svc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.drararen.svc.utils.DpUtils;

import java.util.ArrayList;

class BarChartView extends View {


    private Context context;
    /**
     * Right-aligned so the axis labels end just left of the plot's left grid line.
     */
    private TextPaint textPaint;
    /**
     * Left-aligned so each percentage label starts just right of its triangle's apex.
     */
    private TextPaint proportionPaint;
    private Paint calibrationPaint;
    /********相对边框 ********/
    private int border;

    /**
     * Bottom margin in pixels; the plot area runs from y = border down to mHeight - bottomBorder.
     */
    private int bottomBorder;
    /********绘图区域宽度 ********/
    private int mWidth;
    /********绘图区域高度 ********/
    private int mHeight;

    /********百分比平均高度 ********/
    private int averageHeight;


    /********平均宽度 ********/
    private int averageWidth;



    /********条型图宽度 ********/
    private float barWidth;

    public BarChartView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        calibrationPaint = new Paint();
        calibrationPaint.setStyle(Paint.Style.STROKE);
        calibrationPaint.setColor(Color.parseColor("#EAEAEA"));
        calibrationPaint.setStrokeWidth(1f);

        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(DpUtils.dip2px(context, 8));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        proportionPaint = new TextPaint();
        proportionPaint.setColor(Color.parseColor("#666666"));
        proportionPaint.setTextSize(DpUtils.dip2px(context, 8));
        proportionPaint.setTextAlign(Paint.Align.LEFT);



    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth =w;
        mHeight =h;

        // The plot height is split into six bands so seven grid lines fit, and integer division
        // drops the remainder: h = 400 with border 40 and bottomBorder 20 gives 340 / 6 = 56,
        // leaving 4 px below the last line.
        border = DpUtils.dip2px(context, 20);
        bottomBorder = DpUtils.dip2px(context, 10);
        //百分比平均高度
        averageHeight = ((mHeight- border- bottomBorder)/6);



    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        border = DpUtils.dip2px(context, 20);
        bottomBorder = DpUtils.dip2px(context, 10);
        //画刻度
        drawCalibration(canvas);

        //画百分比
        drawText(canvas);

        //画三角形
        drawTriangle(canvas, 30,"#9FE550");
        // Drawn after the 30 set in the same four slots, so these taller triangles cover the green
        // ones.
        drawTriangle(canvas, 100,"#FEBB5C");

    }

    /**
     * The local list always holds four entries, so only the multi-slot branch runs; pro is the
     * apex height on the axis's 0 to 120 scale.
     */
    private void drawTriangle(Canvas canvas, int pro,String color) {
        ArrayList data = new ArrayList();
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");
        int tempWidth;
        int hasDrawnWidth = 0;

        tempWidth = mWidth - border;

        // A single entry would span from the left grid line to the view's right edge.
        if (data.size() == 1) {
            float leftx = border;
            float width = tempWidth + border;
            float midx = width/2;

            //绘制完成路径
           Path path = getPath(leftx, width,midx,pro);
            //闭合
            path.close();
            canvas.drawPath(path, getPaint(Paint.Style.FILL,color,50));
            //绘制外层框
            canvas.drawPath(getPath(leftx, width,midx,pro), getPaint(Paint.Style.STROKE,color,225));
            // The text is pro relative to the axis top of 120, truncated: pro 30 gives 25%, pro
            // 100 gives 83%.
            String text = (int) ((float)pro/120 * 100) + "%";
            int proportionHeight = mHeight - border - bottomBorder - (mHeight - border - bottomBorder) * pro / 120 + border ;
            canvas.drawText(text, midx + 2, proportionHeight - 2, proportionPaint);

        }else {
            // The width is cut into six equal slots (int division before the float conversion),
            // and the four entries use the first four; each triangle ends 22dp short of its slot's
            // right end, leaving a gap before the next.
            float itemWidth = tempWidth/6;
            for (int x = 0; x < data.size(); x++) {


                float leftx = hasDrawnWidth + border+ x*itemWidth;
                float width = hasDrawnWidth + border+ (x+1)*itemWidth - DpUtils.dip2px(context, 22);
                float midx = (width-leftx)/2+leftx;

                //绘制完成路径
                Path path = getPath(leftx, width,midx,pro);
                //闭合
                path.close();
                // Fill at alpha 50 of 255 lets the grid show through; the second, unclosed path
                // strokes only the two slanted sides at alpha 225.
                canvas.drawPath(path, getPaint(Paint.Style.FILL,color,50));
                //绘制外层框
                canvas.drawPath(getPath(leftx, width,midx,pro), getPaint(Paint.Style.STROKE,color,225));
                String text = (int) ((float)pro/120 * 100) + "%";
                // Same y as the apex in getPath, so the label sits 2 px right of and 2 px above
                // the tip.
                int proportionHeight = mHeight - border - bottomBorder - (mHeight - border - bottomBorder) * pro / 120 + border ;
                canvas.drawText(text, midx + 2, proportionHeight - 2, proportionPaint);





            }

        }


    }

    /*
     *设置属性
     **/
    private Paint getPaint(Paint.Style style,String color,int alpha) {
        // A new Paint on each call; setAlpha after setColor replaces the colour's alpha.
        Paint paint = new Paint();
        paint.setStyle(style);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor(color));
        paint.setAlpha(alpha);
        return paint;
    }

    /**
     * Open path from the base-left point up to the apex and down to base-right. The apex y reduces
     * to mHeight - bottomBorder - plotHeight * pro / 120 in int math: plotHeight 336 and pro 100
     * puts it 280 px above the bottom.
     */
    private  Path getPath(float start , float end,float middle,int pro){
        Path path = new Path();
        path.moveTo(start,mHeight - bottomBorder);
        path.lineTo(middle,mHeight - border  - bottomBorder  - (mHeight - border  - bottomBorder) * pro / 120 + border);
        path.lineTo(end,mHeight - bottomBorder);
        return path;
    }

    /**
     * 画百分比
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {

        int itemY = 0;
        int numX = DpUtils.dip2px(context,4);
        int numY = DpUtils.dip2px(context,3);
        int num = 120;
        // Each label's right edge sits numX left of the left grid line, with its baseline numY
        // below its line.
        for (int x = 0; x < 7; x++) {
            String numStr = num + "" ;
            //绘制文字 百分比
            canvas.drawText(numStr, border - numX, itemY + border + numY, textPaint);

            num -= 20;
            itemY += averageHeight;
        }
    }

    /**
     * 画刻度
     *
     * @param canvas
     */
    private void drawCalibration(Canvas canvas) {
        // The right edge is at mWidth - 1 so the 1 px stroke stays inside the view; the horizontal
        // lines fall at border + k * averageHeight for k = 0 to 6.
        int itemX = 0;
        int itemY = 0;
        //绘制左边竖刻度
        canvas.drawLine(itemX+border,border,itemX+border,mHeight - bottomBorder,calibrationPaint);
        //绘制右边竖刻度
        canvas.drawLine(mWidth-1,border,mWidth-1,mHeight - bottomBorder,calibrationPaint);

        //绘制7条横刻度
        for (int x = 0; x < 7; x++) {
            //绘制刻度
            canvas.drawLine(itemX+border,itemY+border,mWidth-1,itemY+border,calibrationPaint);
            itemY += averageHeight;
        }
    }
}
