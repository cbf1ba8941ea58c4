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
         * The phone repeat check answers with a RepeatPhoneBean, even though the parameter is
         * named time.
         */
        void getSearchResultSuccess(RepeatPhoneBean time);
        void doGetEmployeeCanClickSuccess(RoleTypeBean mRoleTypeBean);
        /**
         * The callback reports a customer number and plate license, while the request takes a
         * customer message and plate. This is the reverse of AddArchievActivityContract.
         */
        void todoBujiandangActionSuccess(String customerNo,String plateLicense);

    }

    abstract class Presenter extends BasePresenter<AddCustomerActivityContract.View> {
        public abstract void doNewSave(Map<String, Object> map);
        public abstract  void getSearchResult(String phone);
        public abstract void doGetEmployeeCanClick(String menuId,String poseId);
        public abstract void todoBujiandangAction(String customerMessage,String plate);
    }
}
