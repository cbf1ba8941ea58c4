package com.galnovex.dms.cyx.hometabs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.ss.wsl.ui.WslManagerJiPanActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslTaskNewActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: the showroom consultant's H5 home tab and the clue task list it opens. */
public class ConsultantHomeTest extends AppTestBase {

    /** The home page's links reach the bridge: who is signed in, the app pages and the spread table. */
    @Test
    public void homePageBridgeOpensTheAppPages() throws Exception {
        WslIntentionH5Fragment home = shown(openMain("gw01", null), WslIntentionH5Fragment.class);
        JSONObject who = new JSONObject(home.getLonginMessage());
        assertEquals("wsl", who.getString("appId"));
        assertEquals("10061015", who.getString("roleType"));
        assertFalse(who.getString("jwt").isEmpty());

        home.gotoAppPage("4");
        assertEquals(WslManagerJiPanActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.goToSpreadTable();
        Intent spread = nextStarted();
        assertEquals(MarketingReportActivity.class.getName(), spread.getComponent().getClassName());
        assertFalse(spread.getBooleanExtra("IS_MANAGER_SALES_NAME", true));
    }

    /** The online-sales consultant gets the same page; the manager-only links open nothing for a consultant. */
    @Test
    public void managerLinksOpenNothingForConsultants() throws Exception {
        WslIntentionH5Fragment home = shown(openMain("wx01", null), WslIntentionH5Fragment.class);
        assertEquals("10061012", new JSONObject(home.getLonginMessage()).getString("roleType"));
        home.gotoAppPage("4");
        home.goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        home.goToNextPage("{\"body\":\"99\",\"value\":\"\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 今日任务 from the home page, once its list shows the consultant's own clue tasks of today. */
    private WslTaskNewActivity todaysTasks() {
        WslIntentionH5Fragment home = shown(openMain("gw01", null), WslIntentionH5Fragment.class);
        home.goToNextPage("{\"body\":\"6\",\"value\":\"\"}");
        Intent started = nextStarted();
        assertEquals("6", ((H5PageBean) started.getParcelableExtra("H5PageBean")).getBody());
        WslTaskNewActivity tasks = launch(started);
        RecyclerView list = tasks.findViewById(R.id.recycle_view);
        List<JsonObject> today = tasks(server().store, "1001", 0, 1);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == today.size());
        assertTrue(text(HomeTabsSupport.row(list, 0)).contains(Store.str(today.get(0), "customerName")));
        // no blank lines below the row's time (the manager's fields, empty here, take no room)
        View row = HomeTabsSupport.row(list, 0), time = row.findViewById(R.id.tv_date);
        assertTrue(row.getHeight() - time.getBottom() < time.getHeight());
        assertTrue(row.findViewById(R.id.tv_call).isShown()); // 拨打, which this page handles
        return tasks;
    }

    /** A category of the grid narrows the list to its action type at once; tapping it again lifts that. */
    @Test
    public void aCategoryNarrowsTodaysTasks() {
        WslTaskNewActivity tasks = todaysTasks();
        RecyclerView list = tasks.findViewById(R.id.recycle_view);
        List<JsonObject> today = tasks(server().store, "1001", 0, 1);
        String type = Store.str(today.get(0), "actionType");
        long ofType = today.stream().filter(t -> type.equals(Store.str(t, "actionType"))).count();
        tap(tasks.findViewById(R.id.ll_task_category));
        GridView grid = tasks.findViewById(R.id.task_category_grid);
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (type.equals(((PopListBean) grid.getAdapter().getItem(i)).getEmployeeNo())) at[0] = i;
            }
            return at[0] >= 0;
        });
        tapItem(grid, at[0]);
        waitUntil(() -> list.getAdapter().getItemCount() == ofType);
        assertTrue(ofType < today.size());
        tapItem(grid, at[0]);
        waitUntil(() -> list.getAdapter().getItemCount() == today.size());
    }

    /** 今日任务: the consultant's own clue tasks of today; 将来 switches to later ones; a row opens the customer. */
    @Test
    public void todaysTasksListTheConsultantsOwnAndOpenTheCustomer() {
        WslTaskNewActivity tasks = todaysTasks();
        RecyclerView list = tasks.findViewById(R.id.recycle_view);

        tap(tasks.findViewById(R.id.tv_future));
        List<JsonObject> later = tasks(server().store, "1001", 1, 36500);
        waitUntil(() -> list.getAdapter().getItemCount() == later.size()
                && text(HomeTabsSupport.row(list, 0)).contains(Store.str(later.get(0), "customerName")));

        tap(HomeTabsSupport.row(list, 0));
        Intent detail = nextStarted();
        assertEquals(CustomerInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Store.str(later.get(0), "customerBusinessId"), detail.getStringExtra("potentialCustomersId"));
    }

    /** The consultant's clue tasks (not base customers) from this day offset for this many days. */
    private static List<JsonObject> tasks(Store st, String consultant, int day, int days) {
        return HomeTabsSupport.dated(st, "clueTasks", consultant, "planActionDate", HomeTabsSupport.dayStart(day),
                HomeTabsSupport.dayStart(day + days), t -> "10041002".equals(Store.str(t, "isBasal")));
    }
}
