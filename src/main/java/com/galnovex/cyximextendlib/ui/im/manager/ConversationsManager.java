/*
 * Opens the screens the chat screen needs, by class-name string and not by class reference. Picker
 * screens are started for a result, and each request code is also what the chat screen's
 * onActivityResult sees. Detail screens are started without a result and get their data from the
 * message and the caller's clue and channel values. JSON message content is read with a helper
 * that turns missing or null keys into "".
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 聊天页的跳转：插件选择页（结果回到聊天页的 onActivityResult）与消息卡片的详情页
 */
public class ConversationsManager {

    /**
     * These targets are resolved only at run time. A name with no matching activity in the app
     * makes the start throw ActivityNotFoundException.
     */
    private static final String PHOTO_VIEW = "com.galnovex.dms.cyx.ss.ui.pub.PhotoViewActivity";
    private static final String WEB_VIEW = "com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity";
    private static final String PROMOTE = "com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity";
    private static final String COLLECT = "com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity";
    private static final String BUILD_CARD = "com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity";

    /**
     * 常用语管理（请求码 50）：本应用没有常用语管理页
     */
    public static void doCommonLanguage(Activity activity) {
        ToastUtils.showCenter(activity, StringUtils.getString(R.string.im_conver_fun_not_open));
    }

    /**
     * 选头条（请求码 52）：本应用没有头条选择页
     */
    public static void doTopLine(Activity activity, ChatUserInfoDataBean chatUserInfo) {
        ToastUtils.showCenter(activity, StringUtils.getString(R.string.im_conver_fun_not_open));
    }

    /**
     * 选活动：渠道配置了 H5 地址时打开网页选择（请求码 57），否则打开活动列表（请求码 53）
     */
    public static void doPromtote(Activity activity, String thirdUrl, String targetId, ChatUserInfoDataBean chatUserInfo) {
        // The request code depends on which screen opens. The caller gets 53 from the activity
        // list and 57 from the H5 page.
        if (Judge.isEmpty(thirdUrl)) {
            activity.startActivityForResult(new Intent().setClassName(activity, PROMOTE).putExtras(receiver(chatUserInfo)), 53);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("platDataUrl", thirdUrl);
            // The fromType extra equals the request code, so the web page and the result handler
            // agree on the picker type.
            bundle.putInt("fromType", 57);
            bundle.putSerializable("chatUserInfoData", chatUserInfo);
            activity.startActivityForResult(new Intent().setClassName(activity, WEB_VIEW).putExtras(bundle), 57);
        }
    }

    /**
     * 选车型（请求码 54）：渠道配置的 H5 选车页
     */
    public static void doCarType(Activity activity, String thirdUrl, String targetId, ChatUserInfoDataBean chatUserInfo) {
        // Without a URL for the channel, only a toast is shown and nothing is started.
        if (Judge.isEmpty(thirdUrl)) {
            ToastUtils.showCenter(activity, StringUtils.getString(R.string.im_conver_fun_not_open));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl", thirdUrl);
        bundle.putInt("fromType", 54);
        bundle.putSerializable("chatUserInfoData", chatUserInfo);
        activity.startActivityForResult(new Intent().setClassName(activity, WEB_VIEW).putExtras(bundle), 54);
    }

    /**
     * 选收藏（请求码 58）
     */
    public static void doCollect(Activity activity, ChatUserInfoDataBean chatUserInfo) {
        // Starts from the shared receiver bundle and adds actTag 1 for the collect screen.
        Bundle bundle = receiver(chatUserInfo);
        bundle.putInt("actTag", 1);
        activity.startActivityForResult(new Intent().setClassName(activity, COLLECT).putExtras(bundle), 58);
    }

    /**
     * 选择页确认框里的接收人：聊天客户的昵称与头像
     */
    private static Bundle receiver(ChatUserInfoDataBean chatUserInfo) {
        // A null customer gives empty strings, not missing keys.
        Bundle bundle = new Bundle();
        bundle.putString("userName", chatUserInfo == null ? "" : chatUserInfo.getNickname());
        bundle.putString("headImageUrl", chatUserInfo == null ? "" : chatUserInfo.getHeadimgurl());
        return bundle;
    }

    /**
     * 查看聊天中的图片
     */
    public static void toImagePagerActivity(Activity activity, ArrayList<String> photoList, SendMessageBean message, int position) {
        // Changes the caller's list: the tapped image's URL is added at the end if it is not
        // already there.
        if (!photoList.contains(message.getDataUrl())) {
            photoList.add(message.getDataUrl());
        }
        Intent intent = new Intent().setClassName(activity, PHOTO_VIEW);
        intent.putExtra("dataBean", photoList);
        // The start index is the tapped URL's place in the list. For example, [a, b] with c tapped
        // becomes [a, b, c] with index 2.
        intent.putExtra("currentPosition", photoList.indexOf(message.getDataUrl()));
        activity.startActivity(intent);
    }

    /**
     * 打开链接卡片
     */
    public static void toWebViewActivity(Activity activity, SendMessageBean message) {
        Bundle bundle = new Bundle();
        // Only the link URL is passed. No clue or customer data goes to this page.
        bundle.putString("platDataUrl", message.getLinkUrl());
        activity.startActivity(new Intent().setClassName(activity, WEB_VIEW).putExtras(bundle));
    }

    /**
     * 客户建卡消息（内容为建卡信息 JSON）的详情
     */
    public static void toBuildeCardDetailActivity(Activity activity, SendMessageBean message, String clueId, String clueName,
                                                  String imChanel, ChatUserInfoDataBean chatUserInfo) {
        // Content that does not parse into an object opens nothing. Missing card fields reach the
        // detail screen as "".
        JsonObject card = GsonUtils.fromJson(message.getContent(), JsonObject.class);
        if (card == null) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, BUILD_CARD);
        // The JSON "id" key is passed on as the card info id.
        intent.putExtra(Constants.BuildeCardDetail.BCD_CREATE_CARD_INFO_ID, str(card, "id"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME, str(card, "name"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE, str(card, "phone"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, str(card, "sex"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE, str(card, "carType"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME, str(card, "driveTime"));
        intent.putExtra(Constants.BuildeCardDetail.BCD_REGION, str(card, "region"));
        intent.putExtra("imChanel", imChanel);
        intent.putExtra("chatUserInfoData", chatUserInfo);
        activity.startActivity(intent);
    }

    /**
     * 试驾邀请卡片：打开试驾 H5 页（页面可经 JS 录入线索）
     */
    public static void toDriveH5Activity(Activity activity, SendMessageBean message, String clueId, String clueName,
                                         String imChanel, ChatUserInfoDataBean chatUserInfo) {
        Bundle bundle = new Bundle();
        // Uses the link URL, or the third-party link URL when the link URL is empty.
        bundle.putString("platDataUrl", Judge.isEmpty(message.getLinkUrl()) ? message.getThiredLinkUrl() : message.getLinkUrl());
        bundle.putString(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        bundle.putString(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        bundle.putString("imChanel", imChanel);
        bundle.putSerializable("chatUserInfoData", chatUserInfo);
        activity.startActivity(new Intent().setClassName(activity, WEB_VIEW).putExtras(bundle));
    }

    /**
     * Values must be JSON primitives. A nested object or array under the key makes getAsString
     * throw.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
