/*
 * A non-cancellable loading dialog with optional text, whose show and close are guarded so that
 * repeated or late calls do nothing.
 */
package com.galnovex.dms.cyx.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * 屏幕中间的加载框（转圈 + 可选文字），不可取消
 */
public class DialogCenterLoading extends Dialog {

    private final TextView tvText;
    /** 打开加载框的页面（getContext() 是按主题包装过的，不是页面本身） */
    private final Context owner;

    public DialogCenterLoading(Context context) {
        super(context, R.style.DialogCenterLoadingStyle);
        owner = context;
        setContentView(R.layout.dialog_center_loading);
        // Neither the back key nor an outside touch dismisses it, so close() is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvText = (TextView) findViewById(R.id.dcl_tv_text);
    }

    /** 设置加载文字（如下载进度），空则隐藏 */
    public void setText(String text) {
        tvText.setText(text);
        tvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // The owner is checked rather than getContext(), because the dialog's context is the
        // themed wrapper; showing over a finishing page is skipped.
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return;
        }
        // Repeated show calls while visible are ignored, so callers can call it at every request
        // start.
        if (!isShowing()) {
            super.show();
        }
    }

    /** 关闭加载框 */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
