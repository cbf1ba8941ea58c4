/*
 * Subscriber for the order-car request: errors first go through RxCallback's own handling and are
 * then logged with their message, while successful results are ignored.
 */
package com.galnovex.dms.cyx.followup.presenter

import com.google.gson.JsonObject
import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.baselibrary.utils.L

class OrderCarCallback : RxCallback<JsonObject>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        L.e(t.message)
    }

    override fun onSuccess(data: JsonObject?) {
    }

}
