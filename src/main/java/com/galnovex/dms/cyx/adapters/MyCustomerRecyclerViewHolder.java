/*
 * Holds the views of one contact-record timeline row, so the binding code finds each view once,
 * when the row is created, rather than on every bind. The constructor looks up every public field
 * by the id of the same name in itemView. The fields are public so the code that binds records can
 * set them directly.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * One row of the contact-record timeline (item_contanct_records_fragment_new).
 */
public class MyCustomerRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * findViewById gives null for any id missing from the inflated layout, so each field is only
     * usable when the row's layout contains that id.
     */
    public ImageView iv_one;
    public ImageView iv_three;
    public ImageView iv_two;
    public LinearLayout ll_img_layout;
    public LinearLayout ll_item_root;
    /**
     * Typed as RecyclerView, so this part of the row is a nested list that needs its own adapter
     * and layout manager before it shows anything.
     */
    public RecyclerView ll_merge_layout_remark_name_records;
    public LinearLayout ll_merge_layout_remark_records;
    public LinearLayout ll_records_state_layout;
    public LinearLayout ll_remark_layout;
    public LinearLayout ll_two_layout;
    /**
     * Kept as plain View, so only View methods such as setVisibility apply without a cast.
     */
    public View re_three;
    public View re_two;
    public TextView tv_appoint_time;
    public TextView tv_call_play;
    public TextView tv_car_style;
    public TextView tv_flow_method;
    public TextView tv_history_time;
    public TextView tv_is_main_name;
    public TextView tv_lost_purpose;
    public TextView tv_next;
    public TextView tv_recorder_state;
    public TextView tv_recorders_type;
    public TextView tv_remark_one;
    public TextView tv_sales_name;
    public TextView tv_time_length;
    public TextView tv_user_level;
    public View view_sale_fenge_one;
    public View view_sale_fenge_two;

    /**
     * Each id must resolve to a view matching its field's declared type, or the inferred cast in
     * the assignment throws ClassCastException.
     */
    public MyCustomerRecyclerViewHolder(View itemView) {
        super(itemView);
        iv_one = itemView.findViewById(R.id.iv_one);
        iv_three = itemView.findViewById(R.id.iv_three);
        iv_two = itemView.findViewById(R.id.iv_two);
        ll_img_layout = itemView.findViewById(R.id.ll_img_layout);
        ll_item_root = itemView.findViewById(R.id.ll_item_root);
        ll_merge_layout_remark_name_records = itemView.findViewById(R.id.ll_merge_layout_remark_name_records);
        ll_merge_layout_remark_records = itemView.findViewById(R.id.ll_merge_layout_remark_records);
        ll_records_state_layout = itemView.findViewById(R.id.ll_records_state_layout);
        ll_remark_layout = itemView.findViewById(R.id.ll_remark_layout);
        ll_two_layout = itemView.findViewById(R.id.ll_two_layout);
        re_three = itemView.findViewById(R.id.re_three);
        re_two = itemView.findViewById(R.id.re_two);
        tv_appoint_time = itemView.findViewById(R.id.tv_appoint_time);
        tv_call_play = itemView.findViewById(R.id.tv_call_play);
        tv_car_style = itemView.findViewById(R.id.tv_car_style);
        tv_flow_method = itemView.findViewById(R.id.tv_flow_method);
        tv_history_time = itemView.findViewById(R.id.tv_history_time);
        tv_is_main_name = itemView.findViewById(R.id.tv_is_main_name);
        tv_lost_purpose = itemView.findViewById(R.id.tv_lost_purpose);
        tv_next = itemView.findViewById(R.id.tv_next);
        tv_recorder_state = itemView.findViewById(R.id.tv_recorder_state);
        tv_recorders_type = itemView.findViewById(R.id.tv_recorders_type);
        tv_remark_one = itemView.findViewById(R.id.tv_remark_one);
        tv_sales_name = itemView.findViewById(R.id.tv_sales_name);
        tv_time_length = itemView.findViewById(R.id.tv_time_length);
        tv_user_level = itemView.findViewById(R.id.tv_user_level);
        view_sale_fenge_one = itemView.findViewById(R.id.view_sale_fenge_one);
        view_sale_fenge_two = itemView.findViewById(R.id.view_sale_fenge_two);
    }
}
