/*
 * Declares the collection view's two results: a page of collected records and the reply to
 * removing one.
 */
package com.galnovex.cyximextendlib.ui.collect.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

/**
 * 我的收藏
 */
public interface CollectContract {

    interface View extends IBaseDisplay {

        void showCollectListSuccess(CollectBean respData);

        void showDeleteCollectSuccess(String respData);
    }
}
