/*
 * Pairs one presenter request with one view callback: doAction takes a boxed Long id and the view
 * gets a ModelsdictBean list back through doActionSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.ModelsdictBean;

import java.util.List;

public interface Car_Models_ActivityContract {

    interface View extends IBaseDisplay {
        void doActionSuccess(List<ModelsdictBean> mMorePicBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doAction(Long id);
    }
}
