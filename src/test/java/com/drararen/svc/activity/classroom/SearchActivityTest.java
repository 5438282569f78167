/*
 * Opens AssignWorkActivity directly for student s2001 and lesson c3100, then types a query and
 * runs a search. The results open in MusicScoreTypeActivity, which pages in more books when
 * dragged up and refreshes when dragged down. The test also checks that a row left on screen
 * during a refresh does nothing when tapped. It forces one refresh to fail by pointing the static
 * Api URL at a missing path, and restores that URL in a finally block. Finally the chosen book's
 * chapter screen is opened with the expected ids.
 */
package com.drararen.svc.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.http.Api;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AssignWorkActivity's search field, then the search key, lists the matching books page by page. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void searchListsMatchingBooksAndPages() {
        // The activity is built directly, so Prep.classroom's dataList setup does not run here.
        TestSupport.signIn(server.login);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AssignWorkActivity.class)
                .putExtra("studentId", "s2001").putExtra("courseId", "c3100");
        AssignWorkActivity assign = Robolectric.buildActivity(AssignWorkActivity.class, open).setup().get();
        assign.findViewById(R.id.ll_search).performClick();
        SearchActivity search = TestSupport.follow(assign, SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        // The surrounding spaces are trimmed: the result title shows "汤普森".
        field.setText(" 汤普森 ");
        // Once the field holds text, the search-record panel stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.rl_SearchRecord).getVisibility());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        MusicScoreTypeActivity found = TestSupport.follow(search, MusicScoreTypeActivity.class);
        assertEquals("汤普森", ((TextView) found.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = found.findViewById(R.id.rcy_musicScoreType);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("约翰·汤普森现代钢琴教程 2", ((TextView) Prep.row(rows, 1, R.id.tv_bookName)).getText().toString());

        View pull = found.findViewById(R.id.activity_main);
        ShadowToast.reset();
        // Dragging up from y 400 to 50 asks for the next page; the server has none, so the toast
        // appears and the count stays at 2.
        Prep.drag(pull, 100, 400, 100, 50);
        TestSupport.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1's button is captured before the refresh empties the list.
        View stale = Prep.row(rows, 1, R.id.btn_musicList);
        // Dragging down starts a refresh that clears the list at once, before the reply.
        Prep.drag(pull, 100, 50, 100, 400);
        assertEquals(0, rows.getAdapter().getItemCount());
        stale.performClick(); // a row still on screen while the refresh is out
        // The tap on the stale row started nothing, because the list is empty.
        assertNull(shadowOf(found).getNextStartedActivity());
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // a failed refresh ends the spinner
        String searchUrl = Api.QUERYMUSICSCOREFORNEWCOURSEWARE;
        // The static URL is swapped so the refresh fails; restoring it in finally keeps later
        // steps and tests on the real endpoint.
        Api.QUERYMUSICSCOREFORNEWCOURSEWARE = ServerRule.BASE + "/api/nowhere";
        try {
            Prep.drag(pull, 100, 50, 100, 400);
            // The pull layout's first child is the spinner: visible right after the drag, and gone
            // once the failure arrives.
            View spinner = ((ViewGroup) pull).getChildAt(0);
            assertEquals(View.VISIBLE, spinner.getVisibility());
            TestSupport.waitFor(() -> spinner.getVisibility() == View.GONE);
        } finally {
            Api.QUERYMUSICSCOREFORNEWCOURSEWARE = searchUrl;
        }
        // A refresh with the real URL brings the two rows back.
        Prep.drag(pull, 100, 50, 100, 400);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        Prep.row(rows, 1, R.id.btn_musicList).performClick();
        Intent chapters = shadowOf(found).getNextStartedActivity();
        assertEquals(MusicScoreAddActivity.class.getName(), chapters.getComponent().getClassName());
        // Row 1 is book ms401; student and lesson ids are passed through unchanged.
        Prep.assertExtras(chapters, "id", "ms401", "studentId", "s2001", "courseId", "c3100");
    }
}
