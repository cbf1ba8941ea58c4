/*
 * Adds no behaviour to ScrollView. Both constructors only pass their arguments to the superclass,
 * so it acts as a plain scroll container.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面的 ScrollView
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
