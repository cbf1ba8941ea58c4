/*
 * Declares the view callbacks and presenter requests for one screen: presenter methods take ids,
 * phones or a field map, and results return through the View's success methods, such as doAction
 * answering doActionSuccess with an AddClueBackBean. The presenter is bound to this View type
 * through BasePresenter.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.SourceChannelBean;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;

import java.util.Map;

public interface AddArchievActivityContract {

    interface View extends IBaseDisplay {
        void doActionSuccess(AddClueBackBean mAddClueBackBean);
        void getCustomerByIdSuccess(CustomerByIdBean mCustomerByIdBean);
        void getMsgComeIsMustSuccess(String time);
        void doGetZhantingLaiDianSuccess(SourceChannelBean mSourceChannelBean);
        void getSearchResultSuccess(CheckPhoneBean mCheckPhoneBean);
        void doUpdateForVoiceConvertSuccess(String msg);
        void todoBujiandangActionSuccess(String customerMessage,String customerId);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doAction(Map<String, Object> map);
        public abstract void getCustomerById(String customerId);
        public abstract void getcustomerInfoById(String customerNo);
        public abstract void getMsgComeIsMust(String phone);
        public abstract void doGetZhantingLaiDian(String bizorgId);
        /**
         * Takes three strings (phone, customerType, customerName) and answers with a CheckPhoneBean
         * through getSearchResultSuccess.
         */
        public abstract void getSearchResult(String phone,String customerType,String customerName);
        /**
         * Takes a user id; the outcome returns as a plain message string through
         * doUpdateForVoiceConvertSuccess.
         */
        public abstract void doUpdateForVoiceConvert(String userId);
        public abstract void todoBujiandangAction(String customerNo,String plate);
    }
}
