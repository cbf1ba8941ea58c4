/*
 * Declares a parameterless request: doAction takes no filter and the view receives a BrandsallBean
 * list through doActionSuccess.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.BrandsallBean;

import java.util.List;

public interface LikeCarTypeActivityContract {

    interface View extends IBaseDisplay {
        void doActionSuccess(List<BrandsallBean> msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doAction();

    }
}
