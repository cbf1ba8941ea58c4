/*
 * Shows a RecyclerView list of sales staff names, one user_come_item row per SaleNameByMenuIdBean,
 * each with a trailing arrow and an optional click callback. Names pass through
 * StringUtil.toValidateString before display. A click goes first to the registered
 * OnItemViewClickListener and is then reported to SensorsDataAutoTrackHelper.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.List;

public class SalesNameNewAdapter extends RecyclerView.Adapter<SalesNameNewAdapter.SingleTextViewHolder> {
    private List<SaleNameByMenuIdBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Controls the row arrow: 1 hides it and any other value shows it. It starts at 0.
     */
    private int showarrow_code = 0;


    public SalesNameNewAdapter(Context context, List<SaleNameByMenuIdBean> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The listener is read at bind time, so one set after rows are bound reaches only rows bound
     * later.
     */
    public OnItemViewClickListener listener;

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public SingleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_come_item, null);
        return new SingleTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextViewHolder holder, final int position) {
        holder.text_show.setText(StringUtil.toValidateString(data.get(position).getUserName()));
        if (showarrow_code == 1) {
            holder.iv_show_arrow.setVisibility(View.GONE);
        } else {
            holder.iv_show_arrow.setVisibility(View.VISIBLE);
        }

        // Each bind installs a new OnClickListener that captures this bind's position. The
        // caller's listener runs before the analytics tracking call.
        if (listener != null) {
            holder.item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SingleTextViewHolder extends RecyclerView.ViewHolder {
        TextView text_show;
        ImageView iv_show_arrow;
        LinearLayout item_click;

        /**
         * The click layout, text and arrow are looked up once per inflated row, so binding only
         * sets their values.
         */
        public SingleTextViewHolder(@NonNull View itemView) {
            super(itemView);
            //            将子控件的实例与bindholder建立联系
            item_click = itemView.findViewById(R.id.library_base_item_single_click_layout);
            text_show = itemView.findViewById(R.id.library_base_item_single_show_text);
            iv_show_arrow = itemView.findViewById(R.id.library_base_item_single_show_arrow);
        }
    }

    /**
     * Receives the clicked row layout and the position it was bound with.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

}
