// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), written from the project's calls: a
// ViewPager of pages bound by the holder, optionally looping (the pages repeat both ways), playing by
// itself, showing the neighbouring pages scaled down (page style 8), with a row of dots as indicator.
// Positions given to and reported by it are positions in the data.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Autoplay here always waits a fixed 3000 ms between pages, with no way to change it, while the
 * library lets the interval be set with setInterval.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {
    /** Neighbouring pages show at the sides, scaled down. */
    public static final int MULTI_PAGE_SCALE = 8;
    private static final int LOOP_SIZE = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mCanLoop = true;
    private boolean mAutoPlay;
    private static final int INTERVAL = 3000;
    private int mPageStyle;
    private int mPageMargin;
    private int mIndicatorVisibility = VISIBLE;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mList.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1 < getVirtualCount()
                        ? mViewPager.getCurrentItem() + 1 : 0);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = BannerUtils.dp2px(10);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null && !mList.isEmpty()) {
                    mOnPageChangeListener.onPageScrolled(position % mList.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mList.isEmpty()) {
                    return;
                }
                int real = position % mList.size();
                updateIndicator(real);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private boolean looping() {
        return mCanLoop && mList.size() > 1;
    }

    private int getVirtualCount() {
        return looping() ? mList.size() * LOOP_SIZE : mList.size();
    }

    /** Shows the data: binds the pages and starts at the first. */
    public void create(List<T> list) {
        if (mHolderCreator == null) {
            throw new NullPointerException("You must set HolderCreator for BannerViewPager");
        }
        removeCallbacks(mPlay);
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        if (mPageStyle == MULTI_PAGE_SCALE) {
            int side = BannerUtils.dp2px(40);
            mViewPager.setPadding(side, 0, side, 0);
            mViewPager.setClipToPadding(false);
            setClipChildren(false);
            mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float offset = position - (float) mViewPager.getPaddingLeft() / Math.max(1, mViewPager.getMeasuredWidth()
                            - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight());
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(offset));
                    page.setScaleY(scale);
                }
            });
        }
        mViewPager.setPageMargin(mPageMargin);
        mViewPager.setAdapter(new BannerAdapter());
        int start = looping() ? (getVirtualCount() / 2) - (getVirtualCount() / 2) % mList.size() : 0;
        mViewPager.setCurrentItem(start, false);
        mIndicator.removeAllViews();
        for (int i = 0; i < mList.size() && mList.size() > 1; i++) {
            View dot = new View(getContext());
            int size = BannerUtils.dp2px(6);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mIndicatorVisibility);
        updateIndicator(0);
        if (mAutoPlay) {
            postDelayed(mPlay, INTERVAL);
        }
    }

    private void updateIndicator(int real) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot colours are fixed here: the current page's dot is white and the others are
            // half-transparent white. The library lets the indicator's colours and style be set.
            dot.setColor(i == real ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            removeCallbacks(mPlay);
        }
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        mIndicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
        return this;
    }

    /** Goes to the page of this data position, nearest the current page when looping. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mList.isEmpty()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int target = looping() ? current - current % mList.size() + item : item;
        mViewPager.setCurrentItem(target, smoothScroll);
    }

    /** The data position of the page showing. */
    public int getCurrentItem() {
        return mList.isEmpty() ? 0 : mViewPager.getCurrentItem() % mList.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getVirtualCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % mList.size();
            VH holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, mList.get(real), real, mList.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
