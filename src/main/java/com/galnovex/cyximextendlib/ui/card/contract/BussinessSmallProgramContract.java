/*
 * Extends the card view with a QR-code result callback; the card info callback repeats the
 * inherited signature unchanged.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * 名片小程序码
 */
public interface BussinessSmallProgramContract {

    interface View extends BussinessCardContract.View {

        void showQrcodeUrlByTypeSuccess(String spread);

        void showBussinessCardInfoSuccess(BrokerInfoBean brokerInfoBean);
    }
}
