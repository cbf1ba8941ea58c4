/*
 * Full-height dialog that asks a server to place a call between a caller and a called number and
 * lets the user hang up. One shared instance lives in the static duduDialog: newInstance creates
 * it lazily, and onDetachedFromWindow clears it so the next request builds a fresh dialog.
 * showDialog binds the views, registers the call monitor receiver and stores both numbers before
 * show(). Showing attaches the window, which sends the call request, and a successful reply stores
 * the session id that the cancel button's hang-up request uses.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.network.ApiException;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.dudu.receiver.CallMonitorReceiver;
import com.galnovex.cyximextendlib.utils.AnimationUtils;
import com.galnovex.cyximextendlib.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Description : dudu 呼叫页面
 */
public class DuDuCallDialog extends Dialog {
    /**
     * Holds the single live dialog, and the context it was built with, until the window detaches.
     */
    static DuDuCallDialog duduDialog;
    @BindView(R2.id.iv_logo_bg)
    ImageView mLogoBgIv;
    @BindView(R2.id.iv_logo)
    ImageView mLogoIv;
    @BindView(R2.id.tv_name)
    TextView mNameTv;
    @BindView(R2.id.tv_phone_num)
    TextView mPhoneNumTv;
    @BindView(R2.id.tv_cancel)
    TextView mCancelTv;

    /**
     * Always this dialog; the constructor sets it.
     */
    private Dialog mDialog;
    /**
     * Stays "" until the call request succeeds, so hanging up earlier sends an empty session id.
     */
    String sessionId = "";
    String mCalled = "", mCaller = "";

    /**
     * Both public constructors end in the protected one, which builds a non-cancelable dialog with
     * no cancel listener.
     */
    public DuDuCallDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    public DuDuCallDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
    }

    protected DuDuCallDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mDialog = this;
        DialogUtils.initDialogAttribute(mDialog);
    }

    /**
     * Double-checked locking: the first caller's context is used, and later calls get the same
     * instance until it detaches.
     */
    public static DuDuCallDialog newInstance(Context context) {
        if (duduDialog == null) {
            synchronized (DuDuCallDialog.class) {
                if (duduDialog == null) {
                    duduDialog = new DuDuCallDialog(context);
                }
            }
        }
        return duduDialog;
    }

    public void showDialog(CallUserBean callUser) {
        // Calling this while the dialog is showing works as a toggle: it dismisses the dialog and
        // returns without rebinding.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_call_phone, null);
        mDialog.setContentView(view);
        // Binding must follow setContentView, because the bound views are looked up inside the
        // window content.
        ButterKnife.bind(this);
        // Paired with the unregister in onDetachedFromWindow.
        CallMonitorReceiver.registerReceiver(mDialog.getContext());//注册电话监视器
        //显示数据
        ImageLoader.getInstance().loadCircleImage(mDialog.getContext(), callUser.getHeadUrl(), mLogoIv, R.mipmap.icon_user_head_potrait);
        mNameTv.setText(callUser.getName());
        mPhoneNumTv.setText(callUser.getPhone());
        mCalled = callUser.getCalled();
        mCaller = callUser.getCaller();

        //监听
        mCancelTv.setOnClickListener(v -> {
            // The server's success value may be null, so null is replaced with "" before the
            // hang-up request.
            postHangUpPhone(sessionId == null ? "" : sessionId);

            mDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // show() attaches the window, which triggers postCallPhone with the numbers stored above,
        // so they must be set first.
        mDialog.show();
        AnimationUtils.startDuDuRotateAnim(mDialog, mLogoBgIv);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attachment sends a new call request.
        postCallPhone(mCalled, mCaller);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CallMonitorReceiver.unRegisterReceiver(mDialog.getContext());//注销电话监视器
        // Clearing the static reference lets newInstance build a new dialog next time.
        duduDialog = null;
    }

    private void postCallPhone(String called, String caller) {
        // Either number being empty shows a toast and sends no request.
        if (Judge.isEmpty(called)) {
            ToastUtils.showToastShort(mDialog.getContext(), "被叫号码不能为空～");
            return;
        }
        if (Judge.isEmpty(caller)) {
            ToastUtils.showToastShort(mDialog.getContext(), "主叫号码不能为空～");
            return;
        }

        Disposable disposable = RetrofitClient.getApiService().postCallPhone(called, caller)
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable String sessionId) {
                        Log.d("hy", "请求呼叫成功==>" + sessionId);
                        // Saved for postHangUpPhone.
                        DuDuCallDialog.this.sessionId = sessionId;
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.showToastShort(mDialog.getContext(), "请求呼叫失败～");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Each subscription is removed from the RxDisposable registry on error or
                        // completion; it is added right after subscribing.
                        RxDisposable.removeSubscribe(this);
                    }

                    @Override
                    public void onComplete() {
                        RxDisposable.removeSubscribe(this);
                    }
                });
        RxDisposable.addSubscribe(disposable);
    }

    private void postHangUpPhone(String sessionId) {
        Disposable disposable = RetrofitClient.getApiService().postHangUpCall(sessionId)
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable String result) {
                        Log.d("hy", "结束挂断成功==>" + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("hy", String.valueOf(e.getMessage()));
                        RxDisposable.removeSubscribe(this);
                    }

                    @Override
                    public void onComplete() {
                        RxDisposable.removeSubscribe(this);
                    }
                });
        RxDisposable.addSubscribe(disposable);
    }
}
