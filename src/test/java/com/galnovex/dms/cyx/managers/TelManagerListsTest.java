package com.galnovex.dms.cyx.managers;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.ss.ui.TelManagerSubscribeActivity;
import com.galnovex.dms.cyx.ss.ui.TelManagerTaskActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stub.server.Store;

import static org.junit.Assert.assertTrue;

/** Jobs 2 and 7: the online-sales manager's clue list, task list and appointments, from his dashboard. */
public class TelManagerListsTest extends ManagerTestBase {

    private IntentionFragmentTelManager dashboard() {
        return shown(openMain("wxjl01", null), IntentionFragmentTelManager.class);
    }

    @Test
    public void clueListSearchOpensTheClueDetail() {
        dashboard().gotoAppPage("1");
        TelManagerCustomerManagementActivity a = launch(nextStarted());
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter().getCount() > 1);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getCount() == 1);

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.linear).performClick();
        CustomerInfoDetailTelManagerActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> "李娜".equals(name.getText().toString()));
    }

    @Test
    public void todaysTasksAndAppointmentsOpenFromTheDashboard() {
        IntentionFragmentTelManager tab = dashboard();
        tab.goToNextPage("{\"body\":\"6\",\"value\":\"\"}");
        TelManagerTaskActivity tasks = launch(nextStarted());
        List<String> types = Arrays.asList("70211001", "70211010", "70211011", "70211012", "70211013");
        int today = server().store.find("clueTasks", t -> types.contains(Store.str(t, "actionType")) && "0".equals(Store.str(t, "planDay"))
                && "10041002".equals(Store.str(t, "isBasal"))).size();
        RecyclerView taskList = tasks.findViewById(R.id.recycle_view);
        waitUntil(() -> taskList.getAdapter() != null && taskList.getAdapter().getItemCount() == today);

        tab.goToNextPage("{\"body\":\"13\",\"value\":\"\"}");
        TelManagerSubscribeActivity visits = launch(nextStarted());
        int booked = server().store.find("appointments", v -> "0".equals(Store.str(v, "invitationsDay"))).size();
        RecyclerView visitList = visits.findViewById(R.id.recycle_view);
        waitUntil(() -> visitList.getAdapter() != null && visitList.getAdapter().getItemCount() == booked);
        assertTrue(today > 0 && booked > 0);
    }
}
