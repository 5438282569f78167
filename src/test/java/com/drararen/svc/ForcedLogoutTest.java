package com.drararen.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.activity.mine.LittleVoiceCoilHistoryActivity;
import com.drararen.svc.utils.SpUtlis;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A post answered "201" (a token the server does not hold) logs the teacher out. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aStaleTokenClearsTheSessionClosesTheScreensAndOpensLogin() {
        Map<String, String> stale = new HashMap<>(server.login);
        stale.put("access_token", "expired-" + stale.get("access_token"));
        TestSupport.signIn(stale);
        LittleVoiceCoilHistoryActivity below =
                Robolectric.buildActivity(LittleVoiceCoilHistoryActivity.class).setup().get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(main::isFinishing);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(SpUtlis.getIsLogin());
        assertTrue("App.exitApp() closed the other screens", below.isFinishing());
        TestSupport.follow(main, LoginActivity.class);
    }
}
