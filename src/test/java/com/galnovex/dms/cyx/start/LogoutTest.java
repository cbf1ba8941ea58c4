package com.galnovex.dms.cyx.start;

import android.content.Intent;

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
        launch(signIn("gw01", null));
        String jwt = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).getString("jwt", "");
        SettingActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        tap(settings.findViewById(R.id.re_exit_login));
        LoginoutActivity confirm = launch(nextStarted());
        tap(confirm.findViewById(R.id.tv_exit_ok));
        assertEquals("com.galnovex.dms.cyx.LoginActivity", nextStarted().getComponent().getClassName());
        assertNull(server().store.byField("sessions", "jwt", jwt));
        assertEquals("", confirm.getSharedPreferences("userinfo", 0).getString("jwt", ""));
    }
}
