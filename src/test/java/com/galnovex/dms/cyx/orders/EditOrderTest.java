package com.galnovex.dms.cyx.orders;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.order.EditSaleOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: editing an unsubmitted order from the order list's "编辑" and submitting it (a deposit under 1,000 is kept). */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditOrderTest extends OrderTestBase {

    @Test
    public void editedOrderIsSubmittedWithItsDeposit() {
        // the seeded order passes the form's checks as it stands (ID number, industry, city)
        JsonObject order = OrderTestSupport.order(server(), 2007);
        int version = order.get("recordVersion").getAsInt();
        RecyclerView list = orderList().findViewById(R.id.recycle_view);
        longPress(row(list, "SO202612072007"));
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals("编辑", menu.getAdapter().getItem(0));
        tapItem(menu, 0);
        EditSaleOrderActivity a = launch(nextStarted());
        TextView name = a.findViewById(R.id.et_user_name);
        waitUntil(() -> Store.str(order, "customerName").contentEquals(name.getText()));
        assertEquals("返回|编辑销售订单|", OrderTestSupport.bar(a));

        ((EditText) a.findViewById(R.id.et_user_contract_price)).setText("800");
        tap(a.findViewById(R.id.tv_female));
        tap(a.findViewById(R.id.ll_submit));
        waitUntil(a::isFinishing);
        assertEquals("14041002", Store.str(order, "soStatus"));
        assertEquals(800.0, Double.parseDouble(Store.str(order, "contractEarnest")), 0.001);
        assertEquals(version + 1, order.get("recordVersion").getAsInt());
        // the vehicle use the form showed (家用) is sent back
        assertEquals("15111002", Store.str(order, "vehicleUse"));
        // the gender picked (女, the seeded order's 男 changed) is sent back
        assertEquals("10021002", Store.str(order, "gender"));
    }
}
