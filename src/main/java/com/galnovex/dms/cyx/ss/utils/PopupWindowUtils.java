package com.galnovex.dms.cyx.ss.utils;

import android.view.View;

/**
 * Placement of the long-press menus: at the touch point inside the anchor row, below it when the
 * menu fits on the screen there, otherwise above it, and kept inside the screen's width.
 */
public class PopupWindowUtils {

    /**
     * @param anchorView  the row that was pressed
     * @param contentView the menu's view (measured here)
     * @param touchX      touch x inside the row
     * @param touchY      touch y inside the row
     * @return the menu's top-left corner on the screen, {x, y}
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView, int touchX, int touchY) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        int x = Math.max(0, Math.min(anchorLoc[0] + touchX, screenWidth - windowWidth));
        int y = anchorLoc[1] + touchY;
        if (y + windowHeight > screenHeight) {
            y = Math.max(0, y - windowHeight);
        }
        return new int[]{x, y};
    }
}
