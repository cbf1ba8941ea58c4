package com.galnovex.dms.cyx.hometabs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.fragments.ReceptionFragmenNew;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: the front desk's home: today's walk-ins, the appointments, and confirming an arrival. */
public class ReceptionHomeTest extends AppTestBase {

    @Test
    public void walkInsAndAnAppointmentsArrival() {
        IntentionFragmentRecetionNew home = shown(openMain("qt01", null), IntentionFragmentRecetionNew.class);
        RecyclerView walkIns = page(home, 0);
        int all = server().store.table("receptions").size();
        waitUntil(() -> walkIns.getAdapter() != null && walkIns.getAdapter().getItemCount() == all);
        TextView done = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_car_confirmation);
        long received = server().store.find("receptions", v -> "1".equals(stub.server.Store.str(v, "receptionStatus"))).size();
        waitUntil(() -> done.getText().toString().equals("已接待（" + received + "）"));

        home.getView().findViewById(R.id.ll_two).performClick();
        RecyclerView appointments = page(home, 1);
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; appointments.getAdapter() != null && i < appointments.getAdapter().getItemCount(); i++) {
                if (text(HomeTabsSupport.row(appointments, i)).contains("张伟")) at[0] = i;
            }
            return at[0] >= 0;
        });
        HomeTabsSupport.row(appointments, at[0]).findViewById(R.id.linearLayout).performClick();
        Intent opened = nextStarted();
        assertEquals("5501", opened.getStringExtra("actionId"));
        NeedToDoDetailsActivity detail = launch(opened);
        TextView name = detail.findViewById(R.id.tv_customer_name);
        waitUntil(() -> "张伟".contentEquals(name.getText()));
        detail.findViewById(R.id.tv_confirm_shop).performClick();
        Intent register = nextStarted();
        assertEquals(AddCustomerActivityWsl.class.getName(), register.getComponent().getClassName());
        assertEquals("NeedToDoDetailsActivity", register.getStringExtra("isFrom"));
        assertEquals("张伟", ((AppointDetailsBean) register.getSerializableExtra("data")).getCustomerName());
        assertTrue(register.hasExtra("itemId"));
    }

    /** The list of the home tab's page (0 walk-ins, 1 appointments). */
    private static RecyclerView page(IntentionFragmentRecetionNew home, int index) {
        ReceptionFragmenNew[] page = new ReceptionFragmenNew[1];
        waitUntil(() -> {
            int n = 0;
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof ReceptionFragmenNew && n++ == index) page[0] = (ReceptionFragmenNew) f;
            }
            return page[0] != null && page[0].getView() != null;
        });
        return page[0].getView().findViewById(R.id.recycle_view);
    }
}
