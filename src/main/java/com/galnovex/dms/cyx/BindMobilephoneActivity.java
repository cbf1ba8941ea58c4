/*
 * Binds a phone number to the account with an SMS code. It relies on the parent verify-code screen
 * for the params map, the loading dialog and sendCode. It prefills the number, posts the phone and
 * code as a JSON body, and on success asks the login page, if it is still alive, to reload the
 * user details before closing.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

/**
 * 绑定手机号：登录后账号未绑定（或手机号已绑定其他账号）时，以短信验证码绑定，成功后由登录页继续
 */
public class BindMobilephoneActivity extends MobilePhoneVerifyCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_code);
        // Prefills the number from the "mobilephone" extra, and the field starts empty when that
        // extra is absent.
        etPhone.setText(getIntent().getStringExtra("mobilephone"));
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode(etPhone, "2"));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etCode.getText())) {
                ToastUtil.s("请输入手机号和验证码");
                return;
            }
            // Clears the shared params map first, so only phone and checkCode go into the request
            // body.
            params.clear();
            params.put("phone", etPhone.getText().toString());
            params.put("checkCode", etCode.getText().toString());
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                    .bindPhone(NetUtil.mapToJsonBody(params))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                        @Override
                        public void onNext(JsonObject o) {
                            // The server reports failure inside the body: a false "success" shows
                            // its errMsg and keeps the page open.
                            if (!o.get("success").getAsBoolean()) {
                                ToastUtil.s(o.get("errMsg").getAsString());
                                return;
                            }
                            ToastUtil.s("绑定成功");
                            // instance is null once the login page is gone, and in that case the
                            // details reload is skipped and this page just closes.
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.getDetailsNew();
                            }
                            finish();
                        }
                    });
        });
    }
}
