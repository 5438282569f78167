/*
 * Logs in with an SMS code the test server issues: tv_getCode asks for it, and
 * ServerRule.lastSmsCode reads it back. A successful login stores the session in SpUtlis and
 * finishes, then the guide pages of IndexPageActivity run, and then MainActivity shows one page
 * per bound student plus one more. A wrong code and a ten-digit phone number are refused with
 * toasts, and nothing is stored or started.
 */
package com.drararen.svc.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.activity.IndexPageActivity;
import com.drararen.svc.utils.SpUtlis;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logging in with the code the server sent, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Eleven digits, and the malformed case drops one.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public ServerRule server = new ServerRule();

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(final String text) {
        // Polls until the latest toast carries exactly this text.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theServersCodeLogsInThenGuidePagesThenStudents() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_getCode).performClick();
        waitForToast("验证码已发送");
        // The code is made on the server, so it is read from the rule and not typed as a constant.
        type(login, R.id.et_code, ServerRule.lastSmsCode(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(login::isFinishing);

        Map<String, String> seeded = server.login;
        assertTrue(SpUtlis.getIsLogin());
        assertFalse(SpUtlis.getAccessToken().isEmpty());
        // The login returns a new token instead of reusing the seeded one, while the other seeded
        // fields are stored as given.
        assertNotEquals(seeded.get("access_token"), SpUtlis.getAccessToken());
        assertEquals(seeded.get("user_id"), SpUtlis.getUserId());
        assertEquals(seeded.get("clientId"), SpUtlis.getClientId());
        assertEquals(seeded.get("realname"), SpUtlis.getUserRealname());
        assertEquals(seeded.get("username"), SpUtlis.getUserName());
        assertEquals(PHONE, SpUtlis.getPHONE());

        IndexPageActivity guide = TestSupport.follow(login, IndexPageActivity.class);
        // Three taps on next: the guide stays open before each one and finishes only after the
        // third.
        for (int page = 1; page <= 3; page++) {
            assertFalse(guide.isFinishing());
            guide.findViewById(R.id.next).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after this
        }
        assertTrue(guide.isFinishing());
        // The guide records that it has been shown in the APP_DATA preferences.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("startIndexPage", false));

        // The stored session is accepted: the home page lists the server's two bound students.
        MainActivity main = TestSupport.follow(guide, MainActivity.class);
        final ViewPager pages = main.findViewById(R.id.vp_student);
        TestSupport.waitFor(() -> pages.getAdapter() != null);
        int bound = 0;
        // A student without a "bound" field counts as unbound.
        for (JsonElement student : ServerRule.data().getAsJsonArray("students")) {
            JsonElement flag = student.getAsJsonObject().get("bound");
            if (flag != null && flag.getAsBoolean()) bound++;
        }
        assertEquals(2, bound);
        // One page more than there are bound students.
        assertEquals(bound + 1, pages.getAdapter().getCount());
    }

    @Test
    public void aWrongCodeOrAMalformedPhoneIsRefusedWithAToast() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        // Any code other than the server's is refused, and no code was requested here.
        type(login, R.id.et_code, "000000");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        // No screen is started and the login flag stays false.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SpUtlis.getIsLogin());

        type(login, R.id.et_phone, "1380013800");
        login.findViewById(R.id.tv_getCode).performClick();
        // The toast is read at once with no wait, so a ten-digit number is refused before any
        // request is sent.
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
