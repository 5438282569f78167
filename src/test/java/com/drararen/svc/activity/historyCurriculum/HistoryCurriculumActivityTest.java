/*
 * Follows a student's past courses from the student page's rl_total3 bar to
 * HistoryCurriculumActivity, which lists dates newest first, each with its own nested course list.
 * Tapping a course opens HistoryCourseActivity with the course id, and that screen shows the text,
 * durations, date, star rating and pictures. Tapping a picture opens BigPictureActivity at that
 * picture's index. A student with no past courses gets an empty list and no toast.
 */
package com.drararen.svc.activity.historyCurriculum;

import static com.drararen.svc.TestSupport.follow;
import static com.drararen.svc.TestSupport.signIn;
import static com.drararen.svc.TestSupport.studentPage;
import static com.drararen.svc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.activity.BigPictureActivity;
import com.drararen.svc.activity.mine.HistoryCourseActivity;
import com.drararen.svc.fragment.StudentInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A week bar of the student page → past courses by date → one course → its pictures. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCurriculumActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWeekBarListsPastCoursesAndACourseOpensItsDetailsAndPictures() {
        signIn(server.login);
        StudentInfoFragment page = studentPage(0); // s2001: c3101 a week ago, c3102 two weeks ago
        page.getView().findViewById(R.id.rl_total3).performClick();
        HistoryCurriculumActivity list = follow(page.getActivity(), HistoryCurriculumActivity.class);
        assertEquals("s2001", list.getIntent().getStringExtra("studentId"));
        RecyclerView dates = list.findViewById(R.id.rcy_history);
        // Only two past dates exist for this student, so two rows mean the reply has been shown.
        waitFor(() -> dates.getChildCount() == 2);
        View newest = dates.getChildAt(0);
        assertEquals(LocalDate.now().minusDays(7).toString(), text(newest, R.id.date));
        assertEquals(LocalDate.now().minusDays(14).toString(), text(dates.getChildAt(1), R.id.date));
        View course = ((RecyclerView) newest.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("李小明", text(course, R.id.name));
        assertEquals("9:00-10:00", text(course, R.id.time));

        course.performClick();
        HistoryCourseActivity detail = follow(list, HistoryCourseActivity.class);
        assertEquals("c3101", detail.getIntent().getStringExtra("id"));
        // text takes a View, so the detail screen is read through its decor view.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("复习第一课"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("上课时长：55分钟", text(screen, R.id.time));
        assertEquals("打卡时长：40分钟", text(screen, R.id.d_time));
        assertEquals("上课日期: " + LocalDate.now().minusDays(7), text(screen, R.id.date));
        assertNotNull(((ImageView) detail.findViewById(R.id.score4)).getDrawable()); // 4 stars
        // With four stars, only star slots up to score4 get a drawable.
        assertNull(((ImageView) detail.findViewById(R.id.score5)).getDrawable());
        RecyclerView pictures = detail.findViewById(R.id.rcy);
        assertEquals(2, pictures.getChildCount());

        pictures.getChildAt(1).performClick();
        BigPictureActivity big = follow(detail, BigPictureActivity.class);
        assertEquals(2, big.getIntent().getStringArrayListExtra("data").size());
        // Tapping the second picture opens the pager on index 1 of the two-picture list.
        assertEquals(1, ((ViewPager) big.findViewById(R.id.vp_picture)).getCurrentItem());
    }

    @Test
    public void aStudentWithoutPastCoursesGetsAnEmptyHistory() {
        signIn(server.login);
        // Started directly, with the same two extras the page sends.
        Intent intent = new Intent().putExtra("studentId", "s2003").putExtra("week", ""); // as the page sends them
        HistoryCurriculumActivity list = Robolectric.buildActivity(HistoryCurriculumActivity.class, intent).setup().get();
        // An empty reply changes nothing visible, so the test waits for the request to appear in
        // the log under that tag.
        waitFor(() -> ShadowLog.getLogsForTag("张三").stream().anyMatch(l -> l.msg.contains("queryHistoryCourse")));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcy_history)).getAdapter().getItemCount());
        // An empty history raises no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
