/*
 * Binds headline news cards and handles taps on them. Binding sets the visibility of the collect
 * and share icons from fromType, the collect icon's state from the item's collected flag, and the
 * title, rounded image and source. A row tap opens the article in WebViewActivity. A collect tap
 * asks the owning fragment's HeadlinePresenter to add or remove the favourite and, on success,
 * flips the item's flag and icon. A share tap opens the share dialog with a built link.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.HeadlinesFragment;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

public class HeadlinesDataAdapter extends BaseRVAdapter<HeadlineListBean.RecordsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * "1" passes true to setGone for both the collect and share icons; any other value, including
     * null, passes false.
     */
    String fromType;
    /**
     * Supplies the presenter for collect requests; its getPresenter() must return a
     * HeadlinePresenter, or the casts in onItemChildClick throw.
     */
    HeadlinesFragment mFragment;


    public HeadlinesDataAdapter(String fromType, HeadlinesFragment headlinesFragment) {
        super(R.layout.item_headline_layout);
        mFragment = headlinesFragment;
        this.fromType = fromType;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, HeadlineListBean.RecordsBean dataBean, int position) {
        if ("1".equals(fromType)) {
            holder.setGone(R.id.iv_headline_item_collect, true);

            holder.setGone(R.id.iv_headline_item_share, true);

        } else {
            holder.setGone(R.id.iv_headline_item_collect, false);

            holder.setGone(R.id.iv_headline_item_share, false);
        }

        // Only "0" shows the unselected icon; any other value, null included, shows the selected
        // one.
        if ("0".equals(dataBean.getCollectd())) {
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_unselected));
        } else {
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_selected));
        }

        holder.setText(R.id.tv_headline_item_title, dataBean.getName());

        ImageView imageView = holder.getView(R.id.iv_headline_item_image);
        // Same recycling guard as the image target below: the previous bind's target is cleared so
        // its late result cannot land in this row.
        Object previousTarget = imageView.getTag(R.id.iv_headline_item_image);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Drawable> imageTarget = Glide.with(mContext).load(dataBean.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4)))).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource != null) {
                    holder.setImageDrawable(R.id.iv_headline_item_image, resource);
                }

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When the target is cleared, the placeholder replaces the released drawable.
                holder.setImageDrawable(R.id.iv_headline_item_image, placeholder);
            }
        });
        // Keeps this target on the view for the next bind to clear.
        imageView.setTag(R.id.iv_headline_item_image, imageTarget);

        holder.setText(R.id.tv_headline_item_source, dataBean.getSource_name());

        holder.addOnClickListener(R.id.iv_headline_item_collect);
        // Both icons must be registered so their taps reach onItemChildClick instead of
        // onItemClick.
        holder.addOnClickListener(R.id.iv_headline_item_share);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HeadlineListBean.RecordsBean dataBean = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        // Article URL plus token, materiel id and app source; the "?" assumes the data URL has no
        // query string yet.
        String nextUrl = dataBean.getData_url() + "?userToken=" + SPUtils.get("user_token") + "&newsId="
                + dataBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source");
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl", nextUrl);
        bundle.putInt("fromType", 52);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HeadlineListBean.RecordsBean dataBean = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        // View.findViewById returns the view itself when its id matches, so this is the tapped
        // collect icon in the collect branch; it is used nowhere else.
        ImageView mCollectIv = view.findViewById(R.id.iv_headline_item_collect);
        int viewId = view.getId();
        if (viewId == R.id.iv_headline_item_collect) {
            // The current flag picks add or remove; the flag and icon change only in onSuccess, so
            // a failed request leaves both untouched and only shows a toast.
            if ("0".equals(dataBean.getCollectd())) {
                ((HeadlinePresenter) (mFragment.getPresenter())).getAddCollect(dataBean.getMateriel_id()).subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable String content) {

                        // Updating the bean keeps the next bind and the next tap consistent with
                        // the new server state.
                        dataBean.setCollectd("1");
                        mCollectIv.setImageResource(R.mipmap.icon_spread_collect_selected);
                        ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "收藏成功");

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "操作失败");
                    }
                });
            } else {
                ((HeadlinePresenter) (mFragment.getPresenter())).getDeleteCollect(dataBean.getMateriel_id()).subscribe(new RxCallback<Object>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable Object content) {

                        // Resetting the flag to "0" makes the next tap send an add request again.
                        dataBean.setCollectd("0");
                        mCollectIv.setImageResource(R.mipmap.icon_spread_collect_unselected);
                        ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "已取消收藏");

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "操作失败");

                    }
                });

            }
        } else if (viewId == R.id.iv_headline_item_share) {
            // Adds the channel, current milliseconds and dealer code to the article parameters so
            // each shared link is stamped with its creation time.
            String share_url = dataBean.getShare_url() + "?userToken=" + SPUtils.get("user_token") + "&newsId="
                    + dataBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client&shareTime=" + System.currentTimeMillis() +"&code="+ SPUtils.get("dealer_code");
            // The dialog shows the headline name, image and summary alongside the link.
            CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false, "", "",
                    dataBean.getName(), dataBean.getImage(), dataBean.getSummary(), share_url);
        }
    }
}
