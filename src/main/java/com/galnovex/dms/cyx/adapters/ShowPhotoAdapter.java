package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;

/**
 * Thumbnails of the photos picked for upload; each item is a local path or a URL.
 */
public class ShowPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().loadImage(mContext, item, helper.getView(R.id.iv_photo));
    }
}
