/*
 * Each singleClick call installs a new listener with its own captured lastClickTime, so calling it
 * again resets the throttle.
 */
package com.galnovex.dms.cyx.utils

import android.view.View

/**
 * 防重复点击：距这个视图上次有效点击不足 time 毫秒的点击被忽略
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= time) {
            lastClickTime = now
            block(this)
        }
    }
}
