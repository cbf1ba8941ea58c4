/*
 * Pairs one presenter request with one view callback: doAction takes a boxed Long id and the view
 * receives a Carinfo_ConfigsdictBean list through doActionSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;

import java.util.List;

public interface ConfiguresallActivityContact {

    interface View extends IBaseDisplay {
        void doActionSuccess(List<Carinfo_ConfigsdictBean> carinfo_configsdictBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doAction(Long id);
    }
}
