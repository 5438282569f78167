package com.drararen.svc.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps shared by the score-preparation tests. */
final class Prep {
    private Prep() {
    }

    /** Signs in and opens lesson c3100's classroom as StudentInfoFragment does; waits for its saved chapters. */
    static ClassRoomActivity classroom(Map<String, String> login) {
        TestSupport.signIn(login);
        LessonPreparationRoomActivity.dataList.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomActivity.class)
                .putExtra("studentId", "s2001").putExtra("courseId", "c3100")
                .putExtra("realname", "李小明").putExtra("username", "13900000001");
        ClassRoomActivity room = Robolectric.buildActivity(ClassRoomActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> LessonPreparationRoomActivity.dataList.size() == 2);
        return room;
    }

    /** The view with this id in row position of the list, after the list has been laid out. */
    static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks the view, then waits for the toast (the server's answer may come first). */
    static void clickFor(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Drags a finger across the view from (x1, y1) to (x2, y2), in the view's own pixels. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Swipes a row of a DeleteRecyclerView to the left and taps the menu entry (tv_delete or tv_change). */
    static void swipeAndTap(RecyclerView list, int position, int entry) {
        View item = (View) row(list, position, R.id.tv_title).getParent();
        float y = item.getTop() + item.getHeight() / 2f;
        drag(list, list.getWidth() * 0.8f, y, list.getWidth() * 0.2f, y);
        item.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The chapters the server holds for a lesson. */
    static List<String> savedChapters(String courseId) throws IOException {
        for (JsonElement l : ServerRule.data().getAsJsonArray("lessons")) {
            if (courseId.equals(l.getAsJsonObject().get("id").getAsString())) {
                return new Gson().fromJson(l.getAsJsonObject().get("chapters"), List.class);
            }
        }
        return null;
    }

    static List<String> ids(List<LessonPreparationRoomBean> list) {
        List<String> ids = new ArrayList<>();
        for (LessonPreparationRoomBean b : list) ids.add(b.getId());
        return ids;
    }

    static void assertExtras(Intent intent, String... kv) {
        for (int i = 0; i < kv.length; i += 2) assertEquals(kv[i], kv[i + 1], intent.getStringExtra(kv[i]));
    }
}
