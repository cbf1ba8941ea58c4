package com.galnovex.dms.cyx.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.wsl.ui.SaleOrderActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the showroom consultant's sales-order list (销售开单), as the home H5 tab opens it. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class SaleOrderListTest {
    private StubServer server;
    private SaleOrderActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        server = signIn("1001", "10061015");
        activity = Robolectric.buildActivity(SaleOrderActivity.class).setup().get();
        list = activity.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void listsOwnOrdersNewestFirstAndFiltersTheUnsubmitted() throws Exception {
        List<JsonObject> mine = server.store.find("customerOrders", o -> "1001".equals(Store.str(o, "consultant")));
        mine.sort((x, y) -> Store.str(y, "sheetCreateDate").compareTo(Store.str(x, "sheetCreateDate")));
        assertEquals(Math.min(10, mine.size()), list.getAdapter().getItemCount());
        String first = text(row(0));
        assertTrue(first, first.contains(Store.str(mine.get(0), "soNo")) && first.contains(Store.str(mine.get(0), "customerName")));

        long unsubmitted = mine.stream().filter(o -> "14041001".equals(Store.str(o, "soStatus"))).count();
        activity.findViewById(R.id.tv_future_sale_order).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == unsubmitted);
        for (int i = 0; i < unsubmitted; i++) {
            assertTrue(text(row(i)).contains("未提交"));
        }
    }

    @Test
    public void withdrawsAnOrderUnderTheManagersCheck() throws Exception {
        OrderTestSupport.order(server, 2009).addProperty("soStatus", "14041002");
        activity.findViewById(R.id.tv_today_sale_order).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(row(0)).length() > 0);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(i)).contains(Store.str(OrderTestSupport.order(server, 2009), "soNo"))) position = i;
        }
        row(position).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv);
        assertEquals("撤回", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_pos).performClick();
        waitFor(() -> "14041014".equals(status(server, 2009)));
    }
}
