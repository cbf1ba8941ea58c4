/*
 * Launches the intention search screens directly from intents, with a consultant signed in. The
 * first test searches a name and checks that both sections list the match. It then checks that a
 * reception row starts the edit screen with that row's bean, and that the all-tasks link starts
 * the second screen with type 1. The second test checks paging: ten rows on the first page, then
 * twelve after one load-more.
 */
package com.galnovex.dms.cyx.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.create.ConsultantPaths;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.ui.search.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.ui.search.IntentionSearchSecondActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: the consultant's search of the intention tab (a tab nothing hosts, so the search opens
 * from the intent the tab sends), its sections, a walk-in opened for editing and one section's pages.
 */
public class IntentionSearchTest extends ConsultantPaths {

    @Test
    public void consultantSearchShowsSectionsAndOpensAWalkIn() {
        signIn("gw01", null);
        IntentionSearchActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), IntentionSearchActivity.class));
        EditText et = a.findViewById(R.id.edit_search_flow);
        et.setText("赵磊");
        // Fires the editor's search action, as the keyboard's search key would, to run the query.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView reception = a.findViewById(R.id.lv_reception);
        // The reception list has no adapter until results arrive, so a non-null adapter marks the
        // search as done.
        waitUntil(() -> reception.getAdapter() != null);
        String shown = text(a.findViewById(R.id.sc_view));
        assertTrue(shown, shown.contains("赵磊|13800000015|张顾问|"));
        assertTrue(shown, shown.contains("赵磊|13800000015|星辰M3|"));

        tapItem(reception, 0);
        Intent edit = nextStarted();
        assertEquals(EditCustomerActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Search", edit.getStringExtra("isFrom"));
        // The bean passed under data is the tapped row's own, so its id ties the edit screen to
        // walk-in 9502.
        assertEquals("9502", ((IntentionSearchBean.DataBean.OutputReceptionistDTOBean) edit.getSerializableExtra("data")).getId());

        tap(a.findViewById(R.id.ll_all_task));
        Intent all = nextStarted();
        assertEquals(IntentionSearchSecondActivity.class.getName(), all.getComponent().getClassName());
        // The default here is 0, so a missing extra fails the check instead of passing.
        assertEquals(1, all.getIntExtra("type", 0));
    }

    @Test
    public void sectionPagesLoadMoreUntilAllShow() {
        signIn("gw01", null);
        IntentionSearchSecondActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), IntentionSearchSecondActivity.class)
                .putExtra("type", 1).putExtra("search", ""));
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // Ten rows make a full first page; one load-more then adds the remaining two, for twelve
        // in all.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("待办", ((android.widget.TextView) a.findViewById(R.id.lv_title)).getText().toString());
    }
}
