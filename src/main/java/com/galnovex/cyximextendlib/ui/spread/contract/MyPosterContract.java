/*
 * onMyPosterResult may receive null. onDeleteResult carries no data, so the view learns only that
 * a delete succeeded, not which poster was removed.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

/**
 * 我的海报：分页列表、删除
 */
public interface MyPosterContract {

    interface View extends IBaseDisplay {

        void onMyPosterResult(MyPosterBean myPosterBean);

        void onDeleteResult();
    }
}
