/*
 * Binds a list of notification records into RecyclerView rows. Each row shows an unread badge, a
 * publish time whose format depends on how recent it is, the title, the data type, an urgency
 * label with its colour, and a source line. Codes for data type, urgency and notification type
 * become display names through SqlLiteUtil.getTcNameByCode, using the adapter's Context. The
 * caller supplies the record list and may register a click listener and call setOnClickIsRead.
 * Both are read only at bind time, so they affect only rows bound after the call.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class NotificationListActivityAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    /**
     * The list is kept as passed, so getItemCount and every bind read whatever the caller
     * currently holds in it.
     */
    private List<NotificationBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, the unread badge is hidden on every row whatever each record's read status is.
     */
    private boolean isRead = false;

    public NotificationListActivityAdapter(List<NotificationBean.DataBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
        // The inflater is created once from the given Context and reused for every new row.
        this.inflater = LayoutInflater.from(context);
    }

    private OnItemViewClickListener listener;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.notification_list_item, null);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        if (listener != null) {
            // A click handler is attached only if a listener was registered before this bind. The
            // position passed to it is the index this row was bound with.
            holder.ll.setOnClickListener(view -> {
                listener.onClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);;
            });
        }
        setDataToView(holder, position);
    }


    @SuppressLint("SetTextI18n")
    private void setDataToView(NotificationViewHolder holder, int position) {
        if (isRead) {
            holder.tv_new.setVisibility(View.GONE);
        } else {
            // The badge shows only when readStatus is exactly "0". Any other value, null or an
            // empty string hides it.
            if (!TextUtils.isEmpty(data.get(position).getReadStatus())) {
                if (data.get(position).getReadStatus().equals("0")) {
                    holder.tv_new.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_new.setVisibility(View.GONE);
                }
            } else {
                holder.tv_new.setVisibility(View.GONE);
            }
        }
        // publishDate must be a decimal string that Long.valueOf can parse. It is shown as HH:mm
        // when its yyyy-MM-dd date equals DateUtil.getToday(), as MM-dd HH:mm when only its year
        // equals DateUtil.getYear(), and as yyyy-MM-dd HH:mm otherwise.
        if (!TextUtils.isEmpty(data.get(position).getPublishDate())) {
            if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                holder.tv_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "HH:mm"));
            } else if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy").equals(DateUtil.getYear())) {
                holder.tv_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "MM-dd HH:mm"));
            } else {
                holder.tv_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy-MM-dd HH:mm"));
            }
        } else {
            holder.tv_time.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getNotificationTitle())) {
            holder.tv_title.setText(data.get(position).getNotificationTitle());
        } else {
            holder.tv_title.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getDataType())) {
            // An empty data type sets the label to empty text, so a recycled row shows none of the
            // previous item's text.
            holder.tv_message_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getDataType()));
        } else {
            holder.tv_message_state.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getUrgency())) {
            // The label joins the fixed prefix text to the looked-up name of the urgency code. The
            // three fixed codes below each pick their own background drawable and text colour.
            holder.tv_level.setText("紧急度" + SqlLiteUtil.getTcNameByCode(context, data.get(position).getUrgency()));
            if (data.get(position).getUrgency().equals("25621001")) {
                holder.tv_level.setBackgroundResource(R.drawable.notification_level_high_bg);
                holder.tv_level.setTextColor(context.getResources().getColor(R.color.color_F44452));
            } else if (data.get(position).getUrgency().equals("25621002")) {
                holder.tv_level.setBackgroundResource(R.drawable.notification_level_middle_bg);
                holder.tv_level.setTextColor(context.getResources().getColor(R.color.color_2795FA));
            } else if (data.get(position).getUrgency().equals("25621003")) {
                holder.tv_level.setBackgroundResource(R.drawable.notification_level_low_bg);
                holder.tv_level.setTextColor(context.getResources().getColor(R.color.globle_msg_next));
            }
        } else {
            // Resource id 0 removes the background, so a row with no urgency shows no badge shape.
            holder.tv_level.setText("");
            holder.tv_level.setBackgroundResource(0);
        }
        if (!TextUtils.isEmpty(data.get(position).getNotificationType())) {
            // Only the notification type is checked for emptiness. The source reads "<type name>
            // |  <org>·<person>", with org name and person appended as returned.
            holder.tv_source.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getNotificationType()) + "  |  " + data.get(position).getPublishOrgName() + "·" + data.get(position).getPublishPerson());
        } else {
            holder.tv_source.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The flag is read only inside setDataToView, so rows already on screen keep their badge until
     * they are rebound.
     */
    public void setOnClickIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Receives the clicked row view and the position that row was bound with.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }
}
