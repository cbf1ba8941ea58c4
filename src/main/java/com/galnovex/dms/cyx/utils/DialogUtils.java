/*
 * Builds a full-width option sheet anchored to the bottom of the screen and reports the user's
 * choice through DlgCallback. The two public methods differ only in the labels they pass in, so
 * codes 1 and 2 always refer to the first and second label. Each tap closes the sheet before the
 * callback runs.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.dms.cyx.R;

/**
 * 底部选项弹窗：两个选项和取消；选第一项回调 sure(1)，第二项 sure(2)，取消回调 cancel(null)
 */
public class DialogUtils {

    /** 拍照（1）/ 从相册选择（2） */
    public static void showPhotoDialog(Context context, DlgCallback callback) {
        showOptionDialog(context, "拍照", "从相册选择", callback);
    }

    /** 扫描身份证（1）/ 扫描驾驶证（2） */
    public static void showScanOptionDialog(Context context, DlgCallback callback) {
        showOptionDialog(context, "扫描身份证", "扫描驾驶证", callback);
    }

    private static void showOptionDialog(Context context, String first, String second, final DlgCallback callback) {
        // The style comes from the app resources; the window settings below are what place it as a
        // bottom sheet.
        final Dialog dialog = new Dialog(context, R.style.IosAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_bottom_options);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the dialog keeps its default position and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // These ids must exist in dialog_bottom_options, otherwise findViewById returns null and
        // setText fails.
        TextView tvFirst = (TextView) dialog.findViewById(R.id.dbo_tv_first);
        TextView tvSecond = (TextView) dialog.findViewById(R.id.dbo_tv_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is closed whatever the callback does next.
                dialog.dismiss();
                callback.sure(1);
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.sure(2);
            }
        });
        dialog.findViewById(R.id.dbo_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancel(null);
            }
        });
        dialog.show();
    }
}
