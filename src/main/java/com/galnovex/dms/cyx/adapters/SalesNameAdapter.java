package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;

import java.util.List;

/**
 * Chips of the consultant filter; a chip shows ticked while its PopListBean's type flag is set,
 * which the caller flips on item click. The type argument is the chip style; every caller passes
 * "0".
 */
public class SalesNameAdapter extends MultipleChoiceAdapter {

    public SalesNameAdapter(List<PopListBean> data, Context context, String type) {
        super(context, data);
    }
}
