/*
 * Shows each announcement attachment in an item_notice_annex row as the last path segment of its
 * file URL.
 */
package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NoticeAnnexBean;

/**
 * The attachments of an announcement, one file name a row.
 */
public class NoticeAnnexAdapter extends BaseQuickAdapter<NoticeAnnexBean.DataBean, BaseViewHolder> {

    public NoticeAnnexAdapter() {
        super(R.layout.item_notice_annex);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeAnnexBean.DataBean item) {
        String url = item.getFileUrl() == null ? "" : item.getFileUrl();
        // When the URL has no slash, lastIndexOf gives -1, so the +1 keeps the whole string. A URL
        // that ends in "/" shows an empty name.
        helper.setText(R.id.tv_annex_name, url.substring(url.lastIndexOf("/") + 1));
    }
}
