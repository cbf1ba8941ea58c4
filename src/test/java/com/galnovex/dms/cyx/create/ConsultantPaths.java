package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The showroom consultant's way from the start to the clue list, a customer's detail and its menus. */
abstract class ConsultantPaths extends AppTestBase {

    /**
     * The app's double-click guard keeps the time of the last click in a static field, while the
     * test clock starts again at each test: a click time left by an earlier test would swallow
     * this test's guarded clicks.
     */
    @Before
    public void forgetEarlierClicks() throws ReflectiveOperationException {
        Field last = UIUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Lets the double-click guard's interval pass, as between a user's taps. */
    static void pause() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** gw01 signs in; the home page's link opens the clue list. */
    CustomerManagementGWActivityNew clueList() {
        MainActivityNew main = openMain("gw01", null);
        shown(main, WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        CustomerManagementGWActivityNew list = launch(nextStarted());
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return list;
    }

    /** The clue list's "more" sheet, then its entry (R.id.ll_one walk-in, R.id.ll_two archive). */
    <T extends Activity> T fromMore(CustomerManagementGWActivityNew list, int entry) {
        list.findViewById(R.id.ll_more_clue).performClick();
        pause();
        popup().findViewById(entry).performClick();
        return launch(nextStarted());
    }

    /** The detail of the customer with this phone, from the clue list. */
    <T extends Activity> T detail(String phone) {
        ListView rows = clueList().findViewById(R.id.recycle_view_assign);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (phone.equals(((TextView) row.findViewById(R.id.tv_phone)).getText().toString())) {
                pause();
                row.findViewById(R.id.linear).performClick();
                return launch(nextStarted());
            }
        }
        throw new AssertionError("no row " + phone);
    }

    /** The content of the popup the screen showed last (a menu or a sheet). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
