/*
 * Backs the message centre's RecyclerView: each record becomes one row showing its type, content,
 * time and a new badge. The badge depends on both the record's readStatus and the adapter-wide
 * isRead flag set by setOnClickIsRead. Taps on a row's ll view go to the listener with the row's
 * current adapter position.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * Rows of the message centre: type, content, time and a "new" badge for unread records. The list
 * is kept by reference.
 */
public class MessageListActivityAdapter extends RecyclerView.Adapter<MessageListActivityAdapter.ViewHolder> {
    private List<MessageListBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    /**
     * While true, it overrides readStatus for every row so no badge shows, until it is set to
     * false again.
     */
    private boolean isRead = false;
    private OnItemViewClickListener listener;

    public MessageListActivityAdapter(List<MessageListBean.DataBean.RecordsBean> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * After a one-click read every row shows as read.
     */
    public void setOnClickIsRead(boolean isRead) {
        // Only stores the flag, so the caller must notify the adapter for bound rows to drop their
        // badges.
        this.isRead = isRead;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.message_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageListBean.DataBean.RecordsBean item = data.get(position);
        holder.ll.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read when tapped, so it stays current after inserts or removals.
                // It is NO_POSITION (-1) when the row is no longer in the adapter.
                listener.onClick(view, holder.getAdapterPosition());
            }
        });
        holder.tv_title.setText(item.getMsgType());
        holder.tv_content.setText(item.getMsgContent());
        // createdAt is in seconds
        holder.tv_time.setText(TextUtils.isEmpty(item.getCreatedAt()) ? ""
                : DateUtil.longToDateString(Long.parseLong(item.getCreatedAt()) * 1000, "yyyy-MM-dd HH:mm"));
        // The badge shows only when isRead is false and readStatus is exactly "0". Null or any
        // other status hides it.
        holder.tv_new.setVisibility(!isRead && "0".equals(item.getReadStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_new;

        ViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_new = itemView.findViewById(R.id.tv_new);
        }
    }
}
