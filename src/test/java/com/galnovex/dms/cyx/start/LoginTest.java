/*
 * Checks password login through the real login screen against the in-process server: a right
 * password stores the session and opens the main screen, wrong passwords show the server's message
 * until the captcha row appears, and empty fields or a disabled account create no session.
 */
package com.galnovex.dms.cyx.start;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.galnovex.dms.cyx.LoginActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Password login: the stand-in checks the RSA-encrypted password; codes 997 and 998 show. */
public class LoginTest extends AppTestBase {

    /**
     * The preferences file where the app keeps the session token, user id and current role.
     */
    private static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    @Test
    public void rightPasswordStoresSessionAndOpensMainScreen() {
        LoginActivity login = startAtLogin();
        submitLogin(login, "gw01", PASSWORD);
        assertEquals("com.galnovex.dms.cyx.MainActivityNew", nextStarted().getComponent().getClassName());
        String jwt = userInfo().getString("jwt", "");
        // The token saved on the device must match a row in the server's sessions table.
        assertTrue(server().store.byField("sessions", "jwt", jwt) != null);
        assertEquals("1001", userInfo().getString("user_id", ""));
        assertEquals("10061015", userInfo().getString("currentRole", ""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndCaptchaAfterRepeatedFailures() {
        LoginActivity login = startAtLogin();
        View captchaRow = login.findViewById(R.id.activity_verify_layout);
        for (int i = 1; i <= 4; i++) {
            // Clearing the toast makes the wait below stop on this try's reply, not on the
            // previous try's toast.
            ShadowToast.reset();
            // a name no other test signs in with: the stand-in keeps counting failures for the whole run
            submitLogin(login, "nobody01", "wrong" + i);
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            if (i <= 3) {
                assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, captchaRow.getVisibility());
            }
        }
        // the fourth try is refused for want of the captcha, whose row now shows
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        // An empty string from the default means no token was stored after any of the failures.
        assertEquals("", userInfo().getString("jwt", ""));
    }

    @Test
    public void disabledAccountAndEmptyFieldsAreRefused() {
        LoginActivity login = startAtLogin();
        // The sessions count is taken before the tries, so that the last line can show no session
        // was added.
        int sessions = server().store.table("sessions").size();
        submitLogin(login, "", PASSWORD);
        // Asserted right after the tap with no wait, so these two toasts are shown without any
        // server reply.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submitLogin(login, "gw01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The disabled account's message comes from the server, so the toast is cleared and then
        // waited for.
        ShadowToast.reset();
        submitLogin(login, "ty01", PASSWORD);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号已停用，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertEquals(sessions, server().store.table("sessions").size());
    }
}
