/*
 * Signs in with account and password on the inherited verify-code screen, then binds a WeChat
 * identity to that account. onCreate relabels the phone and code fields, hides the send-code view
 * and posts the login on confirm. A 200 result stores the jwt and calls bindWeChat, whose reply,
 * whatever its content, ends in the inherited signedIn.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 验证身份：微信未绑定账号时，以账号密码登录，再把微信绑定到该账号，成功后由登录页继续
 */
public class VerifyIdentityActivity extends MobilePhoneVerifyCodeActivity {

    /**
     * Base64 text of the public key used to encrypt the password before login.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText etUser = findViewById(R.id.et_phone);
        EditText etPassword = findViewById(R.id.et_code);
        etUser.setHint("请输入账号");
        etPassword.setHint("请输入密码");
        // No code is sent in this flow, so the send-code view is hidden and the code field carries
        // the password.
        findViewById(R.id.tv_send_code).setVisibility(android.view.View.GONE);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etUser.getText()) || TextUtils.isEmpty(etPassword.getText())) {
                ToastUtil.s("请输入账号和密码");
                return;
            }
            // params is the inherited map. Clearing it first keeps keys from an earlier attempt
            // out of this request body.
            params.clear();
            params.put("username", etUser.getText().toString());
            params.put("password", RSAUtil.encryptDataByPublicKey(etPassword.getText().toString().getBytes(), RSAUtil.keyStrToPublicKey(PUBLIC_KEY)));
            params.put("deviceId", DeviceUtils.getUniqueId(this));
            params.put("loginType", "1");
            params.put("appId", "wsl");
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                    .newLogin(NetUtil.mapToJsonBody(params))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                        @Override
                        public void onNext(Response<NewLoginBean> response) {
                            NewLoginBean bean = response.body();
                            if (bean != null && bean.getResultCode() == 200) {
                                // commit() writes the jwt synchronously, so it is saved before the
                                // bind request starts.
                                userInfo_editor.putString("jwt", bean.getData().getJwt()).commit();
                                bindWeChat(bean);
                            } else {
                                // Any other result, including a missing body where bean is null,
                                // skips the binding and goes straight to signedIn.
                                signedIn(bean);
                            }
                        }
                    });
        });
    }

    private void bindWeChat(NewLoginBean bean) {
        Map<String, String> body = new HashMap<>();
        // The intent extra is read as "openid" but sent as "openId". The other fields keep their
        // names, and an absent extra puts null into the map.
        body.put("openId", getIntent().getStringExtra("openid"));
        for (String key : new String[]{"nickname", "headPortrait", "province", "city", "district"}) {
            body.put(key, getIntent().getStringExtra(key));
        }
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(body))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject o) {
                        // onNext does not look at the reply. The login result is passed on
                        // unchanged.
                        signedIn(bean);
                    }
                });
    }
}
