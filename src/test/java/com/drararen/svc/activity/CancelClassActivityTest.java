/*
 * Drives the lesson-cancelling screen from a signed-in student page against the test server, and
 * reads lesson states back through ServerRule.data(). The helpers find grid cells by course id
 * through the adapter's beans, scroll a cell into view, and then read its time text or its tick
 * box. The first test ticks and unticks cells and confirms the dialog, then checks the server
 * record and the reloaded grid. The second test opens and closes both dialogs and checks that the
 * destroyed screen can be collected. Every helper reads the grid through the field screen, so a
 * test must set it before calling any of them.
 */
package com.drararen.svc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.model.CancelClassBean;
import com.drararen.svc.widght.dialog.ChangeCLassFragment;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

/** Cancelling this week's lessons of a student, opened from the student page. */
@RunWith(RobolectricTestRunner.class)
public class CancelClassActivityTest {
    /**
     * A new rule for each test: its login is what each test signs in with, and its data holds the
     * lesson states that the cancel changes.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Set once the activity exists; the leak test nulls it again so that this field does not keep
     * the screen reachable.
     */
    private CancelClassActivity screen;

    private RecyclerView grid() {
        return screen.findViewById(R.id.rcy_cancelClass);
    }

    /**
     * Reads the model instead of the view, so it works for positions that are not laid out; it
     * assumes the adapter is a BaseQuickAdapter holding CancelClassBean items.
     */
    private CancelClassBean bean(int position) {
        return (CancelClassBean) ((BaseQuickAdapter<?, ?>) grid().getAdapter()).getData().get(position);
    }

    /**
     * Returns -1 when no bean has the id, which the waits use to mean the grid has not loaded yet.
     */
    private int positionOf(String courseId) {
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++) {
            if (courseId.equals(bean(i).getCourseId())) return i;
        }
        return -1;
    }

    /**
     * Idling after the scroll lets the RecyclerView lay out the holder; without it,
     * findViewHolderForAdapterPosition can return null and the itemView access throws.
     */
    private View cell(int position) {
        grid().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private String time(int position) {
        return ((TextView) cell(position).findViewById(R.id.tv_time)).getText().toString();
    }

    /**
     * A cell counts as ticked only when its check icon is VISIBLE; INVISIBLE and GONE both count
     * as unticked.
     */
    private boolean ticked(int position) {
        return cell(position).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null when no lesson has the id, so a wait on it keeps failing instead of throwing.
     */
    private static String state(String lesson) throws Exception {
        for (JsonElement e : ServerRule.data().getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(lesson)) return l.get("state").getAsString();
        }
        return null;
    }

    @Test
    public void tickedLessonsOfTheStudentAreCancelledAndTheGridReloads() throws Exception {
        TestSupport.signIn(server.login);
        View page = TestSupport.studentPage(0).getView();
        page.findViewById(R.id.rl_classCancel).performClick();
        screen = TestSupport.follow((Activity) page.getContext(), CancelClassActivity.class);
        // The grid fills asynchronously, so the count and positions are read only after c3002
        // shows up.
        TestSupport.waitFor(() -> positionOf("c3002") >= 0);
        assertEquals(56, grid().getAdapter().getItemCount());
        // c3002 is a lesson of the opened student and c3009 is not, so tapping c3009 never shows
        // the cancel button.
        int own = positionOf("c3002"), other = positionOf("c3009");
        assertEquals("李小明\n14:00~\n15:00", time(own));
        View button = screen.findViewById(R.id.btn_cancel);

        // Tapping own toggles: shown, hidden, then shown again. The third tap leaves it ticked for
        // the cancel.
        cell(other).performClick();
        assertEquals(View.GONE, button.getVisibility());
        cell(own).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        cell(own).performClick();
        assertEquals(View.GONE, button.getVisibility());
        cell(own).performClick();

        button.performClick();
        // Runs the fragment transaction so the confirm dialog is attached before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = screen.getSupportFragmentManager().findFragmentByTag(ChooseOkFragment.class.getName()).getView();
        assertEquals("确认取消「李小明」的课程？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        // Waits for both the server record and the bean's status 6, so the grid has reloaded and
        // not only the server call finished.
        TestSupport.waitFor(() -> "cancelled".equals(state("c3002")) && bean(own).getStatus() == 6);
        assertEquals("normal", state("c3009"));
        assertEquals(56, grid().getAdapter().getItemCount());
        // After the reload the cancelled cell shows no time text, while the grid keeps all 56
        // cells.
        assertEquals("", time(own));
        assertEquals(View.GONE, button.getVisibility());
        // A tick box must be visible exactly when its bean is checked and its status is below 2,
        // so the cancelled cell (status 6) shows no tick even if its bean stays checked.
        for (int i = 0; i < 56; i++) {
            assertEquals("tick box of cell " + i, bean(i).isCheck() && bean(i).getStatus() < 2, ticked(i));
        }
    }

    @Test
    public void closedDialogsLetTheClosedScreenGo() {
        TestSupport.signIn(server.login);
        View page = TestSupport.studentPage(0).getView();
        page.findViewById(R.id.rl_classCancel).performClick();
        // Builds the screen from the started intent directly, so the test owns the controller it
        // later destroys.
        ActivityController<CancelClassActivity> controller = Robolectric.buildActivity(CancelClassActivity.class,
                shadowOf((Activity) page.getContext()).getNextStartedActivity()).setup();
        page = null;
        screen = controller.get();
        TestSupport.waitFor(() -> positionOf("c3002") >= 0);
        // Opens the change dialog and closes it with its back button, then opens and cancels the
        // confirm dialog, so both dialogs have been shown before the screen goes.
        screen.findViewById(R.id.tv_ticket).performClick();
        dialog(ChangeCLassFragment.class).findViewById(R.id.back).performClick();
        cell(positionOf("c3002")).performClick();
        screen.findViewById(R.id.btn_cancel).performClick();
        dialog(ChooseOkFragment.class).findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeakReference<CancelClassActivity> closed = new WeakReference<>(screen);
        // Destroys the screen and then nulls every strong reference the test holds, so that only
        // the app's own references could keep it alive.
        controller.pause().stop().destroy();
        controller = null;
        screen = null;
        assertTrue("the closed screen is still held", TestSupport.freed(closed));
    }

    private View dialog(Class<?> type) {
        // Idles first, so that a pending fragment transaction is committed before the lookup by
        // class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }
}
