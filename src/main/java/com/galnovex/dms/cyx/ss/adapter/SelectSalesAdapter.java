/*
 * Shows a list of sales entries in a RecyclerView. Each row has a name, a phone, two counts and a
 * checkbox image taken from the bean's isSelect flag. The search text given to the constructor is
 * shown in blue inside the name and the phone, at its first occurrence only. The adapter never
 * changes selection itself: a row tap passes the current position and the whole backing list to
 * the OnItemClickListener, which must be set with setOnItemClickListener before any row is tapped.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectSalesAdapter extends RecyclerView.Adapter<SelectSalesAdapter.ViewHolder> {
    private Context context;
    private List<SelectSalesListBean> mMyLiveList;
    private ArrayList<SelectSalesListBean> mOriginalValues;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View view;
    private OnItemClickListener mOnItemClickListener;
    private String search;
    /**
     * Keeps the caller's list by reference, so changes the caller makes to that list appear once
     * the adapter is notified.
     */
    public SelectSalesAdapter(Context context, List<SelectSalesListBean> mMyLiveList, String search) {
        this.context = context;
        this.mMyLiveList = mMyLiveList;
        this.search = search;
    }

    /**
     * Replaces a null list with an empty one, so callers always get a list they can add to, and
     * getItemCount reads this same field.
     */
    public List<SelectSalesListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_select_sales, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Uses the position as the id, so an id belongs to the slot rather than to the bean shown in
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SelectSalesListBean bean = mMyLiveList.get(viewHolder.getAdapterPosition());
        String name = bean.getName();

        // Splits the name around the first match into the text before it, the match and the text
        // after it, and wraps only the match in a font tag. For the name "Zhang San" and the
        // search "an", indexOf gives 2 and the length is 2, so the parts are "Zh", "an" and "g
        // San"; a later "an" stays plain.
        if (name != null && name.contains(search)) {
            int searchIndex = name.indexOf(search);
            int searchLength = search.length();
            String textNormal = name.substring(0, searchIndex);
            String textChange = name.substring(searchIndex, searchIndex + searchLength);
            String textAfter = name.substring(searchIndex + searchLength, name.length());
            int blue = context.getResources().getColor(R.color.zeplin_deep_sky_blue);
            Spanned highlightedName = Html.fromHtml(textNormal + "<font color=" + blue + ">" + textChange + "</font>" + textAfter);
            viewHolder.tvName.setText(highlightedName);
        } else {
            viewHolder.tvName.setText(name);
        }

        String phone = bean.getPhone();
        // A non-empty phone is highlighted the same way only when search is non-empty and occurs
        // in it. In every other case the raw value is set, so a recycled row loses any earlier
        // highlight.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(search)) {
                if (phone.contains(search)) {
                    int searchIndex = phone.indexOf(search);
                    int searchLength = search.length();
                    String textNormal = phone.substring(0, searchIndex);
                    String textChange = phone.substring(searchIndex, searchIndex + searchLength);
                    String textAfter = phone.substring(searchIndex + searchLength, phone.length());
                    int blue = context.getResources().getColor(R.color.zeplin_deep_sky_blue);
                    Spanned highlightedPhone = Html.fromHtml(textNormal + "<font color=" + blue + ">" + textChange + "</font>" + textAfter);
                    viewHolder.tvPhone.setText(highlightedPhone);
                } else {
                    viewHolder.tvPhone.setText(bean.getPhone());
                }
            } else {
                viewHolder.tvPhone.setText(bean.getPhone());
            }
        }else {
            viewHolder.tvPhone.setText(phone);
        }

        viewHolder.tvNum.setText("结存潜客：" + bean.getClueCount());
        viewHolder.tvJipanNum.setText("基盘数量：" + bean.getCustCount());
        // Visibility and image are set on every bind because holders are recycled and may still
        // show the previous row's state.
        viewHolder.mCheckBox.setVisibility(View.VISIBLE);
        if (bean.isSelect()) {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        } else {
            viewHolder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }
        // The position is read at click time, so it reflects any moves made since binding. Any
        // change the listener makes to isSelect shows only after the adapter is notified.
        viewHolder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Looks up each child view once per inflated layout, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        ImageView mCheckBox;
        TextView tvNum;
        TextView tvJipanNum;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.check_box);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvJipanNum = itemView.findViewById(R.id.tv_jipan_num);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position, List<SelectSalesListBean> Lists);
    }
}
