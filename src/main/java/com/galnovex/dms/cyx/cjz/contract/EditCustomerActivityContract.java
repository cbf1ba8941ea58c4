package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;

import java.util.List;
import java.util.Map;

public interface EditCustomerActivityContract {

    interface View extends IBaseDisplay {
        void doNewSaveSuccess(DoNewSaveBean mDoNewSaveBean);
        /**
         * The phone repeat check answers with RepeatPhoneBean, as in AddCustomerActivityContract.
         */
        void getSearchResultSuccess(RepeatPhoneBean repeatPhoneBean);
        void doSalesNameByMenuIdSuccess(List<SaleNameByMenuIdBean> msg);
        void doGetDataInfoSuccess(CustomerDetailQTBean msg);
    }

    abstract class Presenter extends BasePresenter<EditCustomerActivityContract.View> {
        public abstract void doNewSave(Map<String, Object> map);
        public abstract  void getSearchResult(String phone);
        /**
         * Takes a menu id and position codes; the names come back as a list.
         */
        public abstract  void doSalesNameByMenuId(String menuId,String positionCodes);
        /**
         * Takes a reception id and answers with a CustomerDetailQTBean through doGetDataInfoSuccess.
         */
        public abstract void doGetDataInfo(String receptionId);
    }

}
