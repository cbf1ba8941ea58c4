/*
 * Two callbacks fed by separate requests, so they may arrive in either order. onChannelCount
 * receives only the inner share counts, and the report passed to onReportResult may be null.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

/**
 * 营销报表：传播数据与分享渠道
 */
public interface MarketingReportContract {

    interface View extends IBaseDisplay {

        void onReportResult(ReportBean reportBean);

        void onChannelCount(ShareChannelBean.ShareBean shareBean);
    }
}
