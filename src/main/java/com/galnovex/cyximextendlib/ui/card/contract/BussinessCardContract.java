/*
 * Declares the broker card view, which receives the loaded broker info on top of the base display
 * methods.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * 经纪人名片
 */
public interface BussinessCardContract {

    interface View extends IBaseDisplay {

        void showBussinessCardInfoSuccess(BrokerInfoBean bussinessInfoBean);
    }
}
