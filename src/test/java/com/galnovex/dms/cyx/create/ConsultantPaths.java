package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.fragments.ReceptionFragmenNew;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The showroom consultant's way from the start to the clue list, a customer's detail and its menus. */
public abstract class ConsultantPaths extends AppTestBase {

    /**
     * Lets the app's double-click guard (half a second of wall-clock time since the last guarded
     * tap) pass, as between a user's taps.
     */
    protected static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** gw01 signs in; the home page's link opens the clue list. */
    protected CustomerManagementGWActivityNew clueList() {
        MainActivityNew main = openMain("gw01", null);
        shown(main, WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        CustomerManagementGWActivityNew list = launch(nextStarted());
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return list;
    }

    /** The clue list's "more" sheet, then its entry (R.id.ll_one walk-in, R.id.ll_two archive). */
    protected <T extends Activity> T fromMore(CustomerManagementGWActivityNew list, int entry) {
        tap(list.findViewById(R.id.ll_more_clue));
        pause();
        tap(popup().findViewById(entry));
        return launch(nextStarted());
    }

    /** The detail of the customer with this phone, from the clue list, once it has loaded (its actions answer then). */
    protected <T extends Activity> T detail(String phone) {
        ListView rows = clueList().findViewById(R.id.recycle_view_assign);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (phone.equals(((TextView) row.findViewById(R.id.tv_phone)).getText().toString())) {
                pause();
                rows.setSelection(i);
                shadowOf(getMainLooper()).idle();
                tap(rows.getChildAt(i - rows.getFirstVisiblePosition()).findViewById(R.id.linear));
                T detail = launch(nextStarted());
                waitUntil(() -> detail.findViewById(R.id.ll_more_clue).hasOnClickListeners());
                return detail;
            }
        }
        throw new AssertionError("no row " + phone);
    }

    /** The content of the popup the screen showed last (a menu or a sheet). */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** All the text shown under a view, joined with "|". */
    protected static String text(View v) {
        return com.galnovex.dms.cyx.orders.OrderTestSupport.text(v);
    }

    /** The row that has this text in one of its views, scrolled into sight on the laid-out screen, or null. */
    public static View row(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && java.util.Arrays.asList(text(h.itemView).split("\\|")).contains(text)) return h.itemView;
        }
        return null;
    }

    /** The list of the front desk's home page (0 walk-ins, 1 appointments), once the pager has slid to it. */
    public static android.support.v7.widget.RecyclerView receptionPage(IntentionFragmentRecetionNew home, int index) {
        ReceptionFragmenNew[] page = new ReceptionFragmenNew[1];
        waitUntil(() -> {
            int n = 0;
            for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof ReceptionFragmenNew && n++ == index) page[0] = (ReceptionFragmenNew) f;
            }
            return page[0] != null && page[0].getView() != null;
        });
        // the pager slides the page in over the next frames, which Robolectric does not draw
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((View) page[0].getView().getParent()).computeScroll();
        shadowOf(getMainLooper()).idle();
        return page[0].getView().findViewById(R.id.recycle_view);
    }
}
