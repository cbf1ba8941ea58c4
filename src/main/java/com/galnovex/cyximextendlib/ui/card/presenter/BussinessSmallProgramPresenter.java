/*
 * Adds QR-code loading to the card presenter, alongside the inherited card info load. It builds a
 * request map from two stored preferences and the fixed card business type, fetches the code
 * string, and hands the returned string to the view.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;

import java.util.HashMap;

import io.reactivex.annotations.Nullable;

/**
 * 名片的小程序码（base64 图片）与名片信息
 */
public class BussinessSmallProgramPresenter extends BussinessCardPresenter<BussinessSmallProgramContract.View> {

    /** 业务码：名片 */
    private static final String BUSINESS_TYPE_CARD = "4";

    public void loadQrcodeUrlByType() {
        HashMap<String, String> params = new HashMap<>();
        // brokerId takes the stored user_token value, and appId takes the stored app_source value.
        params.put("brokerId", SPUtils.get("user_token"));
        params.put("appId", SPUtils.get("app_source"));
        params.put("businessType", BUSINESS_TYPE_CARD);
        RetrofitClient.getApiService().getQrcodeUrlByType(params)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String code) {
                        // The code may be null and is forwarded unchecked.
                        mView.showQrcodeUrlByTypeSuccess(code);
                    }
                });
    }
}
