/*
 * Each page owns one instance, which lazily creates a single LoadingDialog and shows or hides it.
 * A static method turns request errors into toasts: an ApiException shows its message, and
 * anything else shows a fixed network-error text.
 */
package com.galnovex.baselibrary.base;

import android.content.Context;

import com.galnovex.baselibrary.dialog.LoadingDialog;
import com.galnovex.baselibrary.network.ApiException;
import com.galnovex.baselibrary.utils.ToastUtil;

/**
 * BaseActivity 与 BaseFragment 共用的进度框与错误提示
 */
public class DisplayHelper {

    private LoadingDialog mLoadingDialog;

    public void showProgressDialog(Context context) {
        // Built on the first call with that call's context and reused afterwards, so later context
        // arguments are ignored.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 接口返回的错误显示其 errMsg，其余按网络错误提示
     */
    public static void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtil.s(throwable.getMessage());
        } else {
            ToastUtil.s("网络异常，请稍后重试");
        }
    }
}
