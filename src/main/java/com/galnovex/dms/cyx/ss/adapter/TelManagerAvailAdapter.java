/*
 * Shows records in a RecyclerView, one row each: customer name, car type, consultant, reason, an
 * optional province and city line, a gender row, an apply time shortened by how recent it is, and
 * a checkbox image from isSelect. Data arrives through notifyAdapter, which either replaces the
 * list or appends a page. getItemCount reads the list directly, so notifyAdapter or getMyLiveList
 * must run before the adapter is attached. Taps on the check area go to the OnCheckClickListener
 * given to the constructor, and taps elsewhere on the row go to the OnItemClickListener set later;
 * both receive the current position and the whole backing list.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TelManagerAvailAdapter extends RecyclerView.Adapter<TelManagerAvailAdapter.ViewHolder> {
    private Context context;
    private List<TelManagerAvailListBean> mMyLiveList;
    private View view;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckClickListener mOnCheckClickListener;

    /**
     * Only the check callback is fixed here. The list stays null until notifyAdapter or
     * getMyLiveList sets it.
     */
    public TelManagerAvailAdapter(Context context, OnCheckClickListener mOnCheckClickListener) {
        this.context = context;
        this.mOnCheckClickListener = mOnCheckClickListener;
    }

    /**
     * When isLoadMore is false, the caller's list is kept by reference, not copied, so a later
     * load-more appends into that same list. When it is true, the new page is added after the
     * existing rows. In both cases every row is redrawn.
     */
    public void notifyAdapter(List<TelManagerAvailListBean> mMyLiveList, boolean isLoadMore) {
        if (!isLoadMore) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces a null list with an empty one, so callers and getItemCount never see null after
     * this call.
     */
    public List<TelManagerAvailListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_tel_manager_avail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TelManagerAvailListBean bean = mMyLiveList.get(viewHolder.getAdapterPosition());
        viewHolder.tvName.setText(bean.getCustomerName());
        viewHolder.tvCarName.setText(bean.getInteCarType());
        viewHolder.tvSaleName.setText(bean.getConsult());
        viewHolder.tvReason.setText(bean.getReason());

        // The place row is hidden only when Judge.isEmpty holds for both province and city. If
        // only one is present, the row still shows: province "Hubei" with an empty city gives
        // "Hubei ".
        if (Judge.isEmpty(bean.getDefeatProvince()) && Judge.isEmpty(bean.getDefeatCity())) {
            viewHolder.llDefeatCity.setVisibility(View.GONE);
        } else {
            viewHolder.llDefeatCity.setVisibility(View.VISIBLE);
            viewHolder.tvDefeatCity.setText(bean.getDefeatProvince() + " " + bean.getDefeatCity());
        }

        // applyDate must be a decimal long string, or Long.valueOf throws NumberFormatException.
        // If its day string equals DateUtil.getToday(), only the time is shown. If its year equals
        // DateUtil.getYear(), month, day and time are shown. Otherwise the full date and time are
        // shown. An empty value clears the text, so a recycled row shows no old date.
        if (!TextUtils.isEmpty(bean.getApplyDate())) {
            if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                String date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "HH:mm");
                viewHolder.tvDate.setText(date);
            } else if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                String date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "MM-dd HH:mm");
                viewHolder.tvDate.setText(date);
            } else {
                String date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd HH:mm");
                viewHolder.tvDate.setText(date);
            }
        } else {
            viewHolder.tvDate.setText("");
        }

        // The checkbox image is reset on every bind, because a recycled holder keeps the image of
        // the row it showed before.
        viewHolder.mCheckBox.setVisibility(View.VISIBLE);
        if (bean.isSelect()) {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        } else {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }
        // An empty gender or the third code hides the gender row. The first two codes show it and
        // set the male or female icon as the background of imgGender.
        if (TextUtils.isEmpty(bean.getGender())) {
            viewHolder.llGender.setVisibility(View.GONE);
        } else if ("10021001".equals(bean.getGender())) {
            viewHolder.llGender.setVisibility(View.VISIBLE);
            viewHolder.imgGender.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {
            viewHolder.llGender.setVisibility(View.VISIBLE);
            viewHolder.imgGender.setBackgroundResource(R.mipmap.icon_female);
        } else if ("10021003".equals(bean.getGender())) {
            viewHolder.llGender.setVisibility(View.GONE);
        }
        // Both listeners are set again on each bind and read getAdapterPosition at click time.
        // Because llCheck has its own listener, taps on it are handled there and do not also fire
        // the row listener.
        viewHolder.llCheck.setOnClickListener(view -> {
            mOnCheckClickListener.onCheckClickListener(viewHolder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHolder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * imgGender is a TextView whose background carries the icon, which is why the bind code uses
     * setBackgroundResource instead of an image source.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSaleName;
        TextView imgGender;
        TextView tvCarName;
        TextView tvReason;
        TextView tvDate;
        ImageView mCheckBox;
        LinearLayout llCheck;
        LinearLayout llGender;
        TextView tvDefeatCityTitle;
        TextView tvDefeatCity;
        LinearLayout llDefeatCity;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.check_box);
            tvSaleName = itemView.findViewById(R.id.tv_sale_name);
            imgGender = itemView.findViewById(R.id.img_gender);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvDate = itemView.findViewById(R.id.tv_date);
            llCheck = itemView.findViewById(R.id.ll_check);
            llGender = itemView.findViewById(R.id.ll_gender);
            tvDefeatCity = itemView.findViewById(R.id.tv_defeat_city);
            tvDefeatCityTitle = itemView.findViewById(R.id.tv_defeat_city_title);
            llDefeatCity = itemView.findViewById(R.id.ll_defeat_city);
        }
    }

    /**
     * Must be set before any row is tapped, because the row listener calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the tapped position together with the live backing list, not a copy, so changes
     * made here reach the rows once the adapter is notified.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position, List<TelManagerAvailListBean> Lists);
    }

    public interface OnCheckClickListener {
        public void onCheckClickListener(int position, List<TelManagerAvailListBean> Lists);
    }
}
