package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ReceptionBean;

import java.util.List;

/**
 * Reception rows: the walk-in, arrival and leave time, consultant, and, on the page that handles
 * them, the actions a reception still open offers (leave time, file or not file the customer, details).
 */
public class NeedToDoFragmentAdapterTwo extends NeedToDoListAdapter<ReceptionBean.DataBean.RecordsBean> {

    public NeedToDoFragmentAdapterTwo(Context context, List<ReceptionBean.DataBean.RecordsBean> list, String type, String unused, String input) {
        super(context, list, type, input);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_need_to_do_reception;
    }

    @Override
    protected int[] clickIds() {
        return new int[]{R.id.linearLayout, R.id.tv_insert_customer, R.id.ll_leave_button, R.id.tv_jiandang, R.id.tv_bujiandang, R.id.tv_jiedai_to_mingxi};
    }

    @Override
    protected void bind(RowHolder h, ReceptionBean.DataBean.RecordsBean item) {
        h.text(R.id.tv_user_name, name(item.getCustomerName()));
        h.text(R.id.tv_phone, item.getMobilePhone());
        h.text(R.id.tv_adviser_name, item.getConsultantName());
        h.text(R.id.tv_arrive_time, date(item.getArriveDate(), "MM-dd HH:mm"));
        h.text(R.id.tv_leave_time, date(item.getLeaveTime(), "MM-dd HH:mm"));
        // the buttons show where the page handles them: the consultant's reception page (type "1");
        // the front desk's (ReceptionFragmenNew, type "0") handles the row alone
        boolean handled = "1".equals(type);
        boolean receiving = "70201001".equals(item.getFlowStatus());
        h.show(R.id.ll_leave_button, handled && receiving);
        // "1" not yet handled; filing or declining it handles the reception
        boolean open = "1".equals(item.getDisposeStatus());
        h.show(R.id.tv_jiandang, handled && open);
        h.show(R.id.tv_bujiandang, handled && open);
        h.show(R.id.tv_jiedai_to_mingxi, handled);
        h.show(R.id.tv_insert_customer, false);
    }
}
