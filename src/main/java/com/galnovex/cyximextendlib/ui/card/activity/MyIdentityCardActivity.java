/*
 * Acts as a pass-through screen with no layout set. It requests the card info for the stored user
 * id; on success it opens the card editing page with the result and closes, and on an API error it
 * only closes.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.ApiException;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;

/**
 * 我的名片（intent.action.MyIdentityCardActivity）：取我的名片数据，交给编辑名片页
 */
public class MyIdentityCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetrofitClient.getApiService().reqMyCardInfo(SPUtils.get("user_id"))
                .compose(new NetworkTransformer<MyCardInfoBean>())
                .subscribe(new RxCallback<MyCardInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable MyCardInfoBean myCardInfoBean) {
                        Bundle bundle = new Bundle();
                        // The bean goes under the key BussinessCardActivity defines, so the edit
                        // page must read that same key; a null result is stored as is.
                        bundle.putParcelable(BussinessCardActivity.BUSSINESS_CARD_BEAN, myCardInfoBean);
                        startActivity(new Intent(MyIdentityCardActivity.this, BussinessCardEditActivity.class).putExtras(bundle));
                        // Finishing here keeps this empty screen out of the back stack behind the
                        // edit page.
                        finish();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        finish();
                    }
                });
    }
}
