package com.galnovex.dms.cyx.managers;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.robolectric.Shadows.shadowOf;

/** The managers' jobs share the way to the showroom manager's clue list. */
abstract class ManagerTestBase extends AppTestBase {

    /**
     * jl01's clue list as his dashboard opens it (a bridge link: a page number for gotoAppPage, or a
     * goToNextPage JSON), searched for a name or phone.
     */
    CustomerManagementManagerActivityNew clueList(String link, String search) {
        IntentionFragmentSaleManagerNew tab = shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class);
        if (link.startsWith("{")) tab.goToNextPage(link);
        else tab.gotoAppPage(link);
        CustomerManagementManagerActivityNew a = launch(nextStarted());
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter().getCount() > 1);
        EditText field = a.findViewById(R.id.et_search);
        field.setText(search);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView shown = a.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> shown.getAdapter().getCount() > 0 && rowText(shown, 0).contains(search));
        return a;
    }

    /** Picks a mode (merge, transfer, assign) in the list's "more" menu. */
    static void mode(CustomerManagementManagerActivityNew a, int entry) {
        tap(a.findViewById(R.id.ll_more_clue));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** The row at this position as the list shows it (scrolled into sight). */
    static android.view.View shownRow(ListView list, int i) {
        list.setSelection(i);
        waitUntil(() -> list.getChildAt(i - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    static String rowText(ListView list, int i) {
        return text(list.getAdapter().getView(i, null, list));
    }
}
