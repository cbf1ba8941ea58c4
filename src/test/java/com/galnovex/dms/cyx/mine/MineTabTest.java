/*
 * Drives the Mine tab through the real main screen against the in-process stub server, one role
 * per test: a receptionist, a quality (fir01) user and a consultant. Each test reaches the tab
 * through mineTab, which opens the main screen and picks its last tab. It then reads visible text
 * or view visibility, and for the receptionist it checks that a work-status change reaches the
 * stub store. The consultant test follows the started intent into the statement page and checks
 * the web address it loads.
 */
package com.galnovex.dms.cyx.mine;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.ss.ui.StatementActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the Mine tab (the main screen's last tab): profile, reception counts, work status, rows by role. */
public class MineTabTest extends AppTestBase {

    /**
     * Opens the main screen as the given user with null for the role, then picks the last tab
     * through MineTestSupport; every test here starts this way.
     */
    private MineFragment mineTab(String user) {
        return MineTestSupport.mineTab(openMain(user, null));
    }

    @Test
    public void receptionistSeesProfileAndCountsAndSetsWorkStatus() throws Exception {
        StubServer server = server();
        MineFragment mine = mineTab("qt01");
        FragmentActivity a = mine.getActivity();
        TextView name = mine.getView().findViewById(R.id.tv_user_name);
        // The name and the reception count both arrive in server replies, so the test waits for
        // both before reading the screen; "2" is the count the stub gives this user.
        waitUntil(() -> "王前台".equals(name.getText().toString()) && "2".equals(((TextView) mine.getView().findViewById(R.id.tv_day_num)).getText().toString()));
        String shown = text(mine.getView());
        // The receptionist sees the company and department line and the monthly count, and the
        // statement row must not appear for this role.
        assertTrue(shown, shown.contains("前台接待") && shown.contains("星辰汽车销售服务有限公司") && shown.contains(" / 展厅销售部")
                && shown.contains("本月接待") && !shown.contains("对账单"));

        // tap once the profile, asked for each time the tab shows, has come back and shown: a later reply resets the status
        settleReplies();
        tap(mine.getView().findViewById(R.id.mf_tv_workStatus));
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment sheet = shown(a, DialogFragment.class);
        RecyclerView options = sheet.getDialog().findViewById(R.id.bsd_rv_list);
        // text() joins visible texts with "|", so the sheet's first two options must read 值班 then
        // 就餐, in that order.
        assertTrue(text(options), text(options).startsWith("值班|就餐|"));
        tap(options.getChildAt(1));
        // Picking index 1 (就餐) must reach the stub store as workStatus 10911002 on user 1003, the
        // record behind qt01; only then is the label checked.
        waitUntil(() -> "10911002".equals(Store.str(server.store.byField("users", "userId", "1003"), "workStatus")));
        assertEquals("就餐", ((TextView) mine.getView().findViewById(R.id.mf_tv_workStatus)).getText().toString());
    }

    @Test
    public void qualityRoleHidesCountsStatementAndFavourites() throws Exception {
        MineFragment mine = mineTab("fir01");
        // The fir01 role hides the reception-count block, the statement row and the favourites
        // row, but keeps the settings row.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.ll_qiantai).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.re_excel).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.re_collect).getVisibility());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.re_setting).getVisibility());
    }

    @Test
    public void consultantOpensTheStatementPageOnTheSetAddress() throws Exception {
        MineFragment mine = mineTab("gw01");
        FragmentActivity a = mine.getActivity();
        // each row shows its icon beside its name
        for (int icon : new int[]{R.id.iv_collect_left, R.id.iv_excel_left, R.id.iv_setting_left}) {
            assertNotNull(((ImageView) mine.getView().findViewById(icon)).getDrawable());
        }
        tap(mine.getView().findViewById(R.id.re_excel));
        // The tap only records a started intent on the activity's shadow; the test reads it and
        // builds the statement page itself.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), intent.getComponent().getClassName());

        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class, intent).setup().get();
        WebView web = statement.findViewById(R.id.wb);
        // The web view must load the stub server's base URL, read from its system property, with
        // h5/tel appended.
        assertEquals(System.getProperty(StubServer.BASE_URL_PROPERTY) + "h5/tel", shadowOf(web).getLastLoadedUrl());
        // the page's "personal centre" link closes the page
        statement.personalCenter();
        assertTrue(statement.isFinishing());
    }
}
