package com.galnovex.dms.cyx.login.presenter;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

/**
 * The presenter type of the small dialogs (approval opinion, option list), which make no requests
 * of their own.
 */
public class LoginPresenter extends BasePresenter<IBaseDisplay> {
}
