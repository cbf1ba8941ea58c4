/*
 * Fluent wrapper around IosAlertDialog for the update prompt. Each setter forwards to the inner
 * dialog and returns this for chaining. Calls reach the inner dialog in the order they are made,
 * so the usual chain is builder(), then the setters, then show().
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galnovex.dms.cyx.bean.AppUpdateBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;

/**
 * 版本更新对话框（IosAlertDialog）：标题、版本号与更新内容、一个按钮
 */
public class GlobleDialog {

    private final IosAlertDialog dialog;

    public GlobleDialog(Context context) {
        dialog = new IosAlertDialog(context);
    }

    public GlobleDialog builder() {
        dialog.builder();
        return this;
    }

    public GlobleDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public GlobleDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /** 显示 "版本 x" 和更新内容（"qw&er" 处换行） */
    public GlobleDialog setMsg(AppUpdateBean bean) {
        StringBuilder text = new StringBuilder();
        // Both parts are optional; a remark of "Fix A.qw&erFix B" shows as two lines, "Fix A." and
        // "Fix B".
        if (!TextUtils.isEmpty(bean.getVersionNo())) {
            text.append("版本 ").append(bean.getVersionNo()).append('\n');
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            text.append(bean.getRemark().replace("qw&er", "\n"));
        }
        // trim removes the trailing line break left when there is a version but no remark.
        dialog.setMsg(text.toString().trim());
        return this;
    }

    public GlobleDialog setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setPositiveButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
