package com.drararen.svc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drararen.svc.R;
import com.drararen.svc.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The practice history's day picker: opened with "dateStr" as ClockHistoryActivity does, it returns the tapped day as "strDate". */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarActivityTest {

    /** A finger tap at (x, y) on the view. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theTappedDayOfThePreviousMonthComesBackPadded() {
        TestSupport.resetClicks();
        Intent intent = new Intent().putExtra("dateStr", "2024-04-20");
        ClockCalendarActivity activity =
                Robolectric.buildActivity(ClockCalendarActivity.class, intent).setup().get();
        TextView date = activity.findViewById(R.id.tv_date);
        assertEquals("2024-04-20", date.getText().toString());

        activity.findViewById(R.id.tv_last).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after this
        assertEquals("2024-03-20", date.getText().toString());

        // March 2024 starts on a Friday (column 5 of a Sunday-first grid under the weekday row),
        // so the 7th is in the second week, Thursday's column.
        View calendar = activity.findViewById(R.id.calendarView);
        assertTrue("calendar laid out", calendar.getWidth() > 0 && calendar.getHeight() > 0);
        float cellW = calendar.getWidth() / 7f, rowH = calendar.getHeight() / 7f;
        tap(calendar, cellW * 4.5f, rowH * 2.5f);
        assertEquals("2024-03-07", date.getText().toString());

        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2024-03-07", shadowOf(activity).getResultIntent().getStringExtra("strDate"));
    }
}
