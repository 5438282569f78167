/*
 * Runs the live class end to end against the test server. enterClassRoom signs in and flings
 * across the home screen's first student page. A socket.io client made by studentJoins plays the
 * student and records every event it hears in heard. The RTC engine singleton is driven through
 * its notify callbacks to make the student's video appear. Tests check the room's texts and
 * visibility, the lesson record in ServerRule.data(), the engine's channel and publish flags, and
 * the JSON payloads the student hears. Every controller built goes into opened so that leave() can
 * destroy it; leave() also disconnects the student and resets the LiveVideoUtils singleton.
 */
package com.drararen.svc.activity.classroom;

import static com.drararen.svc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineImpl;
import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.activity.FullVideoActivity;
import com.drararen.svc.adapter.ClassRoomVpStateAdapter;
import com.drararen.svc.adapter.rv.MusicSortAdapter;
import com.drararen.svc.fragment.ClassRoomScoreFragment;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.service.ScreenRecorder;
import com.drararen.svc.utils.LiveVideoUtils;
import com.drararen.svc.view.PaletteView;
import com.drararen.svc.widght.dialog.CameradialogFragment;
import com.drararen.svc.widght.dialog.ChooseOkFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.Polling;

/**
 * The live class, entered as a teacher does: a right-to-left fling on the first
 * student's page (s2001, lesson c3100 ready), with a socket.io client playing the student and the
 * Ali RTC stand-in playing the student's video.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomActivityTest {
    /**
     * Serves the REST calls and the socket the classroom talks to; data() exposes the lesson
     * records the tests read back.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Every controller built through keep, in start order; back() pops the last one and leave()
     * destroys whatever remains.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The socket client's listeners add from the client's own threads while the tests iterate on
     * the test thread, so a copy-on-write list avoids concurrent-modification failures. Each entry
     * is the event name, a space and the first argument.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Null until studentJoins runs; leave() disconnects only a student that connected.
     */
    private Socket student;
    /**
     * The intent of the screen followed last; back() delivers the result against it, so it must be
     * the intent the room itself started.
     */
    private Intent lastStarted;

    /**
     * Disconnects first and waits 300 ms on the client's threads, then destroys the screens and
     * settles, then resets the LiveVideoUtils singleton. The singleton outlives each test, so its
     * room, camera, audio and surface must be cleared for the next one.
     */
    @After
    public void leave() throws InterruptedException {
        if (student != null) {
            student.disconnect();
            Thread.sleep(300);
        }
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        settle();
        LiveVideoUtils.getInstance().leaveRoom();
        LiveVideoUtils.getInstance().CameraControl(false);
        LiveVideoUtils.getInstance().AudioControl(false);
        LiveVideoUtils.getInstance().setmCameraSurface(null);
    }

    @Test
    public void classStartsWhenTheStudentComesAndEndsWithHomework() throws Exception {
        ClassRoomActivity room = enterClassRoom().get();
        TextView start = room.findViewById(R.id.tv_start);
        assertEquals("李小明", text(room, R.id.tv_name));
        waitFor(() -> ((ImageView) room.findViewById(R.id.iv_head)).getDrawable() != null);
        // Before any student connects, the start button shows the waiting text and stays disabled
        // while the no-class panel is shown.
        waitFor(() -> "暂未上课".equals(start.getText().toString()));
        assertFalse(start.isEnabled());
        assertEquals(View.VISIBLE, room.findViewById(R.id.no_classes).getVisibility());
        click(room.findViewById(R.id.wait));
        assertEquals("您正在教室等候学生", text(room, R.id.no_classes_title));
        assertEquals(View.GONE, room.findViewById(R.id.offline).getVisibility());

        // Only the student's socket connecting enables the start button; no video is involved yet.
        studentJoins();
        waitFor(() -> "开始上课".equals(start.getText().toString()));
        assertTrue(start.isEnabled());
        assertEquals(View.GONE, room.findViewById(R.id.no_classes).getVisibility());
        // A "prepare" from the student reaches the teacher only as a toast.
        student.emit("prepare", "{}");
        waitFor(() -> "学生已准备，请点击开始上课".equals(ShadowToast.getTextOfLatestToast()));

        // Starting joins an RTC channel named after the course id and marks the lesson running on
        // the server.
        click(start);
        waitFor(() -> "c3100".equals(engine().getChannel()));
        assertEquals("下课", start.getText().toString());
        assertEquals("王芳", engine().getUserName());
        assertEquals("running", lesson("c3100").get("state").getAsString());

        // A second press ends the class early. Confirming marks the lesson over, leaves the
        // channel, finishes the room and opens the homework screen for the same course.
        click(start);
        confirm(room, "需要提前结束下课嘛");
        ClassHomeWorkActivity homework = follow(room, ClassHomeWorkActivity.class).get();
        assertEquals("over", lesson("c3100").get("state").getAsString());
        assertNull(engine().getChannel());
        assertTrue(room.isFinishing());
        ((EditText) homework.findViewById(R.id.comment)).setText("每天慢练二十分钟");
        click(homework.findViewById(R.id.submit));
        waitFor(homework::isFinishing);
        assertEquals("每天慢练二十分钟", lesson("c3100").get("homework").getAsString());
    }

    @Test
    public void withoutTheStudentTheTeacherCallsOrTeachesOffline() throws Exception {
        ClassRoomActivity room = enterClassRoom().get();
        TextView start = room.findViewById(R.id.tv_start);
        waitFor(() -> "暂未上课".equals(start.getText().toString()));

        click(room.findViewById(R.id.call_students));
        // The call dialog is found by its class-name tag, spelled out as a string.
        Fragment call = dialog(room, "com.drararen.svc.widght.dialog.CallPhoneFragment");
        assertEquals("13900000001", text(call.getView(), R.id.tv_phone));
        click(call.getView().findViewById(R.id.tv_call));
        // Dialling uses ACTION_DIAL with a tel: URI built from the number the dialog shows.
        Intent dial = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // Offline teaching enables the start button without a student. Starting it stores offline
        // as "1" and joins no RTC channel.
        click(room.findViewById(R.id.offline));
        assertEquals("上课", start.getText().toString());
        assertTrue(start.isEnabled());
        click(start);
        waitFor(() -> "下课".equals(start.getText().toString()));
        assertEquals("1", lesson("c3100").get("offline").getAsString());
        assertNull(engine().getChannel());
    }

    @Test
    public void theStudentLeavingDuringClass() throws Exception {
        ClassRoomActivity room = startedClass().get();
        studentShowsVideo();
        student.disconnect();
        // The no-class panel returns as soon as the student's socket drops, while the button keeps
        // its end-of-class label and offline stays disabled.
        waitFor(() -> room.findViewById(R.id.no_classes).getVisibility() == View.VISIBLE);
        assertEquals("下课", text(room, R.id.tv_start));
        assertFalse(room.findViewById(R.id.offline).isEnabled());
        click(room.findViewById(R.id.exit_classRoom));
        assertTrue(room.isFinishing());
        assertNull(engine().getChannel());
    }

    @Test
    public void theStudentExitingAbnormallyAsksToLeave() throws Exception {
        ClassRoomActivity room = startedClass().get();
        View video = studentShowsVideo();
        // Switches to portrait first, so the test can check that the abnormal-exit path moves the
        // video back to the landscape container before leaving.
        click(room.findViewById(R.id.shuping2));
        student.emit("abnormalExitByC", "{}");
        confirm(room, "学生异常退出是否离开教室");
        assertSame(room.findViewById(R.id.video_relative), video.getParent());
        assertEquals(View.VISIBLE, room.findViewById(R.id.cdVideoT).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.cdVideoTshu).getVisibility());
        follow(room, ClassHomeWorkActivity.class);
        assertEquals("over", lesson("c3100").get("state").getAsString());
        assertNull(engine().getChannel());
    }

    @Test
    public void homeworkPhotosAllRemovedInTheFullListThenOnePicked() throws Exception {
        TestSupport.signIn(server.login);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built directly with a courseId extra. The camera and storage permissions are granted so
        // the photo picker opens without a permission prompt.
        ClassHomeWorkActivity homework = keep(Robolectric.buildActivity(ClassHomeWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassHomeWorkActivity.class).putExtra("courseId", "c3100")).setup()).get();
        RecyclerView grid = homework.findViewById(R.id.pic_list);
        // Picks six images; the grid then shows a "more" cell at position 4.
        pickPhotos(homework, cell(grid, 5), 6);
        cell(grid, 4).performClick(); // "more": the full list
        NewCoursewareMorePhotograph all = follow(homework, NewCoursewareMorePhotograph.class).get();
        RecyclerView list = all.findViewById(R.id.pic_list);
        // The first delete tap enters selection mode; each of the six items is then selected, and
        // the second tap removes them all, leaving 0.
        click(all.findViewById(R.id.delete));
        for (int i = 0; i < 6; i++) {
            click(cell(list, i));
        }
        click(all.findViewById(R.id.delete));
        assertEquals(0, list.getAdapter().getItemCount());
        // After emptying, the full list's own photo button still adds a picked image.
        pickPhotos(all, all.findViewById(R.id.photo), 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void coursewareIsListedReorderedAndShownPageByPage() throws Exception {
        ActivityController<ClassRoomActivity> c = startedClass();
        ClassRoomActivity room = c.get();
        RecyclerView grid = room.findViewById(R.id.rcy_musicSort);
        // Opening and closing the panel, and opening and cancelling the search, each restore the
        // open button, so the panel state is reset between uses.
        click(room.findViewById(R.id.iv_open));
        assertEquals(View.VISIBLE, room.findViewById(R.id.select_course_ware).getVisibility());
        click(room.findViewById(R.id.select_close));
        assertEquals(View.GONE, room.findViewById(R.id.bg_view).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_open).getVisibility());
        click(room.findViewById(R.id.ll_search));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_searchMusic).getVisibility());
        click(room.findViewById(R.id.btn_cancel));
        assertEquals(View.GONE, room.findViewById(R.id.ll_searchMusic).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_open).getVisibility());

        click(room.findViewById(R.id.iv_open));
        click(room.findViewById(R.id.real_course_ware));
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && "小汤普森简易钢琴教程 第一册".equals(title(grid, 0)));

        // Dragging row 0 over row 1 saves the new book order ["ms201","ms101"] on the server, and
        // the grid reloads with ms201 first.
        drag(grid, 0, 1);
        waitFor(() -> "[\"ms201\",\"ms101\"]".equals(lesson("c3100").get("order").toString()));
        waitFor(() -> "拜厄钢琴基本教程".equals(title(grid, 0)));

        // Showing sends a state-2 screen message for the first page of the first book, which after
        // the reorder is ch201's first page.
        click(room.findViewById(R.id.screen));
        waitFor(() -> heardScreen(2, "ch201_p1"));
        // Next moves to the following book, ms101, whose first chapter has two pages; the pager is
        // checked to hold both.
        click(room.findViewById(R.id.ll_next));
        ViewPager pager = room.findViewById(R.id.iv_music_vp);
        waitFor(() -> heardScreen(2, "ch102_p1") && pager.getAdapter().getCount() == 2);
        swipeLeft(pager);
        waitFor(() -> heardScreen(2, "ch102_p2"));
        assertEquals(1, pager.getCurrentItem());
        // On the last book, next only toasts and does not wrap.
        click(room.findViewById(R.id.ll_next));
        assertEquals("最后一本", ShadowToast.getTextOfLatestToast());

        // The history list comes back in its stored order, with ms101 first again.
        click(room.findViewById(R.id.iv_open));
        click(room.findViewById(R.id.history_course_ware));
        waitFor(() -> "小汤普森简易钢琴教程 第一册".equals(title(grid, 0)) && "拜厄钢琴基本教程".equals(title(grid, 1)));

        // a row rebound to a score without a cover shows the placeholder, not the cover it had
        ImageView cover = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_music);
        // Waits for the real cover first, so the placeholder check below shows a rebind that
        // replaces an existing image.
        waitFor(() -> cover.getDrawable() != null);
        ((MusicSortAdapter) grid.getAdapter()).getData().get(0).setPic_url("");
        grid.getAdapter().notifyItemChanged(0);
        settle();
        ImageView rebound = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_music);
        assertEquals(R.mipmap.zhanwei_yuepu, shadowOf(rebound.getDrawable()).getCreatedFromResId());

        // Recreating keeps the restored score page fragments with live views.
        c.recreate(); // as after a rotation: the shown pages are restored by the system
        settle();
        assertTrue(c.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassRoomScoreFragment && f.getView() != null));
    }

    @Test
    public void penStrokesAndTextBoxesReachTheStudentAndAreKept() throws Exception {
        ClassRoomActivity room = startedClass().get();
        View paint = room.findViewById(R.id.ll_paint);
        // The pen needs a shown score; before one, tapping it only toasts.
        click(paint);
        assertEquals("请先添加曲谱", ShadowToast.getTextOfLatestToast());
        showFirstScore(room);
        ClassRoomScoreFragment page = shownPage(room);
        click(paint);
        assertEquals("橡皮", text(room, R.id.paint_text));

        View palette = page.getView().findViewById(R.id.palette);
        // Draws from (40,40) to (120,80); the student must hear exactly one stroke, drawn in draw
        // state.
        stroke(palette, 40);
        waitFor(() -> heardStrokes(1, PaletteView.STATE_DRAW));
        ViewGroup boxes = page.getView().findViewById(R.id.viewGroup);
        // Tapping a text box sends a textViewGroupBean carrying the box's text.
        click(child(boxes, "注意手型"));
        waitFor(() -> heard.stream().anyMatch(l -> l.contains("textViewGroupBean") && l.contains("注意手型")));
        // The page saves the stroke under its image URL, with the start x of 40 in its palette
        // JSON.
        assertTrue(page.queryData(ServerRule.BASE + "/img/ch102_p1.png").getPaletteJson().contains("\"mX\":40.0"));

        // Ten idle seconds turn the pen off with a toast and reset the label and selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("十秒未操作关闭画笔", ShadowToast.getTextOfLatestToast());
        assertEquals("画笔", text(room, R.id.paint_text));
        assertFalse(paint.isSelected());

        // Two taps turn the tool on again and then switch it; the label reads 画笔 again, and the
        // next stroke is heard in eraser state as the second of two.
        click(paint);
        click(paint);
        assertEquals("画笔", text(room, R.id.paint_text));
        stroke(palette, 200);
        waitFor(() -> heardStrokes(2, PaletteView.STATE_ERASER));
        // After the tap on the box, one stroke remains, and it is the eraser stroke.
        click(child(boxes, "注意手型")); // the eraser on the box deletes its stroke
        waitFor(() -> heardStrokes(1, PaletteView.STATE_ERASER));

        // shown again, the page reads back and resends the stroke left, kept with its up point
        heard.clear();
        click(room.findViewById(R.id.screen));
        waitFor(() -> heardStrokes(1, PaletteView.STATE_ERASER));
        JsonArray kept = JsonParser.parseString(shownPage(room).queryData(ServerRule.BASE + "/img/ch102_p1.png")
                .getPaletteJson()).getAsJsonObject().getAsJsonArray("PaletteBeanList");
        assertEquals(1, kept.size());
        JsonArray points = kept.get(0).getAsJsonObject().getAsJsonArray("list");
        JsonObject end = points.get(points.size() - 1).getAsJsonObject();
        // The kept stroke was drawn at 200, so its up point is (200 + 80, 200 + 40) = (280, 240).
        assertEquals(280f, end.get("mX").getAsFloat(), 0f);
        assertEquals(240f, end.get("mY").getAsFloat(), 0f);
    }

    @Test
    public void theStudentsVideoInTheCardAndFullScreen() throws Exception {
        ActivityController<ClassRoomActivity> c = startedClass();
        ClassRoomActivity room = c.get();
        View video = studentShowsVideo();
        ViewGroup inRoom = room.findViewById(R.id.video_relative);
        assertSame(inRoom, video.getParent());
        View card = room.findViewById(R.id.cdVideoT);
        // Tapping the card reveals the camera, audio and other controls; a fling on the card hides
        // them again.
        click(card);
        assertEquals(View.VISIBLE, room.findViewById(R.id.camera_card).getVisibility());
        click(room.findViewById(R.id.camera_card));
        click(room.findViewById(R.id.audio_card));
        // Both toggles publish; a second camera tap unpublishes only the camera, and the audio
        // stays on.
        assertTrue(engine().isCameraPublished() && engine().isAudioPublished());
        assertEquals("已开", text(room, R.id.camera_state));
        click(room.findViewById(R.id.camera_card));
        assertFalse(engine().isCameraPublished());
        assertEquals("已关", text(room, R.id.camera_state));
        assertEquals("已开", text(room, R.id.audio_state));
        fling(card, 50, 400);
        assertEquals(View.GONE, room.findViewById(R.id.camera_card).getVisibility());

        click(card);
        click(room.findViewById(R.id.iv_pull1));
        // The room goes to the background while the landscape full screen is shown; it is
        // recreated to check the video view after the rotation.
        ActivityController<FullVideoActivity> fullScreen = away(c, FullVideoActivity.class);
        fullScreen.recreate(); // as after its orientation change
        FullVideoActivity full = fullScreen.get();
        ViewGroup holder = full.findViewById(R.id.flVideoT);
        assertSame(holder, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        // An unpublish detaches the video view and shows the no-video text; a new publish
        // reattaches it to the same holder.
        engine().getRtcEngineNotify().onRemoteUserUnPublish(engine(), "s2001");
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, full.findViewById(R.id.tvVideo).getVisibility());
        studentShowsVideo();
        assertSame(holder, video.getParent());
        click(full.findViewById(R.id.iv_pull));
        // Returning delivers the result to the room and puts the video back in the room's
        // landscape container.
        back(c);
        assertSame(inRoom, video.getParent());

        click(room.findViewById(R.id.shuping2));
        click(room.findViewById(R.id.shuping_screen));
        FullVideoShuActivity shu = away(c, FullVideoShuActivity.class).get();
        assertSame(shu.findViewById(R.id.flVideoT), video.getParent());
        // In the portrait full screen the student's video fills flVideoT and the teacher's local
        // view fills flVideoT2.
        assertSame(shu.findViewById(R.id.flVideoT2), engine().getLocalCanvas().view.getParent());
        engine().getRtcEngineNotify().onRemoteUserUnPublish(engine(), "s2001");
        assertNull(video.getParent());
        studentShowsVideo();
        // After the swap, a republished video goes back to the small frame flVideoT2, not to
        // flVideoT.
        click(shu.findViewById(R.id.flVideoT2)); // swapped: the student small, the teacher large
        assertSame(shu.findViewById(R.id.flVideoT2), video.getParent());
        engine().getRtcEngineNotify().onRemoteUserUnPublish(engine(), "s2001");
        assertNull(video.getParent());
        studentShowsVideo();
        assertSame(shu.findViewById(R.id.flVideoT2), video.getParent());
        click(shu.findViewById(R.id.fanhui));
        back(c);
        // The room is still in portrait, so the video returns to the portrait holder othershu.
        assertSame(room.findViewById(R.id.othershu), video.getParent());
    }

    @Test
    public void portraitFullScreenBeforeTheStudentsVideo() throws Exception {
        ActivityController<ClassRoomActivity> c = startedClass();
        click(c.get().findViewById(R.id.shuping2));
        click(c.get().findViewById(R.id.shuping_screen));
        FullVideoShuActivity shu = away(c, FullVideoShuActivity.class).get();
        // With no video yet, the tap on the small frame only shows the no-video text; video
        // arriving later fills flVideoT.
        click(shu.findViewById(R.id.flVideoT2));
        assertEquals(View.VISIBLE, shu.findViewById(R.id.tvVideo).getVisibility());
        View video = studentShowsVideo();
        assertSame(shu.findViewById(R.id.flVideoT), video.getParent());
    }

    @Test
    public void followModeAndOrientationGoOverTheSocket() throws Exception {
        ClassRoomActivity room = startedClass().get();
        View video = studentShowsVideo();
        View mine = room.findViewById(R.id.rl_mine);
        click(room.findViewById(R.id.cdVideoT));
        // The teacher's follow request carries the student id; the student's agreement then shows
        // the teacher's own view rl_mine.
        click(room.findViewById(R.id.gentan));
        waitFor(() -> heard.stream().anyMatch(l -> l.startsWith("follow {\"studentId\":\"s2001\"")));
        student.emit("followAgreeByC", "{}");
        waitFor(() -> mine.getVisibility() == View.VISIBLE);
        // Ending follow mode needs a confirm and sends disFollow.
        click(room.findViewById(R.id.exitgentan));
        confirm(room, "是否要关闭跟弹模式");
        waitFor(() -> heard.stream().anyMatch(l -> l.startsWith("disFollow ")));
        assertEquals(View.GONE, mine.getVisibility());

        // A student-started follow needs the teacher's confirm, which sends followAgree; the
        // student's disFollow hides rl_mine again.
        student.emit("followByC", "{}");
        confirm(room, "学生端发起跟弹");
        waitFor(() -> heard.stream().anyMatch(l -> l.startsWith("followAgree ")));
        assertEquals(View.VISIBLE, mine.getVisibility());
        student.emit("disFollow", "{}");
        waitFor(() -> mine.getVisibility() == View.GONE);

        // Portrait sends screenSwitch 1 and moves the video to othershu. A second portrait tap
        // changes nothing, and landscape sends 0 and moves it back.
        click(room.findViewById(R.id.shuping2));
        waitFor(() -> heard.contains("screenSwitch 1"));
        assertSame(room.findViewById(R.id.othershu), video.getParent());
        click(room.findViewById(R.id.shuping2));
        assertSame(room.findViewById(R.id.othershu), video.getParent());
        click(room.findViewById(R.id.hengping));
        waitFor(() -> heard.contains("screenSwitch 0"));
        assertSame(room.findViewById(R.id.video_relative), video.getParent());
    }

    @Test
    public void screenshotsStartTheRecorderOnlyWithConsent() throws Exception {
        ClassRoomActivity room = startedClass().get();
        studentShowsVideo();
        click(room.findViewById(R.id.cdVideoT));
        assertEquals(View.VISIBLE, room.findViewById(R.id.screenshots).getVisibility());
        click(room.findViewById(R.id.screenshots));
        Intent ask = shadowOf(room).getNextStartedActivityForResult().intent;
        // A refused capture consent starts no service.
        shadowOf(room).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(room.getApplication()).getNextStartedService());

        click(room.findViewById(R.id.screenshots));
        ask = shadowOf(room).getNextStartedActivityForResult().intent;
        shadowOf(room).receiveResult(ask, Activity.RESULT_OK, new Intent("consent"));
        Intent service = shadowOf(room.getApplication()).getNextStartedService();
        assertEquals(ScreenRecorder.class.getName(), service.getComponent().getClassName());
        // The recorder is built from the exact intent the room started and must post a foreground
        // notification once it is started.
        ScreenRecorder recorder = Robolectric.buildService(ScreenRecorder.class, service).create()
                .startCommand(0, 1).get();
        assertNotNull(shadowOf(recorder).getLastForegroundNotification());
    }

    // ---- steps ----

    /** Taps view (an add cell or button), picks "from the album" and returns count images from the picker. */
    private static void pickPhotos(FragmentActivity screen, View view, int count) {
        // Item 0 comes from the ClipData constructor and the loop adds the rest, so count 3
        // returns p0, p1 and p2. Any count below 2 returns just p0.
        click(view);
        Fragment choose = dialog(screen, CameradialogFragment.class.getName());
        click(choose.getView().findViewById(R.id.btn_choosePhoto));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        chosen.setClipData(ClipData.newRawUri("", Uri.parse("file:///sdcard/p0.png")));
        for (int i = 1; i < count; i++) {
            chosen.getClipData().addItem(new ClipData.Item(Uri.parse("file:///sdcard/p" + i + ".png")));
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, chosen);
        settle();
    }

    private static View cell(RecyclerView grid, int position) {
        // Scrolls and settles so the holder exists before it is read; otherwise the itemView
        // access would throw.
        grid.scrollToPosition(position);
        settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in, opens the home screen, flings right to left on the first student's page. */
    private ActivityController<ClassRoomActivity> enterClassRoom() {
        // Keeping the main controller lets leave() destroy it. The fling from x 600 to 100 is a
        // right-to-left swipe on the student page.
        TestSupport.signIn(server.login);
        MainActivity main = keep(Robolectric.buildActivity(MainActivity.class).setup()).get();
        waitFor(() -> studentPage(main) != null);
        fling(studentPage(main).getView(), 600, 100);
        return follow(main, ClassRoomActivity.class);
    }

    /** The classroom with the student connected and the class begun (video channel joined). */
    private ActivityController<ClassRoomActivity> startedClass() throws Exception {
        ActivityController<ClassRoomActivity> c = enterClassRoom();
        TextView start = c.get().findViewById(R.id.tv_start);
        studentJoins();
        // Connection alone enables the start button; the class counts as started only once the
        // engine reports the course's channel.
        waitFor(() -> "开始上课".equals(start.getText().toString()));
        click(start);
        waitFor(() -> "c3100".equals(engine().getChannel()));
        return c;
    }

    private void studentJoins() throws Exception {
        // forceNew gives each test its own connection. Polling is the only transport allowed. The
        // query tells the server which client and course this is.
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{Polling.NAME};
        options.query = "clientId=cs2001&courseId=c3100";
        student = IO.socket(ServerRule.BASE, options);
        // Listeners go on before connect, so no event sent right after the connection is missed.
        for (String event : new String[]{"screen", "follow", "followAgree", "disFollow", "screenSwitch"}) {
            student.on(event, args -> heard.add(event + " " + args[0]));
        }
        student.connect();
    }

    /** The stand-in reports the student's camera; returns the view it is shown in. */
    private View studentShowsVideo() {
        // The student must be online before the track notice for the camera surface to be created;
        // settle lets the room attach it.
        engine().getRtcEngineNotify().onRemoteUserOnLineNotify("s2001");
        engine().getRtcEngineNotify().onRemoteTrackAvailableNotify("s2001",
                AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        settle();
        return LiveVideoUtils.getInstance().getmCameraSurface();
    }

    /** Opens the saved courseware and shows its first score. */
    private void showFirstScore(ClassRoomActivity room) {
        RecyclerView grid = room.findViewById(R.id.rcy_musicSort);
        click(room.findViewById(R.id.iv_open));
        click(room.findViewById(R.id.real_course_ware));
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Waits for the first page of ch102, the first book in the saved order.
        click(room.findViewById(R.id.screen));
        waitFor(() -> heardScreen(2, "ch102_p1"));
    }

    private static ClassRoomScoreFragment shownPage(ClassRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.iv_music_vp);
        // The current pager index picks the fragment out of the adapter's list.
        return (ClassRoomScoreFragment) ((ClassRoomVpStateAdapter) pager.getAdapter()).getmFragmentList().get(pager.getCurrentItem());
    }

    /** A stroke on the page from (at, at) to (at + 80, at + 40). */
    private static void stroke(View palette, float at) {
        // One move at the midpoint: down at (at,at), move at (at+40, at+20), up at (at+80, at+40),
        // spanning 20 ms.
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at, at, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, at + 40, at + 20, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, at + 80, at + 40, 0));
        settle();
    }

    /** True once the student heard the page's strokes: count of them, the last one drawn in state. */
    private boolean heardStrokes(int count, int state) {
        // A message matches only with exactly count strokes, and the state is read from the first
        // point of the last stroke.
        for (String line : heard) {
            JsonObject data = screenData(line);
            if (data != null && data.has("PaletteBeanList") && data.getAsJsonArray("PaletteBeanList").size() == count) {
                JsonObject last = data.getAsJsonArray("PaletteBeanList").get(count - 1).getAsJsonObject();
                if (last.getAsJsonArray("list").get(0).getAsJsonObject().get("state").getAsInt() == state) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A depth-first search that returns the first TextView whose text matches exactly, or null
     * when none does.
     */
    private static View child(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            View found = v instanceof ViewGroup ? child((ViewGroup) v, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The room starts the screen for a result and goes to the background while it shows. */
    private <T extends Activity> ActivityController<T> away(ActivityController<ClassRoomActivity> room, Class<T> type) {
        // Pausing and stopping the room first mimics it going to the background while the started
        // screen shows.
        room.pause().stop();
        return follow(room.get(), type);
    }

    /** The screen shown last has finished: it goes, and the room gets its result and comes back. */
    private void back(ActivityController<ClassRoomActivity> room) {
        // Pops the most recent controller so leave() won't destroy it twice. The result is
        // RESULT_CANCELED against lastStarted, then the room restarts and resumes as on a real
        // return.
        ActivityController<?> shown = opened.remove(opened.size() - 1);
        assertTrue(shown.get().isFinishing());
        shown.pause().stop().destroy();
        shadowOf(room.get()).receiveResult(lastStarted, Activity.RESULT_CANCELED, null);
        room.restart().resume();
        settle();
    }

    /** True once the student heard a "screen" message of this state whose page url contains page. */
    private boolean heardScreen(int state, String page) {
        for (String line : heard) {
            JsonObject data = screenData(line);
            // Any matching message in heard counts, including earlier ones, so callers clear heard
            // when only new messages should match.
            if (data != null && data.get("state").getAsInt() == state && data.has("Url") && data.get("Url").getAsString().contains(page)) {
                return true;
            }
        }
        return false;
    }

    /** The payload of a "screen" message the student heard, or null for other events. */
    private static JsonObject screenData(String line) {
        // Each entry is "screen " plus the payload, so substring(7) is the outer JSON, and its
        // data field is itself a JSON string that is parsed again. Each screen message must
        // address s2001.
        if (!line.startsWith("screen ")) {
            return null;
        }
        JsonObject message = JsonParser.parseString(line.substring(7)).getAsJsonObject();
        assertEquals("s2001", message.get("studentId").getAsString());
        return JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject();
    }

    /**
     * Returns the first StudentInfoFragment that is resumed and has a view; null until the pager
     * shows one, which enterClassRoom waits for.
     */
    private static StudentInfoFragment studentPage(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentInfoFragment && f.isResumed() && f.getView() != null) {
                return (StudentInfoFragment) f;
            }
        }
        return null;
    }

    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        // The single midpoint move keeps it a horizontal gesture at y 100, spanning 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
        settle();
    }

    private static void swipeLeft(ViewPager pager) {
        int w = pager.getWidth();
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, 50, 0));
        // Five steps of 0.12 width take x from 0.8w through 0.68w, 0.56w, 0.44w and 0.32w to 0.2w,
        // the same point as the up.
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.8f - i * 0.12f), 50, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * 0.2f, 50, 0));
        settle();
    }

    /** Long-presses the drag handle of item from and drags it over item to. */
    private static void drag(RecyclerView grid, int from, int to) {
        settle();
        // Uses the distance between the two items' top-left corners, so the drag goes from a's
        // centre towards b's centre.
        View a = grid.getLayoutManager().findViewByPosition(from), b = grid.getLayoutManager().findViewByPosition(to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        float dx = b.getLeft() - a.getLeft(), dy = b.getTop() - a.getTop();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long press on the handle starts the drag after the down event. The moves go in
        // quarter steps, so the fifth and the up reach 5/4 of the distance, past b; the final
        // second of idling lets the drop and the order save run.
        a.findViewById(R.id.rl_sort).performLongClick();
        for (int i = 1; i <= 5; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
            settle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx * 5 / 4, y + dy * 5 / 4, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(RecyclerView grid, int position) {
        View item = grid.getLayoutManager().findViewByPosition(position);
        // Null while the row isn't laid out, so a wait on the title keeps retrying.
        return item == null ? null : text(item, R.id.tv_name);
    }

    /** Waits for the confirm dialog with this title and presses its ok. */
    private static void confirm(FragmentActivity activity, String title) {
        // Fails the test if the dialog's title differs from the expected one, before ok is
        // pressed.
        Fragment dialog = dialog(activity, ChooseOkFragment.class.getName());
        assertEquals(title, text(dialog.getView(), R.id.tv_title));
        click(dialog.getView().findViewById(R.id.tv_ok));
        settle();
    }

    private static Fragment dialog(FragmentActivity activity, String tag) {
        // Waits until the fragment exists, has a view and is resumed, then looks it up again,
        // since the lambda's result can't be returned.
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && f.isResumed();
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The screen that from started last (waiting for it), built and shown with its intent. */
    private <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Peeks without consuming so the wait does not use up the intent; getNextStartedActivity
        // then takes it. lastStarted is set before the build so back() can answer it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        lastStarted = intent;
        return keep(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Every controller the test builds must pass through here so leave() destroys it.
     */
    private <T extends ActivityController<?>> T keep(T controller) {
        opened.add(controller);
        return controller;
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static void settle() {
        // idleFor also moves the clock 50 ms, so messages posted with a short delay run too,
        // unlike a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static AliRtcEngineImpl engine() {
        // getInstance(null) returns the engine singleton; the cast exposes the channel, publish
        // and notify accessors the tests read.
        return (AliRtcEngineImpl) AliRtcEngine.getInstance(null);
    }

    private static JsonObject lesson(String id) throws Exception {
        for (JsonElement l : ServerRule.data().getAsJsonArray("lessons")) {
            if (id.equals(l.getAsJsonObject().get("id").getAsString())) {
                return l.getAsJsonObject();
            }
        }
        // A missing lesson fails the test at once instead of returning null.
        throw new AssertionError("no lesson " + id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
