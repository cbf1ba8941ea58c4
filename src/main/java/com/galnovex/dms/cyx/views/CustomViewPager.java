/*
 * A ViewPager whose swiping is switched by a flag; when off, it neither intercepts nor handles
 * touches, so only setCurrentItem changes the page.
 */
package com.galnovex.dms.cyx.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的 ViewPager（setCanScroll(false) 后只能用 setCurrentItem 切换）
 */
public class CustomViewPager extends ViewPager {

    private boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when disabled leaves touches to the child pages, so their own clicks and
        // scrolls still work.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event when disabled lets it pass back to the parent.
        return canScroll && super.onTouchEvent(ev);
    }
}
