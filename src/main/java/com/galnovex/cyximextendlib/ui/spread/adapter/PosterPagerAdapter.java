/*
 * Binds general poster pages for a banner view: it supplies the poster item layout and, for each
 * page, hides the load-more text and loads the poster's case image with a logo placeholder.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * 通用海报
 */

public class PosterPagerAdapter implements ViewHolder<PosterBean> {


    /**
     * Context handed to ImageLoader for each image load.
     */
    private Context mContext;


    public PosterPagerAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_poster_item;
    }

    @Override
    public void onBind(View itemView, PosterBean data, int position, int size) {
        TextView mLoadMore = itemView.findViewById(R.id.iv_poster_loadMore);
        ImageView mPosterImage = itemView.findViewById(R.id.iv_poster_image);

        // The layout is shared with MyPosterPagerAdapter, which can show this view; here it is
        // always hidden, so no page offers load more.
        mLoadMore.setVisibility(View.GONE);

        ImageLoader.getInstance().loadImage(mContext, data.getCaseUrl(), mPosterImage, R.mipmap.icon_cell_logo_shangxia_bianse);


    }

}
