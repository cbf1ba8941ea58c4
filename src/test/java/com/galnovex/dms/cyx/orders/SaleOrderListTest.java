/*
 * Exercises the sales-order list screen against the server's store. Expected rows are computed
 * from the store itself, so the assertions follow whatever the seed holds. Each test starts from
 * the list opened in open(). Some tests change a stored order first, then drive taps, popups and
 * dialogs, and wait until the store or the adapter shows the change.
 */
package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.wsl.ui.SaleOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the showroom consultant's sales-order list (销售开单 on the home tab); a row opens the order with its audit history. */
public class SaleOrderListTest extends OrderTestBase {
    /**
     * Reassigned by open() before every test, so no test sees another's screen.
     */
    private StubServer server;
    private SaleOrderActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        server = server();
        activity = orderList();
        list = activity.findViewById(R.id.recycle_view);
    }

    @Test
    public void listsOwnOrdersNewestFirstAndFiltersTheUnsubmitted() {
        // Orders owned by consultant 1001, sorted newest first by comparing the creation-date
        // strings; this relies on those strings sorting the same way as the dates.
        List<JsonObject> mine = server.store.find("customerOrders", o -> "1001".equals(Store.str(o, "consultant")));
        mine.sort((x, y) -> Store.str(y, "sheetCreateDate").compareTo(Store.str(x, "sheetCreateDate")));
        // The list shows at most ten rows at first, so with 14 own orders the adapter holds
        // min(10, 14) = 10, and with 4 it holds 4.
        assertEquals(Math.min(10, mine.size()), list.getAdapter().getItemCount());
        String first = text(row(list, 0));
        assertTrue(first, first.contains(Store.str(mine.get(0), "soNo")) && first.contains(Store.str(mine.get(0), "customerName")));

        // Counted before the filter is tapped, so the wait below compares against a fixed number;
        // each filtered row must then read 未提交.
        long unsubmitted = mine.stream().filter(o -> "14041001".equals(Store.str(o, "soStatus"))).count();
        tap(activity.findViewById(R.id.tv_future_sale_order));
        waitUntil(() -> list.getAdapter().getItemCount() == unsubmitted);
        for (int i = 0; i < unsubmitted; i++) {
            assertTrue(text(row(list, i)).contains("未提交"));
        }
    }

    @Test
    public void withdrawsAnOrderUnderTheManagersCheck() {
        // Edits order 2009 in the store directly, before the today filter is tapped, to put it in
        // the state this test expects to be withdrawable.
        OrderTestSupport.order(server, 2009).addProperty("soStatus", "14041002");
        tap(activity.findViewById(R.id.tv_today_sale_order));
        longPress(row(list, Store.str(OrderTestSupport.order(server, 2009), "soNo")));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv);
        assertEquals("撤回", menu.getAdapter().getItem(0));
        // Picks 撤回 and confirms with the dialog's positive button; the test passes once the stored
        // status reads 14041014.
        tapItem(menu, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_pos));
        waitUntil(() -> "14041014".equals(status(server, 2009)));
    }

    @Test
    public void rejectedOrderShowsTheManagersReasonAndItsCar() {
        // The row is found by its order number; the detail's text is polled because the order
        // loads after launch.
        tap(row(list, "SO202612052005"));
        Activity detail = launch(nextStarted());
        waitUntil(() -> text(detail.getWindow().getDecorView()).contains("SO202612052005"));
        tap(detail.findViewById(R.id.ll_audit));
        Activity sheet = launch(nextStarted());
        String shown = text(sheet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("驳回原因：价格需重新确认") && shown.contains("李经理"));

        // 选购车辆: the order's car line opens the vehicle's detail
        ListView cars = detail.findViewById(com.galnovex.dms.isuzu.R.id.lv_car);
        tapItem(cars, 0);
        Activity car = launch(nextStarted());
        // Waiting on the order-number field makes sure the vehicle screen has loaded before its
        // whole text is read.
        TextView no = car.findViewById(R.id.order_index_client_order_no);
        waitUntil(() -> "SO202612052005".contentEquals(no.getText()));
        shown = text(car.getWindow().getDecorView());
        assertTrue(shown, shown.contains("经理驳回") && shown.contains("星辰S7 2024款 两驱 舒适型 珍珠白") && shown.contains("164,800.00元"));
    }

    /** A start date after the chosen end is refused, and the list keeps filtering by the end alone. */
    @Test
    public void aStartAfterTheEndIsNotApplied() {
        // Row count before filtering; the final wait expects the same count after applying a start
        // that was refused and an end far ahead.
        int all = list.getAdapter().getItemCount();
        tap(activity.findViewById(R.id.ll_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // DatePicker months start at zero, so 11 is December: the end is 2099-12-31 and the start
        // below is 2100-01-01, one day later.
        pickDate(filter.findViewById(R.id.ll_end_time), 2099, 11, 31);
        pickDate(filter.findViewById(R.id.ll_start_time), 2100, 0, 1);
        tap(filter.findViewById(R.id.btn_ok));
        waitUntil(() -> list.getAdapter().getItemCount() == all);
    }

    /**
     * Opens the picker screen the entry starts, sets the date on its DatePicker and confirms. It
     * then hands the picker's result code and intent back to the list activity under the same
     * started intent, so the list can match it to its request.
     */
    private void pickDate(View entry, int year, int month, int day) {
        tap(entry);
        Intent started = nextStarted();
        Activity picker = launch(started);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month, day);
        tap(picker.findViewById(R.id.tv_sure));
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
