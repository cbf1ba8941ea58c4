package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;

import java.util.List;

/**
 * Chips of the arrival-type filter (回店, 试驾, 试乘, 交车); a chip shows ticked while its
 * PopListBean's type flag is set, which the caller flips on item click. The type argument is the
 * chip style.
 */
public class AppointmentTypeAdapter extends MultipleChoiceAdapter {

    public AppointmentTypeAdapter(Context context, List<PopListBean> data, String type) {
        super(context, data);
    }
}
