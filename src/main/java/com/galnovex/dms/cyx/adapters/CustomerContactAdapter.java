/*
 * Lists a customer's contacts in a ListView, keeping the caller's list by reference and holding
 * the main-contact flag in each bean's isMain. getView reuses rows through ContactHolder and sends
 * taps on three parts of a row to one listener, which tells them apart by the view's id.
 * setChecked rewrites isMain across the whole list, so at most one row is main.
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

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * Contacts of a customer: name, relation and phone, the main-contact mark (isMain 10041001) and
 * the delete button. Taps on a row, its delete button or its main mark go to the listener.
 */
public class CustomerContactAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CustomerContactBean.DataBean> data;
    /**
     * Null until setListener is called, and taps are ignored while it is null.
     */
    private OnItemViewClickListener listener;

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    public CustomerContactAdapter(Context context, List<CustomerContactBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the row at position as the main contact (checked) and clears the others.
     */
    public void setChecked(int position, boolean checked) {
        // With three rows, setChecked(1, true) gives 10041002, 10041001, 10041002. With checked
        // false, or a position outside the list, every row becomes 10041002. Views only change
        // after the caller notifies the adapter.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsMain(i == position && checked ? "10041001" : "10041002");
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ContactHolder holder;
        if (view == null) {
            holder = new ContactHolder();
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            view = inflater.inflate(R.layout.item_customer_contact, null);
            holder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            holder.ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            holder.tv_main = (TextView) view.findViewById(R.id.tv_main);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_relation = (TextView) view.findViewById(R.id.tv_relation);
            holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            view.setTag(holder);
        } else {
            holder = (ContactHolder) view.getTag();
        }
        CustomerContactBean.DataBean bean = data.get(position);
        holder.tv_name.setText(bean.getContactName());
        holder.tv_phone.setText(bean.getContactorPhone());
        // The relation is a code translated through SqlLiteUtil. An empty code shows blank rather
        // than being looked up.
        holder.tv_relation.setText(TextUtils.isEmpty(bean.getContactRelation()) ? "" : SqlLiteUtil.getTcNameByCode(context, bean.getContactRelation()));
        // Only 10041001 counts as main. The selected state drives the mark's look, and the text
        // offers to make a non-main contact the main one.
        boolean main = "10041001".equals(bean.getIsMain());
        holder.tv_main.setSelected(main);
        holder.tv_main.setText(main ? "主要联系人" : "设为主要联系人");
        // A new listener is made on every bind, so a recycled row reports its current position,
        // not the one it was first built for.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position);
                }
            }
        };
        holder.ll_item.setOnClickListener(click);
        holder.ll_delete.setOnClickListener(click);
        holder.ll_main.setOnClickListener(click);
        return view;
    }

    class ContactHolder {
        LinearLayout ll_item;
        LinearLayout ll_delete;
        LinearLayout ll_main;
        TextView tv_main;
        TextView tv_name;
        TextView tv_relation;
        TextView tv_phone;
    }
}
