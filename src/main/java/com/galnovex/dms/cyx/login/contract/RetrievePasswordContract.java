package com.galnovex.dms.cyx.login.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

/**
 * The retrieve-password screen: the view hears when a verification code has been sent.
 */
public interface RetrievePasswordContract {

    interface IView extends IBaseDisplay {
        void onVerificationCode();
    }

    abstract class Presenter extends BasePresenter<IView> {
    }
}
