/*
 * Shows a list of photo strings as images loaded through ImageLoader into item_iv_photo. The
 * adapter registers itself as the child-click handler for its own rows.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;

public class ShowPhotoDetailAdapter extends BaseRVAdapter<String> implements BaseQuickAdapter.OnItemChildClickListener{
    public ShowPhotoDetailAdapter(int mLayoutId) {
        super(mLayoutId);
        // Because the adapter registers itself here, every child view declared with
        // addOnClickListener is handled by onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, String item, int position) {
        ImageView view = holder.getView(R.id.item_iv_photo);
        ImageLoader.getInstance().loadRoundImage(mContext,item,view,4);

        //增加数据的 点击事件
        holder.addOnClickListener(R.id.item_pic_delete);

        holder.getView(R.id.item_pic_delete).setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Removes the clicked item from the adapter's data, then redraws the whole list.
            adapter.remove(position);
            notifyDataSetChanged();
        }
    }
