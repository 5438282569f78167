package com.drararen.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.activity.CallHelpActivity;
import com.drararen.svc.utils.DpUtils;
import com.drararen.svc.widght.dialog.AddStudentFragment;
import com.drararen.svc.widght.dialog.CallPhoneFragment;
import com.drararen.svc.widght.dialog.ChangeCLassFragment;
import com.drararen.svc.widght.dialog.ChooseHuFragment;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.drararen.svc.widght.dialog.MyStudentFragment;
import com.drararen.svc.widght.dialog.SelfCheckFragment;
import com.drararen.svc.widght.dialog.utils.SelfCheckUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The home screen's student pages (MainActivity, StudentInfoFragment) against the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Signs in and opens the home screen as the login screen does; waits for the pages. */
    private void open(final int pages) {
        TestSupport.signIn(server.login);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        waitForPages(pages);
    }

    private void waitForPages(final int pages) {
        TestSupport.waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == pages
                && page(0).getView() != null);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ViewPager pager() {
        return main.findViewById(R.id.vp_student);
    }

    private Fragment page(int i) {
        return ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(i);
    }

    private static String text(Fragment page, int id) {
        return text(page.getView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the shown dialog of that type. */
    private View dialog(Class<? extends DialogFragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " not shown", d);
        assertTrue(d.isVisible());
        return d.getView();
    }

    private void waitForToast(final String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject student(String id) throws IOException {
        for (JsonElement s : ServerRule.data().getAsJsonArray("students")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        throw new AssertionError("no student " + id);
    }

    /** Student ids of the server's bind messages sent by "teacher" or "student". */
    private static List<String> messages(String from) throws IOException {
        List<String> list = new ArrayList<>();
        for (JsonElement m : ServerRule.data().getAsJsonArray("messages")) {
            JsonObject o = m.getAsJsonObject();
            if (from.equals(o.get("from").getAsString())) list.add(o.get("studentId").getAsString());
        }
        return list;
    }

    /** Taps the page's rl_add and returns the add dialog. */
    private View addDialog(Fragment page) {
        page.getView().findViewById(R.id.rl_add).performClick();
        return dialog(AddStudentFragment.class);
    }

    private void type(View addDialog, String phone, int button) {
        ((TextView) addDialog.findViewById(R.id.et_phone)).setText(phone);
        addDialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add dialog's pending-request list, once the server's answer is in it. */
    private static RecyclerView requests(View addDialog) {
        final RecyclerView list = addDialog.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static void assertDialed(android.app.Activity from, String number) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertNotNull("no dialer", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void pagesShowTheServersStudentsThenTheAddPage() {
        open(3);
        Fragment first = page(0);
        assertEquals("李小明", text(first, R.id.userName));
        assertEquals("8", text(first, R.id.tv_year));
        // today 12+10+8 min, yesterday 15+5 min: +50%
        assertEquals("30", text(first, R.id.tv_timeCount));
        assertEquals("预设时间: 30min", text(first, R.id.tv_presetTime));
        assertEquals("状态 良好", text(first, R.id.tv_status));
        assertEquals("较昨日对比50%", text(first, R.id.tv_percentage));
        // weeks: none, one lesson over 14 days ago, one over 7 days ago, this week's not over yet
        int full = DpUtils.dip2px(main, 100);
        assertEquals(0, first.getView().findViewById(R.id.week1).getLayoutParams().height);
        assertEquals(full, first.getView().findViewById(R.id.week2).getLayoutParams().height);
        assertEquals(full, first.getView().findViewById(R.id.week3).getLayoutParams().height);
        assertEquals(0, first.getView().findViewById(R.id.week4).getLayoutParams().height);

        pager().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张小红", text(page(1), R.id.userName));
        assertEquals("预设时间: 45min", text(page(1), R.id.tv_presetTime));

        pager().setCurrentItem(2);
        TestSupport.waitFor(() -> page(2).getView() != null);
        assertEquals("添加学生", text(page(2), R.id.userName));
        assertFalse(page(2).getView().findViewById(R.id.iv_head).isEnabled());
        addDialog(page(2));
    }

    @Test
    public void longPressOnTheHeadPicksAnotherStudent() {
        open(3);
        assertTrue(page(0).getView().findViewById(R.id.iv_head).performLongClick());
        RecyclerView grid = dialog(MyStudentFragment.class).findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getAdapter().getItemCount());
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张小红", text(second, R.id.name));
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void headShowsTheStudentsInfoAndUnbindReloadsThePages() throws IOException {
        open(3);
        page(0).getView().findViewById(R.id.iv_head).performClick();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View info = popup.getContentView();
        assertEquals("姓名： 李小明", text(info, R.id.name));
        assertEquals("性别：男", text(info, R.id.sex));
        assertEquals("学生ID：s2001", text(info, R.id.teacher_id));
        assertEquals("拜师：" + LocalDate.now().minusDays(120), text(info, R.id.date));
        assertEquals("师生关系：120天", text(info, R.id.teacher_day));

        info.findViewById(R.id.unbundling).performClick();
        View ask = dialog(ChooseOkFragment.class);
        assertEquals("是否解除师生绑定", text(ask, R.id.tv_title));
        ask.findViewById(R.id.tv_ok).performClick();
        waitForToast("解绑成功");
        waitForPages(2);
        assertFalse(popup.isShowing());
        assertEquals("张小红", text(page(0), R.id.userName));
        assertFalse(student("s2001").get("bound").getAsBoolean());
    }

    @Test
    public void aKnownPhoneGetsABindMessage() throws IOException {
        open(3);
        type(addDialog(page(0)), "13900000003", R.id.btn_add);
        waitForToast("已发送");
        assertTrue(messages("teacher").contains("s2003"));
        assertFalse(student("s2003").get("bound").getAsBoolean());
    }

    @Test
    public void malformedAndUnknownPhonesAreRefused() throws IOException {
        open(3);
        type(addDialog(page(0)), "1390000", R.id.btn_add);
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        type(addDialog(page(0)), "13900000099", R.id.btn_add);
        waitForToast("该手机号未注册");
        assertTrue(messages("teacher").isEmpty());
    }

    @Test
    public void agreeBindsThePendingStudent() throws IOException {
        open(3);
        TestSupport.waitFor(() -> page(0).getView().findViewById(R.id.icon_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(page(0), R.id.text));
        View add = addDialog(page(0));
        RecyclerView list = requests(add);
        assertEquals(View.VISIBLE, add.findViewById(R.id.title).getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈小丽", text(row, R.id.user_name));
        row.findViewById(R.id.agree).performClick();
        waitForToast("已发送");
        waitForPages(4);
        pager().setCurrentItem(2);
        TestSupport.waitFor(() -> page(2).getView() != null);
        assertEquals("陈小丽", text(page(2), R.id.userName));
        assertTrue(student("s2004").get("bound").getAsBoolean());
        assertTrue(messages("student").isEmpty());
    }

    @Test
    public void refuseDropsTheRequestAndThenNoBadgeShows() throws IOException {
        open(3);
        TestSupport.waitFor(() -> page(0).getView().findViewById(R.id.icon_num).getVisibility() == View.VISIBLE);
        View add = addDialog(page(0));
        requests(add).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refused).performClick();
        waitForToast("已拒绝");
        assertTrue(messages("student").isEmpty());
        assertFalse(student("s2004").get("bound").getAsBoolean());

        // back on the page with no pending requests: no badge, and the dialog lists none
        add.findViewById(R.id.btn_cancel).performClick();
        controller.pause().resume();
        TestSupport.waitFor(() -> page(0).getView().findViewById(R.id.icon_num).getVisibility() == View.GONE);
        add = addDialog(page(0));
        assertEquals(0, requests(add).getAdapter().getItemCount());
        assertEquals(View.GONE, add.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void aPageShowsTheNextLesson() throws IOException {
        open(3);
        final TextView remind = page(0).getView().findViewById(R.id.tv_classTime);
        // the layout's own text also starts with "课程提醒：": wait for the server's reminder
        TestSupport.waitFor(() -> remind.getText().toString().startsWith("课程提醒：今天"));
        List<String> today = new ArrayList<>();
        for (JsonElement l : ServerRule.data().getAsJsonArray("lessons")) {
            JsonObject o = l.getAsJsonObject();
            if (o.get("studentId").getAsString().equals("s2001") && o.get("date").getAsString().equals(LocalDate.now().toString())) {
                today.add(o.get("start").getAsString() + "-" + o.get("end").getAsString());
            }
        }
        String[] cn = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String prefix = "课程提醒：今天 " + cn[LocalDate.now().getDayOfWeek().getValue() - 1] + " ";
        String shown = remind.getText().toString();
        assertTrue(shown, shown.startsWith(prefix) && today.contains(shown.substring(prefix.length())));
        assertEquals(View.VISIBLE, page(0).getView().findViewById(R.id.ivClassIcon).getVisibility());
    }

    @Test
    public void callParentAndCallStudentOpenTheDialer() {
        open(3);
        page(0).getView().findViewById(R.id.rl_callParent).performClick();
        View call = dialog(CallPhoneFragment.class);
        assertEquals("联系家长：", text(call, R.id.tv_title));
        assertEquals("13700000001", text(call, R.id.tv_phone));
        call.findViewById(R.id.tv_call).performClick();
        assertDialed(main, "13700000001");

        type(addDialog(page(0)), "13900000003", R.id.call_students);
        call = dialog(CallPhoneFragment.class);
        assertEquals("学生电话：", text(call, R.id.tv_title));
        call.findViewById(R.id.tv_call).performClick();
        assertDialed(main, "13900000003");
    }

    @Test
    public void helpCallsTheHelpLineAndChecksTheDevice() {
        open(3);
        page(0).getView().findViewById(R.id.tv_callHelp).performClick();
        dialog(ChooseHuFragment.class).findViewById(R.id.tv_call).performClick();
        CallHelpActivity help = TestSupport.follow(main, CallHelpActivity.class);
        String line = ((TextView) help.findViewById(R.id.tv_helpLine)).getText().toString();
        help.findViewById(R.id.btn_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View call = ((DialogFragment) help.getSupportFragmentManager()
                .findFragmentByTag(CallPhoneFragment.class.getName())).getView();
        call.findViewById(R.id.tv_call).performClick();
        assertDialed(help, line);
        help.findViewById(R.id.tv_back).performClick();
        assertTrue(help.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device stand-in: the recording played back
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.3gp"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        page(0).getView().findViewById(R.id.tv_callHelp).performClick();
        dialog(ChooseHuFragment.class).findViewById(R.id.tv_check).performClick();
        View check = dialog(SelfCheckFragment.class);
        for (String step : new String[]{"开始检测", "开始说话", "结束录音"}) {
            assertEquals(step, text(check, R.id.btn_check));
            check.findViewById(R.id.btn_check).performClick();
        }
        assertEquals(View.VISIBLE, check.findViewById(R.id.rl_sound).getVisibility());
        check.findViewById(R.id.btn_have).performClick();
        assertEquals("下一步", text(check, R.id.btn_check));
        check.findViewById(R.id.btn_check).performClick();
        assertEquals("网络检测成功", text(check, R.id.tv_tips1));
        check.findViewById(R.id.btn_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SelfCheckFragment.getInstance("1").isAdded());
    }

    @Test
    public void closingTheCheckWhileRecordingReleasesTheRecorder() throws Exception {
        open(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page(0).getView().findViewById(R.id.tv_callHelp).performClick();
        dialog(ChooseHuFragment.class).findViewById(R.id.tv_check).performClick();
        View check = dialog(SelfCheckFragment.class);
        check.findViewById(R.id.btn_check).performClick();
        check.findViewById(R.id.btn_check).performClick();
        assertEquals("结束录音", text(check, R.id.btn_check));
        Field field = SelfCheckUtil.class.getDeclaredField("mRecorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(null);
        check.findViewById(R.id.iv_cancel).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void closedDialogsLetTheClosedHomeScreenGo() {
        open(3);
        page(0).getView().findViewById(R.id.iv_head).performLongClick();
        dialog(MyStudentFragment.class).findViewById(R.id.iv_close).performClick();
        requests(addDialog(page(0)));
        dialog(AddStudentFragment.class).findViewById(R.id.btn_cancel).performClick();
        page(0).getView().findViewById(R.id.rl_callParent).performClick();
        dialog(CallPhoneFragment.class).findViewById(R.id.tv_cancel).performClick();
        page(0).getView().findViewById(R.id.tv_callHelp).performClick();
        dialog(ChooseHuFragment.class).findViewById(R.id.iv_cancel).performClick();
        page(0).getView().findViewById(R.id.rl_classChange).performClick();
        dialog(ChangeCLassFragment.class).findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeakReference<MainActivity> closed = new WeakReference<>(main);
        controller.pause().stop().destroy();
        controller = null;
        main = null;
        assertTrue("the closed home screen is still held", TestSupport.freed(closed));
    }
}
