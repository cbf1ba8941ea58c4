/*
 * Binds a list of customer records to ListView rows, inflating one item layout per row and caching
 * its child views in a holder stored as the row's tag. getView reuses or inflates a row, fills it
 * through setDataToView, then wires the row body and the check box to one caller-supplied
 * listener. setDataToView formats each field of the record at that position. It reads the stored
 * role from the "userinfo" preferences to decide whether the adviser row shows, and highlights the
 * text kept since construction in the phone and the name. The check-box visibility flag is shared
 * by all rows and is read on every bind.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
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
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterManagerListViewTwo extends BaseAdapter {
    /**
     * Read by position on every call. It is held by reference, so changes the caller makes to this
     * list show up once the list view binds rows again.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Defaults to false, so check boxes stay hidden until setCheckBoxIsVisible(true) is called and
     * the rows are bound again.
     */
    private boolean checkBoxIsVisible;
    private CustomerManagementListAdapterManagerListViewTwo.OnItemViewClickListener listener;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Text handed to the keyword highlighter for the phone and the name. It comes from the
     * constructor's currentConsultant argument and is the same for every row.
     */
    private String searchContent;

    /**
     * Only rows bound after this call get click handlers, because getView attaches them only when
     * a listener is set.
     */
    public void setOnItemClickListener(CustomerManagementListAdapterManagerListViewTwo.OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both the row body and the check box report through this single callback, so the receiver
     * tells them apart by the view it is given.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * The "userinfo" preferences are opened once here, and setDataToView reads "currentRole" from
     * them on every bind.
     */
    public CustomerManagementListAdapterManagerListViewTwo(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, String currentConsultant) {
        this.context = context;
        this.data = data;
        searchContent = currentConsultant;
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
        CustomerManagementListAdapterManagerListViewTwo.CustomerManagementHolder holder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and the
        // holder is filled once. Otherwise the holder stored as the tag is taken back.
        if (convertView == null) {
            holder = new CustomerManagementListAdapterManagerListViewTwo.CustomerManagementHolder();
            convertView = inflater.inflate(R.layout.item_customer_management_new, null);
            holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = convertView.findViewById(R.id.tv_user_sex);
            holder.tv_user_level = (TextView) convertView.findViewById(R.id.tv_user_level);
            holder.tv_like_car = (TextView) convertView.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = (TextView) convertView.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = (TextView) convertView.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = (TextView) convertView.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linear);
            holder.ll_adviser_name_layout = convertView.findViewById(R.id.ll_adviser_name_layout);
            holder.check_box = convertView.findViewById(R.id.check_box);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_clue_state = convertView.findViewById(R.id.tv_clue_state);
            convertView.setTag(holder);
        } else {
            holder = (CustomerManagementListAdapterManagerListViewTwo.CustomerManagementHolder) convertView.getTag();
        }
        // Data is bound before the listeners, so every field on a recycled row is rewritten for
        // the new position.
        setDataToView(position, holder);
        // Listeners are set again on each bind, and each anonymous class captures this call's
        // position. A recycled row therefore reports the position it shows now, not the one it was
        // created for.
        if (listener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    // The analytics helper records the click after the caller's callback has run.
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
     * still carry values from the record it showed before.
     */
    private void setDataToView(final int position, CustomerManagementListAdapterManagerListViewTwo.CustomerManagementHolder holder) {
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            // One gender code shows the male icon and another shows the female icon. A third code,
            // or an empty value, hides the view. Any other non-empty code matches no branch and
            // sets nothing.
            if (data.get(position).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())) {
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
            // The level code becomes a display name through SqlLiteUtil, and each occurrence of
            // the given character is removed before it is shown.
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("\u7ea7", ""));
            // This colour applies only when the application's package name equals one of the two
            // listed names. setLevelBG, called next, then sets the text colour in each of its
            // branches.
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") ||
                    BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The same view is passed as both the background target and the text target.
            setLevelBG(holder.tv_user_level, holder.tv_user_level, data.get(position).getIntentLevel());
        } else {
            holder.tv_user_level.setText("");
            // With no level, the text is cleared and the background falls back to the plain shape.
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
        }
        // createdAt is parsed as a millisecond string. A record created today shows only "HH:mm",
        // an earlier one from this year shows "MM-dd HH:mm", and one from another year shows
        // "yyyy-MM-dd HH:mm".
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {
            Calendar calendar = Calendar.getInstance();
            // createdDay is the day of the month, 1 to 31, parsed from the "dd" format.
            int createdDay = Integer.parseInt(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "dd"));
            // Today is matched only when the day of month agrees as a number and the "yyyy-MM"
            // strings of the record and of now are equal.
            if (createdDay == calendar.get(Calendar.DATE) && DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM").equals(DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM"))) {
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
        // This plain number is replaced by the highlighted version further down whenever the
        // number is non-empty.
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }
        // The adviser row shows for every role except the two listed codes. A missing role reads
        // as an empty string, so it also shows the row.
        if (!sp.getString("currentRole", "").equals("10061015")
                && !sp.getString("currentRole", "").equals("10061012")) {
            holder.ll_adviser_name_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getCurrentConsultantName()))
                holder.tv_adviser_name.setText(data.get(position).getCurrentConsultantName());
            else
                holder.tv_adviser_name.setText("");
        } else {
            holder.ll_adviser_name_layout.setVisibility(View.GONE);
        }
        // Visibility follows the shared flag, not the record.
        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        holder.check_box.setSelected(true);

        // The clue status code is turned into a display name and shown in orange text.
        if (!TextUtils.isEmpty(data.get(position).getClueStatus())) {
            holder.tv_clue_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getClueStatus()));
            holder.tv_clue_state.setTextColor(context.getResources().getColor(R.color.orange_F57C40));
        } else {
            holder.tv_clue_state.setText("");
        }

        // This runs after the plain phone text was set, so the highlighted span replaces it.
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone()) && data.get(position).getMobilePhone().length() > 0) {
            // highlight the search keyword in the phone number
            SpannableString spannableString = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getMobilePhone(), searchContent, true);
            holder.tv_phone.setText(spannableString);
        }

        // The plain name set at the start of this method is replaced by the highlighted one.
        if (!TextUtils.isEmpty(data.get(position).getCustomerName()) && data.get(position).getCustomerName().length() > 0) {
            // highlight the search keyword in the customer name
            SpannableString spannableString = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getCustomerName(), searchContent, true);
            holder.tv_user_name.setText(spannableString);
        }
    }

    /**
     * Looks up the level's display name and picks a background and a text colour. H, A and B get
     * white text, C and D get color_level_tv, and any other name gets the plain shape with
     * color_level_tv. The match uses the name exactly as it is looked up, without the character
     * removal done for display.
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
     * The flag is only stored. Rows already drawn keep their old visibility until the list view
     * binds them again, for example after notifyDataSetChanged.
     */
    public void setCheckBoxIsVisible(boolean isVisible) {
        this.checkBoxIsVisible = isVisible;
    }
}
