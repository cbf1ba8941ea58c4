package com.galnovex.dms.cyx.orders;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.OrderManagerCheckDialogActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.status;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: a customer order's detail as the manager's review list opens it, the manager's decision and the audit history. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class ManagerOrderCheckTest {

    private ClientOrderDetailsActivity open(int id, String isCome) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientOrderDetailsActivity.class).putExtra("id", id).putExtra("isCome", isCome);
        ClientOrderDetailsActivity a = Robolectric.buildActivity(ClientOrderDetailsActivity.class, intent).setup().get();
        TextView soNo = a.findViewById(R.id.order_tv_so_no);
        waitFor(() -> soNo.getText().toString().contains("SO"));
        return a;
    }

    private void decide(ClientOrderDetailsActivity a, int button, String remark) {
        a.findViewById(button).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) sheet.getContentView().findViewById(com.galnovex.dms.isuzu.R.id.et_remark)).setText(remark);
        sheet.getContentView().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void managerSeesTheOrderAndAgrees() throws Exception {
        StubServer server = signIn("1002", "10061013");
        ClientOrderDetailsActivity a = open(2002, "0");
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("经理审核中") && shown.contains("李娜") && shown.contains("13800000002"));

        decide(a, R.id.ll_agree, "价格合理");
        waitFor(a::isFinishing);
        assertEquals("14041015", status(server, 2002));
        assertEquals("价格合理", Store.str(server.store.find("customerOrderHistory",
                h -> Store.str(h, "soNoId").equals("2002") && Store.str(h, "orderStatus").equals("14041003")).get(0), "remark"));
    }

    @Test
    public void rejectNeedsAReasonAndTheHistoryShowsIt() throws Exception {
        StubServer server = signIn("1002", "10061013");
        ClientOrderDetailsActivity a = open(2003, "0");
        decide(a, R.id.ll_reject, "");
        assertEquals("14041002", status(server, 2003));
        decide(a, R.id.ll_reject, "定金不足");
        waitFor(a::isFinishing);
        assertEquals("14041004", status(server, 2003));

        // the consultant's entry (isCome "1") offers the audit history instead of the decision
        ClientOrderDetailsActivity b = open(2003, "1");
        b.findViewById(R.id.ll_audit).performClick();
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent history = shadowOf(b).getNextStartedActivity();
        ActivityController<OrderManagerCheckDialogActivity> sheet = Robolectric.buildActivity(OrderManagerCheckDialogActivity.class, history).setup();
        String shown = text(sheet.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("驳回原因：定金不足") && shown.contains("李经理"));
    }
}
