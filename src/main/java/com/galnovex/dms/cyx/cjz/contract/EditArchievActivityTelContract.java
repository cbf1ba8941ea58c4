/*
 * Declares the view and presenter for an editing screen: doUpDateAction sends a field map, while
 * separate requests load the customer, intent levels, brands and clue-source details, each
 * answered by its own success callback.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;

import java.util.List;
import java.util.Map;

public interface EditArchievActivityTelContract {

    interface View extends IBaseDisplay {
        /**
         * Delivers the update response unparsed, as a Gson JsonObject rather than a typed bean.
         */
        void doUpDateActionSuccess(JsonObject mJob);
        void getCustomerByIdSuccess(CustomerByIdBean mCustomerByIdBean);
        void getMsgComeIsMustSuccess(String time);
        void getIntentLevelSuccess(List<IntentLevelBean>msg);
        void doActionBrandSuccess(List<BrandsallBean>msg);
        void getClueComeCanClickSuccess(ClueSourceDetailBean msg);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doUpDateAction(Map<String, Object> map);
        public abstract void getCustomerById(String customerId);
        public abstract void getMsgComeIsMust(String phone);
        /**
         * Takes no arguments; the levels come back as an IntentLevelBean list.
         */
        public abstract void getIntentLevel();
        public abstract void doActionBrand();
        public abstract void getClueComeCanClick(String clueSourceId);
    }
}
