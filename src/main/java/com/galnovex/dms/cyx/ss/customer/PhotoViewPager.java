/*
 * Differs from ViewPager only in onInterceptTouchEvent; the constructors pass straight to the
 * superclass.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：图片缩放的多指手势会让 ViewPager 抛 IllegalArgumentException，这里忽略它
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Answering false leaves the gesture with the child view instead of crashing, and the
            // pager skips paging on that event.
            return false;
        }
    }
}
