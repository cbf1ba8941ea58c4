/*
 * Shows a sales order's approval history in a RecyclerView. onBindViewHolder turns each history
 * bean into the four texts of item_order_approval_history, and ViewHolder looks up those views
 * once per created row.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * The approval history of a sales order (审批历史), one row an approval: time, approver, result
 * and opinion.
 */
public class HistotyAdapter extends RecyclerView.Adapter<HistotyAdapter.ViewHolder> {
    private Context context;
    private List<OrderDetailBean.DataBean.ApprovalHistoryBean> list;

    public HistotyAdapter(Context context, List<OrderDetailBean.DataBean.ApprovalHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires, so the item's
        // layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_approval_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailBean.DataBean.ApprovalHistoryBean bean = list.get(position);
        // auditDate is a number held as a string. Empty shows blank, and anything else must parse
        // with Long.parseLong or it throws NumberFormatException.
        holder.tvTime.setText(TextUtils.isEmpty(bean.getAuditDate()) ? "" : DateUtil.longToDateString(Long.parseLong(bean.getAuditDate()), "yyyy-MM-dd HH:mm"));
        holder.tvName.setText(bean.getAuditName());
        // Only 14161001 and 14161002 get a label, 同意 and 驳回. Any other status, null included,
        // shows blank.
        holder.tvStatus.setText("14161001".equals(bean.getAuditStatus()) ? "同意" : "14161002".equals(bean.getAuditStatus()) ? "驳回" : "");
        holder.tvExplain.setText(bean.getAuditExplain());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvName, tvStatus, tvExplain;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvExplain = itemView.findViewById(R.id.tv_explain);
        }
    }
}
