/*
 * Builds ready-made AlertDialogs and passes what the user picks on, either to a share request or
 * to a DlgCallback. getInstance wraps the given Context in a new object on each call. The share
 * dialogs cast that Context to Activity, so there it must be one. Every share goes through a
 * ShareAction whose result toasts come from shareListener, and the tapped row's index chooses
 * WeChat friends (0) or Moments (1) through platform. The permission dialog and CreateUMWeb are
 * static and need no instance.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 常用弹窗：分享（链接、小程序、图片）、二选一、确认、发送到会话的确认，以及权限引导
 */
public class CustomDialogUtils {

    /**
     * Row labels for the share lists; their order must match platform, where index 0 is friends
     * and 1 is Moments.
     */
    private static final String[] SHARE_TARGETS = {"微信好友", "朋友圈"};

    /**
     * The context that every instance dialog, image and toast is built on, kept for the object's
     * life.
     */
    private final Context mContext;

    private CustomDialogUtils(Context context) {
        mContext = context;
    }

    /**
     * Returns a fresh object on each call, so no state carries over from one dialog to the next.
     */
    public static CustomDialogUtils getInstance(Context context) {
        return new CustomDialogUtils(context);
    }

    /**
     * 分享：isSmallProgram 为 true 时以小程序卡片（userName 为小程序原始 id，path 为页面）分享给微信好友，
     * 否则以链接分享到微信好友或朋友圈
     */
    public void ShowCustomeShareDialog(boolean isSmallProgram, String userName, String path, String title,
                                       String imgUrl, String desc, String url) {
        // The mini program card offers only the friends row, so the platform is fixed to WEIXIN
        // whatever the index.
        if (isSmallProgram) {
            UMMin min = new UMMin(url);
            min.setTitle(title);
            min.setDescription(desc);
            min.setThumb(new UMImage(mContext, imgUrl));
            min.setPath(path);
            min.setUserName(userName);
            new AlertDialog.Builder(mContext)
                    .setItems(new String[]{SHARE_TARGETS[0]}, (dialog, which) ->
                            new ShareAction((Activity) mContext).withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(shareListener()).share())
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // The link form builds one UMWeb before the dialog opens; the tapped row only picks
            // the platform.
            UMWeb web = CreateUMWeb(mContext, title, imgUrl, desc, url);
            new AlertDialog.Builder(mContext)
                    .setItems(SHARE_TARGETS, (dialog, which) ->
                            new ShareAction((Activity) mContext).withMedia(web).setPlatform(platform(which))
                                    .setCallback(shareListener()).share())
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * 分享图片到微信好友或朋友圈
     */
    public void ShowCustomeSharePicDialog(String title, String desc, String url, String imgUrl) {
        // The tapped row picks the platform, and a new UMImage made from imgUrl is the whole
        // message.
        new AlertDialog.Builder(mContext)
                .setItems(SHARE_TARGETS, (dialog, which) ->
                        new ShareAction((Activity) mContext).withMedia(new UMImage(mContext, imgUrl))
                                .setPlatform(platform(which)).setCallback(shareListener()).share())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 两个选项：选第一项 sure(1)，第二项 sure(2)，取消 cancel
     */
    public void ShowCustomeDialogTwo(String title, String first, String second, DlgCallback callback) {
        // The callbacks run only for a row or the cancel button; closing the dialog with back or
        // an outside tap calls neither.
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(new String[]{first, second}, (dialog, which) -> callback.sure(which + 1))
                .setNegativeButton("取消", (dialog, which) -> callback.cancel(null))
                .show();
    }

    /**
     * 确认框：sureText 按钮回调 sure，cancelText 按钮回调 cancel
     */
    public void ShowCustomAlertDialog(String title, String content, String sureText, String cancelText,
                                      boolean cancelable, DlgCallback callback) {
        // With cancelable false, back and outside taps do not close it, so the user must press one
        // of the two buttons; with true, such a close calls no callback.
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, (dialog, which) -> callback.sure(null))
                .setNegativeButton(cancelText, (dialog, which) -> callback.cancel(null))
                .show();
    }

    /**
     * 把选中的内容（标题 title，链接 url）发送给 userName 前的确认；发送回调 sure(type)
     */
    public void ShowCustomShareTopLineDialog(int type, String title, String headUrl, String userName, String url,
                                             DlgCallback callback) {
        // show() returns the built dialog, so its icon view can be looked up right after. Both
        // buttons hand type back, so the caller knows which kind of item was confirmed.
        AlertDialog confirm = new AlertDialog.Builder(mContext)
                .setIcon(R.mipmap.icon_user_head_potrait)
                .setTitle("发送给：" + (userName == null ? "" : userName))
                .setMessage(title)
                .setPositiveButton("发送", (dialog, which) -> callback.sure(type))
                .setNegativeButton("取消", (dialog, which) -> callback.cancel(type))
                .show();
        // 客户头像，没有头像时为默认头像
        ImageLoader.getInstance().loadCircleImage(mContext, headUrl, confirm.findViewById(android.R.id.icon), R.mipmap.icon_user_head_potrait);
    }

    /**
     * 权限被拒后的引导：可去系统设置中开启
     */
    public static void showPermissionManagerDialog(Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("请在“设置-应用-权限”中开启相关权限后重试")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the given context
                    // is not an Activity; the URI is "package:" plus this app's package name.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Builds a web-link share with title, description and a thumbnail from imgUrl; the link form
     * of the share dialog uses it, and being static it needs no instance.
     */
    public static UMWeb CreateUMWeb(Context context, String title, String imgUrl, String desc, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(context, imgUrl));
        return web;
    }

    /**
     * Row 0 maps to WeChat friends; every other index maps to Moments.
     */
    private static SHARE_MEDIA platform(int which) {
        return which == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    /**
     * A new listener is made for each share. Each outcome shows a short toast on mContext, and
     * onStart does nothing.
     */
    private UMShareListener shareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showToastShort(mContext, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showToastShort(mContext, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showToastShort(mContext, "分享已取消");
            }
        };
    }
}
