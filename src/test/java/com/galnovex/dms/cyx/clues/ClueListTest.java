package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the showroom consultant's clue list — own clues only, search by name, a row opens the
 * customer's detail.
 */
@RunWith(AppTestRunner.class)
public class ClueListTest {

    @Test
    public void listSearchAndOpenACustomer() {
        signedInAs("1001", "10061015");
        CustomerManagementGWActivityNew list = launch(screen(CustomerManagementGWActivityNew.class).putExtra("status", "1"));
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter().getCount() == 5);
        assertEquals("更新了5条新内容", ((TextView) list.findViewById(R.id.tv_tip_view_wsl)).getText().toString());

        EditText search = list.findViewById(R.id.et_search);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        row.findViewById(R.id.linear).performClick();
        Intent detail = nextStarted();
        assertTrue(detail.getComponent().getClassName().endsWith("CustomerInfoDetailActivity"));
        assertEquals("6002", detail.getStringExtra("potentialCustomersId"));
        assertEquals("String", detail.getStringExtra("isFrom"));
    }
}
