/*
 * One callback per page of headlines; collect and uncollect results go to callers as Observables
 * instead.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;

/**
 * 头条列表
 */
public interface HeadlineContract {

    interface View extends IBaseDisplay {

        void onDataResult(HeadlineListBean data);
    }
}
