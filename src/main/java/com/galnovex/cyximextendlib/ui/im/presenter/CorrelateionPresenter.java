/*
 * Links a chat to a potential customer in two requests. The first is a paged search whose
 * arguments go straight into the query. The second posts the chosen customer's id together with
 * the chat's openId and phone number as JSON. Each result goes to the matching view method through
 * RxCallback.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查询潜在客户、把潜在客户关联到聊天对象（openId）
 */
public class CorrelateionPresenter extends BasePresenter<CorrelateionContract.View> {

    public void loadPotentialUser(String keyword, int queryType, int isManage, int current, int size) {
        // current and size are passed as given for paging, and queryType and isManage are
        // forwarded without checks.
        RetrofitClient.getApiService().getPotentialUser(keyword, queryType, isManage, current, size)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<PotentialUserBean>() {
                    @Override
                    public void onSuccess(@Nullable PotentialUserBean bean) {
                        mView.showPotentialUserSuccess(bean);
                    }
                });
    }

    /**
     * @param businessType 业务类型（2：潜在客户）
     * @param businessId   潜在客户 id
     */
    public void loadPotentialUserRelate(String mobilePhone, String openId, int businessType, String businessId) {
        JsonUtil json = new JsonUtil();
        json.putJson("mobilePhone", mobilePhone);
        json.putJson("openId", openId);
        // businessType goes into the JSON as a number, not a string.
        json.putJson("businessType", businessType);
        json.putJson("businessId", businessId);
        // The JSON content type is built again here rather than shared, and the body holds exactly
        // the four fields put above.
        RetrofitClient.getApiService().getPotentialUserRelate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The view gets the server's string result, which may be null.
                        mView.showPotentialUserRelateSuccess(s);
                    }
                });
    }
}
