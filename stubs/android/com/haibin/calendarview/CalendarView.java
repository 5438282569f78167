// Stand-in for CalendarView's CalendarView (com.haibin.calendarview), written from the app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid (Sunday first) with one selected day. A tap on a day selects it and reports it
 * with isClick true; scrollToPre / Next / Current / scrollToCalendar change the month and report
 * the new selection with isClick false. Moving by a month keeps the day number, cut to the
 * month's length.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int year, month, day;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToPre() {
        select(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, day, false);
    }

    public void scrollToNext() {
        select(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, day, false);
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        select(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int y, int m, int d, boolean isClick) {
        year = y;
        month = m;
        day = Math.max(1, Math.min(d, monthCal().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        invalidate();
        if (listener != null) {
            listener.onDateSelected(new Calendar(year, month, day), isClick);
        }
    }

    private java.util.Calendar monthCal() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    /** Column of the month's first day, 0 for Sunday. */
    private int firstColumn() {
        return monthCal().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private float rowHeight() {
        return getHeight() / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (7 * 44 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = rowHeight();
        float baseline = (rowH - paint.ascent() - paint.descent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, baseline, paint);
        }
        int days = monthCal().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float top = rowH * (1 + cell / 7);
            if (d == day) {
                paint.setColor(Color.parseColor("#FF8A00"));
                canvas.drawCircle(cx, top + rowH / 2, Math.min(cellW, rowH) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.DKGRAY);
            }
            canvas.drawText(String.valueOf(d), cx, top + baseline, paint);
        }
    }

    /**
     * Unlike the library's view, which moves between months on a swipe, this stub ignores drags
     * and acts only on the point where the finger lifts. The top seventh is the weekday row, so
     * for March 2024 (first column 5), a lift in column 4 of the second day row gives d = 1 × 7 +
     * 4 − 5 + 1 = 7.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / rowHeight()) - 1;
            int col = (int) (event.getX() / (getWidth() / 7f));
            int d = row * 7 + col - firstColumn() + 1;
            if (row >= 0 && col >= 0 && col < 7 && d >= 1
                    && d <= monthCal().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                select(year, month, d, true);
                performClick();
            }
        }
        return true;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
