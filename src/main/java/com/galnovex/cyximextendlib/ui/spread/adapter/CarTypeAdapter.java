/*
 * Binds car-series rows with an image, a name and a price range, and registers the share icon so
 * its taps reach the host's child-click listener.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

public class CarTypeAdapter extends BaseRVAdapter<CarSeriesBean> {
    public CarTypeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CarSeriesBean dataBean, int position) {
        holder.loadImage(R.id.iv_carType_image,dataBean.getCarserialPic());
        holder.setText(R.id.tv_carType_name,dataBean.getName());
        // The min and max prices each get the 万 suffix, e.g. 10.5 and 15.8 give "10.5万-15.8万".
        holder.setText(R.id.tv_carType_price,dataBean.getMinPrice() +"万" +"-" + dataBean.getMaxPrice()+"万");

        holder.addOnClickListener(R.id.iv_carType_share);
    }
}
