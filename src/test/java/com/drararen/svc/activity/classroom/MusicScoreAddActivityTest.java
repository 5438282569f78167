/*
 * Opens the chapter picker from the first book in AssignWorkActivity and checks that adding writes
 * into the static LessonPreparationRoomActivity.dataList. Prep.classroom filled that list with
 * ch102 and ch201. Because the list is static, a second picker instance sees what the first one
 * added. The last step pages through a chapter in MusicActivity.
 */
package com.drararen.svc.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.Arrays;

/** AssignWorkActivity's custom button shows the book's chapters; add ticks them into the lesson list; look pages them. */
@RunWith(RobolectricTestRunner.class)
public class MusicScoreAddActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void chaptersAreAddedOnceAndLookedAt() {
        ClassRoomActivity room = Prep.classroom(server.login);
        room.findViewById(R.id.btn_newMusic).performClick();
        AssignWorkActivity assign = TestSupport.follow(room, AssignWorkActivity.class);
        RecyclerView books = assign.findViewById(R.id.rcy_assignWork);
        // This lesson's book list has two entries; row 0 is book ms101 with three chapters.
        TestSupport.waitFor(() -> books.getAdapter().getItemCount() == 2);
        Prep.row(books, 0, R.id.tv_custom).performClick();
        MusicScoreAddActivity add = TestSupport.follow(assign, MusicScoreAddActivity.class);
        RecyclerView rows = add.findViewById(R.id.rcy_musicScoreAdd);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("小汤普森简易钢琴教程 第一册", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_dayCount)).getText().toString());

        // ch102 is already in the lesson; ch101 is added once.
        Prep.clickFor(Prep.row(rows, 1, R.id.iv_add), "不可重复添加");
        // Row 0 is ch101; it is appended after the existing two, giving the order asserted below.
        Prep.row(rows, 0, R.id.iv_add).performClick();
        Prep.clickFor(Prep.row(rows, 0, R.id.iv_add), "不可重复添加");
        assertEquals(Arrays.asList("ch102", "ch201", "ch101"), Prep.ids(LessonPreparationRoomActivity.dataList));
        // The appended entry carries the score id of the book it came from.
        assertEquals("ms101", LessonPreparationRoomActivity.dataList.get(2).getMusicScoreId());

        // Opened again, the screen still knows ch101 is in the lesson list.
        add.findViewById(R.id.iv_back).performClick();
        assertTrue(add.isFinishing());
        Prep.row(books, 0, R.id.tv_custom).performClick();
        // A new picker instance still refuses ch101, since the list lives in the static dataList
        // rather than in the activity.
        MusicScoreAddActivity again = TestSupport.follow(assign, MusicScoreAddActivity.class);
        RecyclerView rows2 = again.findViewById(R.id.rcy_musicScoreAdd);
        TestSupport.waitFor(() -> rows2.getAdapter().getItemCount() == 3);
        Prep.clickFor(Prep.row(rows2, 0, R.id.iv_add), "不可重复添加");
        // The refused add left the list at three entries.
        assertEquals(3, LessonPreparationRoomActivity.dataList.size());

        Prep.row(rows2, 0, R.id.tv_look).performClick();
        // Look starts MusicActivity only after a server reply, so the test waits for the started
        // intent before following it.
        TestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        MusicActivity music = TestSupport.follow(again, MusicActivity.class);
        assertEquals("第一课 中央C", ((TextView) music.findViewById(R.id.tv_title)).getText().toString());
        // Chapter ch101 has two pages.
        assertEquals(2, ((ViewPager) music.findViewById(R.id.vp_music)).getAdapter().getCount());
    }
}
