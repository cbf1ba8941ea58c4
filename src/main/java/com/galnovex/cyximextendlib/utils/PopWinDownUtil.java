/*
 * Wraps one PopupWindow that is configured once in the constructor. show, showUp and hide all act
 * on that same window, so one instance can be shown and hidden many times.
 */
package com.galnovex.cyximextendlib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 依附在 anchor 上的弹出菜单：show 显示在下方，showUp 显示在上方
 */
public class PopWinDownUtil {

    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final View mAnchor;

    public PopWinDownUtil(Context context, View contentView, View anchor, int width, int height, boolean focusable) {
        mContentView = contentView;
        mAnchor = anchor;
        mPopupWindow = new PopupWindow(contentView, width, height, focusable);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show() {
        mPopupWindow.showAsDropDown(mAnchor);
    }

    /**
     * 显示在 anchor 上方、水平居中
     */
    public void showUp() {
        // Measured with no limits, because the content has not been laid out before its first
        // showing.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an anchor of 200×40 and content of 120×80 give xOff 40 and yOff −120.
        // showAsDropDown starts at the anchor's bottom-left, so this lifts the content to sit just
        // above the anchor, centred.
        int xOff = (mAnchor.getWidth() - mContentView.getMeasuredWidth()) / 2;
        int yOff = -(mAnchor.getHeight() + mContentView.getMeasuredHeight());
        mPopupWindow.showAsDropDown(mAnchor, xOff, yOff);
    }

    public void hide() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
