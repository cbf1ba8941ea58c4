/*
 * Declares the two results the customer-linking screen must show: the potential customer page and
 * the link result.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;

/**
 * 聊天关联潜在客户
 */
public interface CorrelateionContract {

    interface View extends IBaseDisplay {

        void showPotentialUserSuccess(PotentialUserBean potentialUserBean);

        void showPotentialUserRelateSuccess(String s);
    }
}
