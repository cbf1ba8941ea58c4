/*
 * Sends the appointment detail, reschedule and cancel requests and hands each successful answer to
 * the view. Each method builds the CustomerApi service from the shared RetrofitUtils Retrofit,
 * composes a NetworkTransformer made with mView, and subscribes an RxCallback whose onSuccess
 * calls the matching show method. The presenter keeps no state besides mView from BasePresenter,
 * which it uses both when a call starts and when its answer arrives.
 */
package com.galnovex.dms.cyx.lhy.need.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.lhy.need.contract.NeedToDoDetailsContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * Appointment detail: load, change the time, cancel.
 */
public class NeedToDoDetailsPresenter extends NeedToDoDetailsContract.Presenter {

    @Override
    public void loadAppointDetails(String actionId) {
        // The service is created anew on every call. Only onSuccess is written here, so any
        // failure goes to whatever RxCallback and NetworkTransformer do by default.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).getAppointDetails(actionId)
                .compose(new NetworkTransformer<AppointDetailsBean>(mView))
                .subscribe(new RxCallback<AppointDetailsBean>() {
                    @Override
                    public void onSuccess(@Nullable AppointDetailsBean appointDetailsBean) {
                        mView.showAppointDetailsSuccess(appointDetailsBean);
                    }
                });
    }

    @Override
    public void loadUpdateAppointInfo(String actionId, String appointTime) {
        // appointTime goes out unchanged, with no formatting or check, so the caller must first
        // turn a Date into text.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).updateAppointInfo2(actionId, appointTime)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showUpdateAppointInfoSuccess(result);
                    }
                });
    }

    @Override
    public void loadCancelAppoint(String actionId) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).cancelAppoint2(actionId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showCancelAppointSuccess(result);
                    }
                });
    }
}
