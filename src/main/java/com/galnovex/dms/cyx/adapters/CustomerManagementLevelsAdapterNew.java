package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;

import java.util.List;

/**
 * Chips of the 线索级别 filter; a chip shows ticked while its PopListBean's type flag is set, which the
 * caller flips on item click. The type argument is the chip style; every caller passes "0".
 */
public class CustomerManagementLevelsAdapterNew extends MultipleChoiceAdapter {

    public CustomerManagementLevelsAdapterNew(Context context, List<PopListBean> data, String type) {
        super(context, data);
    }
}
