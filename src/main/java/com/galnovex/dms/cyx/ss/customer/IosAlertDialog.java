/*
 * Builds and shows a modal prompt with a title, a message and up to two buttons, from an inflated
 * layout. builder() must run first: it inflates the view, fills every view field and creates the
 * Dialog that all later setters and show() use. The title, both buttons and the divider start
 * hidden. Each setter reveals its own part, and show() adds the divider only when both buttons are
 * on.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * iOS 风格的提示框：标题、内容、取消/确定按钮。
 * 用法：new IosAlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).setNegativeButton(..).show()
 * 点按钮先关闭对话框，再调用传入的监听（可为 null）。
 */
public class IosAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View lineButtons;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling any setter or show() before this would dereference still-null fields. Each call
     * makes a fresh view and Dialog, dropping any earlier settings.
     */
    public IosAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_ios_alert_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.iad_tv_title);
        tvMsg = (TextView) view.findViewById(R.id.iad_tv_msg);
        btnNeg = (TextView) view.findViewById(R.id.iad_btn_neg);
        btnPos = (TextView) view.findViewById(R.id.iad_btn_pos);
        lineButtons = view.findViewById(R.id.iad_line_buttons);
        // These parts stay hidden until a setter turns them on, so an unused part takes no space.
        tvTitle.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        lineButtons.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.IosAlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike setTitle, this leaves visibility alone, so the message view shows however the layout
     * gives it.
     */
    public IosAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Both button setters share this. Calling one setter twice replaces both the text and the
     * click handler.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it closes even when the
                // listener is null or throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        // 两个按钮都有时中间加竖线
        if (btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE) {
            lineButtons.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
