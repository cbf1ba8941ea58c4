package com.galnovex.dms.cyx.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppUpdateBean;

/**
 * 版本更新对话框：标题、版本号与更新内容、一个按钮（点后关闭并调用监听）
 */
public class GlobleDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnPos;

    public GlobleDialog(Context context) {
        this.context = context;
    }

    public GlobleDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_globle_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.gd_tv_title);
        tvMsg = (TextView) view.findViewById(R.id.gd_tv_msg);
        btnPos = (TextView) view.findViewById(R.id.gd_btn_pos);
        dialog = new Dialog(context, R.style.IosAlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public GlobleDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public GlobleDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /** 显示 "版本 x" 和更新内容（"qw&er" 处换行） */
    public GlobleDialog setMsg(AppUpdateBean bean) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getVersionNo())) {
            text.append("版本 ").append(bean.getVersionNo()).append('\n');
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            text.append(bean.getRemark().replace("qw&er", "\n"));
        }
        tvMsg.setText(text.toString().trim());
        return this;
    }

    public GlobleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
