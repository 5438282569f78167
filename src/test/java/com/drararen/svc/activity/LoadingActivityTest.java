/*
 * Covers the launcher. On a first run, with no "startUserInfo" flag in the APP_DATA preferences,
 * it shows a consent dialog that can't be cancelled and starts nothing. Agreeing stores the flag,
 * finishes and opens login; refusing finishes without storing. Once the flag is set, the next
 * screen starts only after 2 s: login when logged out, the main screen when SpUtlis says logged
 * in. One test also checks that the launcher can be collected after a refusal.
 */
package com.drararen.svc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.TestSupport;
import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.ChooseUserInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;

/** The launcher screen, its first-run consent and the later runs' 2 s wait. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Reads the same preferences file the app writes, so the tests check the stored flag itself.
     */
    private static SharedPreferences appData() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
    }

    /**
     * Fails the test unless the dialog is both attached under its class-name tag and showing, and
     * cannot be dismissed by an outside tap.
     */
    private static ChooseUserInfoFragment consent(LoadingActivity activity) {
        ChooseUserInfoFragment dialog = (ChooseUserInfoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChooseUserInfoFragment.class.getName());
        assertTrue("consent shown", dialog != null && dialog.getDialog().isShowing());
        assertFalse("no dismiss by an outside tap", dialog.isCancelable());
        return dialog;
    }

    @Test
    public void firstRunAgreeSavesConsentAndOpensLogin() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ChooseUserInfoFragment dialog = consent(activity);
        // Nothing may start before the user answers.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        // Lets the click handler's finish and fragment removal run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(appData().getBoolean("startUserInfo", false));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isAdded());
        TestSupport.follow(activity, LoginActivity.class);
    }

    @Test
    public void firstRunRefuseClosesWithoutSaving() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        consent(activity).getDialog().findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Uses contains instead of getBoolean, so even a stored false would fail the test.
        assertFalse(appData().contains("startUserInfo"));
    }

    @Test
    public void firstRunConsentLetsTheClosedScreenGo() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        consent(controller.get()).getDialog().findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Weakly held only after the refusal, so the dialog has had its chance to keep the
        // activity.
        WeakReference<LoadingActivity> closed = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        controller = null;
        assertTrue("the closed launcher is still held", TestSupport.freed(closed));
    }

    @Test
    public void laterRunsWaitTwoSecondsThenRouteByLoginState() {
        // commit writes synchronously, so the flag is in place before the launcher's onCreate
        // reads it.
        appData().edit().putBoolean("startUserInfo", true).commit();
        LoadingActivity out = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(out.getSupportFragmentManager().findFragmentByTag(ChooseUserInfoFragment.class.getName()));
        // The timing is pinned from both sides: at 1900 ms nothing has started, and the next 100
        // ms (2000 ms in all) starts login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(out).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        // The consent flag from above is still set, so this launcher also skips the dialog and
        // takes the logged-in branch.
        SpUtlis.setIsLogin(true);
        LoadingActivity in = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(in).getNextStartedActivity().getComponent().getClassName());
        assertTrue(in.isFinishing());
    }
}
