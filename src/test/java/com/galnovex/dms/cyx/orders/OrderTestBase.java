package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.ss.wsl.ui.SaleOrderActivity;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertNotNull;

/** The ways the order tests take from the app's start to their screens, as a user goes. */
public abstract class OrderTestBase extends AppTestBase {

    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void keepScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
                screens.add(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    /**
     * The user leaves the screens the test opened: their receivers (the review list's refresh is
     * never unregistered) then find them finishing when a later test's screens broadcast.
     */
    @After
    public void leaveScreens() {
        for (Activity a : screens) a.finish();
    }

    /** Taps a view as a user does: apart from the last tap, so the screens' repeat guard lets it through. */

    /** The consultant (gw01) opens 客户管理 from the home tab and the customer's row there. */
    protected CustomerInfoDetailActivity customer(String name) {
        MainActivityNew main = openMain("gw01", null);
        shown(main, WslIntentionH5Fragment.class).gotoAppPage("1");
        CustomerManagementGWActivityNew list = launch(nextStarted());
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        View row = null;
        for (int i = 0; i < rows.getAdapter().getCount() && row == null; i++) {
            View r = rows.getAdapter().getView(i, null, rows);
            if (text(r).contains(name + "|")) row = r;
        }
        assertNotNull(name, row);
        tap(row.findViewById(R.id.linear));
        CustomerInfoDetailActivity detail = launch(nextStarted());
        TextView shown = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> name.contentEquals(shown.getText()));
        return detail;
    }

    /** The consultant (gw01) opens 销售开单 from the home tab: the sales-order list, loaded. */
    protected SaleOrderActivity orderList() {
        MainActivityNew main = openMain("gw01", null);
        shown(main, WslIntentionH5Fragment.class).gotoAppPage("2");
        SaleOrderActivity a = launch(nextStarted());
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The showroom manager (jl01) signs in; the manager's home tab (an H5 page with its bridge). */
    protected IntentionFragmentSaleManagerNew managerHome() {
        return shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class);
    }

    /** The list's row at the position, laid out as the screen shows it. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The list's row whose text holds this, once the list shows it. */
    protected static View row(RecyclerView list, String holding) {
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View r = row(list, i);
                if (r != null && text(r).contains(holding)) row[0] = r;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The row of the customer's timeline (跟进记录 tab) whose text holds this. */
    protected static View timelineRow(CustomerInfoDetailActivity detail, String holding) {
        tap(detail.findViewById(R.id.rbt_base_two));
        return row(detail.findViewById(R.id.recycle_view), holding);
    }
}
