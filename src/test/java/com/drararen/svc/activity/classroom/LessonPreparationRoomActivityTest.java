/*
 * Drives the two score-preparation screens with Robolectric against the test server, starting each
 * time from Prep.classroom. That helper clears the static LessonPreparationRoomActivity.dataList
 * and waits until lesson c3100's two chapters, ch102 and ch201, are loaded into it. Both tests
 * then depend on that shared static state. Each test deletes row 0 (ch102), checks that leaving is
 * refused until a save, and swaps ch201 for ch203 through MusicScoreAddActivity. It then saves,
 * checks the server's chapters, and returns to ClassRoomActivity.
 */
package com.drararen.svc.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The lesson list (from AssignWorkActivity) and the saved list (from the classroom): delete, change, save, back to class. */
@RunWith(RobolectricTestRunner.class)
public class LessonPreparationRoomActivityTest {
    /**
     * Both flags are ORed together; assertions mask the started intent's flags with this value, so
     * extra flags are tolerated but both of these must be set.
     */
    private static final int BACK_TO_CLASS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /**
     * server.login is handed to Prep.classroom, and Prep.savedChapters later reads what this
     * server stored.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void lessonListIsEditedAndSavedBeforeClass() throws Exception {
        ClassRoomActivity room = Prep.classroom(server.login);
        room.findViewById(R.id.btn_newMusic).performClick();
        AssignWorkActivity assign = TestSupport.follow(room, AssignWorkActivity.class);
        assign.findViewById(R.id.btn_lessonPreparationRoom).performClick();
        LessonPreparationRoomActivity prep = TestSupport.follow(assign, LessonPreparationRoomActivity.class);
        RecyclerView rows = prep.findViewById(R.id.rcy_class);
        assertEquals("第二课 高音C", ((TextView) Prep.row(rows, 0, R.id.tv_title)).getText().toString());

        // Row 0 is ch102, so only ch201 remains; the edit is visible straight away in the static
        // dataList.
        Prep.swipeAndTap(rows, 0, R.id.tv_delete);
        assertEquals(Collections.singletonList("ch201"), Prep.ids(LessonPreparationRoomActivity.dataList));
        // While the deletion is unsaved, both the back icon and the class button answer with the
        // toast instead of leaving.
        Prep.clickFor(prep.findViewById(R.id.iv_back), "请先保存乐谱");
        Prep.clickFor(prep.findViewById(R.id.btn_classRoom), "请先保存乐谱");
        // onBackPressed runs synchronously, so the toast is cleared first and read without
        // waiting.
        ShadowToast.reset();
        prep.onBackPressed();
        assertEquals("请先保存乐谱", ShadowToast.getTextOfLatestToast());
        assertFalse(prep.isFinishing());

        // Change ch201 for ch203 of the same book.
        Prep.swipeAndTap(rows, 0, R.id.tv_change);
        // Change opens the picker with the book's score id, the student and the lesson as string
        // extras.
        MusicScoreAddActivity add = TestSupport.follow(prep, MusicScoreAddActivity.class);
        Prep.assertExtras(add.getIntent(), "id", "ms201", "studentId", "s2001", "courseId", "c3100");
        RecyclerView chapters = add.findViewById(R.id.rcy_musicScoreAdd);
        // The chapters arrive asynchronously; book ms201 has three, so row 2 is ch203.
        TestSupport.waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        Prep.row(chapters, 2, R.id.iv_add).performClick();
        // The lesson list reads the static dataList, so no result has to be delivered here; the
        // saved-list test must deliver one.
        add.onBackPressed();
        // Adding ch203 replaced the row being changed rather than appending, so the list still
        // holds one id.
        assertEquals(Collections.singletonList("ch203"), Prep.ids(LessonPreparationRoomActivity.dataList));

        Prep.clickFor(prep.findViewById(R.id.btn_save), "保存成功");
        assertEquals(Collections.singletonList("ch203"), Prep.savedChapters("c3100"));
        // Saving also copies the new list into the saved screen's static dataList.
        assertEquals(Collections.singletonList("ch203"), Prep.ids(LessonPreparationedRoomActivity.dataList));
        prep.findViewById(R.id.btn_classRoom).performClick();
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent back = shadowOf(prep).getNextStartedActivity();
        assertEquals(ClassRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(BACK_TO_CLASS, back.getFlags() & BACK_TO_CLASS);
    }

    @Test
    public void savedListIsChangedSavedAndHandedBackToTheClassroom() throws Exception {
        ClassRoomActivity room = Prep.classroom(server.login);
        room.findViewById(R.id.btn_savedMusic).performClick();
        // peek leaves the intent queued so follow can still start the screen; the intent is kept
        // to hand the result back to the room at the end.
        Intent opened = shadowOf(room).peekNextStartedActivityForResult().intent;
        LessonPreparationedRoomActivity saved = TestSupport.follow(room, LessonPreparationedRoomActivity.class);
        RecyclerView rows = saved.findViewById(R.id.rcy_class);
        TextView classButton = saved.findViewById(R.id.btn_classRoom);
        assertEquals("进入教室", classButton.getText().toString());

        Prep.swipeAndTap(rows, 0, R.id.tv_delete);
        // The class button's label follows unsaved edits: "进入教室" when clean, "保存乐谱" after the
        // deletion.
        assertEquals("保存乐谱", classButton.getText().toString());
        Prep.clickFor(saved.findViewById(R.id.btn_tou), "请先保存乐谱");

        // Change ch201 for ch203; the picker answers through the system back.
        Prep.swipeAndTap(rows, 0, R.id.tv_change);
        // Kept so the picker's result can be delivered to this screen by hand after it closes.
        Intent picker = shadowOf(saved).peekNextStartedActivityForResult().intent;
        MusicScoreAddActivity add = TestSupport.follow(saved, MusicScoreAddActivity.class);
        // Opened from the saved list, the picker hides rl_join.
        assertEquals(View.GONE, add.findViewById(R.id.rl_join).getVisibility());
        RecyclerView chapters = add.findViewById(R.id.rcy_musicScoreAdd);
        TestSupport.waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        // ch201 is still in the list while it is being changed, so adding row 0 (ch201) is
        // refused.
        Prep.clickFor(Prep.row(chapters, 0, R.id.iv_add), "不可重复添加");
        Prep.row(chapters, 2, R.id.iv_add).performClick();
        add.onBackPressed();
        assertTrue(add.isFinishing());
        // Robolectric does not return results on its own, so the picker's result code and intent
        // are passed to the saved screen as if it had come back.
        shadowOf(saved).receiveResult(picker, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(Collections.singletonList("ch203"), Prep.ids(LessonPreparationedRoomActivity.dataList));

        // With edits pending, the class button saves instead of entering, then its label switches
        // back.
        Prep.clickFor(classButton, "保存成功");
        assertEquals("进入教室", classButton.getText().toString());
        assertEquals(Collections.singletonList("ch203"), Prep.savedChapters("c3100"));
        classButton.performClick();
        assertEquals(BACK_TO_CLASS, shadowOf(saved).getNextStartedActivity().getFlags() & BACK_TO_CLASS);

        ViewPager pages = room.findViewById(R.id.iv_music_vp);
        // The classroom pager is still empty because the saved screen has not answered yet.
        assertEquals(0, pages.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        saved.findViewById(R.id.btn_tou).performClick();
        // btn_tou finishes with RESULT_OK, which the room receives next through the intent peeked
        // at the start.
        assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
        shadowOf(room).receiveResult(opened, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        // The classroom now shows the saved score ms201 at ch203: one page.
        TestSupport.waitFor(() -> pages.getAdapter().getCount() == 1);
    }
}
