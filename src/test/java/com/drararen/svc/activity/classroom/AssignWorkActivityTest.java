/*
 * Opens a prepared classroom, taps "new music" and waits for the two rows the server lists for the
 * course. It then presses resume and next on those rows and checks the messages the presses give
 * and the lessons collected in LessonPreparationRoomActivity.dataList. Last, it checks that the
 * custom button starts MusicScoreAddActivity with the row's score, the student and the course.
 */
package com.drararen.svc.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The classroom's "new music" opens AssignWorkActivity with the course's recently used scores. */
@RunWith(RobolectricTestRunner.class)
public class AssignWorkActivityTest {
    /**
     * The server behind both the classroom and the assign list; its login signs the teacher in.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void resumeNextAndCustomFillTheLessonList() {
        ClassRoomActivity room = Prep.classroom(server.login);
        room.findViewById(R.id.btn_newMusic).performClick();
        AssignWorkActivity assign = TestSupport.follow(room, AssignWorkActivity.class);
        RecyclerView rows = assign.findViewById(R.id.rcy_assignWork);
        // The rows fill asynchronously, so the row count and texts are read only after both rows
        // exist.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0: book ms101, last used in c3101 up to its last chapter ch103; row 1: ms201 at ch201 (c3102).
        assertEquals("小汤普森简易钢琴教程 第一册", ((TextView) Prep.row(rows, 0, R.id.tv_bookName)).getText().toString());

        // The list already holds ch102 and ch201. Resume on row 0 adds ch103 and a second resume
        // is refused as a duplicate. Next on row 0 fails because ch103 is that book's last
        // chapter. Next on row 1 adds ch202 and is then refused too. Only two of the five presses
        // add, which gives the four ids checked below.
        Prep.clickFor(Prep.row(rows, 0, R.id.tv_resumeClasses), "复课添加成功");
        Prep.clickFor(Prep.row(rows, 0, R.id.tv_resumeClasses), "不能重复添加");
        Prep.clickFor(Prep.row(rows, 0, R.id.btn_next), "添加失败，已是最后一首");
        Prep.clickFor(Prep.row(rows, 1, R.id.btn_next), "下一曲添加成功");
        Prep.clickFor(Prep.row(rows, 1, R.id.btn_next), "不能重复添加");
        // dataList is a static list, so it is read directly and holds the additions in the order
        // they were made.
        assertEquals(Arrays.asList("ch102", "ch201", "ch103", "ch202"), Prep.ids(LessonPreparationRoomActivity.dataList));
        assertEquals("ms201", LessonPreparationRoomActivity.dataList.get(3).getMusicScoreId());

        Prep.row(rows, 1, R.id.tv_custom).performClick();
        // The custom button starts a screen instead of adding, so its intent is read from the
        // activity's shadow.
        Intent custom = shadowOf(assign).getNextStartedActivity();
        assertEquals(MusicScoreAddActivity.class.getName(), custom.getComponent().getClassName());
        Prep.assertExtras(custom, "id", "ms201", "studentId", "s2001", "courseId", "c3100");
    }
}
