/*
 * Opens an order's detail from the manager's review list and records the manager's agree or reject
 * through the remark sheet. It checks the stub server's order status and the history row the
 * decision writes. open() goes from the manager's home through the H5 bridge to the list, taps the
 * order's row and waits for the detail to show its number. decide() taps a decision button and
 * confirms its popup with a remark. One test raises the order's version behind the open screen to
 * see a refused decision reported.
 */
package com.galnovex.dms.cyx.orders;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: a customer order's detail as the manager's review list (待审批订单) opens it, and the manager's decision. */
public class ManagerOrderCheckTest extends OrderTestBase {

    /**
     * Returns only once the order number is on screen, so a test's taps come after the detail has
     * loaded.
     */
    private ClientOrderDetailsActivity open(String soNo) {
        managerHome().goToNextPage("{\"body\":\"4\",\"value\":\"\"}");
        ManagerOrderListActivity list = launch(nextStarted());
        RecyclerView review = shown(list, ManagerOrderCheckFragment.class).getView().findViewById(R.id.recycle_view);
        tap(row(review, soNo));
        ClientOrderDetailsActivity a = launch(nextStarted());
        TextView no = a.findViewById(R.id.order_tv_so_no);
        waitUntil(() -> no.getText().toString().contains(soNo));
        return a;
    }

    private void decide(ClientOrderDetailsActivity a, int button, String remark) {
        tap(a.findViewById(button));
        // The sheet is taken as the latest popup window, so it must be the one opened by the tap
        // just above.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) sheet.getContentView().findViewById(com.galnovex.dms.isuzu.R.id.et_remark)).setText(remark);
        tap(sheet.getContentView().findViewById(R.id.tv_ok));
    }

    @Test
    public void managerSeesTheOrderAndAgrees() {
        StubServer server = server();
        ClientOrderDetailsActivity a = open("SO202612022002");
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("经理审核中") && shown.contains("李娜") && shown.contains("13800000002"));
        // the customer's industry and city
        assertTrue(shown, shown.contains("服务业") && shown.contains("上海市-上海市-浦东新区"));

        decide(a, R.id.ll_agree, "价格合理");
        waitUntil(a::isFinishing);
        assertEquals("14041015", status(server, 2002));
        // The history row is picked by order id and by the status it records, so the remark
        // checked belongs to this decision.
        assertEquals("价格合理", Store.str(server.store.find("customerOrderHistory",
                h -> Store.str(h, "soNoId").equals("2002") && Store.str(h, "orderStatus").equals("14041003")).get(0), "remark"));
    }

    /** The order changed after the manager opened it: the stand-in refuses the decision, and the manager is told. */
    @Test
    public void aRefusedDecisionIsReported() {
        StubServer server = server();
        JsonObject order = OrderTestSupport.order(server, 2012);
        // 14041002 is the status the review list is filled from, so the order appears there to be
        // opened.
        order.addProperty("soStatus", "14041002");
        ClientOrderDetailsActivity a = open("SO202612032012");
        // Raising the version after the detail loaded leaves the screen holding an older one,
        // which the stub server refuses.
        order.addProperty("recordVersion", order.get("recordVersion").getAsInt() + 1);
        decide(a, R.id.ll_agree, "价格合理");
        waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("14041002", status(server, 2012));
    }

    @Test
    public void rejectNeedsAReason() {
        StubServer server = server();
        ClientOrderDetailsActivity a = open("SO202612032003");
        tap(a.findViewById(R.id.ll_reject));
        // With no remark the sheet's OK is disabled, and the status stays as it was.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).isEnabled());
        assertEquals("14041002", status(server, 2003));
        decide(a, R.id.ll_reject, "定金不足");
        waitUntil(a::isFinishing);
        assertEquals("14041004", status(server, 2003));
        assertEquals("定金不足", Store.str(server.store.find("customerOrderHistory",
                h -> Store.str(h, "soNoId").equals("2003") && Store.str(h, "orderStatus").equals("14041004")).get(0), "remark"));
    }
}
