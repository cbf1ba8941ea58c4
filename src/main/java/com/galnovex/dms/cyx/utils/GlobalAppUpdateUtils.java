/*
 * Posts app-wide EventBus events. Push extras are classified and wrapped in UpdateAppInfo, and
 * customer-change events are forwarded unchanged. Subscribers decide how to react to them.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;

import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.bean.UpdateAppInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局事件：消息提醒交给当前页面（BaseActivity 收到后弹 GlobleDialogMsg），客户信息变更通知详情页刷新
 */
public class GlobalAppUpdateUtils {

    /** 推送消息的 extras（JSON）：带版本号的是版本更新（1），其余作为消息提醒（2）发出 */
    public static void toNotificatonMsg(Context context, String extras) {
        EventBus.getDefault().post(new UpdateAppInfo(isAppUpdate(extras) ? 1 : 2, extras));
    }

    private static boolean isAppUpdate(String extras) {
        try {
            // Only the presence of the versionNo key matters, not its value; text that is not a
            // JSON object falls into type 2.
            return new JSONObject(extras).has("versionNo");
        } catch (JSONException e) {
            return false;
        }
    }

    /** 通知客户详情等页面刷新 */
    public static void toRefreshCustomerInfo(RefreshCustomerInfoEvent event) {
        EventBus.getDefault().post(event);
    }
}
