/*
 * ViewHolder that adds two chainable helpers to BaseViewHolder: one sets a view's selected state,
 * the other loads a URL into an ImageView with Glide.
 */
package com.galnovex.baselibrary.base;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseRVAdapter 的 ViewHolder：在 BaseViewHolder 之上加选中状态与网络图片
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    /**
     * Returns this, so calls can be chained like the BaseViewHolder setters.
     */
    public BaseRVHolder setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseRVHolder loadImage(@IdRes int viewId, String url) {
        // The view under viewId must be an ImageView, or this assignment throws
        // ClassCastException.
        ImageView imageView = getView(viewId);
        Glide.with(imageView.getContext()).load(url).into(imageView);
        return this;
    }
}
