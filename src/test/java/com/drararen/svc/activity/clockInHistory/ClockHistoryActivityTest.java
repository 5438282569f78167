/*
 * Drives ClockHistoryActivity against the ServerRule test server, reached either from the student
 * page's tv_clockHistory link or started directly with a "studentId" extra. Each test waits for
 * the day summary text to load, then reads the target, status, level badge, count list, piece list
 * and the ring chart off the views. To change the day, pick goes through ClockCalendarActivity and
 * hands its result back by hand, so the history reloads for the chosen date. arcsDrawn and text
 * only read state and change nothing.
 */
package com.drararen.svc.activity.clockInHistory;

import static com.drararen.svc.TestSupport.follow;
import static com.drararen.svc.TestSupport.signIn;
import static com.drararen.svc.TestSupport.studentPage;
import static com.drararen.svc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.activity.ClockCalendarActivity;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.haibin.calendarview.CalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** A student's practice by day, from the student page's 打卡记录. */
@RunWith(RobolectricTestRunner.class)
public class ClockHistoryActivityTest {
    /**
     * Supplies the login map that each test passes to signIn before any screen is opened.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTodaysPracticeThenAnotherDayPickedInTheCalendar() {
        signIn(server.login);
        StudentInfoFragment page = studentPage(0); // s2001: 12+10+8 min today against 30, 15+5 yesterday
        page.getView().findViewById(R.id.tv_clockHistory).performClick();
        // follow returns the activity of this class that the page's activity has just started.
        ClockHistoryActivity history = follow(page.getActivity(), ClockHistoryActivity.class);
        assertEquals("s2001", history.getIntent().getStringExtra("studentId"));
        // The text changes only once the server's reply is shown, and 12+10+8 gives the 30
        // expected here.
        waitFor(() -> text(history, R.id.tv_dayData).equals("今日实时数据：30min"));
        assertEquals("预设时长：30min", text(history, R.id.tv_timeLong));
        // A total equal to the preset 30 counts as reached, and the level badge is shown only in
        // that case.
        assertEquals("已达标", text(history, R.id.tv_dayStatus));
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_level).getVisibility());
        assertEquals("李小明", text(history, R.id.tv_name));
        RecyclerView counts = history.findViewById(R.id.rcy_count);
        // Three clock-ins today, listed in the order the comment above gives them, so the first is
        // 12.
        assertEquals(3, counts.getAdapter().getItemCount());
        assertEquals("12", ((TextView) counts.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        RecyclerView pieces = history.findViewById(R.id.rcy_musicList);
        assertEquals("小星星", ((TextView) pieces.getChildAt(0).findViewById(R.id.tv_music)).getText().toString());
        // The first piece's share is shown with one decimal place.
        assertEquals("40.0%", ((TextView) pieces.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        // the ring chart: a track and an arc per piece, on every draw, not only the first
        View ring = history.findViewById(R.id.mc_dayData);
        assertEquals(6, arcsDrawn(ring));
        // The second draw goes onto a fresh canvas and must count the same 6, so a second draw
        // still draws everything.
        assertEquals(6, arcsDrawn(ring));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        pick(history, yesterday);
        // Yesterday's 15+5 gives 20.
        waitFor(() -> text(history, R.id.tv_dayData).equals("今日实时数据：20min"));
        assertEquals(yesterday.toString(), text(history, R.id.tv_date));
        // 20 is below the preset 30, so the status flips and the level badge is hidden rather than
        // removed.
        assertEquals("未达标", text(history, R.id.tv_dayStatus));
        assertEquals(View.INVISIBLE, history.findViewById(R.id.tv_level).getVisibility());
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.rcy_musicList)).getAdapter().getItemCount());
    }

    @Test
    public void aDayWithoutPracticeShowsNoMinutesAndNoPieces() {
        signIn(server.login);
        Intent intent = new Intent().putExtra("studentId", "s2001"); // as the student page sends it
        ClockHistoryActivity history = Robolectric.buildActivity(ClockHistoryActivity.class, intent).setup().get();
        waitFor(() -> text(history, R.id.tv_dayData).equals("今日实时数据：30min"));
        // Three days back has no practice in the server data.
        LocalDate day = LocalDate.now().minusDays(3);
        pick(history, day);
        // Waiting only for the date label could read the old minutes, so the test also waits for
        // the name to be filled in.
        waitFor(() -> text(history, R.id.tv_date).equals(day.toString()) && !text(history, R.id.tv_name).isEmpty());
        assertEquals("今日实时数据：0min", text(history, R.id.tv_dayData));
        assertEquals("未达标", text(history, R.id.tv_dayStatus));
        // An empty day leaves the piece list with no adapter at all, not an empty one.
        assertNull(((RecyclerView) history.findViewById(R.id.rcy_musicList)).getAdapter());
        // With no pieces, not even a track is drawn.
        assertEquals(0, arcsDrawn(history.findViewById(R.id.mc_dayData)));
    }

    /** 选择日期, a tap on the day's cell of the month grid, OK; the result goes back to the history. */
    private static void pick(ClockHistoryActivity history, LocalDate day) {
        history.findViewById(R.id.tv_calendar).performClick();
        ClockCalendarActivity calendar = follow(history, ClockCalendarActivity.class);
        // Only one step back is handled, which is enough for days one or three before today.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            calendar.findViewById(R.id.tv_last).performClick();
        }
        CalendarView grid = calendar.findViewById(R.id.calendarView);
        // getValue runs Monday=1 to Sunday=7, so %7 puts Sunday in column 0. For example, a month
        // that starts on Wednesday (3) puts day 10 at cell 3+9=12, which is row 1, column 5.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The grid height is split into seven rows, and y skips one row above the dates plus half
        // a row to reach a cell's centre. With width 700, column 5 gives x = 100 × 5.5 = 550.
        float x = grid.getWidth() / 7f * (cell % 7 + 0.5f), y = grid.getHeight() / 7f * (cell / 7 + 1.5f);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        calendar.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        // Robolectric does not deliver results between activities by itself, so the calendar's
        // result intent is passed to the history's shadow, keyed by the calendar's starting
        // intent.
        shadowOf(history).receiveResult(calendar.getIntent(), Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
    }

    private static int arcsDrawn(View view) {
        // Each call draws on its own new 400×400 canvas, so the shadow's arc count starts at zero
        // every time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getArcPaintHistoryCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
