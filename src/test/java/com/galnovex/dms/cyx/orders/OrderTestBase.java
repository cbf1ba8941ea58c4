package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.BaoJiaDialogActivity;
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
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** The consultant (gw01) opens 客户管理 from the home tab and the customer's row there. */
    protected CustomerInfoDetailActivity customer(String name) {
        MainActivityNew main = openMain("gw01", null);
        shown(main, WslIntentionH5Fragment.class).gotoAppPage("1");
        CustomerManagementGWActivityNew list = launch(nextStarted());
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int at = -1;
        for (int i = 0; i < rows.getAdapter().getCount() && at < 0; i++) {
            if (text(rows.getAdapter().getView(i, null, rows)).contains(name + "|")) at = i;
        }
        assertTrue(name, at >= 0);
        rows.setSelection(at);
        shadowOf(getMainLooper()).idle();
        tap(rows.getChildAt(at - rows.getFirstVisiblePosition()).findViewById(R.id.linear));
        CustomerInfoDetailActivity detail = launch(nextStarted());
        TextView shown = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> name.contentEquals(shown.getText()));
        return detail;
    }

    /**
     * The screen as the customer's detail starts it, with the extras it sends (extra name, then the
     * detail's field that holds it): for the entries that "wsl" hides (报价, 试驾).
     */
    protected static Intent startedBy(CustomerInfoDetailActivity detail, Class<? extends Activity> screen, String... extraAndField) {
        Intent intent = new Intent(detail, screen);
        try {
            for (int i = 0; i < extraAndField.length; i += 2) {
                java.lang.reflect.Field f = CustomerInfoDetailActivity.class.getDeclaredField(extraAndField[i + 1]);
                f.setAccessible(true);
                intent.putExtra(extraAndField[i], (String) f.get(detail));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return intent;
    }

    /** The device's picker of images (the album the photo sheets open: openable content). */
    protected static void deviceHasAnAlbum() {
        android.content.ComponentName album = new android.content.ComponentName("android", "android.Album");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            filter.addDataType("image/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(album);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(album, filter);
    }

    /** The quote sheet (BaoJiaDialogActivity) as the detail's 报价 starts it. */
    protected static Intent quoteSheet(CustomerInfoDetailActivity detail) {
        return startedBy(detail, BaoJiaDialogActivity.class, "potentialCustomersId", "potentialCustomersIdNewBaojia", "customerName", "customerName",
                "mobilePhone", "mobilePhone", "intentLevel", "intentLevelToFlow", "sex", "gender", "actionId", "actionIds");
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

    /** The list's row at the position, scrolled into the list as the screen shows it. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        View screen = list.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Taps the entry of the form, then on each picker it opens the row holding the pick; adds the
     * screens (the form first) and how each picker was started to the lists.
     */
    protected static void follow(Activity form, int entry, List<Activity> screens, List<Intent> started, String... picks) {
        screens.add(form);
        tap(form.findViewById(entry));
        for (String pick : picks) {
            started.add(nextStarted());
            Activity level = launch(started.get(started.size() - 1));
            screens.add(level);
            tap(row((RecyclerView) level.findViewById(R.id.recycle_view), pick));
        }
    }

    /** Hands the last screen's result back up the screens that started each other, as the system does. */
    protected static void handBack(List<Activity> screens, List<Intent> started, Intent result) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            shadowOf(screens.get(i)).receiveResult(started.get(i), Activity.RESULT_OK, result);
            if (i > 0) result = shadowOf(screens.get(i)).getResultIntent();
        }
    }

    /** The list's row whose text holds this, once the list shows it. */
    protected static View row(RecyclerView list, String holding) {
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View r = row(list, i);
                if (r != null && text(r).contains(holding)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return row(list, at[0]);
    }

    /** The row of the customer's timeline (跟进记录 tab) whose text holds this. */
    protected static View timelineRow(CustomerInfoDetailActivity detail, String holding) {
        tap(detail.findViewById(R.id.rbt_base_two));
        return row(detail.findViewById(R.id.recycle_view), holding);
    }
}
