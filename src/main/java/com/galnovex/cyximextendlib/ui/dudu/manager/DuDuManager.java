package com.galnovex.cyximextendlib.ui.dudu.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;

import io.reactivex.annotations.Nullable;

/**
 * Entry to calling a customer: the bottom sheet offers the phone's own dialer or the soft-phone
 * (dudu) call, which the backend connects between caller and called.
 */
public class DuDuManager {

    public static void openCallPhone(Activity activity, CallUserBean callUser) {
        DuDuModelDialog.newInstance(activity)
                .setNormalItemListener(() -> callNormalPhone(callUser.getCalled()))
                .showDialog(callUser);
    }

    public interface OnCallChannelListener {
        void onCallChannel(int channel);
    }

    /** Asks the backend for the call mode (1 the phone's dialer, 3 dudu) and hands it on. */
    public static void openCallPhone(Activity activity, OnCallChannelListener listener) {
        RetrofitClient.getApiService().getCallPhoneModel()
                .compose(new NetworkNoViewTransformer<>())
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String model) {
                        try {
                            listener.onCallChannel(Integer.parseInt(model));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToastShort(activity, "获取呼叫模式失败～");
                        }
                    }
                });
    }

    /** Opens the phone's dialer with the number filled in. */
    public static void callNormalPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
