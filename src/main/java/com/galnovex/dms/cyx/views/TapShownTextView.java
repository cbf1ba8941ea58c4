/*
 * A TextView shown only while it has a click listener, so a button is hidden on pages that give it
 * no handler.
 */
package com.galnovex.dms.cyx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 页面给了点击处理才显示的按钮文字（一个列表行里只有部分页面会处理的按钮，如“拨打”）
 */
public class TapShownTextView extends TextView {

    public TapShownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Passing null hides it again; the listener is stored before the visibility change.
        setVisibility(l == null ? GONE : VISIBLE);
    }
}
