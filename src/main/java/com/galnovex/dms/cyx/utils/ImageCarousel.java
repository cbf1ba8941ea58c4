/*
 * Advances a ViewPager over a fixed list of ImageViews, using a main-thread Handler that keeps
 * re-posting one Runnable. start and stop set the running flag and schedule or cancel that
 * Runnable. An attach-state listener on the pager cancels ticks when the pager leaves the window,
 * and restarts them on reattach only if running is still set. Until init has run, each tick finds
 * no images and only reschedules itself.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片轮播：ViewPager 显示给定的图片，start 后每隔 interval 毫秒翻到下一张（到末尾回到第一张）
 */
public class ImageCarousel {

    private final ViewPager viewPager;
    private final long interval;
    /**
     * Uses the main looper, so ticks run on the UI thread where the ViewPager can be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<ImageView> images;
    private boolean running;

    /**
     * Reschedules itself on every tick, even with zero or one image, so the loop continues until
     * stop or detach removes it.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images != null && images.size() > 1) {
                // The modulo wraps the last page back to 0, so 3 images go 0, 1, 2, 0, with smooth
                // scrolling requested.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public ImageCarousel(Context context, ViewPager viewPager, long interval) {
        this.viewPager = viewPager;
        this.interval = interval;
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (running) {
                    // Removing before posting ensures that reattaching never leaves two ticks
                    // pending.
                    handler.removeCallbacks(next);
                    handler.postDelayed(next, ImageCarousel.this.interval);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    /** 设置图片及各自的说明（作为图片的内容描述） */
    public void init(final List<ImageView> imageViews, String[] titles) {
        this.images = imageViews;
        // Stops at the shorter of the two lists; a null titles array leaves all descriptions
        // unset.
        for (int i = 0; i < imageViews.size() && titles != null && i < titles.length; i++) {
            imageViews.get(i).setContentDescription(titles[i]);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pages are the ImageViews themselves, so comparing identity matches a page to
                // its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                // A view can have only one parent; destroyItem removes it before it can be added
                // again.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        running = true;
        // Cancels any pending tick first so repeated start calls keep a single schedule; the first
        // advance comes one interval later.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }
}
