package com.galnovex.dms.cyx.hometabs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import stub.server.Store;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the home-tab tests share: a laid-out list row and day boundaries. */
final class HomeTabsSupport {
    private HomeTabsSupport() {
    }

    /** The list's row at this position as its screen shows it (scrolled into sight). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The rows of this consultant whose date (millis) falls in [from, to), in date order (as the lists show them). */
    static List<JsonObject> dated(Store st, String table, String consultant, String dateKey, long from, long to, Predicate<JsonObject> which) {
        List<JsonObject> rows = st.find(table, o -> consultant.equals(Store.str(o, "consultant")) && which.test(o)
                && Long.parseLong(Store.str(o, dateKey)) >= from && Long.parseLong(Store.str(o, dateKey)) < to);
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.str(a, dateKey)), Long.parseLong(Store.str(b, dateKey))));
        return rows;
    }

    /** A user's pause between two taps: screens drop a tap within half a second of the last (UIUtils.isFastClick). */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static long dayStart(int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offsetDays);
        return c.getTimeInMillis();
    }
}
