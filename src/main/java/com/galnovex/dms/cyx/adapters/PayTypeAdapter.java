/*
 * Supplies a ListView-style list of payment type names and reuses inflated rows through a
 * ViewHolder kept in each view's tag. A row looks selected and bold when its PopListBean's isType
 * flag is true, and plain and unselected otherwise.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    private List<PopListBean> data;
    private LayoutInflater inflater;
    private Context context;
    private int checked = -1;
    ViewHolder vh = null;
    private String fragmentType;
    private String isCome;

    public PayTypeAdapter(Context context, List<PopListBean> data, String fragmentType) {
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        this.inflater = LayoutInflater.from(context);
    }

    public void setChecked(int checked) {
        this.checked = checked;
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
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the items.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null convertView means no recycled row is available, so one is inflated and its views
        // are looked up once. Later calls reuse the tagged holder.
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.pay_type_item, null);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.re = (RelativeLayout) view.findViewById(R.id.re);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tv_name.setText(data.get(position).getName());
        // Selected state and typeface are both set on every bind, so a recycled row never keeps
        // another item's highlight.
        if (data.get(position).isType()) {
            vh.tv_name.setSelected(true);
            vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            vh.tv_name.setSelected(false);
            vh.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        RelativeLayout re;
    }
}
