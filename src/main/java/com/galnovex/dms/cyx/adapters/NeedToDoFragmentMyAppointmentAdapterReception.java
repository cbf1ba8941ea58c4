package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.AppointmentListBean;

import java.util.List;

/**
 * The front desk's appointment rows, with the search text highlighted in the names.
 */
public class NeedToDoFragmentMyAppointmentAdapterReception extends NeedToDoFragmentMyAppointmentAdapter {

    public NeedToDoFragmentMyAppointmentAdapterReception(Context context, List<AppointmentListBean.RecordsBean> list, String type, String input) {
        super(context, list, type, input);
    }

    public void setInputRefresh(String input) {
        this.input = input == null ? "" : input;
        notifyDataSetChanged();
    }
}
