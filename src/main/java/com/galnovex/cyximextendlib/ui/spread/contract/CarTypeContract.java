/*
 * Two independent callbacks, one for each request in CarTypePresenter. Each list is forwarded
 * exactly as received and may be null.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

import java.util.List;

/**
 * 品牌与车系列表
 */
public interface CarTypeContract {

    interface View extends IBaseDisplay {

        void onBrandResult(List<BrandBean> data);

        void onCarSeriesResult(List<CarSeriesBean> data);
    }
}
