package com.galnovex.dms.cyx.managers;

import android.app.Activity;
import android.widget.ListView;

import com.galnovex.dms.cyx.CustomerMainClueActivity;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the showroom manager's clue list (客户管理 on his dashboard): search, then merge the two
 * clues of one customer into the one he keeps.
 */
public class ClueMergeTest extends ManagerTestBase {

    /** Switches the list to merge mode, picks its first two rows and opens the main-clue screen. */
    private static CustomerMainClueActivity pickTwoAndMerge(CustomerManagementManagerActivityNew a) {
        mode(a, R.id.tv_merge);
        ListView rows = a.findViewById(R.id.recycle_view);
        waitUntil(() -> rows.getAdapter().getCount() >= 2);
        for (int i = 0; i < 2; i++) {
            // a picked row leaves the list for the merge list
            tap(shownRow(rows, 0).findViewById(R.id.linear));
        }
        tap(a.findViewById(R.id.ll_merge_layout));
        return launch(nextStarted());
    }

    @Test
    public void managerMergesTheTwoCluesOfACustomerIntoTheOneHeKeeps() {
        CustomerMainClueActivity merge = pickTwoAndMerge(clueList("1", "何平"));
        ListView list = merge.findViewById(R.id.list_main_clue);
        assertEquals(2, list.getAdapter().getCount());
        String kept = list.getAdapter().getItem(0).toString();
        assertTrue(kept, kept.contains("何平") && kept.contains("13800005101"));

        tapItem(list, 0);
        tap(merge.findViewById(R.id.btn_merge));
        waitUntil(merge::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(merge).getResultCode());
        // the list is newest first: 5102 is kept, 5101 merged into it
        assertNotNull(server().store.byField("potentialCustomers", "potentialCustomersId", "5102"));
        assertNull(server().store.byField("potentialCustomers", "potentialCustomersId", "5101"));
    }

    @Test
    public void noMainClueChosenMergesNothing() {
        CustomerMainClueActivity merge = pickTwoAndMerge(clueList("1", "1380000000"));
        tap(merge.findViewById(R.id.btn_merge));
        assertEquals("请选择主线索", ShadowToast.getTextOfLatestToast());
        assertTrue(!merge.isFinishing() && server().store.byField("potentialCustomers", "potentialCustomersId", "5005") != null);
    }

    @Test
    public void oneClueAloneIsNotMerged() {
        CustomerManagementManagerActivityNew a = clueList("1", "1380000000");
        mode(a, R.id.tv_merge);
        ListView rows = a.findViewById(R.id.recycle_view);
        waitUntil(() -> rows.getAdapter().getCount() >= 2);
        tap(shownRow(rows, 0).findViewById(R.id.linear));
        tap(a.findViewById(R.id.ll_merge_layout));
        assertEquals("请选择至少两条线索", ShadowToast.getTextOfLatestToast());
        // no merge screen (only the system's permission request, which has no component)
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);
    }
}
