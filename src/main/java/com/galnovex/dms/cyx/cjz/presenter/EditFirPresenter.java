/*
 * Backs an edit screen's view (mView) with five server calls: an upload of one image, an upload of
 * several images, an update of a record by id, and fetches of a record's detail and of VIN detail.
 * Each method builds a Retrofit service from RetrofitUtils, composes the call with a
 * NetworkTransformer tied to the view, and subscribes with an RxCallback whose onSuccess hands the
 * result to a matching view method. Only the multi-image upload also overrides onError to report
 * the failure to the view. No state is kept between calls, so they can be made in any order.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.VinDetailBean;
import com.galnovex.dms.cyx.cjz.contract.EditFirContract;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditFirPresenter extends EditFirContract.Presenter {
    @Override
    public void uplodesHeadImg(MultipartBody.Part file, final int tag) {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(Login_Api.class)
                .uplodesHeadImgAddFir(file)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // The tag is captured as a final parameter and passed back unchanged, so
                        // the view can match each upload result to the request that started it.
                        mView.upLoadImgSuccess(model, tag);
                    }
                });
    }

    @Override
    public void toUpdateFir(String id, Map<String, Object> params) {
        // The map is turned into a JSON request body by NetUtil.mapToJsonBody; the id is passed as
        // a separate argument of the call.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).toUpdateFir(id, NetUtil.mapToJsonBody(params))
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.toUpdateFirSuccess(result);
                    }
                });
    }

    @Override
    public void getDetail(String id) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).getFirDetail(id)
                .compose(new NetworkTransformer<FirDetailBean>(mView))
                .subscribe(new RxCallback<FirDetailBean>() {
                    @Override
                    public void onSuccess(FirDetailBean firDetail) {
                        mView.getFirDetailSuccess(firDetail);
                    }
                });
    }

    @Override
    public void getVinDetail(String vin) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).getVinDetail(vin)
                .compose(new NetworkTransformer<VinDetailBean>(mView))
                .subscribe(new RxCallback<VinDetailBean>() {
                    @Override
                    public void onSuccess(VinDetailBean vinDetail) {
                        mView.getVinDetailSuccess(vinDetail);
                    }
                });
    }

    /**
     * Sends all images in one request, with one part per path.
     */
    @Override
    public void toUploadImageMore(List<String> imagePaths) {
        List<MultipartBody.Part>multiparts = new ArrayList<>();
        // With a null list nothing is sent and neither view callback fires; an empty list still
        // sends a request with no parts.
        if(imagePaths != null){
            for (int i = 0;  i< imagePaths.size(); i++){
                File file = new File(imagePaths.get(i));
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the same form field name "file" and takes the file name from the
                // path's last segment.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
                multiparts.add(photo);
            }
            RetrofitUtils.getInstance().getRetrofit().create(Login_Api.class).uplodesMoreHeadImgFir(multiparts)
                    .compose(new NetworkTransformer<List<MorePicBeanFir>>(mView))
                    .subscribe(new RxCallback<List<MorePicBeanFir>>() {
                        @Override
                        public void onSuccess(List<MorePicBeanFir> morePicBeans) {
                            mView.uplodesMoreHeadImgFirSuccess(morePicBeans);
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            // The base handling runs first, then the message goes to the view;
                            // getMessage may be null for some throwables.
                            super.onError(throwable);
                            mView.uplodesMoreHeadImgFirError(throwable.getMessage());
                        }
                    });

        }
    }
}
