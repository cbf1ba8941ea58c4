/*
 * Sends two kinds of card edits to the server and reports each success to the bound view.
 * uploadPic sends an image file as one multipart form part and passes back the returned URL
 * string. postUpdateBussinessCardInfo sends the WeChat id and avatar as a JSON body and passes
 * back the reply string. Errors are not handled in this class.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import java.io.File;

import io.reactivex.annotations.Nullable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传头像、保存名片的微信号与头像
 */
public class BussinessCardEditPresenter extends BasePresenter<BussinessCardEditContract.View> {

    public void uploadPic(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RetrofitClient.getApiService().uploadPic(part)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String url) {
                        mView.showUploadPicSuccess(url);
                    }
                });
    }

    public void postUpdateBussinessCardInfo(String weChat, String avatar) {
        JsonUtil json = new JsonUtil();
        json.putJson("weChat", weChat);
        json.putJson("avatar", avatar);
        // Both keys are put even when an argument is null, and the body is sent as UTF-8 JSON.
        RetrofitClient.getApiService().doUpdateBussinessCardInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showUpdateBussinessCardInfoSuccess(result);
                    }
                });
    }
}
