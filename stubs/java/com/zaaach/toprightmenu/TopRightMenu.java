// Stand-in for TopRightMenu 1.x (com.zaaach.toprightmenu), written from the project's calls: the
// project only creates the menu (a pop-up list anchored at the top right of the screen) and never
// fills or shows it, so only the pop-up itself is made here.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class TopRightMenu {
    private final Activity mContext;
    private final PopupWindow mPopupWindow;

    public TopRightMenu(Activity context) {
        mContext = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
