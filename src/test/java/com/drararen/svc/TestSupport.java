package com.drararen.svc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.utils.SpUtlis;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared steps of the app's tests: waiting for replies, signing in, following started screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /**
     * Lets ButterKnife take clicks again. Its DebouncingOnClickListener drops clicks until a main-looper post
     * sets a static flag back; a test that ends right after such a click leaves it off for the next test.
     */
    public static void resetClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a session as the login screen does, from the server's login reply. */
    public static void signIn(Map<String, String> login) {
        SpUtlis.setAccessToken(login.get("access_token"));
        SpUtlis.setUserId(login.get("user_id"));
        SpUtlis.setClientId(login.get("clientId"));
        SpUtlis.setUserRealname(login.get("realname"));
        SpUtlis.setUserName(login.get("username"));
        SpUtlis.setPHONE(login.get("phone"));
        SpUtlis.setIsLogin(true);
    }

    /** The screen that from started last, built and shown with the intent it was given. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The home screen's page of the index-th bound student (as getMyStudents lists them), shown in MainActivity. */
    public static StudentInfoFragment studentPage(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_student);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index, false);
        StudentInfoFragment page = (StudentInfoFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> page.isResumed());
        return page;
    }

    /** Whether a closed screen can be freed; Robolectric's own list of shown dialogs is let go first. */
    public static boolean freed(WeakReference<?> screen) {
        ShadowDialog.reset();
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            System.gc();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.get() == null;
    }
}
