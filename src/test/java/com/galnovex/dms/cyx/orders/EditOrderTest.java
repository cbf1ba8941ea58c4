package com.galnovex.dms.cyx.orders;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.order.EditSaleOrderActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** Job 3: editing an unsubmitted order from the order list's "编辑" and submitting it (a deposit under 1,000 is kept). */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class EditOrderTest {

    @Test
    public void editedOrderIsSubmittedWithItsDeposit() throws Exception {
        StubServer server = signIn("1001", "10061015");
        JsonObject order = OrderTestSupport.order(server, 2007);
        order.addProperty("industryType", "70301001");
        order.addProperty("certificateNo", "11010519491231002X");
        order.addProperty("provinceId", "310000");
        order.addProperty("cityId", "310100");
        order.addProperty("districtId", "310115");
        int version = order.get("recordVersion").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSaleOrderActivity.class).putExtra("soNoId", 2007);
        EditSaleOrderActivity a = Robolectric.buildActivity(EditSaleOrderActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.et_user_name);
        waitFor(() -> Store.str(order, "customerName").contentEquals(name.getText()));

        ((EditText) a.findViewById(R.id.et_user_contract_price)).setText("800");
        Thread.sleep(600); // taps less than half a second apart count as repeats and are dropped
        a.findViewById(R.id.ll_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("14041002", Store.str(order, "soStatus"));
        assertEquals(800.0, Double.parseDouble(Store.str(order, "contractEarnest")), 0.001);
        assertEquals(version + 1, order.get("recordVersion").getAsInt());
    }
}
