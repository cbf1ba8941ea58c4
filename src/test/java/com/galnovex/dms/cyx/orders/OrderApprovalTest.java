package com.galnovex.dms.cyx.orders;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.OrderApprovalActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the sales-order approval screen (订单审批), started by an intent with the order's id and version. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class OrderApprovalTest {

    private OrderApprovalActivity open(StubServer server, int soNoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderApprovalActivity.class)
                .putExtra("soNoId", String.valueOf(soNoId)).putExtra("recordVersion", Store.str(OrderTestSupport.order(server, soNoId), "recordVersion"));
        OrderApprovalActivity a = Robolectric.buildActivity(OrderApprovalActivity.class, intent).setup().get();
        TextView no = a.findViewById(R.id.tv_order_num);
        waitFor(() -> no.getText().length() > 0);
        return a;
    }

    @Test
    public void managerApprovesAndARejectNeedsAnOpinion() throws Exception {
        StubServer server = signIn("1002", "10061013");
        OrderTestSupport.order(server, 2011).addProperty("soStatus", "14041002");
        OrderApprovalActivity a = open(server, 2011);
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains(Store.str(OrderTestSupport.order(server, 2011), "soNo")) && shown.contains("张顾问"));

        a.findViewById(R.id.tv_no).performClick();
        assertEquals("14041002", status(server, 2011));
        ((EditText) a.findViewById(R.id.et_approval)).setText("同意开单");
        a.findViewById(R.id.tv_yes).performClick();
        waitFor(a::isFinishing);
        assertEquals("14041015", status(server, 2011));
    }
}
