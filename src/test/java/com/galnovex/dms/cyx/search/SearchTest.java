/*
 * Each test opens a search screen, either from an intent or from the walk-in form's phone lookup.
 * It submits a query through the editor's search action and waits for the adapter's count. The
 * test-drive picker must finish with the picked customer's name, phone and id as its result. The
 * online-sales search must start the clue card with the row's business id. The walk-in lookup must
 * label customers and walk-ins, and show an empty-state view when nothing matches.
 */
package com.galnovex.dms.cyx.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.create.ConsultantPaths;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueIndexActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchAllActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchFlowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: searching customers by name or phone from the walk-in form; the test drive's and the
 * online-sales home's searches (nothing the seeded users reach opens those two) from the intents
 * their screens send.
 */
public class SearchTest extends ConsultantPaths {

    /**
     * Sets the query and then fires the search action, as the keyboard's search key would.
     */
    private static void search(Activity a, String q) {
        EditText et = a.findViewById(R.id.edit_search_flow);
        et.setText(q);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Counts adapter items, not child views, so rows not yet laid out still count.
     */
    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void testDrivePicksACustomerByName() {
        signIn("gw01", null);
        SearchActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("status", "2").putExtra("search", "").putExtra("comeFrom", "TestDriveActivity"));
        // With an empty query, the list is expected to hold every potentialCustomers record in the
        // store.
        waitUntil(() -> rows(a) == server().store.table("potentialCustomers").size());

        search(a, "李");
        waitUntil(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertTrue(text(rv).contains("李娜|13800000002|"));
        // Tapping the first bound row picks that customer.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);

        ShadowActivity sa = shadowOf(a);
        // The picker sets its result and closes itself; the customer id is read as an int, with 0
        // if absent.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertEquals("李娜", sa.getResultIntent().getStringExtra("name"));
        assertEquals("13800000002", sa.getResultIntent().getStringExtra("mobilePhone"));
        assertEquals(5002, sa.getResultIntent().getIntExtra("customerId", 0));
    }

    @Test
    public void onlineSalesSearchOpensTheClueCard() {
        // This search belongs to the online-sales home, so the test signs in as wx01 rather than
        // gw01.
        signIn("wx01", null);
        SearchAllActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class)
                .putExtra("isCome", "IntentionFragmentConsultantTELNew"));
        search(a, "13800000003");
        waitUntil(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertTrue(text(rv).contains("王强|13800000003|"));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent card = nextStarted();
        assertEquals(SearchClueIndexActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("6003", card.getStringExtra("customerBusinessId"));
    }

    @Test
    public void walkInPhoneFindsCustomersAndWalkInsOrNothing() {
        // The walk-in form is reached from the clue list's more menu; the lookup screen opened
        // from it starts with the one match for the typed phone.
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        ((EditText) form.findViewById(R.id.et_phone_wsl)).setText("13800000004");
        tap(form.findViewById(R.id.ed_user_phone_search_wsl));
        SearchFlowActivity a = launch(nextStarted());
        waitUntil(() -> rows(a) == 1);
        assertTrue(text(a.findViewById(R.id.recycle_view)).contains("刘洋|13800000004|潜客"));
        search(a, "赵磊");
        // The same name matches once as a customer (潜客) and once as a reception (接待), which makes
        // two rows.
        waitUntil(() -> rows(a) == 2);
        String shown = text(a.findViewById(R.id.recycle_view));
        assertTrue(shown, shown.contains("赵磊|13800000015|潜客"));
        assertTrue(shown, shown.contains("赵磊|13800000015|接待"));

        search(a, "13999999999");
        // A number with no match leaves zero rows, and the empty-state view is shown in place of
        // the list.
        waitUntil(() -> rows(a) == 0);
        assertTrue(a.findViewById(R.id.ll_no_search).isShown());
        assertFalse(a.findViewById(R.id.recycle_view).isShown());
    }
}
