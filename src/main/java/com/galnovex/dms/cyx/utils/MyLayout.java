/*
 * RelativeLayout subclass with no added behavior, providing only the constructors used from code
 * and from XML inflation.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 拍照位（车头、铭牌、仪表等照片）的容器
 */
public class MyLayout extends RelativeLayout {

    public MyLayout(Context context) {
        super(context);
    }

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
