package com.galnovex.dms.cyx.managers;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galnovex.dms.cyx.CustomerMainClueActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (merge): the showroom manager merges two picked clues of the clue list into the one he keeps. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class ClueMergeTest {

    /** The merge screen as the manager's clue list starts it, with the picked rows under "data". */
    private CustomerMainClueActivity open(StubServer server, String... ids) {
        ArrayList<CustomerManagementBean.DataBean.RecordsBean> picked = new ArrayList<>();
        for (String id : ids) {
            picked.add(new Gson().fromJson(server.store.byField("potentialCustomers", "potentialCustomersId", id), CustomerManagementBean.DataBean.RecordsBean.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerMainClueActivity.class).putExtra("data", (Serializable) picked);
        return Robolectric.buildActivity(CustomerMainClueActivity.class, intent).setup().get();
    }

    @Test
    public void managerKeepsOneClueAndTheOtherMergesIntoIt() throws Exception {
        StubServer server = signIn("1002", "10061013");
        CustomerMainClueActivity a = open(server, "5002", "5003");
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李娜") && shown.contains("王强"));

        ListView list = a.findViewById(R.id.list_main_clue);
        shadowOf(list).performItemClick(0);
        a.findViewById(R.id.btn_merge).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(server.store.byField("potentialCustomers", "potentialCustomersId", "5002"));
        assertNull(server.store.byField("potentialCustomers", "potentialCustomersId", "5003"));
    }

    @Test
    public void noMainClueChosenMergesNothing() throws Exception {
        StubServer server = signIn("1002", "10061013");
        CustomerMainClueActivity a = open(server, "5004", "5005");
        a.findViewById(R.id.btn_merge).performClick();
        assertEquals("请选择主线索", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing() && Store.str(server.store.byField("potentialCustomers", "potentialCustomersId", "5005"), "customerName").length() > 0);
    }
}
