/*
 * Adapter over BaseQuickAdapter that builds every row holder as a BaseRVHolder. It forwards each
 * bind to onBindVH with the row's layout position, so subclasses override onBindVH instead of
 * convert.
 */
package com.galnovex.baselibrary.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表适配器：每行由 BaseRVHolder 承载，在 onBindVH 中按数据和位置填充
 */
public class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning BaseRVHolder here is what makes the cast in convert hold.
        return new BaseRVHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        onBindVH((BaseRVHolder) helper, item, helper.getLayoutPosition());
    }

    /**
     * Does nothing by default; subclasses fill the row here.
     */
    public void onBindVH(BaseRVHolder holder, T item, int position) {
    }
}
