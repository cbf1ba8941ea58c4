package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;

import java.util.List;

/**
 * The chips of OrderListFragment's filter popup (order status, series): the filter-chip grid of
 * MultipleChoiceAdapter, ticked by each item's isType. The type is the list's fragmentType.
 */
public class ClueSourceSingleAdapter extends MultipleChoiceAdapter {

    public ClueSourceSingleAdapter(Context context, List<PopListBean> data, String type) {
        super(context, data);
    }
}
