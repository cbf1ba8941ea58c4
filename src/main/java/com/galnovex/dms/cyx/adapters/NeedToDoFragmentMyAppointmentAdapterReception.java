package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentListBean;

import java.util.List;

/**
 * The front desk's appointment rows, with the search text highlighted in the names. Her page
 * (ReceptionFragmenNew) handles the row alone, so the row offers no 拨打.
 */
public class NeedToDoFragmentMyAppointmentAdapterReception extends NeedToDoFragmentMyAppointmentAdapter {

    public NeedToDoFragmentMyAppointmentAdapterReception(Context context, List<AppointmentListBean.RecordsBean> list, String type, String input) {
        super(context, list, type, input);
    }

    @Override
    protected void bind(RowHolder h, AppointmentListBean.RecordsBean item) {
        super.bind(h, item);
        h.show(R.id.tv_call, false);
    }

    public void setInputRefresh(String input) {
        this.input = input == null ? "" : input;
        notifyDataSetChanged();
    }
}
