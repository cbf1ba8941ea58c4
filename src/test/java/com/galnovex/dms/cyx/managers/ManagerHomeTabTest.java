package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.webkit.WebView;

import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.ss.ui.TelManagerSubscribeActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: each manager role's home tab is its dashboard page, whose links open the native lists. */
public class ManagerHomeTabTest extends AppTestBase {

    private static String opened(Intent next, String screen) {
        assertEquals(screen, next.getComponent().getClassName());
        return next.getStringExtra("isFrom");
    }

    @Test
    public void showroomManagerDashboard() {
        IntentionFragmentSaleManagerNew tab = shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class);
        WebView page = tab.getView().findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_SALE_MANAGER, shadowOf(page).getLastLoadedUrl());
        JsonObject login = JsonParser.parseString(tab.getLonginMessage()).getAsJsonObject();
        assertEquals("10061013", login.get("roleType").getAsString());
        assertFalse(login.get("jwt").getAsString().isEmpty());

        tab.goToNextPage("{\"body\":\"28\",\"value\":\"1001\"}");
        Intent share = nextStarted();
        assertEquals("IntentionFragmentSaleManagerNew", opened(share, CustomerManagementManagerActivityNew.class.getName()));
        assertEquals("1001", ((H5PageBean) share.getParcelableExtra("H5PageBean")).getValue());
        tab.goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        opened(nextStarted(), ManagerCheckActivity.class.getName());
    }

    @Test
    public void onlineSalesManagerDashboard() {
        IntentionFragmentTelManager tab = shown(openMain("wxjl01", null), IntentionFragmentTelManager.class);
        WebView page = tab.getView().findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_TEL_MANAGER, shadowOf(page).getLastLoadedUrl());
        assertEquals("10061019", JsonParser.parseString(tab.getLonginMessage()).getAsJsonObject().get("roleType").getAsString());

        tab.goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        assertEquals("daiFenPei", opened(nextStarted(), TelManagerCustomerManagementActivity.class.getName()));
        tab.goToNextPage("{\"body\":\"15\",\"value\":\"\"}");
        Intent visits = nextStarted();
        opened(visits, TelManagerSubscribeActivity.class.getName());
        assertEquals("15", ((H5PageBean) visits.getParcelableExtra("H5PageBean")).getBody());
    }
}
