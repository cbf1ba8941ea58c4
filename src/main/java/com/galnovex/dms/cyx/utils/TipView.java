/*
 * A text bar that show() makes visible with the given text and then hides two seconds later
 * through a Runnable posted on the view.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表顶部的提示条（如 "更新了N条新内容"）：show 后显示一会儿自动隐藏
 */
public class TipView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 2000;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String text) {
        // Drops any pending hide, so a second show within two seconds gets its own full two
        // seconds instead of vanishing early.
        removeCallbacks(hideTask);
        setText(text);
        setVisibility(View.VISIBLE);
        postDelayed(hideTask, SHOW_MILLIS);
    }
}
