/*
 * Opens the manager's two order lists from the manager's home through the H5 bridge: goToNextPage
 * for the review list and gotoAppPage for the customer orders. Each list is compared with what the
 * stub server's customerOrders table holds. Each test works out its expected count or first row
 * from the table before opening the screen. It then waits for the adapter to reach that count,
 * since the rows arrive after the screen opens.
 */
package com.galnovex.dms.cyx.orders;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.fragments.ManagerOrderClientFragment;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the showroom manager's order lists, as the manager's home opens them: 订单审核 (待审批订单) and 客户订单 (订单列表). */
public class ManagerOrderListTest extends OrderTestBase {

    /**
     * Reads the fragment's view, so the fragment must already be shown.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycle_view);
    }

    @Test
    public void reviewListHoldsTheOrdersWaiting() {
        StubServer server = server();
        List<JsonObject> waiting = server.store.find("customerOrders", o -> "14041002".equals(Store.str(o, "soStatus")));
        // Newest first by sheetCreateDate, the order the test expects the review list to use for
        // its first row.
        waiting.sort((x, y) -> Store.str(y, "sheetCreateDate").compareTo(Store.str(x, "sheetCreateDate")));
        managerHome().goToNextPage("{\"body\":\"4\",\"value\":\"\"}");
        ManagerOrderListActivity a = launch(nextStarted());
        // Opened this way the screen hides ll_two; opened as the customer orders below, it hides
        // ll_one instead.
        assertEquals(View.GONE, a.findViewById(R.id.ll_two).getVisibility());
        RecyclerView review = list(shown(a, ManagerOrderCheckFragment.class));
        waitUntil(() -> review.getAdapter() != null && review.getAdapter().getItemCount() == waiting.size());
        String first = text(row(review, 0));
        assertTrue(first, first.contains(Store.str(waiting.get(0), "soNo")) && first.contains(Store.str(waiting.get(0), "consultantName")));
    }

    @Test
    public void customerOrdersListEveryOrder() {
        // At most ten rows are expected: with 14 orders the list should show 10, and with 7 it
        // shows all 7.
        int all = Math.min(10, server().store.table("customerOrders").size());
        managerHome().gotoAppPage("2");
        ManagerOrderListActivity a = launch(nextStarted());
        assertEquals(View.GONE, a.findViewById(R.id.ll_one).getVisibility());
        RecyclerView orders = list(shown(a, ManagerOrderClientFragment.class));
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == all);
    }

    @Test
    public void reviewFilterByOrderStatusAndConsultant() {
        // Counts orders with status 14041010 and consultant 1001, the pair that picking 已完成 and
        // the first consultant in the filter is expected to leave.
        long done = server().store.find("customerOrders", o -> "14041010".equals(Store.str(o, "soStatus")) && "1001".equals(Store.str(o, "consultant"))).size();
        managerHome().goToNextPage("{\"body\":\"4\",\"value\":\"\"}");
        ManagerOrderListActivity a = launch(nextStarted());
        RecyclerView review = list(shown(a, ManagerOrderCheckFragment.class));
        waitUntil(() -> review.getAdapter() != null && review.getAdapter().getItemCount() > 0);

        tap(a.findViewById(R.id.img_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView consultants = filter.findViewById(R.id.sales_status);
        GridView statuses = filter.findViewById(R.id.series_status);
        // The consultant grid fills after the popup opens, so its first entry is tapped only once
        // it is there.
        waitUntil(() -> consultants.getAdapter().getCount() > 0);
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            if ("已完成".equals(((PopListBean) statuses.getAdapter().getItem(i)).getName())) tapItem(statuses, i);
        }
        tapItem(consultants, 0);
        tap(filter.findViewById(R.id.btn_ok));
        waitUntil(() -> review.getAdapter().getItemCount() == done);
        // The first remaining row names the consultant picked.
        assertTrue(text(row(review, 0)).contains("张顾问"));
    }
}
