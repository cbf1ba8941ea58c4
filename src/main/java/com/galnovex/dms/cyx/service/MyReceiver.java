/*
 * Handles JPush notification callbacks. On arrival it waits one second on a background Timer, then
 * posts reminder or announcement events and hands the extras on for a message dialog. On a tap it
 * parses the JSON extras and opens the matching screen. Routing by template code and user role
 * lives in toIntoDetails, which both the tap callback and the in-app dialog's click use. The
 * static sp, msgContent, globleDialogMsg and timer fields are shared by these paths, and a static
 * method also shows a non-cancelable update dialog built from JSON.
 */
package com.galnovex.dms.cyx.service;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.MessageListActivity;
import com.galnovex.dms.cyx.NotificationDetailActivity;
import com.galnovex.dms.cyx.NotificationListActivity;
import com.galnovex.dms.cyx.bean.AppUpdateBean;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.GlobleDialog;
import com.galnovex.dms.cyx.utils.GlobleDialogMsg;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {

    /**
     * Context of the most recent callback on this instance; only initChannel reads it, so a
     * callback must have run before that method.
     */
    private Context context;
    public static String title;
    /**
     * Holds the dialog auto-dismiss; toShowGlobleDialogMsg cancels
     * whichever Timer is stored here at that moment.
     */
    public static Timer timer;
    /**
     * The single message dialog currently shown, or null before the first one; it is static so a
     * later notification can close the earlier dialog.
     */
    private static GlobleDialogMsg globleDialogMsg;
    /**
     * Text of the most recently arrived notification; toShowGlobleDialogMsg uses it as the dialog
     * content, so the dialog always shows the latest arrival's text.
     */
    public static String msgContent;
    /**
     * The userinfo preferences, reassigned on every arrival and tap; the static toIntoDetails
     * reads currentRole from here, so a callback must set it before any role-based branch runs.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor et;

    @Override
    public void onNotifyMessageArrived(final Context context, final NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("收到的推送消息", "msg：" + notificationMessage);
        this.context = context;
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        //广播通知公告和通知提醒事件，使得mainactivity接收处理
        final Timer arrivalTimer = new Timer();
        arrivalTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each handler parses the extras on its own and catches its own JSONException, so
                // a missing key makes only that handler skip its work.
                todoForTongzhi(notificationMessage.notificationContent, notificationMessage.notificationExtras);
                toDoForMsgDialog(context, notificationMessage);
                toDoForGongGao(context, notificationMessage.notificationContent, notificationMessage.notificationExtras);
                // Cancelling after the single run ends the Timer's thread, which would otherwise
                // stay alive idle.
                arrivalTimer.cancel();
            }
        }, 1000);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        this.context = context;
        // the routing reads the role from sp, which a tap in a fresh process has not set yet
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String notificationExtras = message.notificationExtras;
        try {
            // Malformed extras, or a missing pushType, kind or templateCode key, throw
            // JSONException and the tap opens nothing.
            JSONObject object = new JSONObject(notificationExtras);
            String pushType = object.getString("pushType");
            Log.e("收到的消息类型", pushType + "====");

            if (pushType.equals("GG")) {
                String kind = object.getString("kind");
                Intent intent = new Intent(ContextHelper.getContext(), NotificationDetailActivity.class);
                intent.putExtra("msgId", kind);
                // The activity starts from ContextHelper's context rather than an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            } else {
                String templateCode = object.getString("templateCode");//模板ID
                toIntoDetails(templateCode, object, pushType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        this.context = context;
    }

    /**
     * 初始化渠道
     */
    private void initChannel() {
        // Notification channels and groups exist only from API 26; older versions skip the whole
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannelGroup group = new NotificationChannelGroup("", "");
                manager.createNotificationChannelGroup(group);
                NotificationChannel channel = new NotificationChannel("", "", NotificationManager
                        .IMPORTANCE_LOW);
                channel.setGroup("");
                channel.enableLights(true);//设置开启指示灯
                channel.enableVibration(true);//设置开启震动
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 接收的消息类型 TZ
     */
    private void todoForTongzhi(String notificationContent, String notificationExtras) {
        try {
            JSONObject object = new JSONObject(notificationExtras);
            String pushType = object.getString("pushType");
            String dateTime = object.getString("dateTime");
            String tzType = object.getString("tzType");
            Log.e("收到的消息类型", pushType + "====");
            if ("TZ".equals(pushType)) {
                //发送通知提醒事件
                NoticesRemindEvent.post(dateTime, tzType, notificationContent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收的消息类型 GG
     */
    private void toDoForGongGao(Context context, String notificationContent, String notificationExtras) {
        try {
            JSONObject object = new JSONObject(notificationExtras);
            String pushType = object.getString("pushType");
            String dateTime = object.getString("dateTime");
            String tzType = object.getString("tzType");
            if ("GG".equals(pushType)) {
                AnnouncementEvent.post(dateTime, SqlLiteUtil.getTcNameByCode(context, tzType), notificationContent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗显示消息
     */
    private void toDoForMsgDialog(Context context, NotificationMessage notificationMessage) {
        msgContent = notificationMessage.notificationContent;
        Log.e("消息title", msgContent + "=====");
        GlobalAppUpdateUtils.toNotificatonMsg(context, notificationMessage.notificationExtras);
    }

    /**
     * 消息跳转
     *
     * @param templateCode 推送消息模板code
     * @param object       传递的参数对象
     */
    private static void toIntoDetails(String templateCode, JSONObject object, String pushType) {


        try {
            // The first three order codes each build the same intent: the order detail screen with
            // the parsed id and isCome set to 1.
            if ("70281016".equals(templateCode)) {
                //收到订单已提交的消息 店家界面
                if (!TextUtils.isEmpty(object.getString("orderID"))) {
                    Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                    // orderID must be a decimal integer. For example, "123" gives 123, but "A12"
                    // makes parseInt throw NumberFormatException, which the JSONException catch
                    // does not handle, so it propagates to the caller.
                    intent.putExtra("id", Integer.parseInt(object.getString("orderID")));
                    intent.putExtra("isCome", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            } else if ("70281017".equals(templateCode)) {
                //收到订单已确认的消息
                if (!TextUtils.isEmpty(object.getString("orderID"))) {
                    Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                    intent.putExtra("id", Integer.parseInt(object.getString("orderID")));
                    intent.putExtra("isCome", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            } else if ("70281018".equals(templateCode)) {
                //收到订单已完成的消息
                if (!TextUtils.isEmpty(object.getString("orderID"))) {
                    Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                    intent.putExtra("id", Integer.parseInt(object.getString("orderID")));
                    intent.putExtra("isCome", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            } else if ("70281015".equals(templateCode)) {
                //收到待处理订单的消息
                Intent intent = new Intent(ContextHelper.getContext(), ManagerOrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            } else if ("70281019".equals(templateCode) || "70281020".equals(templateCode) || "70281021".equals(templateCode)
                    || "70281025".equals(templateCode) || "70281026".equals(templateCode) || "70281027".equals(templateCode)) {
                //收到未接通电话通知
                if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class)
                            .putExtra("actionId", object.getString("customerBusinessId"))
                            .putExtra("clueType", "70241002")
                            .putExtra("isFrom", "String")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else if ("70281022".equals(templateCode) || "70281023".equals(templateCode) || "70281024".equals(templateCode)) {
                //查看执行结果
                if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", object.getString("customerBusinessId"));
                    intent.putExtra("actionId", "1");
                    intent.putExtra("isFrom", "String");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            } else if ("70281028".equals(templateCode)) {
                //显示试驾信息跟进
                if (sp.getString("currentRole", "").equals("10061019")) {
                    //顾问主管去电话管理页面
                    if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                        Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class);
                        intent.putExtra("actionId", object.getString("customerBusinessId"));
                        intent.putExtra("action", "");
                        intent.putExtra("dataType", "");
                        intent.putExtra("clueType", "70241002");
                        intent.putExtra("isFrom", "String");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextHelper.getContext().startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                        Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                        intent.putExtra("potentialCustomersId", object.getString("customerBusinessId"));
                        intent.putExtra("actionId", "1");
                        intent.putExtra("isFrom", "String");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextHelper.getContext().startActivity(intent);
                    }
                }
            } else if ("70281029".equals(templateCode)) {
                //高意向信息跟进
                if (sp.getString("currentRole", "").equals("10061019")) {
                    //顾问主管去电话管理页面
                    if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                        Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class);
                        intent.putExtra("actionId", object.getString("customerBusinessId"));
                        intent.putExtra("action", "");
                        intent.putExtra("dataType", "");
                        intent.putExtra("clueType", "70241002");
                        intent.putExtra("isFrom", "String");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextHelper.getContext().startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(object.getString("customerBusinessId"))) {
                        Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class);
                        intent.putExtra("potentialCustomersId", object.getString("customerBusinessId"));
                        intent.putExtra("actionId", "1");
                        intent.putExtra("isFrom", "String");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextHelper.getContext().startActivity(intent);
                    }
                }
            } else if ("70281030".equals(templateCode)) {
                //确认战败原因
                //再判断角色
                String role = sp.getString("currentRole", "");
                if (role.equals("10061012")) {
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(),CustomerInfoDetailActivityConsultantTel.class)
                            .putExtra("actionId",object.getString("customerBusinessId"))
                            .putExtra("clueType","70241002")
                            .putExtra("isFrom", "String")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if(!role.equals("10061011")&&!role.equals("10061012")
                        &&!role.contains("10061013")&&!role.contains("10061014")
                        &&!role.contains("10061017")&&!role.contains("10061019")){
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                            .putExtra("potentialCustomersId", object.getString("customerBusinessId"))
                            .putExtra("isFrom", "String")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else if(Arrays.asList("70281036","70281037","70281038","70281039","70281040").contains(templateCode)){
                //再判断角色
                String role = sp.getString("currentRole", "");
                if (role.equals("10061012")) {
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(),CustomerInfoDetailActivityConsultantTel.class)
                            .putExtra("actionId",object.getString("customerBusinessId"))
                            .putExtra("clueType","70241002")
                            .putExtra("isFrom", "String")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if(!role.equals("10061011")&&!role.equals("10061012")
                        &&!role.contains("10061013")&&!role.contains("10061014")
                        &&!role.contains("10061017")&&!role.contains("10061019")){
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                            .putExtra("potentialCustomersId", object.getString("customerBusinessId"))
                            .putExtra("isFrom", "String")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }  else if ("70281041".equals(templateCode)) {
                //提车信息跟进
                String role = sp.getString("currentRole", "");
                if (!role.equals("10061011")&&!role.equals("10061012")
                        &&!role.contains("10061013")&&!role.contains("10061014")
                        &&!role.contains("10061017")&&!role.contains("10061019")) {
                    ContextHelper.getContext().startActivity(new Intent(ContextHelper.getContext(), MainActivityNew.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }else if ("70281009".equals(templateCode)) {
                //消息通知跳转到订单详情
                String role = sp.getString("currentRole", "");
                // Requires both a non-empty orderID and a role passing the exclusion tests. The
                // orderID key is read first, so if it is absent the call throws even for excluded
                // roles.
                if (!TextUtils.isEmpty(object.getString("orderID")) && (!role.equals("10061011")&&!role.equals("10061012")
                        &&!role.contains("10061013")&&!role.contains("10061014")
                        &&!role.contains("10061017")&&!role.contains("10061019"))) {
                    Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                    intent.putExtra("id", Integer.parseInt(object.getString("orderID")));
                    intent.putExtra("isCome", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHelper.getContext().startActivity(intent);
                }
            }
            else if ("GG".equals(pushType)) {
                Intent intent = new Intent(ContextHelper.getContext(), NotificationListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            } else {
                //点击后，跳转到信息中心
                Intent intent = new Intent(ContextHelper.getContext(), MessageListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getContext().startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //通知提醒
    public static void toShowGlobleDialogMsg(Context context, Object show) {
        final String extrasJson = (String) show;
        try {
            final JSONObject jsonObject = new JSONObject(extrasJson);
            String tzType = jsonObject.getString("tzType");
            // Only one dialog is kept: the previous one is closed and its auto-dismiss timer cancelled
            // before a new one is built.
            if (globleDialogMsg != null) {
                globleDialogMsg.dismiss();
                timer.cancel();
            }
            globleDialogMsg = new GlobleDialogMsg(context).builder();
            globleDialogMsg
                    .setContent(msgContent)
                    .setState(tzType)
                    .setLayoutClick(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                // templateCode and pushType are read only when the dialog is
                                // tapped, so extras without them still show a dialog, and the tap
                                // then opens nothing.
                                String templateCode = jsonObject.getString("templateCode");
                                String pushType = jsonObject.getString("pushType");
                                toIntoDetails(templateCode, jsonObject, pushType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .show();
            // The task reads the static globleDialogMsg when it fires. If a newer dialog replaced
            // it and this timer were not cancelled, the old task would close the newer dialog
            // early; the cancel in the replacement path prevents that.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the main thread.
                    globleDialogMsg.dismiss();
                    timer.cancel();
                }
            }, 5000);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //开始创建弹窗
    public static void createTextViewDialog(final Context context, Object show) {
        final AppUpdateBean updateBean = GsonUtils.fromJson(show.toString(), AppUpdateBean.class);
        Log.i("---------版本更新>>>>>>>", show.toString());
        if (updateBean != null) {
            new GlobleDialog(context)
                    .builder()
                    .setCancelable(false)
                    .setTitle("更新内容")
                    .setMsg(updateBean)
                    .setPositiveButton("立即更新", new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Opens the bean's url with ACTION_VIEW, or a fixed fallback address
                            // when the url is empty. No FLAG_ACTIVITY_NEW_TASK is set, so context
                            // must be an Activity for startActivity to succeed.
                            if (updateBean != null && !TextUtils.isEmpty(updateBean.getUrl())) {
                                // 跳转浏览器
                                intent.setData(Uri.parse(updateBean.getUrl()));
                            } else {
                                intent.setData(Uri.parse("https://www.pgyer.com/sbxl"));

                            }
                            intent.setAction(Intent.ACTION_VIEW);
                            context.startActivity(intent);
                        }
                    })
                    .show();
        }
    }
}
