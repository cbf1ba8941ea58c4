/*
 * Bottom sheet that offers three choices for a contact: cancel, an ordinary phone call delegated
 * to the caller through DialogOkImpl, or a dudu call that opens the shared DuDuCallDialog with the
 * stored user. newInstance always returns a new dialog, and showDialog and setNormalItemListener
 * return this so calls can be chained. Button clicks reach onViewClicked through the ButterKnife
 * binding set up in showDialog.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.utils.DialogUtils;

/**
 * Description : 底部模态 dudu 电话页面
 */
public class DuDuModelDialog extends Dialog {
    private Dialog mDialog;
    CallUserBean mCallUser;
    DialogOkImpl mDialogImpl;

    public DuDuModelDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    public DuDuModelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mDialog = this;
        DialogUtils.initBottomDialog(mDialog);
    }

    protected DuDuModelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mDialog = this;
        DialogUtils.initBottomDialog(mDialog);
    }

    public static DuDuModelDialog newInstance(Context context) {
        return new DuDuModelDialog(context);
    }

    /**
     * Calling this while the dialog is showing dismisses it instead. The user is stored before
     * inflating so the dudu button can pass it on.
     */
    public DuDuModelDialog showDialog(CallUserBean callUser) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return this;
        }
        this.mCallUser = callUser;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_model, null);
        mDialog.setContentView(view);
        ButterKnife.bind(this);
        mDialog.show();
        return this;
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_phone_call, R2.id.tv_dudu_call})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            mDialog.dismiss();
        } else if (id == R.id.tv_phone_call) {
            // The listener is optional; the sheet is dismissed either way.
            if (mDialogImpl != null) mDialogImpl.itemNormalClick();
            mDialog.dismiss();
        } else if (id == R.id.tv_dudu_call) {
            // The call dialog is shown with this dialog's context before this sheet is dismissed.
            DuDuCallDialog.newInstance(mDialog.getContext()).showDialog(mCallUser);
            mDialog.dismiss();
        }
    }

    /**
     * The listener is read only at click time, so it can be set before or after showDialog.
     */
    public DuDuModelDialog setNormalItemListener(DialogOkImpl item) {
        this.mDialogImpl = item;
        return this;
    }

    public interface DialogOkImpl {
        void itemNormalClick();
    }
}
