package com.galnovex.dms.cyx.ss.presenter

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter

/**
 * The presenter SaleOrderAddNewActivity's base class creates for it; the screen makes no call on
 * it.
 */
class SaleOrderAddPresenter : BasePresenter<IBaseDisplay>()
