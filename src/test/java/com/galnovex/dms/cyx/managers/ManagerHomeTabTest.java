/*
 * Checks each manager role's home tab by opening the main screen for an account, finding the tab
 * fragment and reading the URL its WebView loaded. It also parses the login JSON the tab hands to
 * the page, checking the role type and a non-empty jwt. Bridge calls (goToNextPage with a
 * body/value JSON, or gotoAppPage with a bare number) are replayed as the page would make them.
 * The activity each call starts is then checked by class name and extras. One test fetches the
 * live online-sales dashboard page and replays every link it finds, so that test depends on the
 * network.
 */
package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.SalesManagerTabFragment;
import com.galnovex.dms.cyx.ss.ui.TelManagerSubscribeActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: each manager role's home tab is its dashboard page, whose links open the native lists. */
public class ManagerHomeTabTest extends AppTestBase {

    /**
     * Fails unless the started intent targets exactly the named activity class, then returns its
     * "isFrom" extra so the caller can check which screen the target was told it came from; an
     * intent with no component ends in a NullPointerException here.
     */
    private static String opened(Intent next, String screen) {
        assertEquals(screen, next.getComponent().getClassName());
        return next.getStringExtra("isFrom");
    }

    @Test
    public void showroomManagerDashboard() {
        // Signs in as jl01 with the role name 展厅销售经理 and expects its tab to be
        // IntentionFragmentSaleManagerNew.
        IntentionFragmentSaleManagerNew tab = shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class);
        WebView page = tab.getView().findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_SALE_MANAGER, shadowOf(page).getLastLoadedUrl());
        // The login JSON must carry the role type the test expects and a non-empty jwt.
        JsonObject login = JsonParser.parseString(tab.getLonginMessage()).getAsJsonObject();
        assertEquals("10061013", login.get("roleType").getAsString());
        assertFalse(login.get("jwt").getAsString().isEmpty());

        // Body 28 with value 1001 must open the showroom manager's clue list with isFrom set to
        // the tab's class name and the value passed on inside the H5PageBean parcel.
        tab.goToNextPage("{\"body\":\"28\",\"value\":\"1001\"}");
        Intent share = nextStarted();
        assertEquals("IntentionFragmentSaleManagerNew", opened(share, CustomerManagementManagerActivityNew.class.getName()));
        assertEquals("1001", ((H5PageBean) share.getParcelableExtra("H5PageBean")).getValue());
        // Body 3 with an empty value opens the check screen; its isFrom is not asserted.
        tab.goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        opened(nextStarted(), ManagerCheckActivity.class.getName());
    }

    @Test
    public void onlineSalesManagerDashboard() {
        // The same entry with a null role name must land on the online-sales manager's tab.
        IntentionFragmentTelManager tab = shown(openMain("wxjl01", null), IntentionFragmentTelManager.class);
        WebView page = tab.getView().findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_TEL_MANAGER, shadowOf(page).getLastLoadedUrl());
        assertEquals("10061019", JsonParser.parseString(tab.getLonginMessage()).getAsJsonObject().get("roleType").getAsString());

        // Body 1 opens the clue list with isFrom "daiFenPei", the value that list receives when
        // opened from the dashboard's waiting-clues link.
        tab.goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        assertEquals("daiFenPei", opened(nextStarted(), TelManagerCustomerManagementActivity.class.getName()));
        // Body 15 opens the appointment screen, and the body string reaches it unchanged inside
        // the H5PageBean.
        tab.goToNextPage("{\"body\":\"15\",\"value\":\"\"}");
        Intent visits = nextStarted();
        opened(visits, TelManagerSubscribeActivity.class.getName());
        assertEquals("15", ((H5PageBean) visits.getParcelableExtra("H5PageBean")).getBody());
    }

    /** The online-sales manager's dashboard page offers only links its tab opens: each opens a screen. */
    @Test
    public void everyLinkOfTheOnlineSalesDashboardOpensAScreen() throws Exception {
        IntentionFragmentTelManager tab = shown(openMain("wxjl01", null), IntentionFragmentTelManager.class);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BaseApplcation.BASE_URL_TEL_MANAGER).openConnection();
        String page = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // Group 1 is the bridge method and group 2 the digits of its first quoted argument, with
        // or without a JSON.stringify({body: prefix. For example,
        // goToNextPage(JSON.stringify({body:'15' gives "goToNextPage" and "15", and
        // gotoAppPage('1' gives "gotoAppPage" and "1".
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("(goToNextPage|gotoAppPage)\\((?:JSON.stringify\\(\\{body:)?'(\\d+)'").matcher(page);
        int links = 0;
        while (link.find()) {
            // gotoAppPage takes the bare number, while goToNextPage is wrapped in the same
            // body/value JSON the dashboard tests above pass, with an empty value.
            if (link.group(1).equals("gotoAppPage")) tab.gotoAppPage(link.group(2));
            else tab.goToNextPage("{\"body\":\"" + link.group(2) + "\",\"value\":\"\"}");
            // Called once per link, so each link is expected to start a screen before the next one
            // is replayed.
            nextStarted();
            links++;
        }
        // Requiring more than ten matches keeps an empty or reshaped page from passing with no
        // links tried.
        assertTrue(links > 10);
    }

    /** The showroom manager's task tab (nothing hosts it): 客户分配 opens his clue list, 线索审批 his approvals. */
    @Test
    public void showroomManagerTaskTab() {
        signIn("jl01", "展厅销售经理");
        // The fragment is built directly and added to a bare FragmentActivity with commitNow, so
        // its view exists before the taps below.
        SalesManagerTabFragment tab = new SalesManagerTabFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tap(tab.getView().findViewById(R.id.ll_layout_assign));
        assertEquals("SalesManagerTabFragment", opened(nextStarted(), CustomerManagementManagerActivityNew.class.getName()));
        tap(tab.getView().findViewById(R.id.ll_layout_order));
        opened(nextStarted(), ManagerCheckActivity.class.getName());
    }
}
