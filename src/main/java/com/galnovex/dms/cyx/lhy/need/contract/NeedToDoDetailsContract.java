/*
 * Ties the appointment detail view to its presenter: each of the three presenter calls sends one
 * request and, on success, answers through the matching View method.
 */
package com.galnovex.dms.cyx.lhy.need.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;

public interface NeedToDoDetailsContract {

    interface View extends IBaseDisplay {
        void showAppointDetailsSuccess(AppointDetailsBean appointDetailsBean);

        void showUpdateAppointInfoSuccess(String result);

        void showCancelAppointSuccess(String result);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Loads one appointment by its action id.
         */
        public abstract void loadAppointDetails(String actionId);

        /**
         * Moves the appointment to appointTime ("yyyy-MM-dd HH:mm:ss").
         */
        public abstract void loadUpdateAppointInfo(String actionId, String appointTime);

        public abstract void loadCancelAppoint(String actionId);
    }
}
