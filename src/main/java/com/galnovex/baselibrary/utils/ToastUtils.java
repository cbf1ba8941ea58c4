/*
 * Shows toasts in two styles. The instance methods, reached through getInstance(), inflate a
 * custom layout from the application context (resView if set, otherwise toast_view), place it near
 * the top and centred, and keep the Toast in the static field toast. setToastColor and
 * setToastBackground then restyle that last toast, so they work only after a show call, because
 * toast is null before the first one. The static showToast and showCenter methods use the
 * platform's default toast with the caller's context and leave toast untouched.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.R;

/**
 * Description：Toast 定制
 */

public class ToastUtils {
    public static final String TAG = "ToastUtils";
    // 单例模式
    static ToastUtils toastUtils;

    /**
     * Lazy and unsynchronized; the instance holds no state of its own, because everything lives in
     * static fields.
     */
    public static ToastUtils getInstance() {
        if (toastUtils == null)
            toastUtils = new ToastUtils();
        return toastUtils;
    }

    /**
     * -1 means no custom layout. Any layout set here must contain a TextView tv_toast, and a
     * LinearLayout lay_toast_bg if backgrounds are used.
     */
    private static int resView = -1;

    public static void initResView(int resView) {
        ToastUtils.resView = resView;
    }

    /**
     * The last toast built by show(String, int), replaced on each call.
     */
    static Toast toast;

    public ToastUtils show(String text) {
        show(text, Toast.LENGTH_SHORT);
        return this;
    }

    public ToastUtils show(@StringRes int textId) {
        show(textId, Toast.LENGTH_SHORT);
        return this;
    }
    public ToastUtils showWarning(@StringRes int textId) {
        // The toast is already showing when toast_radius is applied to its layout.
        this.getInstance().show(textId).setToastBackground(R.drawable.toast_radius);
        return this;
    }
    public ToastUtils showWarning(String text) {
        this.getInstance().show(text).setToastBackground(R.drawable.toast_radius);
        return this;
    }
    public ToastUtils showLong(String text) {
        show(text, Toast.LENGTH_LONG);
        return this;
    }

    public ToastUtils showLong(@StringRes int textId) {
        show(textId, Toast.LENGTH_LONG);
        return this;
    }

    // 吐司不会重复判断
    private static void show(String text, int duration) {
        View layout;
        BaseApplication application = BaseApplication.getInstance();
        // With resView at -1 the library's default toast_view layout is used.
        if (resView != -1)
            layout = LayoutInflater.from(application).inflate(resView, null);
        else
            layout = LayoutInflater.from(application).inflate(R.layout.toast_view, null);
        // If the layout has no tv_toast, findViewById returns null and setText throws.
        TextView tvToast = (TextView) layout.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        // A new Toast is made each time and earlier ones are not cancelled, so quick calls queue
        // up one after another.
        toast = new Toast(application);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, CommonUtils.dp2px(BaseApplication.getInstance(), 56f));
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    private static void show(@StringRes int textId, int duration) {
        BaseApplication application = BaseApplication.getInstance();
        // getString throws Resources.NotFoundException for an unknown id.
        String text = application.getString(textId);
        show(text, duration);
    }

    /** 设置Toast字体颜色 */
    public ToastUtils setToastColor(@ColorInt int color) {
        // Throws NullPointerException if no show call has run yet, because toast is still null.
        View view = toast.getView();
        if (view != null) {
            TextView tvToast = (TextView) view.findViewById(R.id.tv_toast);
            tvToast.setTextColor(color);
        }
            return this;
    }

    /**
     * <pre>
     *     @param resource
     *            @ColorInt int argb
     *            @DrawableRes int resId
     * </pre>
     */
    public ToastUtils setToastBackground(@ColorInt @DrawableRes int resource) {
        View view = toast.getView();
        if (view != null) {
            LinearLayout llToast = null;
            try {
                // The int is tried first as a drawable id; if no such resource exists, the catch
                // uses it as an ARGB colour, so 0xFFFF0000 gives a red background.
                llToast = (LinearLayout) view.findViewById(R.id.lay_toast_bg);
                llToast.setBackgroundResource(resource);
            } catch (Resources.NotFoundException e) {
                llToast.setBackgroundColor(resource);
            }
        }
        return this;
    }


    public static void showToastShort(Context context, int resId) {
        String msg = context.getResources().getString(resId);
        // The toast is made with empty text and the message is set afterwards.
        Toast toastStart = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toastStart.setText(msg);
        toastStart.show();
    }

    public static void showToastShort(Context context, String msg) {
        Toast toastStart = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toastStart.setText(msg);
        toastStart.show();
    }

    public static void showToastLong(Context context, int resId) {
        String msg = context.getResources().getString(resId);
        Toast toastStart = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toastStart.setText(msg);
        toastStart.show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast toastStart = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toastStart.setText(msg);
        toastStart.show();
    }

    public static void showCenter(Context context, String msg) {
        // Any exception while making or showing the toast leads to the fallback below.
        try {
            Toast toastStart = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toastStart.setText(msg);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
            // A thread without a message loop cannot make a toast: the main thread's loop shows it.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
