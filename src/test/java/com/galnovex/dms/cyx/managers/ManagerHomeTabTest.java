package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.ss.ui.TelManagerSubscribeActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Waiting (the tab joins the build with the main screen). Job 8: the online-sales manager's dashboard links open the native lists. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class ManagerHomeTabTest {

    @Test
    public void dashboardLinksOpenTheAppointmentsAndTheApprovals() throws Exception {
        signIn("1004", "10061019");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentionFragmentTelManager tab = new IntentionFragmentTelManager();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        tab.goToNextPage("{\"body\":\"13\",\"value\":\"\"}");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TelManagerSubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", ((H5PageBean) next.getParcelableExtra("H5PageBean")).getBody());

        tab.goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ManagerCheckActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
