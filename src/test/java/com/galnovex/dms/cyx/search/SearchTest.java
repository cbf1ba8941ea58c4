package com.galnovex.dms.cyx.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueIndexActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchAllActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchFlowActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: searching customers by name or phone, as the test drive and the walk-in form open the search. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class SearchTest {

    private static void search(Activity a, String q) {
        EditText et = a.findViewById(R.id.edit_search_flow);
        et.setText(q);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void testDrivePicksACustomerByName() throws Exception {
        signIn("1001", "10061015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("status", "2").putExtra("search", "").putExtra("comeFrom", "TestDriveActivity");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        waitFor(() -> rows(a) == 6);

        search(a, "李");
        waitFor(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertTrue(text(rv).contains("李娜|13800000002|"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity sa = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertEquals("李娜", sa.getResultIntent().getStringExtra("name"));
        assertEquals("13800000002", sa.getResultIntent().getStringExtra("mobilePhone"));
        assertEquals(5002, sa.getResultIntent().getIntExtra("customerId", 0));
    }

    @Test
    public void onlineSalesSearchOpensTheClueCard() throws Exception {
        signIn("1002", "10061012");
        SearchAllActivity a = Robolectric.buildActivity(SearchAllActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchAllActivity.class).putExtra("isCome", "IntentionFragmentConsultantTELNew")).setup().get();
        search(a, "13800000003");
        waitFor(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertTrue(text(rv).contains("王强|13800000003|"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent card = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchClueIndexActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("6003", card.getStringExtra("customerBusinessId"));
    }

    @Test
    public void walkInPhoneFindsCustomersAndWalkInsOrNothing() throws Exception {
        signIn("1003", "10061011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFlowActivity.class).putExtra("search", "13800000004");
        SearchFlowActivity a = Robolectric.buildActivity(SearchFlowActivity.class, intent).setup().get();
        waitFor(() -> rows(a) == 2);
        String shown = text(a.findViewById(R.id.recycle_view));
        assertTrue(shown, shown.contains("刘洋|13800000004|潜客"));
        assertTrue(shown, shown.contains("杨丽|13800000004|接待"));

        search(a, "13999999999");
        waitFor(() -> rows(a) == 0);
        assertTrue(a.findViewById(R.id.ll_no_search).isShown());
        assertFalse(a.findViewById(R.id.recycle_view).isShown());
    }
}
