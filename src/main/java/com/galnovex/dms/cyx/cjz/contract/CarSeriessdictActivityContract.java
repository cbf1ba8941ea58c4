/*
 * Declares a one-request contract: the presenter takes a brand id as a primitive long and the view
 * receives a SeriessdictBean list through doActionSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.SeriessdictBean;

import java.util.List;

public interface CarSeriessdictActivityContract {

    interface View extends IBaseDisplay {
        void doActionSuccess(List<SeriessdictBean> mMorePicBeans);
    }

    abstract class Presenter extends BasePresenter<CarSeriessdictActivityContract.View> {
        public abstract void doAction(long brandId);
    }
}
