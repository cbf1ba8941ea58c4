/*
 * Declares a paged list query: getQualityInfo takes a date range, series, status, title, page and
 * page size, and the view receives a FirListBean through getQualityInfoSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.FirListBean;

public interface FirFragmentContract {

    interface View extends IBaseDisplay {
        void getQualityInfoSuccess(FirListBean msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQualityInfo(String startDate,String endDate,String seriesId,String status,String title,int page,int pageSize);
    }
}
