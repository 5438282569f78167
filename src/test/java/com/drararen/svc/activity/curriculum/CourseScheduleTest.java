/*
 * Tests the course rule screens against the server. ArrangeClassListActivity shows rules in a grid
 * whose position % 7 is the weekday with Sunday as 0. EditingRulesActivity fills cells through
 * ArrangeClassTimeSetActivity and saves them after a ChooseOkFragment confirmation. Saved rules
 * are read back from the server's "rules" array. The static helpers are also used by
 * ChangeClassListActivityTest, and those that touch views or dialogs idle the main looper first so
 * the views are laid out and pending transactions have run.
 */
package com.drararen.svc.activity.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A student's course rules, opened from the student page, against the server; helpers for ChangeClassListActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        TestSupport.signIn(server.login);
    }

    /** Clicks a view of the index-th student's page and returns the home screen. */
    static Activity click(int student, int id) {
        StudentInfoFragment page = TestSupport.studentPage(student);
        page.getView().findViewById(id).performClick();
        Activity main = page.getActivity();
        // The page's click may start the next screen only after more work, so this waits until the
        // home activity has a started intent pending.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    static View cell(Activity screen, int rv, int position) {
        RecyclerView list = screen.findViewById(rv);
        // The holder exists only after scrolling and a layout pass. Without the idle,
        // findViewHolderForAdapterPosition returns null for off-screen positions.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int rv, int position, int id) {
        View v = cell(screen, rv, position).findViewById(id);
        // A hidden view reads as "", so an empty cell and a cleared one compare equal.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /** Clicks a view of the dialog the screen shows. */
    static void dialog(FragmentActivity screen, Class<? extends DialogFragment> type, int id) {
        // Lets the dialog's pending commit run, so the lookup by its class name as tag finds it.
        // The screen must have shown it with that tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(type.getName());
        d.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the time screen that the caller started: date (y, m, d, or none), start and end. */
    static void setTime(Activity caller, int[] date, int sh, int sm, int eh, int em) {
        // The starting intent is read before follow, so it is at hand as the request intent for
        // receiveResult. A null date leaves the date picker as it is.
        Intent started = shadowOf(caller).peekNextStartedActivity();
        ArrangeClassTimeSetActivity set = TestSupport.follow(caller, ArrangeClassTimeSetActivity.class);
        // DatePicker months are 0-based, so month 3 becomes 2.
        if (date != null) ((DatePicker) set.findViewById(R.id.dp_date)).updateDate(date[0], date[1] - 1, date[2]);
        ((NumberPicker) set.findViewById(R.id.np_startHour)).setValue(sh);
        ((NumberPicker) set.findViewById(R.id.np_startMin)).setValue(sm);
        ((NumberPicker) set.findViewById(R.id.np_endHour)).setValue(eh);
        ((NumberPicker) set.findViewById(R.id.np_endMin)).setValue(em);
        set.findViewById(R.id.btn_ok).performClick();
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(set).getResultIntent());
    }

    private static List<String> rulesOf(String student) throws Exception {
        List<String> list = new ArrayList<>();
        // Collects this student's rules in server order, in the same day|type|start|end form as
        // ChangeClassListActivityTest.rule.
        for (JsonElement e : ServerRule.data().getAsJsonArray("rules")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(student)) {
                list.add(r.get("day").getAsString() + "|" + r.get("type").getAsInt() + "|" + r.get("start").getAsString() + "|" + r.get("end").getAsString());
            }
        }
        return list;
    }

    @Test
    public void rulesOpenInTheirColumnsOrTheNewScheduleScreen() {
        Activity main = click(0, R.id.tv_classTable);
        ArrangeClassListActivity list = TestSupport.follow(main, ArrangeClassListActivity.class);
        int rv = R.id.rcy_arrangeClass;
        assertEquals("李小明\n9:00\n10:00", text(list, rv, 1, R.id.tv_time));
        assertEquals("李小明\n14:00\n15:00", text(list, rv, 3, R.id.tv_time));
        assertEquals("李小明\n19:00\n20:00", text(list, rv, 5, R.id.tv_time));
        assertEquals("李小明\n10:00\n11:00", text(list, rv, 6, R.id.tv_time));
        // Cells with no rule, here Sunday row 0 and Monday row 1, read as "".
        assertEquals("", text(list, rv, 0, R.id.tv_time) + text(list, rv, 8, R.id.tv_time));

        main = click(1, R.id.rl_checkInfo);
        ArrangeClassActivity arrange = TestSupport.follow(main, ArrangeClassActivity.class);
        arrange.findViewById(R.id.rl_addClass).performClick();
        // Adding a class closes the arrange screen before the editor is followed.
        assertTrue(arrange.isFinishing());
        EditingRulesActivity edit = TestSupport.follow(arrange, EditingRulesActivity.class);
        assertEquals("s2002", edit.getIntent().getStringExtra("studentId"));
        // The editor opened from the arrange screen shows the other student's Monday rule as an
        // empty cell.
        assertEquals("", text(edit, rv, 1, R.id.tv_time));
    }

    @Test
    public void aDayWithMoreThanTenRulesGetsAnotherRow() throws Exception {
        Activity main = click(1, R.id.rl_checkInfo);
        ArrangeClassActivity arrange = TestSupport.follow(main, ArrangeClassActivity.class);
        arrange.findViewById(R.id.rl_addClass).performClick();
        EditingRulesActivity edit = TestSupport.follow(arrange, EditingRulesActivity.class);
        int rv = R.id.rcy_arrangeClass;
        for (int row = 0; row < 10; row++) {
            // Fills Monday rows 0 to 9, positions 1, 8, …, 64, with 10:00-11:00 up to 19:00-20:00.
            cell(edit, rv, 1 + 7 * row).performClick();
            setTime(edit, null, 10 + row, 0, 11 + row, 0);
        }
        edit.findViewById(R.id.tv_add).performClick();
        dialog(edit, ChooseOkFragment.class, R.id.tv_ok);
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(10, rulesOf("s2002").size());

        main = click(0, R.id.tv_classTable);
        ArrangeClassListActivity list = TestSupport.follow(main, ArrangeClassListActivity.class);
        assertEquals("李小明\n9:00\n10:00", text(list, rv, 1, R.id.tv_time));
        assertEquals("张小红\n18:00\n19:00", text(list, rv, 64, R.id.tv_time));
        // The Monday column holds eleven rules, the other student's 9:00 plus these ten, ordered
        // by start time. So 18:00 lands in row 9 (64 = 1 + 7×9) and 19:00 in an eleventh row (71 =
        // 1 + 7×10).
        assertEquals("张小红\n19:00\n20:00", text(list, rv, 71, R.id.tv_time));
    }

    @Test
    public void rulesEditedCellByCellAreSavedAndReadBackWithOthersReadOnly() throws Exception {
        Activity main = click(1, R.id.rl_checkInfo);
        ArrangeClassActivity arrange = TestSupport.follow(main, ArrangeClassActivity.class);
        arrange.findViewById(R.id.rl_addClass).performClick();
        EditingRulesActivity edit = TestSupport.follow(arrange, EditingRulesActivity.class);
        int rv = R.id.rcy_arrangeClass;
        cell(edit, rv, 2).performClick();
        setTime(edit, null, 14, 5, 15, 0);
        assertEquals("张小红\n14:05\n15:00", text(edit, rv, 2, R.id.tv_time));
        cell(edit, rv, 9).performClick();
        setTime(edit, null, 8, 0, 9, 0);
        cell(edit, rv, 4).performClick();
        setTime(edit, null, 19, 30, 20, 30);
        cell(edit, rv, 5).performClick();
        setTime(edit, null, 10, 0, 11, 0);
        // After the long press, a tap clears the cell instead of opening the time screen, so
        // position 5 is not saved.
        cell(edit, rv, 5).performLongClick();
        assertEquals("清除", text(edit, rv, 5, R.id.tv_back));
        cell(edit, rv, 5).performClick();
        assertEquals("", text(edit, rv, 5, R.id.tv_time) + text(edit, rv, 5, R.id.tv_back));

        edit.findViewById(R.id.tv_add).performClick();
        dialog(edit, ChooseOkFragment.class, R.id.tv_ok);
        TestSupport.waitFor(edit::isFinishing);
        // The server holds the saved rules in this order, with each type as the editor chose it.
        assertEquals(Arrays.asList("thu|2|19:30|20:30", "tue|1|14:05|15:00", "tue|0|8:00|9:00"), rulesOf("s2002"));

        main = click(1, R.id.tv_classTable);
        ArrangeClassListActivity list = TestSupport.follow(main, ArrangeClassListActivity.class);
        // The list orders each day by start time, so Tuesday's 8:00 moves up to row 0 (position 2)
        // and 14:05 to row 1 (position 9).
        assertEquals("张小红\n8:00\n9:00", text(list, rv, 2, R.id.tv_time));
        assertEquals("张小红\n14:05\n15:00", text(list, rv, 9, R.id.tv_time));
        assertEquals("张小红\n19:30\n20:30", text(list, rv, 4, R.id.tv_time));
        assertEquals("李小明\n9:00\n10:00", text(list, rv, 1, R.id.tv_time));
        list.findViewById(R.id.tv_add).performClick();
        dialog(list, ChooseOkFragment.class, R.id.tv_ok);
        edit = TestSupport.follow(list, EditingRulesActivity.class);
        cell(edit, rv, 1).performLongClick();
        cell(edit, rv, 1).performClick();
        // From this editor the other student's rule is read-only: a long press and a tap start
        // nothing and leave its text.
        assertNull(shadowOf(edit).peekNextStartedActivity());
        assertEquals("李小明\n9:00\n10:00", text(edit, rv, 1, R.id.tv_time));
    }
}
