/*
 * Single callback receiving the whole template list at once, unpaged and possibly null.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;

import java.util.List;

/**
 * 海报模板
 */
public interface PosterContract {

    interface View extends IBaseDisplay {

        void onPosterResult(List<PosterBean> data);
    }
}
