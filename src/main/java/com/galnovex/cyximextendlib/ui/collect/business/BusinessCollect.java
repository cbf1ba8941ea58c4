/*
 * Builds the swipe menu creator for collection rows. Every row gets two full-height right-side
 * items, cancel first and share second, each with white text on a colored background.
 */
package com.galnovex.cyximextendlib.ui.collect.business;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.galnovex.cyximextendlib.R;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * 收藏列表的侧滑菜单：右侧“取消收藏”“分享”
 */
public class BusinessCollect {

    public SwipeMenuCreator mSwipeMenuCreator;

    public BusinessCollect(Activity activity) {
        // Converts 80 dp to pixels at the screen density, e.g. 80 × 2.75 = 220 px; the cast drops
        // any fraction.
        int width = (int) (80 * activity.getResources().getDisplayMetrics().density);
        // Nothing is added to the left menu, and both items are added in the same order for every
        // position.
        mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            rightMenu.addMenuItem(new SwipeMenuItem(activity).setBackgroundColor(Color.parseColor("#F44336"))
                    .setText(R.string.collect_menu_cancel).setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            rightMenu.addMenuItem(new SwipeMenuItem(activity).setBackgroundColor(Color.parseColor("#3F7EF5"))
                    .setText(R.string.collect_menu_share).setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        };
    }
}
