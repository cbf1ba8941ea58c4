/*
 * Declares a read-only contract: getDetail takes a ftqrecordId and the view receives a
 * FirDetailBean through getFirDetailSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.FirDetailBean;

public interface FirDetailContract {

    interface View extends IBaseDisplay {
        void getFirDetailSuccess(FirDetailBean msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail(String ftqrecordId);
    }
}
