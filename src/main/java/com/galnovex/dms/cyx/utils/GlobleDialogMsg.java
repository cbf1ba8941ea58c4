/*
 * Shows a notice at the top of the screen, built from view_globle_dialog_msg. builder inflates the
 * layout and creates a full-width dialog pinned to the top, and the setters fill its text views.
 * builder must run first, because setContent, setState, setLayoutClick and show all use the views
 * or the dialog it creates.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * 屏幕顶部的消息提醒条：类型（字典名称）与内容，点击整条执行 setLayoutClick 的监听并关闭
 */
public class GlobleDialogMsg {

    private final Context context;
    /**
     * Null until builder runs; dismiss checks for this, but the other methods do not.
     */
    private Dialog dialog;
    private View layout;
    private TextView tvState;
    private TextView tvContent;

    public GlobleDialogMsg(Context context) {
        this.context = context;
    }

    public GlobleDialogMsg builder() {
        // Inflated with no parent, since the dialog becomes its container through setContentView.
        layout = LayoutInflater.from(context).inflate(R.layout.view_globle_dialog_msg, null);
        tvState = (TextView) layout.findViewById(R.id.gdm_tv_state);
        tvContent = (TextView) layout.findViewById(R.id.gdm_tv_content);
        dialog = new Dialog(context, R.style.GlobleDialogMsgStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public GlobleDialogMsg setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /** 消息类型的字典编码，显示其名称 */
    public GlobleDialogMsg setState(String state) {
        // The code is translated to a display name through SqlLiteUtil before it is shown.
        tvState.setText(SqlLiteUtil.getTcNameByCode(context, state));
        return this;
    }

    public GlobleDialogMsg setLayoutClick(final View.OnClickListener listener) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before running the listener means the notice is gone whatever the
                // listener does next.
                dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before builder has run or when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
