/*
 * Uploads images, saves data and looks up details by vin for this screen, forwarding each reply to
 * the view. Single and multiple image uploads go through Login_Api, while saving and the vin
 * lookup go through CustomerApi. Every chain gives mView to NetworkTransformer and overrides only
 * RxCallback.onSuccess.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.VinDetailBean;
import com.galnovex.dms.cyx.cjz.contract.AddFirContract;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddFirPresenter extends AddFirContract.Presenter {
    @Override
    public void uplodesHeadImg(MultipartBody.Part file, final int flag) {
        // flag is not sent. It is captured by the callback and returned with the String reply, so
        // one view callback can serve several uploads.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(Login_Api.class)
                .uplodesHeadImgAddFir(file)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mView.upLoadImgSuccess(data,flag);
                    }
                });
    }

    @Override
    public void toSaveFir(Map<String, Object> params) {
        // This chain and the vin lookup take RetrofitUtils.getInstance() with no context, unlike
        // the single-image upload.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class)
                .toSaveFir(NetUtil.mapToJsonBody(params))
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mView.toSaveFirSuccess(data);
                    }
                });
    }

    @Override
    public void getVinDetail(String vin) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class)
                .getVinDetail(vin)
                .compose(new NetworkTransformer<VinDetailBean>(mView))
                .subscribe(new RxCallback<VinDetailBean>() {
                    @Override
                    public void onSuccess(VinDetailBean data) {
                        mView.getVinDetailSuccess(data);
                    }
                });
    }

    @Override
    public void toUploadImageMore(List<String> fileAdress) {
        // Each path becomes one part named "file" that carries the file's own name, in list order.
        // For example, two paths give a two-part request.
        List<MultipartBody.Part> multiparts = new ArrayList<>();
        // A null list sends nothing and the view is never called back. An empty list still sends a
        // request with no parts.
        if (fileAdress != null) {
            for (int i = 0; i < fileAdress.size(); i++) {
                File file = new File(fileAdress.get(i));
                // The file's existence is not checked here. OkHttp reads the file only when the
                // request body is written.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                multiparts.add(part);
            }
            RetrofitUtils.getInstance().getRetrofit().create(Login_Api.class)
                    .uplodesMoreHeadImgFir(multiparts)
                    .compose(new NetworkTransformer<List<MorePicBeanFir>>(mView))
                    .subscribe(new RxCallback<List<MorePicBeanFir>>() {
                        @Override
                        public void onSuccess(List<MorePicBeanFir> data) {
                            mView.uplodesMoreHeadImgFirSuccess(data);
                        }
                    });
        }

    }
}
