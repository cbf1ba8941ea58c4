/*
 * Tests the clue search screen under Robolectric; both tests sign in as gw01 and launch the screen
 * by intent. The first types a name, fires the keyboard search action and follows the first result
 * into the clue card, checking the extra the card was started with and the fields it loads. The
 * second starts the screen with a preset phone prefix and an order-form origin. A row tap then
 * returns a SearchOrderAddBean as the activity result and finishes the screen instead of opening a
 * card.
 */
package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the consultant searches their clues by name from the clue tab and opens one clue's card;
 * the order form's customer search hands the picked customer back.
 */
public class SearchClueTest extends ConsultantPaths {

    @Test
    public void findsAClueByNameAndShowsItsCard() {
        signIn("gw01", null);
        SearchClueActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), SearchClueActivity.class));
        EditText box = search.findViewById(R.id.edit_search_flow);
        box.setText("张伟");
        // Setting the text alone does not search; the IME_ACTION_SEARCH editor action runs the
        // query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getChildCount() > 0);
        // Only the first row is checked, so the search must put this clue first.
        assertEquals("13800000001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_phone)).getText().toString());

        tap(list.getChildAt(0));
        Intent card = nextStarted();
        // The card is keyed by the customerBusinessId extra; 6001 is the id this clue has in the
        // store.
        assertEquals("6001", card.getStringExtra("customerBusinessId"));
        Activity index = launch(card);
        TextView name = index.findViewById(R.id.clue_tv_customer_name);
        waitUntil(() -> "张伟".equals(name.getText().toString()));
        assertEquals("13800000001", ((TextView) index.findViewById(R.id.clue_tv_client_phone)).getText().toString());
        assertEquals("普通", ((TextView) index.findViewById(R.id.clue_tv_client_clue_type)).getText().toString());
        assertEquals("展厅来店", ((TextView) index.findViewById(R.id.clue_tv_client_clue_source)).getText().toString());
    }

    @Test
    public void theOrderFormGetsThePickedCustomerBack() {
        signIn("gw01", null);
        SearchClueActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), SearchClueActivity.class)
                .putExtra("search", "138000000").putExtra("comeFrom", "SaleOrderAddActivity"));
        RecyclerView list = search.findViewById(R.id.recycle_view);
        // More than one row shows the prefix matched several customers, so the returned pick has
        // to be the tapped row and not merely the only one.
        waitUntil(() -> list.getChildCount() > 1);
        tap(list.getChildAt(0));
        SearchOrderAddBean picked = (SearchOrderAddBean) shadowOf(search).getResultIntent().getSerializableExtra("searchOrderAdd");
        // The returned bean's customer name must equal the name shown in the tapped row.
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString(), picked.getCustomerName());
        assertTrue(search.isFinishing());
    }
}
