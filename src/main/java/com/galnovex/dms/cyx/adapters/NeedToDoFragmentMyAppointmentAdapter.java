/*
 * Fills the appointment rows of the to-do list. The base NeedToDoListAdapter inflates
 * item_need_to_do_appointment, calls bind for each row and passes taps on the row and its call
 * button to the page. Appointment type and arrival status are dictionary codes, which
 * SqlLiteUtil.getTcNameByCode turns into display names.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * Appointment rows of the to-do page: customer, phone, appointment type and time, arrival status.
 */
public class NeedToDoFragmentMyAppointmentAdapter extends NeedToDoListAdapter<AppointmentListBean.RecordsBean> {

    public NeedToDoFragmentMyAppointmentAdapter(Context context, List<AppointmentListBean.RecordsBean> list, String type) {
        super(context, list, type, "");
    }

    /**
     * Protected so that a subclass can pass search text for name() to highlight. The public
     * constructor passes "", which turns highlighting off.
     */
    protected NeedToDoFragmentMyAppointmentAdapter(Context context, List<AppointmentListBean.RecordsBean> list, String type, String input) {
        super(context, list, type, input);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_need_to_do_appointment;
    }

    @Override
    protected int[] clickIds() {
        return new int[]{R.id.linearLayout, R.id.tv_call};
    }

    @Override
    protected void bind(RowHolder h, AppointmentListBean.RecordsBean item) {
        h.text(R.id.tv_user_name, name(item.getCustomerName()));
        h.text(R.id.tv_phone, item.getMobilePhone());
        h.text(R.id.tv_adviser_name, item.getConsultantName());
        // A null code shows an empty label and is not looked up. The arrival status below uses the
        // same guard.
        h.text(R.id.tv_status, item.getAppointmentType() == null ? "" : SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getAppointmentType()));
        // The invitation date comes as a millisecond string. date() returns "" for empty text and
        // returns text that does not parse as a number unchanged.
        h.text(R.id.tv_car_date, date(item.getInvitationsDate(), "yyyy-MM-dd HH:mm"));
        h.text(R.id.tv_active_shop, item.getIsArrived() == null ? "" : SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIsArrived()));
    }
}
