package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.dms.cyx.R;

import java.util.List;

/**
 * Grid adapter for the pictures of an order. The tag names the screen: on the order detail
 * ("ClientOrderDetailsActivity") the pictures are only shown; on the add and edit screens each
 * picture has a delete mark that removes it from the list the screen uploads.
 */
public class OrderIndexPicAdapter extends BaseAdapter {
    private List<String> data;
    private LayoutInflater inflater;
    private Context context;
    private String tag;

    public OrderIndexPicAdapter(Context context, List<String> data, String tag) {
        this.context = context;
        this.data = data;
        this.tag = tag;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.order_index_pic_item, null);
            vh.img_picture = (ImageView) view.findViewById(R.id.img_picture);
            vh.img_delete = (ImageView) view.findViewById(R.id.img_delete);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(data.get(position)).into(vh.img_picture);
        if ("ClientOrderDetailsActivity".equals(tag)) {
            vh.img_delete.setVisibility(View.GONE);
        } else {
            vh.img_delete.setVisibility(View.VISIBLE);
            vh.img_delete.setOnClickListener(v -> {
                data.remove(position);
                notifyDataSetChanged();
            });
        }
        return view;
    }

    class ViewHolder {
        ImageView img_picture;
        ImageView img_delete;
    }
}
