package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.RelatedPotentialBean;

import java.util.List;

public interface RelatedPotentialContract {

    interface View extends IBaseDisplay {
        void loadRelatedPotentialDataSuccess(List<RelatedPotentialBean> msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Looks up by mobile phone and customer business id; results return as a
         * RelatedPotentialBean list.
         */
        public abstract void loadRelatedPotentialData(String mobilePhone,String customerBusinessId);

    }
}
