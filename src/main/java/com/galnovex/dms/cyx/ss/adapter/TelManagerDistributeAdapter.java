/*
 * Shows a list of TelManagerDistributeListBean rows in a RecyclerView, each with a name,
 * consultant, car type, reason, region, apply time and check icon. Callers load data through
 * notifyAdapter, which either swaps in a new list or appends a page to the list already held, then
 * redraws every row. onBindViewHolder reads each bean and formats its fields. Its two click
 * handlers pass the clicked position and the whole backing list to the listeners. The adapter only
 * reads a bean's isSelect flag, so changing it and refreshing is left to whoever handles the check
 * click.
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
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelManagerDistributeListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TelManagerDistributeAdapter extends RecyclerView.Adapter<TelManagerDistributeAdapter.ViewHolder> {
    /**
     * Backing list shared with callers: getMyLiveList returns this same instance and every click
     * callback receives it, so changes made there show after the next refresh.
     */
    private List<TelManagerDistributeListBean> mMyLiveList;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckClickListener mOnCheckClickListener;
    private String search;
    private Context context;
    private View view;

    /**
     * The item click listener is not taken here; it is set separately through
     * setOnItemClickListener.
     */
    public TelManagerDistributeAdapter(Context context, OnCheckClickListener listener,String search) {
        this.search = search;
        this.context = context;
        this.mOnCheckClickListener = listener;
    }

    /**
     * With isAdd false, the caller's list becomes the backing list. With isAdd true, its items are
     * appended to the list already held, so a replacing call has to come first. Either way every
     * row is rebound.
     */
    public void notifyAdapter(List<TelManagerDistributeListBean> mList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mList;
        } else {
            mMyLiveList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first access so the caller gets a non-null list, and returns the
     * live instance rather than a copy.
     */
    public List<TelManagerDistributeListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tel_manager_defeat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        TelManagerDistributeListBean bean = mMyLiveList.get(position);
        String customerName = bean.getCustomerName();
        holder.tvName.setText(customerName);
        holder.tvSaleName.setText(bean.getConsult());
        holder.tvCarName.setText(bean.getInteCarType());
        holder.tvReason.setText(bean.getReason());
        // A missing province or city becomes an empty string around the single space, so a city
        // with a null province shows as " city", and both null show one space.
        holder.tvDefeatMarket.setText((bean.getDefeatParvinceName() == null ? "" : bean.getDefeatParvinceName())
                + " " + (bean.getDefeatCityName() == null ? "" : bean.getDefeatCityName()));
        String date ;
        // applyDate is text parsed with Long.valueOf and formatted by how recent it is. A time
        // from today shows only "HH:mm" (for example 14:05). An earlier day of the current year
        // shows "MM-dd HH:mm" (03-07 14:05). Any other year shows "yyyy-MM-dd HH:mm". An empty or
        // null value clears the field.
        if (!TextUtils.isEmpty(bean.getApplyDate())){
            if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())){ //当天日期，只显示时分
               date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "HH:mm");
               holder.tvDate.setText(date);
            }else if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy").equals(DateUtil.getYear())){ //不是当天，但在同一年
                date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "MM-dd HH:mm");
                holder.tvDate.setText(date);
            }else{ //不在同一年，显示全部日期
                date = DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd HH:mm");
                holder.tvDate.setText(date);
            }
        }else{
            holder.tvDate.setText("");
        }

        // Visibility and icon are set on every bind because holders are reused, so a row never
        // keeps the check state of the bean it showed before.
        holder.mCheckBox.setVisibility(View.VISIBLE);
        if (bean.isSelect()){
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        }else{
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }

        // An empty gender hides the gender block. "10021001" shows icon_male and "10021002" shows
        // icon_female as the background of imgSex. "10021003" hides the block.
        if (TextUtils.isEmpty(bean.getGender())) {
            holder.llSex.setVisibility(View.GONE);
        } else if ("10021001".equals(bean.getGender())) {
            holder.llSex.setVisibility(View.VISIBLE);
            holder.imgSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {
            holder.llSex.setVisibility(View.VISIBLE);
            holder.imgSex.setBackgroundResource(R.mipmap.icon_female);
        } else if ("10021003".equals(bean.getGender())) {
            holder.llSex.setVisibility(View.GONE);
        }

        // Listeners are reattached on each bind and ask the holder for its position at click time,
        // so a click made after items shift still reports the current index.
        holder.llCheck.setOnClickListener(v -> {
            mOnCheckClickListener.onCheckClickListener(holder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Resolves every child view once when a row is inflated, so binding only sets values; imgSex
     * is a TextView whose background carries the icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView mCheckBox;
        TextView tvSaleName;
        TextView imgSex;
        TextView tvCarName;
        TextView tvReason;
        TextView tvDate;
        TextView tvDefeatMarket;
        LinearLayout llCheck;
        LinearLayout llSex;
        LinearLayout llDefeatMarket;



        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.check_box);
            tvSaleName = itemView.findViewById(R.id.tv_sale_name);
            imgSex = itemView.findViewById(R.id.img_sex);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvDate = itemView.findViewById(R.id.tv_date);
            llCheck = itemView.findViewById(R.id.ll_check);
            llSex = itemView.findViewById(R.id.ll_sex);
            tvDefeatMarket = itemView.findViewById(R.id.tv_defeat_market);
            llDefeatMarket = itemView.findViewById(R.id.ll_defeat_market);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked row's current position plus the adapter's backing list, so the handler
     * can read or change the bean at that index directly.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<TelManagerDistributeListBean> myLiveList);
    }

    /**
     *  选择单选框
     */
    public interface  OnCheckClickListener{
        void onCheckClickListener(int position, List<TelManagerDistributeListBean> myLiveList);
    }

}
