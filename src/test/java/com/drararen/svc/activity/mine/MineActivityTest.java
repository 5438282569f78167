/*
 * Runs the teacher's own-page flow end to end under Robolectric against the server that ServerRule
 * provides. The test signs in and unbinds the first student, so the unbind history has a row dated
 * today. It then flings right on a student page to open MineActivity, and from there walks
 * bulletins (list, pull-to-refresh, details), bulletin history, unbind history with re-bind
 * requests, and log out. Each next screen is taken from the one before with follow, and
 * asynchronous results are polled with waitFor. The steps must keep this order, since later ones
 * reuse the same MineActivity and read server state that earlier ones changed.
 */
package com.drararen.svc.activity.mine;

import static com.drararen.svc.TestSupport.follow;
import static com.drararen.svc.TestSupport.signIn;
import static com.drararen.svc.TestSupport.studentPage;
import static com.drararen.svc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** A left-to-right fling on a student page opens the teacher's own page and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    /**
     * Supplies the login that signIn uses; its static BASE and data() let the test call the server
     * directly and read the data the server holds.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFlingOpensMineWithBulletinsUnbindHistoryAndLogOut() throws Exception {
        signIn(server.login);
        // Done before the fling, so the unbind history checked further down shows this student
        // with today's date.
        unbindFromItsPage(studentPage(0)); // 李小明 unbound today
        // Looked up again after the unbind rather than reused, so the fling goes to whatever page
        // sits at index 0 now.
        StudentInfoFragment page = studentPage(0);
        long t = SystemClock.uptimeMillis();
        View root = page.getView();
        // A swipe from x=50 to x=450 at a fixed y=300 over 40 ms: 400 px to the right with no
        // vertical movement, a left-to-right fling.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 300, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 450, 300, 0));
        MineActivity mine = follow(page.getActivity(), MineActivity.class);
        // The name is polled because the profile fills in after the activity opens; once it shows,
        // the phone is asserted without waiting.
        waitFor(() -> text(mine.getWindow().getDecorView(), R.id.tv_name).equals("王芳"));
        assertEquals("13800138000", text(mine.getWindow().getDecorView(), R.id.tv_phone));

        mine.findViewById(R.id.tv_bulletin).performClick();
        BulletinActivity bulletins = follow(mine, BulletinActivity.class);
        // Waits both for the adapter to hold 3 bulletins and for at least one row to be laid out,
        // because getChildAt(0) below needs a bound row view, not just data.
        waitFor(() -> bulletins.bulletinList.getAdapter().getItemCount() == 3 && bulletins.bulletinList.getChildCount() > 0);
        assertEquals("小音圈暑期钢琴考级报名开始", text(bulletins.bulletinList.getChildAt(0), R.id.text_data));
        // pull down past the threshold: the list is asked for again
        View pull = bulletins.activityMain;
        // Down at y=50, moves to 150 and then 450, up at 450: a 400 px downward drag on the
        // activity's main view.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 150, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 450, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 450, 0));
        // Counts log lines under the app's tag that mention the list request; 2 means the first
        // load plus the one triggered by the pull.
        waitFor(() -> ShadowLog.getLogsForTag("张三").stream().filter(l -> l.msg.contains("getExpressListForTerminal")).count() == 2);
        bulletins.bulletinList.getChildAt(0).performClick();
        AboutDetailsActivity details = follow(bulletins, AboutDetailsActivity.class);
        assertEquals("小音圈快报", text(details.getWindow().getDecorView(), R.id.tv_title));
        // The detail screen gets its image through the "pic" extra, and that extra must point at
        // the first bulletin's detail image on the server.
        assertTrue(details.getIntent().getStringExtra("pic").endsWith("/img/bulletin_1_detail.png"));

        mine.findViewById(R.id.tv_bulletinHistory).performClick();
        // Only the start of the history screen is checked here; LittleVoiceCoilHistoryActivityTest
        // covers the screen itself.
        follow(mine, LittleVoiceCoilHistoryActivity.class);

        mine.findViewById(R.id.tv_unbindHistory).performClick();
        MineHistoryStudentUnbindActivity unbound = follow(mine, MineHistoryStudentUnbindActivity.class);
        RecyclerView rows = unbound.findViewById(R.id.rcy_unbind);
        // Two rows: the student unbound at the start of this test, and a second one already
        // present in the server data.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("李小明", text(rows.getChildAt(0), R.id.student_name));
        // The date is expected as today's ISO date with dashes swapped for slashes, so yyyy-MM-dd
        // is shown as yyyy/MM/dd.
        assertEquals(LocalDate.now().toString().replace('-', '/'), text(rows.getChildAt(0), R.id.create_data));
        assertEquals("赵小刚", text(rows.getChildAt(1), R.id.student_name));
        // 申请: the teacher's request to bind 赵小刚 again reaches the server, and the row turns pending
        rows.getChildAt(1).findViewById(R.id.cancel).performClick();
        waitFor(() -> text(rows.getChildAt(1), R.id.state).equals("待确认"));
        // The stored messages are matched as raw JSON text, so the expected fragment only matches
        // if studentId comes directly before from in the stored object.
        assertTrue(ServerRule.data().getAsJsonArray("messages").toString()
                .contains("\"studentId\":\"s2003\",\"from\":\"teacher\""));
        // the pending row's greyed 申请 sends nothing; 李小明's still does
        rows.getChildAt(1).findViewById(R.id.cancel).performClick();
        rows.getChildAt(0).findViewById(R.id.cancel).performClick();
        waitFor(() -> text(rows.getChildAt(0), R.id.state).equals("待确认"));
        // Counted out: first click on row 1 sends, second click on row 1 sends nothing, click on
        // row 0 sends, so 2 sends in all.
        assertEquals(2, ShadowLog.getLogsForTag("张三").stream().filter(l -> l.msg.contains("sendAddStudentMessage")).count());

        // Read before log out, because log out clears the local login; the old token is then used
        // to show that the server ended the session.
        String token = SpUtlis.getAccessToken();
        mine.findViewById(R.id.btn_exit).performClick();
        waitFor(() -> mine.isFinishing());
        // The intent started on exit must target LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtlis.getIsLogin());
        assertEquals("201", getInfoWith(token).get("code").getAsString()); // the session is over on the server
    }

    /** The student's info popup → 解除绑定 → 确定. */
    private static void unbindFromItsPage(StudentInfoFragment page) {
        // Tapping the head image opens the info popup, whose content view holds the unbind entry.
        page.getView().findViewById(R.id.iv_head).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.unbundling).performClick();
        // Runs pending main-thread work, so the confirm dialog is committed and can be found by
        // its tag, the ChooseOkFragment class name.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) page.getActivity().getSupportFragmentManager()
                .findFragmentByTag(ChooseOkFragment.class.getName());
        ask.getView().findViewById(R.id.tv_ok).performClick();
        // Unbinding is asynchronous; the success toast is the signal that the server has accepted
        // it.
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Posts the form body auth=teacher with the given bearer token straight to getInfo, bypassing
     * the app, and parses the reply as a JSON object.
     */
    private static JsonObject getInfoWith(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServerRule.BASE + "/api/auth/getInfo").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Must be set before getOutputStream, or the connection refuses to send a request body.
        c.setDoOutput(true);
        c.getOutputStream().write("auth=teacher".getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(in, JsonObject.class);
        }
    }

    /**
     * Assumes the id exists under parent and is a TextView; otherwise this throws instead of
     * returning.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
