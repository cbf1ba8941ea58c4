package com.galnovex.dms.cyx.login.presenter;

import com.galnovex.dms.cyx.login.contract.RetrievePasswordContract;

/**
 * Presenter of the retrieve-password screen (and the role screen, which borrows it): it sends no
 * request of its own yet.
 */
public class RetrievePasswordPresenter extends RetrievePasswordContract.Presenter {
}
