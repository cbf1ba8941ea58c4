/*
 * Dialog base over AbstractSimpleDialogFragment that runs initEventAndData once its view exists.
 * It also offers a single call to size, place and set the cancel behaviour of the dialog window.
 */
package com.galnovex.baselibrary.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galnovex.baselibrary.base.presenter.BasePresenter;

/**
 * 弹窗基类：视图建好后调用 initEventAndData
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends AbstractSimpleDialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    /**
     * @param widthRatio             宽度占屏幕宽度的比例
     * @param atBottom               是否贴在屏幕底部
     * @param canceledOnTouchOutside 点弹窗外是否关闭
     */
    protected void initDialogAttributes(float widthRatio, boolean atBottom, boolean canceledOnTouchOutside) {
        // The dialog must already exist; a null getDialog() would throw here.
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // widthRatio 0.8 on a 1080 px wide screen gives 864 px; the cast drops any fraction.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (atBottom) {
            // Without atBottom, the gravity keeps the window's existing value.
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
