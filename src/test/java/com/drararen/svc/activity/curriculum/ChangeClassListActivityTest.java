/*
 * Tests moving a student's lesson in ChangeClassListActivity, a week grid whose adapter position %
 * 7 gives the weekday with Sunday as 0. The screen is opened either from the student page's change
 * row with the temporary choice, or from CancelClassActivity's ticket with the fixed choice. A
 * long press marks a lesson, and a tap on the marked cell opens the time screen, which setTime
 * from CourseScheduleTest answers. The tests then read the server's "lessons" and "rules" arrays
 * through ServerRule.data(), and they check that switching weeks or saving drops the mark.
 */
package com.drararen.svc.activity.curriculum;

import static com.drararen.svc.activity.curriculum.CourseScheduleTest.cell;
import static com.drararen.svc.activity.curriculum.CourseScheduleTest.dialog;
import static com.drararen.svc.activity.curriculum.CourseScheduleTest.setTime;
import static com.drararen.svc.activity.curriculum.CourseScheduleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.activity.CancelClassActivity;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.model.ChangeClassBean;
import com.drararen.svc.widght.dialog.ChangeCLassFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** Moving one of a student's lessons, temporarily or for good, from the student page. */
@RunWith(RobolectricTestRunner.class)
public class ChangeClassListActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private static final int RV = R.id.rcy_cancelClass;
    /**
     * Start of the current week: on a Wednesday (3), 3 % 7 = 3 days are taken off, and on a Sunday
     * (7), 7 % 7 = 0, so it is today.
     */
    private final LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
    /**
     * Set by each test before positionOf is first used.
     */
    private ChangeClassListActivity screen;

    @Before
    public void signIn() {
        TestSupport.signIn(server.login);
    }

    /**
     * Scans the grid's BaseQuickAdapter data for the cell whose ChangeClassBean has this course
     * id. It returns -1 while the lesson is not shown, which the waitFor loops use as "not loaded
     * yet".
     */
    private int positionOf(String courseId) {
        List<?> cells = ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(RV)).getAdapter()).getData();
        for (int i = 0; i < cells.size(); i++) {
            if (courseId.equals(((ChangeClassBean) cells.get(i)).getCourseId())) return i;
        }
        return -1;
    }

    /**
     * Returns the entry with this id from the named array of the server's data, or null when there
     * is none.
     */
    private static JsonObject find(String list, String id) throws Exception {
        for (JsonElement e : ServerRule.data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String lesson(String id) throws Exception {
        JsonObject l = find("lessons", id);
        // Formats a lesson as its date, a space, then start-end, matching what the asserts build
        // from a LocalDate and times.
        return l.get("date").getAsString() + " " + l.get("start").getAsString() + "-" + l.get("end").getAsString();
    }

    private static String rule(String id) throws Exception {
        JsonObject r = find("rules", id);
        // Formats a rule as day|type|start|end, for example "wed|1|14:00|15:00".
        return r.get("day").getAsString() + "|" + r.get("type").getAsInt() + "|" + r.get("start").getAsString() + "|" + r.get("end").getAsString();
    }

    /**
     * The month stays 1-based here, and setTime subtracts one for DatePicker.
     */
    private static int[] ymd(LocalDate d) {
        return new int[]{d.getYear(), d.getMonthValue(), d.getDayOfMonth()};
    }

    @Test
    public void aPickedLessonMovesForThisTimeOnTheServerAndInTheGrid() throws Exception {
        StudentInfoFragment page = TestSupport.studentPage(0);
        page.getView().findViewById(R.id.rl_classChange).performClick();
        dialog(page.getActivity(), ChangeCLassFragment.class, R.id.temporary);
        screen = TestSupport.follow(page.getActivity(), ChangeClassListActivity.class);
        TestSupport.waitFor(() -> positionOf("c3002") >= 0);
        int own = positionOf("c3002"), other = positionOf("c3009");
        // text gives "" for a hidden view, so an empty cell compares as "".
        assertEquals("李小明\n14:00~\n15:00", text(screen, RV, own, R.id.tv_time));

        // A long press and a tap on c3009 must neither mark it nor start any screen.
        cell(screen, RV, other).performLongClick();
        cell(screen, RV, other).performClick();
        assertEquals("", text(screen, RV, other, R.id.tv_change));
        assertNull(shadowOf(screen).peekNextStartedActivity());

        cell(screen, RV, own).performLongClick();
        assertEquals("临时\n改签", text(screen, RV, own, R.id.tv_change));
        RecyclerView grid = screen.findViewById(RV);
        // Scrolling far makes the shown rows recycled holders, so the mark must not carry over
        // onto other cells.
        grid.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, grid.getChildAt(i).findViewById(R.id.tv_change).getVisibility());
        }
        cell(screen, RV, own).performClick();
        LocalDate tuesday = sunday.plusDays(2);
        setTime(screen, ymd(tuesday), 8, 0, 9, 0);
        // Column 2 is Tuesday, counting Sunday as 0.
        TestSupport.waitFor(() -> positionOf("c3002") % 7 == 2);
        assertEquals(tuesday + " 8:00-9:00", lesson("c3002"));
        // A temporary move changes only the lesson, and rule r4002 keeps its Wednesday slot and
        // type.
        assertEquals("wed|1|14:00|15:00", rule("r4002"));
        assertEquals("李小明\n8:00~\n9:00", text(screen, RV, positionOf("c3002"), R.id.tv_time));
        // The lesson's old cell is now empty.
        assertEquals("", text(screen, RV, own, R.id.tv_time) + text(screen, RV, own, R.id.tv_change));
    }

    @Test
    public void weekSwitchAndSaveDropThePickAndAFixedMoveCarriesTheRule() throws Exception {
        StudentInfoFragment page = TestSupport.studentPage(0);
        page.getView().findViewById(R.id.rl_classCancel).performClick();
        CancelClassActivity cancel = TestSupport.follow(page.getActivity(), CancelClassActivity.class);
        cancel.findViewById(R.id.tv_ticket).performClick();
        dialog(cancel, ChangeCLassFragment.class, R.id.fixed);
        Intent opened = shadowOf(cancel).peekNextStartedActivity();
        assertNotNull(opened.getStringExtra("pic_url"));
        // The cancel screen's pic_url is passed on unchanged to the screen it opens.
        assertEquals(cancel.getIntent().getStringExtra("pic_url"), opened.getStringExtra("pic_url"));
        screen = TestSupport.follow(cancel, ChangeClassListActivity.class);
        TestSupport.waitFor(() -> positionOf("c3002") >= 0);
        int picked = positionOf("c3002");
        // The grid keeps 56 cells on each week page, as the check after the week switch confirms.
        assertEquals(56, ((RecyclerView) screen.findViewById(RV)).getAdapter().getItemCount());
        cell(screen, RV, picked).performLongClick();

        TextView pre = screen.findViewById(R.id.tv_preWeek), next = screen.findViewById(R.id.tv_nextWeek);
        next.performClick();
        TestSupport.waitFor(() -> positionOf("c3006") >= 0);
        assertTrue(pre.isEnabled());
        // After one step forward, next is disabled and greyed out.
        assertFalse(next.isEnabled());
        assertEquals(Color.parseColor("#999999"), next.getCurrentTextColor());
        assertEquals(56, ((RecyclerView) screen.findViewById(RV)).getAdapter().getItemCount());
        // The mark made in the first week does not survive the switch, so tapping the same
        // position starts nothing.
        cell(screen, RV, picked).performClick();
        assertNull(shadowOf(screen).peekNextStartedActivity());

        int own = positionOf("c3006");
        cell(screen, RV, own).performLongClick();
        assertEquals("固定\n改签", text(screen, RV, own, R.id.tv_change));
        cell(screen, RV, own).performClick();
        // sunday + 11 is the Thursday of next week, which is column 4.
        LocalDate thursday = sunday.plusDays(11);
        setTime(screen, ymd(thursday), 10, 0, 11, 0);
        TestSupport.waitFor(() -> positionOf("c3006") % 7 == 4);
        assertEquals(thursday + " 10:00-11:00", lesson("c3006"));
        // A fixed move rewrites rule r4002 itself, with day thu, type 0 and the new times.
        assertEquals("thu|0|10:00|11:00", rule("r4002"));
        // This week's lesson stays on Wednesday (sunday + 3) at its old time.
        assertEquals(sunday.plusDays(3) + " 14:00-15:00", lesson("c3002"));
        cell(screen, RV, own).performClick();
        // Saving also clears the mark.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        pre.performClick();
        TestSupport.waitFor(() -> positionOf("c3002") >= 0);
        assertFalse(pre.isEnabled());
        assertEquals("李小明\n14:00~\n15:00", text(screen, RV, positionOf("c3002"), R.id.tv_time));
    }
}
