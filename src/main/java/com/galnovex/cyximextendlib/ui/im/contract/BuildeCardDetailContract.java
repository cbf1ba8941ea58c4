/*
 * Declares what the card-detail screen must be able to show: the list of clue sources and the
 * loaded card information.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;

import java.util.List;

/**
 * 建卡详情
 */
public interface BuildeCardDetailContract {

    interface View extends IBaseDisplay {

        void showClueSourceSuccess(List<ClueSourceBean> clueSourceList);

        void showBuildCardInfoSuccess(BuildCardBean buildCardBean);
    }
}
