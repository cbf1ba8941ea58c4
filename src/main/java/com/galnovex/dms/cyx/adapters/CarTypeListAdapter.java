/*
 * Backs a ListView of car type rows, showing each CarTypelistBean's name and choosing between a
 * remark view and an edit view by whether its remark is empty. getView reuses row views through a
 * holder stored in the view tag and routes clicks on the row, delete, remark and edit views to one
 * callback that receives the clicked view and the position. The highlighted row is held in
 * checked, which callers change with setChecked; the adapter does not refresh itself, so the
 * caller must call notifyDataSetChanged for the new highlight to appear.
 */
package com.galnovex.dms.cyx.adapters;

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
import com.galnovex.dms.cyx.bean.CarTypelistBean;

import java.util.List;

public class CarTypeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the highlighted row; starting at 0, the first row is highlighted until setChecked
     * is called.
     */
    public int checked = 0;
    /**
     * Kept by reference, so changes to the caller's list show up after the next
     * notifyDataSetChanged.
     */
    private List<CarTypelistBean> data;
    /**
     * While null, getView attaches no click handlers.
     */
    private OnItemViewClickListener onItemClickListener;

    /**
     * Rows bound while this is still null get no handlers until they are bound again, so set it
     * before the list is first drawn.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CarTypeListAdapter(List<CarTypelistBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since every count call reads its
        // size.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CarTypeListHolder holder = null;
        // A null view means no recycled row is available, so one is inflated and its children
        // looked up once; otherwise the holder saved in the tag is reused.
        if (view == null) {
            holder = new CarTypeListHolder();
            view = inflater.inflate(R.layout.car_type_item, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            holder.tv_first = (TextView) view.findViewById(R.id.tv_first);
            holder.tv_shuoming = (TextView) view.findViewById(R.id.tv_shuoming);
            holder.tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            holder.ll = (LinearLayout) view.findViewById(R.id.ll);

            view.setTag(holder);
        } else {
            holder = (CarTypeListHolder) view.getTag();
        }

        if (position == 0) {
            holder.tv_first.setSelected(true);
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_first.setSelected(false);
            holder.tv_name.setSelected(false);
        }

        // An empty or null remark shows the edit view and hides the remark view; a non-empty one
        // does the opposite, so exactly one of the two is visible per row.
        if (TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tv_shuoming.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_edit.setVisibility(View.GONE);
            holder.tv_shuoming.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(data.get(position).getCarName());

        // Handlers are set again on every bind so a recycled row reports its current position
        // rather than the one it was first drawn for.
        if (onItemClickListener != null) {
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // All four handlers call the same callback; the receiver tells them apart by
                    // the view it gets, for example by its id.
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.tv_shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }


        // the checked item's selection state overrides the one set above
        if (checked == position) {
            holder.tv_first.setSelected(true);
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_first.setSelected(false);
            holder.tv_name.setSelected(false);
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public class CarTypeListHolder {
        public TextView tv_name;
        public TextView tv_delete;
        public TextView tv_first;
        public TextView tv_shuoming;
        public TextView tv_edit;
        private LinearLayout ll;
    }

    /**
     * Receives the clicked child view and the position of the row it belongs to.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * Only stores the index; for example, setChecked(2) followed by notifyDataSetChanged
     * highlights row 2 and clears row 0.
     */
    public void setChecked(int position) {
        this.checked = position;
    }

}
