/*
 * Binds activity cards and handles taps on them. onBindVH fills the title, rounded list image,
 * time span, address with an optional location icon, status badge and share-icon visibility.
 * onItemClick opens WebViewActivity on the detail URL with the user token, activity id and app
 * source appended. onItemChildClick builds a share URL and shows the share dialog. The constructor
 * registers the adapter as both click listeners, so the host only needs to attach it.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

public class ActivityDataAdapter extends BaseRVAdapter<ActivityListBean.RecordsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Decides the share icon's setGone flag: with "1", false is passed only for ended activities
     * and true otherwise; with "0", false is always passed; any other value leaves the flag as a
     * recycled holder had it.
     */
    String fromType;
    private static final int ACTIVITY_TOBEGIN = 10081001;//未开始
    private static final int ACTIVITY_UNDERWAY = 10081002;//进行中
    private static final int ACTIVITY_ENDED = 10081003;//已结束


    /**
     * The layout id is supplied by the caller, so the same binding can serve different card
     * layouts that share these view ids.
     */
    public ActivityDataAdapter(int layoutId,String fromType) {
        super(layoutId);
        this.fromType = fromType;
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, ActivityListBean.RecordsBean dataBean, int position) {
        holder.setText(R.id.tv_activity_item_title,dataBean.getActivityTitle());
        ImageView itemImage = (ImageView) holder.getView(R.id.iv_activity_item_image);
        // The ImageView's tag, keyed by its own id, holds the Glide target from the previous bind.
        // Clearing it cancels that request, so a recycled row cannot later receive the previous
        // item's picture.
        Object oldTarget = itemImage.getTag(R.id.iv_activity_item_image);
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        // Loads into a CustomTarget instead of straight into the view, with corners rounded by 4dp
        // converted to pixels for the current screen density.
        CustomTarget<Drawable> imageTarget = Glide.with(mContext).load(dataBean.getListPic()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4)))).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource != null) {
                    holder.setImageDrawable(R.id.iv_activity_item_image, resource);
                }

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Runs when Glide clears this target, for example on the next bind. Swapping in
                // the placeholder, which may be null, stops the view from drawing a resource that
                // Glide is releasing.
                holder.setImageDrawable(R.id.iv_activity_item_image, placeholder);
            }
        });
        // Stores the new target so the next bind of this view can clear it.
        itemImage.setTag(R.id.iv_activity_item_image, imageTarget);
        // Start and end are joined with a hyphen, e.g. "09:00" and "18:00" give "09:00-18:00".
        String time = dataBean.getActivityStartTime() + "-" + dataBean.getActivityEndTime();
        holder.setText(R.id.tv_activity_item_time,time);
        String adresss ;
        // Type 10061001 shows the fixed label instead of the address field; every other type shows
        // getActivityAddress().
        if(dataBean.getActivityType() == 10061001){
            adresss = "线上活动";
        }else{
            adresss = dataBean.getActivityAddress();
        }
        holder.setText(R.id.tv_activity_item_address,adresss);
        // 10061001 removes all compound drawables and 10061002 adds the location icon on the left;
        // any other type leaves the drawables the recycled view already had.
        if(10061001 == dataBean.getActivityType()){
            TextView addressTv = (TextView)holder.getView(R.id.tv_activity_item_address);
            addressTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else if(10061002 == dataBean.getActivityType()){
            TextView addressTv = (TextView)holder.getView(R.id.tv_activity_item_address);
            Drawable mLeftDrawable = ContextCompat.getDrawable(mContext,R.mipmap.icon_spread_activity_adress);
            addressTv.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable,null,null,null);
        }
        holder.setText(R.id.tv_activity_item_source,dataBean.getActivitySource());
        // Maps the three status codes to badge images; an unmatched status leaves the badge
        // unchanged.
        switch (dataBean.getActivityStatus()) {
            case ACTIVITY_TOBEGIN:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_tobegin);
                break;
            case ACTIVITY_UNDERWAY:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_underway);
                break;
            case ACTIVITY_ENDED:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_ended);
                break;
        }
        if("1".equals(fromType)){
            if(ACTIVITY_ENDED == dataBean.getActivityStatus()){
                holder.setGone(R.id.iv_activity_item_share,false);
            }else{
                holder.setGone(R.id.iv_activity_item_share,true);
            }
        }else if("0".equals(fromType)){
            holder.setGone(R.id.iv_activity_item_share,false);

        }


        // Routes share-icon taps to onItemChildClick below.
        holder.addOnClickListener(R.id.iv_activity_item_share);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's list by the tapped position.
        ActivityListBean.RecordsBean dataBean = (ActivityListBean.RecordsBean)adapter.getData().get(position);
        // Parameters are appended after "?", so the detail URL is expected to carry no query
        // string of its own.
        String actUrl = dataBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") +"&activeId="
                + dataBean.getActivityId()+ "&appId=" + SPUtils.get("app_source");
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl",  actUrl);
        // The headline adapter passes 52 for the same key, so WebViewActivity receives a different
        // fromType for each source.
        bundle.putInt("fromType", 53);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityListBean.RecordsBean dataBean = (ActivityListBean.RecordsBean)adapter.getData().get(position);
        if (view.getId() == R.id.iv_activity_item_share) {
            // Adds to the detail parameters the channel, the current time in milliseconds and the
            // stored dealer code, so each share link carries the moment it was made.
            String share_url = dataBean.getShareUrl() + "?userToken=" + SPUtils.get("user_token") +"&activeId="
                    + dataBean.getActivityId()+ "&appId=" + SPUtils.get("app_source")+ "&imChannel=Client&shareTime="+ System.currentTimeMillis()+"&code="+ SPUtils.get("dealer_code");
            // The dialog receives the activity title, list picture, a fixed invitation line and
            // the built URL.
            CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false, "", "",
                    dataBean.getActivityTitle(), dataBean.getListPic(), "赶快参加吧 ！", share_url);
        }
    }
}
