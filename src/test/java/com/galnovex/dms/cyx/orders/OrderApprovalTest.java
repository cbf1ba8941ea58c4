/*
 * Signs in as the manager and starts the approval screen directly with an order's id and current
 * version. It checks that a reject without an opinion leaves the order's status alone, while an
 * approval with an opinion changes it.
 */
package com.galnovex.dms.cyx.orders;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.OrderApprovalActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: the sales-order approval screen (订单审批). Nothing in the app starts it: the signed-in
 * manager gets it from an intent with the order's id and version, as its extras ask.
 */
public class OrderApprovalTest extends OrderTestBase {

    @Test
    public void managerApprovesAndARejectNeedsAnOpinion() {
        StubServer server = server();
        // The order is given the status the review list is filled from before the screen opens.
        OrderTestSupport.order(server, 2011).addProperty("soStatus", "14041002");
        managerHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderApprovalActivity.class)
                .putExtra("soNoId", "2011").putExtra("recordVersion", Store.str(OrderTestSupport.order(server, 2011), "recordVersion"));
        OrderApprovalActivity a = launch(intent);
        TextView no = a.findViewById(R.id.tv_order_num);
        waitUntil(() -> no.getText().length() > 0);
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains(Store.str(OrderTestSupport.order(server, 2011), "soNo")) && shown.contains("张顾问"));

        // Tapping reject while the opinion is still empty must leave the status unchanged.
        tap(a.findViewById(R.id.tv_no));
        assertEquals("14041002", status(server, 2011));
        ((EditText) a.findViewById(R.id.et_approval)).setText("同意开单");
        tap(a.findViewById(R.id.tv_yes));
        waitUntil(a::isFinishing);
        assertEquals("14041015", status(server, 2011));
    }
}
