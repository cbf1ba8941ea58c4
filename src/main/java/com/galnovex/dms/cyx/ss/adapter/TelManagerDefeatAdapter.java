/*
 * Shows records in a RecyclerView, one row each: customer name, consultant, car type, reason, a
 * detail line whose title and value depend on the reason, an apply time shortened by how recent it
 * is, a gender row and a checkbox image from isSelect. Data arrives through notifyAdapter, which
 * replaces the list or appends a page. getItemCount reads the list directly, so notifyAdapter or
 * getMyLiveList must run before the adapter is attached. Taps on the check area go to the
 * OnCheckClickListener given to the constructor, and taps on the rest of the row go to the
 * OnItemClickListener set later; each receives the current position and the whole backing list.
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
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TelManagerDefeatAdapter extends RecyclerView.Adapter<TelManagerDefeatAdapter.ViewHolder> {
    private Context context;
    private List<TelManagerDefeatListBean> mMyLiveList;
    private View view;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckClickListener mOnCheckClickListener;
    private String search;

    /**
     * Only the check callback and the search text are fixed here. The list stays null until
     * notifyAdapter or getMyLiveList sets it.
     */
    public TelManagerDefeatAdapter(Context context, OnCheckClickListener mOnCheckClickListener, String search) {
        this.search = search;
        this.context = context;
        this.mOnCheckClickListener = mOnCheckClickListener;
    }

    /**
     * When isLoadMore is false, the caller's list is kept by reference, not copied, so later pages
     * are appended into that same list. When it is true, the new rows follow the existing ones. In
     * both cases notifyDataSetChanged redraws every row.
     */
    public void notifyAdapter(List<TelManagerDefeatListBean> mMyLiveList, boolean isLoadMore) {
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
    public List<TelManagerDefeatListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_tel_manager_defeat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TelManagerDefeatListBean bean = mMyLiveList.get(viewHolder.getAdapterPosition());
        String customerName = bean.getCustomerName();
        viewHolder.tvName.setText(customerName);

        viewHolder.tvSaleName.setText(bean.getConsult());

        viewHolder.tvCarName.setText(bean.getInteCarType());
        viewHolder.tvReason.setText(bean.getReason());
        // Each of the four known reason strings picks its own title and bean field; the last one
        // joins the province and city names with a space. Any other reason, including null, clears
        // both views, so a recycled row does not keep the previous row's detail.
        if ("战败".equals(bean.getReason())) {
            viewHolder.tvDefeatMarketTitle.setText("战败竞品");
            viewHolder.tvDefeatMarket.setText(bean.getLoseModel());
        } else if ("失联".equals(bean.getReason())) {
            viewHolder.tvDefeatMarketTitle.setText("失联原因");
            viewHolder.tvDefeatMarket.setText(bean.getOutOfContact());
        } else if ("无意向".equals(bean.getReason())) {
            viewHolder.tvDefeatMarketTitle.setText("无意向原因");
            viewHolder.tvDefeatMarket.setText(bean.getNoIntention());
        } else if ("外区域客户".equals(bean.getReason())) {
            viewHolder.tvDefeatMarketTitle.setText("下表城市");
            viewHolder.tvDefeatMarket.setText(bean.getDefeatParvinceName() + " " + bean.getDefeatCityName());
        } else {
            viewHolder.tvDefeatMarketTitle.setText("");
            viewHolder.tvDefeatMarket.setText("");
        }
        // applyDate must be a decimal long string, or Long.valueOf throws NumberFormatException.
        // If the formatted day equals DateUtil.getToday(), only the time is shown. If the year
        // equals DateUtil.getYear(), month, day and time are shown. Otherwise the full date and
        // time are shown. An empty value clears the text.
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

        // The checkbox image is reset on every bind, because a recycled holder still shows the
        // previous row's image.
        viewHolder.mCheckBox.setVisibility(View.VISIBLE);
        if (bean.isSelect()) {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        } else {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }
        // An empty gender or the third code hides the gender row. The first two codes show it and
        // set the male or female icon as the background of imgSex.
        if (TextUtils.isEmpty(bean.getGender())) {
            viewHolder.llSex.setVisibility(View.GONE);
        } else if ("10021001".equals(bean.getGender())) {
            viewHolder.llSex.setVisibility(View.VISIBLE);
            viewHolder.imgSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {
            viewHolder.llSex.setVisibility(View.VISIBLE);
            viewHolder.imgSex.setBackgroundResource(R.mipmap.icon_female);
        } else if ("10021003".equals(bean.getGender())) {
            viewHolder.llSex.setVisibility(View.GONE);
        }

        String supportType = "wsl";
        viewHolder.tvTwo.setText("wsl".equals(supportType) ? "下表原因" : "战败原因");
        // Both listeners are replaced on each bind and read getAdapterPosition at click time, so
        // they act on the row's current slot. Taps on llCheck are handled by its own listener and
        // do not also fire the row listener.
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
     * imgSex is a TextView whose background carries the icon, so the bind code sets a background
     * resource rather than an image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSaleName;
        TextView imgSex;
        TextView tvCarName;
        TextView tvReason;
        TextView tvDate;
        ImageView mCheckBox;
        LinearLayout llCheck;
        LinearLayout llSex;
        TextView tvTwo;
        TextView tvDefeatMarket;
        TextView tvDefeatMarketTitle;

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
            tvTwo = itemView.findViewById(R.id.tv_two);
            tvDefeatMarket = itemView.findViewById(R.id.tv_defeat_market);
            tvDefeatMarketTitle = itemView.findViewById(R.id.tv_defeat_market_title);
        }
    }

    /**
     * Must be set before any row is tapped, because the row listener calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, List<TelManagerDefeatListBean> Lists);
    }

    /**
     * Receives the position of the tapped check area and the live backing list. A change made to a
     * bean's isSelect here shows in the checkbox image only after the adapter is notified.
     */
    public interface OnCheckClickListener {
        public void onCheckClickListener(int position, List<TelManagerDefeatListBean> Lists);
    }
}
