/*
 * Negates UIUtils.isFastClick, so true means this click may proceed.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.ss.utils.UIUtils;

/**
 * 防重复点击：与 UIUtils.isFastClick 共用一个计时，但含义相反
 */
public class ViewCanClickUtils {

    /** 这次点击可以执行时为 true（距上次点击已超过间隔） */
    public static boolean isFastClick() {
        return !UIUtils.isFastClick();
    }
}
