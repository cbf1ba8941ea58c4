/*
 * Binds each call record into one row of the layout passed to the constructor: start time, caller
 * to called, and duration.
 */
package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CallRecordBean;
import com.galnovex.dms.cyx.utils.DateUtil;

/**
 * Call records of one customer: when the call began, who called whom and how long it lasted.
 */
public class CallRecordAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {

    public CallRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordBean item) {
        helper.setText(R.id.icr_tv_time, DateUtil.longToDateString(item.getBeginTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.icr_tv_number, item.getCaller() + " → " + item.getCalled());
        // The duration is split as whole seconds: 125 shows as 2分5秒, and 59 as 0分59秒.
        helper.setText(R.id.icr_tv_duration, "通话时长 " + item.getDuration() / 60 + "分" + item.getDuration() % 60 + "秒");
    }
}
