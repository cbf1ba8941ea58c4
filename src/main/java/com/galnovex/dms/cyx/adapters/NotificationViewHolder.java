/*
 * Looks up the announcement row's views once per holder, so that the list adapter can fill them
 * without calling findViewById again.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * A row of the announcement list (layout notification_list_item).
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private, so code in this package reads them directly. A view missing
     * from the inflated layout leaves its field null.
     */
    LinearLayout ll;
    TextView tv_title;
    TextView tv_new;
    TextView tv_time;
    TextView tv_message_state;
    TextView tv_level;
    TextView tv_source;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        ll = itemView.findViewById(R.id.ll);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_new = itemView.findViewById(R.id.tv_new);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_message_state = itemView.findViewById(R.id.tv_message_state);
        tv_level = itemView.findViewById(R.id.tv_level);
        tv_source = itemView.findViewById(R.id.tv_source);
    }
}
