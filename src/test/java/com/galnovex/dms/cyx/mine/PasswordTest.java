/*
 * Covers two password flows against the stub server: a forgotten password reset with an SMS code
 * from the login screen, and a password changed from Mine, then settings. The expected stored
 * value comes from cipher(), which runs the same RSAUtil public-key encryption the test expects
 * the app to send, and is compared with the user's passwordCipher field. The code the stub texts
 * is read back through MineHandlers.smsCodeFor. Because the store outlives one test, an @After
 * method removes the stored cipher from the two users these tests change.
 */
package com.galnovex.dms.cyx.mine;

import android.content.Intent;
import android.widget.EditText;

import com.galnovex.dms.cyx.FindThePassWordActivity;
import com.galnovex.dms.cyx.FindThePassWordToWriteActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.UpdatePasswordActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.galnovex.dms.cyx.utils.RSAUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.MineHandlers;
import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.mine.MineTestSupport.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a forgotten password reset by SMS code, and a password changed from the settings. */
public class PasswordTest extends AppTestBase {

    /**
     * Public key text parsed by RSAUtil.keyStrToPublicKey inside cipher().
     */
    private static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB";

    /**
     * Whitespace is stripped from the encoded result, so line breaks in the encoder's output
     * cannot make the comparison with the stored value fail.
     */
    private static String cipher(String password) {
        return RSAUtil.encryptDataByPublicKey(password.getBytes(), RSAUtil.keyStrToPublicKey(KEY)).replaceAll("\\s", "");
    }

    /** The reset and the change are this test's own: the seeded users keep their password for later tests. */
    @After
    public void seededPasswordsBack() throws Exception {
        // Only these ids change here: 1006 in the reset test and 1004 in the change test; removing
        // the field leaves the rest of each record as seeded.
        for (String id : new String[]{"1004", "1006"}) {
            StubServer.startInProcess().store.byField("users", "userId", id).remove("passwordCipher");
        }
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        StubServer server = server();
        // Starts at the login screen and follows its forgotten-password link; launch builds the
        // activity from the intent the tap started.
        tap(startAtLogin().findViewById(R.id.tv_activity_login_forget_password));
        FindThePassWordActivity find = launch(nextStarted());
        type(find, R.id.et_phone, "13800001006");
        tap(find.findViewById(R.id.tv_get_code));
        // The stub records the code per phone number, and the toast confirms the app got the
        // reply; the test waits for both before typing the code.
        waitUntil(() -> MineHandlers.smsCodeFor("13800001006") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_code, MineHandlers.smsCodeFor("13800001006"));
        tap(find.findViewById(R.id.btn_next));
        Intent next = nextStarted();
        // A correct code moves on to the screen where the new password is typed twice.
        assertEquals(FindThePassWordToWriteActivity.class.getName(), next.getComponent().getClassName());

        FindThePassWordToWriteActivity write = Robolectric.buildActivity(FindThePassWordToWriteActivity.class, next).setup().get();
        type(write, R.id.et_activity_login_username_input, "Abc12345");
        type(write, R.id.et_activity_login_password_input, "Abc12345");
        tap(write.findViewById(R.id.btn_activity_login_login));
        waitUntil(write::isFinishing);
        // Finishing the write screen must also close the phone-and-code screen started before it.
        assertTrue(find.isFinishing());
        assertEquals(cipher("Abc12345"), Store.str(server.store.byField("users", "userId", "1006"), "passwordCipher"));
    }

    @Test
    public void wrongCodeAndUnknownPhoneAreRefused() throws Exception {
        server();
        tap(startAtLogin().findViewById(R.id.tv_activity_login_forget_password));
        FindThePassWordActivity find = launch(nextStarted());
        // what the login screen asked for before (its permission request) is not this screen's
        while (shadowOf(find).getNextStartedActivity() != null) {
        }
        // 13900009999 is not a stub user, so asking for a code must be refused with the
        // unregistered toast.
        type(find, R.id.et_phone, "13900009999");
        tap(find.findViewById(R.id.tv_get_code));
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_phone, "13800001009");
        type(find, R.id.et_code, "000000");
        tap(find.findViewById(R.id.btn_next));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code no screen may have been started, which is why the queue was emptied
        // first.
        assertEquals(null, shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void changedPasswordNeedsTheOldOneAndTwoKindsOfCharacters() throws Exception {
        StubServer server = server();
        // wxjl01's Mine tab, then settings, then the change-password row; each screen comes from
        // the intent the previous tap started.
        tap(mineTab(openMain("wxjl01", null)).getView().findViewById(R.id.re_setting));
        tap(launch(nextStarted()).findViewById(R.id.re_update_password));
        UpdatePasswordActivity a = launch(nextStarted());
        type(a, R.id.et_old_password, "wrong1");
        type(a, R.id.et_new_password, "abcdefgh");
        type(a, R.id.et_confirm_password, "abcdefgh");
        tap(a.findViewById(R.id.btn_confirm));
        // "abcdefgh" has only lowercase letters, so the check fails on the spot: no server reply
        // is awaited before the toast is read.
        assertEquals("密码需包含大小写字母、数字或特殊字符", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_new_password, "Newpass1");
        type(a, R.id.et_confirm_password, "Newpass1");
        tap(a.findViewById(R.id.btn_confirm));
        // With a valid new password the old one goes to the server, and the stub answers that
        // "wrong1" is not it.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.et_old_password, "123456");
        tap(a.findViewById(R.id.btn_confirm));
        waitUntil(a::isFinishing);
        // With "123456" as the old password the screen closes, and user 1004, behind wxjl01,
        // stores the cipher of the new one.
        assertEquals(cipher("Newpass1"), Store.str(server.store.byField("users", "userId", "1004"), "passwordCipher"));
    }
}
