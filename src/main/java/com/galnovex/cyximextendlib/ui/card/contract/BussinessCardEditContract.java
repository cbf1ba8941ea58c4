/*
 * Declares the card editing view's two results: the saved card info string and an uploaded
 * picture's URL.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;

/**
 * 编辑名片（头像、微信号）
 */
public interface BussinessCardEditContract {

    interface View extends IBaseDisplay {

        void showUpdateBussinessCardInfoSuccess(String cardInfo);

        void showUploadPicSuccess(String url);
    }
}
