/*
 * Robolectric tests of the consultant's clue list: the expected counts are computed from the stub
 * server's store, and the list is then checked against them. The first test waits for the first
 * page, checks the tip total, searches by name and opens a row's detail. The second unticks one
 * intent level in the filter popup and checks that no listed clue shows level A.
 */
package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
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
        // the first page holds ten; the tip counts them all
        waitUntil(() -> rows.getAdapter().getCount() == Math.min(own, 10));
        assertEquals("更新了" + own + "条新内容", ((TextView) list.findViewById(R.id.tv_tip_view_wsl)).getText().toString());

        EditText search = list.findViewById(R.id.et_search);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 李娜 leaves a single row.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = shownRow(rows, 0);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        tap(row.findViewById(R.id.linear));
        Intent detail = nextStarted();
        // The row passes the customer's id to the detail screen as a String extra.
        assertEquals("6002", detail.getStringExtra("potentialCustomersId"));
        CustomerInfoDetailActivity shown = launch(detail);
        TextView name = shown.findViewById(R.id.tv_user_name);
        // The name fills in after the detail loads, so the test waits for it instead of reading it
        // at once.
        waitUntil(() -> "李娜".equals(name.getText().toString()));
        assertTrue(shown.findViewById(R.id.ll_more_clue).isShown());
    }

    /** The level filter: all levels start ticked, unticking A lists the consultant's other clues. */
    @Test
    public void levelFilterLeavesOutTheUntickedLevel() {
        MainActivityNew main = openMain("gw01", null);
        signInSettled();
        CustomerManagementGWActivityNew list = clueList(main);
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter().getCount() > 0);
        tap(list.findViewById(R.id.tv_tag_search));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView levels = pop.findViewById(R.id.list_level_popup);
        // Tapping the first item unticks level A.
        tapItem(levels, 0);
        // the unticked A looks unlike the ticked B
        assertNotEquals(look(levels.getChildAt(1).findViewById(R.id.tv_name)), look(levels.getChildAt(0).findViewById(R.id.tv_name)));
        tap(pop.findViewById(R.id.btn_ok));
        int others = server().store.find("potentialCustomers", o -> "1001".equals(Store.str(o, "consultant"))
                && !Store.str(o, "intentLevel").isEmpty() && !"15191001".equals(Store.str(o, "intentLevel"))).size();
        waitUntil(() -> rows.getAdapter().getCount() == others);
        for (int i = 0; i < others; i++) {
            // getView(i, null, rows) builds each row from the adapter, so every listed clue is
            // checked without laying out the ListView.
            assertNotEquals("A", ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_user_level)).getText().toString());
        }
    }
}
