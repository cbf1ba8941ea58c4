package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the showroom consultant's clue list from the home tab — own clues only, search by name, a
 * row opens the customer's detail.
 */
public class ClueListTest extends ClueTestBase {

    @Test
    public void listSearchAndOpenACustomer() {
        CustomerManagementGWActivityNew list = clueList(openMain("gw01", null));
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        // gw01's own clues (other jobs' tests add clues for him to the shared stand-in)
        int own = server().store.find("potentialCustomers", o -> "1001".equals(stub.server.Store.str(o, "consultant"))).size();
        waitUntil(() -> rows.getAdapter().getCount() == own);
        assertEquals("更新了" + own + "条新内容", ((TextView) list.findViewById(R.id.tv_tip_view_wsl)).getText().toString());

        EditText search = list.findViewById(R.id.et_search);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        row.findViewById(R.id.linear).performClick();
        Intent detail = nextStarted();
        assertEquals("6002", detail.getStringExtra("potentialCustomersId"));
        CustomerInfoDetailActivity shown = launch(detail);
        TextView name = shown.findViewById(R.id.tv_user_name);
        waitUntil(() -> "李娜".equals(name.getText().toString()));
        assertTrue(shown.findViewById(R.id.ll_more_clue).isShown());
    }
}
