/*
 * A TextView that measures to zero height when it has no text, so an unfilled field takes no space
 * in the row.
 */
package com.galnovex.dms.cyx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 无文字时不占高度的 TextView（一个列表行里只有部分页面会填的字段）
 */
public class EmptyFoldTextView extends TextView {

    public EmptyFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is kept; only the height drops to 0, which also hides the padding and line
        // height.
        if (length() == 0) setMeasuredDimension(getMeasuredWidth(), 0);
    }
}
