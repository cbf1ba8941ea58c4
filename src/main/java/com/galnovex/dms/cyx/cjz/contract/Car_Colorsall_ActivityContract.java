/*
 * Declares a one-request contract: the presenter takes a boxed Long id, so null can be passed, and
 * the view receives a ColorsallBean list through doActionSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.ColorsallBean;

import java.util.List;

public interface Car_Colorsall_ActivityContract {

    interface View extends IBaseDisplay {
        void doActionSuccess(List<ColorsallBean> mColorsalls);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doAction(Long mId);

    }
}
