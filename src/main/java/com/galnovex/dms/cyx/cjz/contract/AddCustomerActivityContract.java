/*
 * Declares view callbacks and presenter requests for a customer-adding screen: doNewSave sends a
 * field map and answers with a DoNewSaveBean, getSearchResult checks a phone, and
 * doGetEmployeeCanClick answers with a RoleTypeBean.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;

import java.util.Map;

public interface AddCustomerActivityContract {

    interface View extends IBaseDisplay {
        void doNewSaveSuccess(DoNewSaveBean mDoNewSaveBean);
        /**
         * The phone repeat check answers with a RepeatPhoneBean.
         */
        void getSearchResultSuccess(RepeatPhoneBean repeatPhoneBean);
        void doGetEmployeeCanClickSuccess(RoleTypeBean mRoleTypeBean);
        void todoBujiandangActionSuccess(String result,String potentialCustomerId);

    }

    abstract class Presenter extends BasePresenter<AddCustomerActivityContract.View> {
        public abstract void doNewSave(Map<String, Object> map);
        public abstract  void getSearchResult(String phone);
        public abstract void doGetEmployeeCanClick(String userId,String userOrgId);
        public abstract void todoBujiandangAction(String id,String potentialCustomerId);
    }
}
