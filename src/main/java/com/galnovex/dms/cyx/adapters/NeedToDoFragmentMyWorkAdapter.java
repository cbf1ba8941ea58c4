/*
 * Fills the task rows of the to-do list. The base NeedToDoListAdapter inflates
 * item_need_to_do_work, calls bind for each row and passes taps on the row and its call button to
 * the page. Level and task type are dictionary codes, which SqlLiteUtil.getTcNameByCode turns into
 * names.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * Task rows of the to-do page: customer, phone, intended car, plan time, level and task type.
 */
public class NeedToDoFragmentMyWorkAdapter extends NeedToDoListAdapter<TelTaskListData.DataBean.PageBean.RecordsBean> {

    /**
     * Passes "" as the search text, so names in this list are never highlighted.
     */
    public NeedToDoFragmentMyWorkAdapter(Context context, List<TelTaskListData.DataBean.PageBean.RecordsBean> list, String type) {
        super(context, list, type, "");
    }

    @Override
    protected int layoutId() {
        return R.layout.item_need_to_do_work;
    }

    @Override
    protected int[] clickIds() {
        return new int[]{R.id.linearLayout, R.id.tv_call};
    }

    @Override
    protected void bind(RowHolder h, TelTaskListData.DataBean.PageBean.RecordsBean item) {
        h.text(R.id.tv_user_name, name(item.getCustomerName()));
        h.text(R.id.tv_phone, item.getMobilePhone());
        // Shows 暂无 only when the car name is null. An empty name still shows as empty.
        h.text(R.id.tv_car_style, item.getInteCarName() == null ? "暂无" : item.getInteCarName());
        h.text(R.id.tv_date, date(item.getPlanActionDate(), "yyyy-MM-dd HH:mm"));
        // A non-empty intent level wins. When the intent level is null or "", getLevel() is looked
        // up instead.
        String level = item.getIntentLevel() != null && !item.getIntentLevel().isEmpty() ? item.getIntentLevel() : item.getLevel();
        h.text(R.id.tv_level, level == null ? "" : SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), level));
        h.text(R.id.tv_task, item.getActionType() == null ? "" : SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getActionType()));
    }
}
