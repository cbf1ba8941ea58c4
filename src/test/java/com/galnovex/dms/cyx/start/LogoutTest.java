/*
 * Logs gw01 out through the Mine tab's settings and the confirm screen. It then checks that the
 * server dropped the session row and that the token stored on the device is blank.
 */
package com.galnovex.dms.cyx.start;

import com.galnovex.dms.cyx.LoginoutActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SettingActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Logout from the settings: the session ends on the stand-in, the stored login is cleared. */
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutEndsSessionAndReturnsToLogin() {
        com.galnovex.dms.cyx.MainActivityNew main = openMain("gw01", null);
        // The token is read before logout so its session row can be looked up afterwards.
        String jwt = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).getString("jwt", "");
        tap(com.galnovex.dms.cyx.mine.MineTestSupport.mineTab(main).getView().findViewById(R.id.re_setting));
        SettingActivity settings = launch(nextStarted());
        tap(settings.findViewById(R.id.re_exit_login));
        LoginoutActivity confirm = launch(nextStarted());
        tap(confirm.findViewById(R.id.tv_exit_ok));
        assertEquals("com.galnovex.dms.cyx.LoginActivity", nextStarted().getComponent().getClassName());
        // The token that was stored no longer matches any session on the server.
        assertNull(server().store.byField("sessions", "jwt", jwt));
        assertEquals("", confirm.getSharedPreferences("userinfo", 0).getString("jwt", ""));
    }
}
