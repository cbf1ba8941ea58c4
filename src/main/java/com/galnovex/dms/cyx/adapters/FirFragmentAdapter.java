/*
 * Fills each RecyclerView item of one fixed layout with a record's title, fault date, series name,
 * VIN and status. The status code is turned into a display name through SqlLiteUtil, and
 * BaseRVAdapter supplies the holder and mContext.
 */
package com.galnovex.dms.cyx.adapters;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.FirListBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

public class FirFragmentAdapter extends BaseRVAdapter<FirListBean.RecordsBeans>{

    public FirFragmentAdapter() {
        super(R.layout.item_fir_fragment);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, FirListBean.RecordsBeans item, int position) {

        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_time,item.getFaultDate());
        holder.setText(R.id.tv_chexi,item.getSeriesName());
        holder.setText(R.id.tv_vin,item.getVin());
        holder.setText(R.id.tv_state, SqlLiteUtil.getTcNameByCode(mContext,item.getStatus()));

    }

}
