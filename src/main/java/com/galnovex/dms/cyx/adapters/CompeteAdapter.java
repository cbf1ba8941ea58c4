/*
 * Backs a ListView of lost-sale records, each row summarizing the brand, series and competitor
 * names of one SelectFailModelDTOBean. getView reuses rows through a tagged holder, builds the
 * competitor text, hides the row's content when the record has no competitors, brand or series,
 * and shows a divider whenever the list has more than one record. Clicks on a row's delete area
 * and on the row itself go to one callback with the view and position, so the receiver must check
 * which view fired.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;

import java.util.ArrayList;
import java.util.List;

public class CompeteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private OnItemViewClickListener listener;

    private List<SelectFailModelDTOBean> failModelList;
    /**
     * Replaced on every getView call by the competitor list of the row being bound, so it holds
     * the most recently bound row's competitors.
     */
    private List<BuyCarReasonBeanNew.DataBean> competitorConcerns = new ArrayList<>();

    public CompeteAdapter(Context context, List<SelectFailModelDTOBean> failModelList) {
        this.context = context;
        this.failModelList = failModelList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return failModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return failModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.baoyou_cheliang_item_info, null);
            holder.tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            holder.tv_mile = (TextView) view.findViewById(R.id.tv_mile);
            holder.ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            holder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.v_fenge = view.findViewById(R.id.v_fenge);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Each competitor name is followed by three spaces; for example, competitors X and Y give
        // "X   Y   ".
        competitorConcerns = failModelList.get(position).getCompetitorList();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < competitorConcerns.size(); i++) {
            stringBuffer.append(competitorConcerns.get(i).getBasedataName());
            stringBuffer.append("   ");

        }

        if (failModelList.size() > 0) {
            //没有竞品、品牌和车系时隐藏该条目内容
            if (competitorConcerns.size() == 0 && TextUtils.isEmpty(failModelList.get(position).getFailBrand()) && TextUtils.isEmpty(failModelList.get(position).getFailSeries())) {
                holder.ll_delete.setVisibility(View.GONE);
                holder.tv_car_name.setVisibility(View.GONE);
            } else {
                holder.ll_delete.setVisibility(View.VISIBLE);
                holder.tv_car_name.setVisibility(View.VISIBLE);
                // With brand A, series S and competitors X and Y this reads "A  S(   X   Y   )";
                // with no competitors the brackets hold only the three spaces.
                holder.tv_car_name.setText(failModelList.get(position).getFailBrand()
                        + "  " + failModelList.get(position).getFailSeries() + "(   " + stringBuffer.toString() + ")");


            }
        } else {
            holder.ll_delete.setVisibility(View.GONE);
        }
        // The mileage view is hidden on every row of this list.
        holder.tv_mile.setVisibility(View.GONE);
        // Depends on the total count rather than the position, so with two or more records every
        // row, the last included, shows its divider.
        if (failModelList.size() > 1) {
            holder.v_fenge.setVisibility(View.VISIBLE);
        } else {
            holder.v_fenge.setVisibility(View.GONE);
        }
        // Handlers are reattached on each bind so a recycled row reports its current position;
        // with no listener set, a freshly inflated row gets none.
        if (listener != null) {
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        return view;
    }


    /**
     * Caches the row's child views, including the divider, so lookups happen only on inflation.
     */
    class ViewHolder {
        TextView tv_car_name;
        TextView tv_mile;
        LinearLayout ll_delete;
        LinearLayout ll_item;
        View v_fenge;
    }


    /**
     * postion is the index of the record in the list the adapter was built with.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int postion);
    }
}
