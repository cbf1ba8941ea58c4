/*
 * Pages the user's posters in a ViewPager and appends a blank placeholder page while fewer posters
 * are loaded than the server total reports. That page shows a load-more button that calls the
 * registered listener. setNewData replaces the list, addMoreData swaps the placeholder for the
 * next batch, and deletePosterItem removes one poster and lowers the total. getItemPosition
 * returns POSITION_NONE, so each notifyDataSetChanged rebuilds every page.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的海报
 *
 */

public class MyPosterPagerAdapter extends PagerAdapter {
    private List<MyPosterBean.RecordsBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Server-side poster count; it is compared with mData.size(), which includes any placeholder,
     * to decide whether another placeholder is needed.
     */
    private int mTotal = 0;
    private OnPageLoadMoreListener mLoadMoreListener;


    public MyPosterPagerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent because the view is added to the container by hand below.
        View itemView = mInflater.inflate(R.layout.layout_poster_item, null);

        ImageView mPosterImage = itemView.findViewById(R.id.iv_poster_image);
        TextView mLoadMore = itemView.findViewById(R.id.iv_poster_loadMore);
        mLoadMore.setVisibility(View.GONE);

        // The placeholder has no image URL, so it falls into the load-more branch; a real record
        // with an empty URL would show the button as well.
        if (!mData.isEmpty() && !TextUtils.isEmpty(mData.get(position).getImgUrl())) {
            ImageLoader.getInstance().loadImage(mContext, mData.get(position).getImgUrl(), mPosterImage, R.mipmap.icon_cell_logo_shangxia_bianse);
        } else {
            mLoadMore.setVisibility(View.VISIBLE);
            mLoadMore.setOnClickListener(v -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onClickLoadMore();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * E.g. total 25 with 10 records gives 11 pages, the last being the placeholder.
     */
    public void setNewData(List<MyPosterBean.RecordsBean> data, int total) {
        this.mTotal = total;
        mData.clear();
        mData.addAll(data);
        if (mTotal > mData.size()) {
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    /**
     * position should be the placeholder's index. With 11 entries, removing index 10 and adding 10
     * records gives 20; 25 > 20 appends a new placeholder, while a final batch of 5 reaches 25 and
     * appends none.
     */
    public void addMoreData(List<MyPosterBean.RecordsBean> data, int position) {
        mData.remove(position);
        mData.addAll(data);
        if (mTotal > mData.size()) {
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, placeholder included, so outside edits change the pages
     * directly.
     */
    public List<MyPosterBean.RecordsBean> getData() {
        return mData;
    }

    /**
     * Decrementing mTotal keeps later placeholder checks in step; this method itself does not add
     * or remove a placeholder.
     */
    public void deletePosterItem(int position) {
        mData.remove(position);
        mTotal -= 1;
        notifyDataSetChanged();

    }

    public void setOnPageLoadMoreListener(OnPageLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    public interface OnPageLoadMoreListener {
        void onClickLoadMore();
    }
}
