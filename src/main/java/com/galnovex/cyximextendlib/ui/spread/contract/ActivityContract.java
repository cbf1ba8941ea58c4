/*
 * Declares the single callback the activity list view receives; the page passed in may be null.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;

/**
 * 活动列表
 */
public interface ActivityContract {

    interface View extends IBaseDisplay {

        void onDataResult(ActivityListBean data);
    }
}
