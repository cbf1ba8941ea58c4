/*
 * Binds customer records to ListView rows, using a holder cached as each row's tag. Each record is
 * paired with the ManagerAssign at the same index in a second list, and that entry decides whether
 * the row's check box is selected. getView reuses or inflates a row, fills it through
 * setDataToView, and sends clicks on the row body and on the check box to one listener along with
 * the row position. The adviser row is always shown and no search text is highlighted. The
 * check-box visibility flag is shared across all rows.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterNewListView extends BaseAdapter {
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    /**
     * This list is indexed by the same position as data, so it must hold at least as many entries.
     * A shorter list throws IndexOutOfBoundsException when the row is bound.
     */
    private List<ManagerAssign> managerAssignsVerify;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Defaults to false, so check boxes stay hidden until setCheckBoxIsVisible(true) is called and
     * the rows are bound again.
     */
    private boolean checkBoxIsVisible;
    private OnItemViewClickListener listener;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Only rows bound afterwards get click handlers, because getView attaches them only when a
     * listener is set.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row body and the check box share this callback, so the receiver tells them apart by the
     * view it is given.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * Both lists are held by reference, so the caller's changes to selection state show up on the
     * next bind.
     */
    public CustomerManagementListAdapterNewListView(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify) {
        this.context = context;
        this.data = data;
        this.managerAssignsVerify = managerAssignsVerify;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; no field of the record is involved.
        return position;
    }

    /**
     * Holds the row's child views so that a recycled row skips the findViewById lookups.
     */
    class CustomerManagementHolder {
        public LinearLayout linearLayout;
        public LinearLayout ll_adviser_name_layout;
        public TextView tv_user_name;
        public TextView tv_user_sex;
        public TextView tv_user_level;
        public TextView tv_like_car;
        public TextView tv_like_car_name;
        public TextView tv_test_drive;
        public TextView tv_adviser_name;
        public TextView check_box;
        public TextView tv_phone;
        public TextView tv_clue_state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerManagementHolder holder = null;
        // The layout is inflated and the holder filled only when there is no row to reuse;
        // otherwise the holder stored as the tag is taken back.
        if (convertView == null) {
            holder = new CustomerManagementHolder();
            convertView = inflater.inflate(R.layout.item_customer_management_new, null);
            holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = convertView.findViewById(R.id.tv_user_sex);
            holder.tv_user_level = (TextView) convertView.findViewById(R.id.tv_user_level);
            holder.tv_like_car = (TextView) convertView.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = (TextView) convertView.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = (TextView) convertView.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = (TextView) convertView.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linear);
            holder.check_box = convertView.findViewById(R.id.check_box);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_clue_state = convertView.findViewById(R.id.tv_clue_state);
            holder.ll_adviser_name_layout = (LinearLayout) convertView.findViewById(R.id.ll_adviser_name_layout);
            convertView.setTag(holder);
        } else {
            holder = (CustomerManagementHolder) convertView.getTag();
        }
        // Data is bound before the listeners, so a recycled row is rewritten for the new position.
        setDataToView(position, holder);
        // Listeners are set again on each bind and capture this call's position, so a recycled row
        // reports the position it shows now.
        if (listener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (listener != null) {
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    /**
     * Most fields are written in both the present and the absent case, because the holder may
     * still carry values from an earlier record.
     */
    private void setDataToView(final int position, CustomerManagementHolder holder) {
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            // Known gender codes map to the male icon or the female icon. The third code, "0", or
            // an empty value hides the view.
            if (data.get(position).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())
                   || data.get(position).getGender().equals("0") ) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
            // The level code becomes a display name, and each occurrence of the given character is
            // removed before it is shown.
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("\u7ea7", ""));
            setLevelBG(holder.tv_user_level, holder.tv_user_level, data.get(position).getIntentLevel());
        } else {
            // With no level, the text colour is reset along with the background, so a recycled row
            // does not keep a previous level's white text.
            holder.tv_user_level.setText("");
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
            holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
        // Today is matched by comparing the full "yyyy-MM-dd" strings of the record and of now.
        // Otherwise a record from this year shows "MM-dd HH:mm" and an older one shows "yyyy-MM-dd
        // HH:mm".
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {
            Calendar calendar = Calendar.getInstance();
            // When the date equals today's, only "HH:mm" is shown.
            String createdDate = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd");
            if (createdDate.equals(DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "HH:mm"));
            } else {
                String dateYear = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy");
                // The year is compared as an integer parsed from the "yyyy" string.
                if (calendar.get(Calendar.YEAR) == Integer.parseInt(dateYear)) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.tv_test_drive.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }
        // The adviser row shows for every role, with the consultant name or with empty text.
        holder.ll_adviser_name_layout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.get(position).getCurrentConsultantName()))
            holder.tv_adviser_name.setText(data.get(position).getCurrentConsultantName());
        else
            holder.tv_adviser_name.setText("");

        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // Both branches set the state, so a recycled row shows this position's isChoose value
        // rather than the previous record's.
        if (managerAssignsVerify.get(position).isChoose()) {
            holder.check_box.setSelected(true);
        }else{
            holder.check_box.setSelected(false);
        }
        // The clue status code is turned into a display name, or the text is cleared when there is
        // no status.
        if (!TextUtils.isEmpty(data.get(position).getClueStatus())){
            holder.tv_clue_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getClueStatus()));
        }else{
            holder.tv_clue_state.setText("");
        }
    }

    /**
     * Looks up the level's display name and picks a background and a text colour. H, A and B get
     * white text, C and D get color_level_tv, and any other name gets the plain shape with
     * color_level_tv.
     */
    public void setLevelBG(TextView bgView, TextView textView, String level) {
        String levelName = SqlLiteUtil.getTcNameByCode(context, level);
        if ("H".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_h);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_a);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_b);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_c);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_d);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            bgView.setBackgroundResource(R.drawable.quality_shape);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }

    /**
     * The flag is only stored. Rows already drawn keep their visibility until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setCheckBoxIsVisible(boolean isVisible) {
        this.checkBoxIsVisible = isVisible;
    }
}
