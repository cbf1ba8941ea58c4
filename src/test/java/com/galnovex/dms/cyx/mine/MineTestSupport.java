package com.galnovex.dms.cyx.mine;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The Mine tab as the user picks it, waiting for the network, and the text a view shows. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Picks the main screen's last tab, as the user does. */
    static MineFragment mineTab(MainActivityNew main) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestBase.shown(main, MineFragment.class);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** All the visible text under a view, joined with "|". */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
