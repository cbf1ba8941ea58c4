package com.galnovex.dms.cyx.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the showroom manager's order lists (订单审核 / 客户订单), as the manager's home opens them. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class ManagerOrderListTest {

    private static RecyclerView list(Fragment f) {
        RecyclerView r = f.getView().findViewById(R.id.recycle_view);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, 8000);
        return r;
    }

    @Test
    public void reviewListHoldsTheOrdersWaitingAndTheCustomerTabAllOrders() throws Exception {
        StubServer server = signIn("1002", "10061013");
        List<JsonObject> waiting = server.store.find("customerOrders", o -> "14041002".equals(Store.str(o, "soStatus")));
        waiting.sort((x, y) -> Store.str(y, "sheetCreateDate").compareTo(Store.str(x, "sheetCreateDate")));
        ManagerOrderListActivity a = Robolectric.buildActivity(ManagerOrderListActivity.class).setup().get();
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        waitFor(() -> list(pages.get(0)).getAdapter().getItemCount() == waiting.size());
        RecyclerView review = list(pages.get(0));
        String first = text(review.getLayoutManager().findViewByPosition(0));
        assertTrue(first, first.contains(Store.str(waiting.get(0), "soNo")) && first.contains(Store.str(waiting.get(0), "consultantName")));

        int all = Math.min(10, server.store.table("customerOrders").size());
        waitFor(() -> list(pages.get(1)).getAdapter().getItemCount() == all);
        a.findViewById(R.id.ll_two).performClick();
        waitFor(() -> list(pages.get(1)).getAdapter().getItemCount() == all);

        review.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(waiting.get(0).get("soNoId").getAsInt(), detail.getIntExtra("id", 0));
        assertEquals("0", detail.getStringExtra("isCome"));
    }

    @Test
    public void reviewFilterByOrderStatusAndConsultant() throws Exception {
        StubServer server = signIn("1002", "10061013");
        long done = server.store.find("customerOrders", o -> "14041010".equals(Store.str(o, "soStatus")) && "1001".equals(Store.str(o, "consultant"))).size();
        ManagerOrderListActivity a = Robolectric.buildActivity(ManagerOrderListActivity.class).setup().get();
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        waitFor(() -> list(pages.get(0)).getAdapter().getItemCount() > 0);

        a.findViewById(R.id.img_filter).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView consultants = filter.findViewById(R.id.sales_status);
        GridView statuses = filter.findViewById(R.id.series_status);
        waitFor(() -> consultants.getAdapter().getCount() > 0);
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            if ("已完成".equals(((PopListBean) statuses.getAdapter().getItem(i)).getName())) statuses.performItemClick(null, i, i);
        }
        consultants.performItemClick(null, 0, 0);
        filter.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> list(pages.get(0)).getAdapter().getItemCount() == done);
        assertTrue(text(list(pages.get(0)).getLayoutManager().findViewByPosition(0)).contains("张顾问"));
    }
}
