package com.galnovex.dms.cyx.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

/** The Mine tab as the user picks it, and the visible text under a view. */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Picks the main screen's last tab, as the user does. */
    public static MineFragment mineTab(MainActivityNew main) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        AppTestBase.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        return AppTestBase.shown(main, MineFragment.class);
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
