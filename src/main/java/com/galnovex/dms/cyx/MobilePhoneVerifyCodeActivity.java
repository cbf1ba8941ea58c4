/*
 * Phone-number login screen: the send button requests an SMS code for the typed number, and the
 * confirm button posts phone, code and device id to newLogin. Both requests go through
 * RxUtils.rxSchedulerHelper and a CommonSubscriber that is handed the inherited loading dialog. A
 * successful login stores jwt and user_id through the inherited userInfo_editor, has a live
 * LoginActivity.instance continue with getDetailsNew, and closes this screen. Every failure path
 * here only shows a toast and leaves the screen open.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * 手机号验证码登录：发送短信验证码，以手机号和验证码登录（loginType 2），成功后由登录页继续加载用户信息
 */
public class MobilePhoneVerifyCodeActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_phone_verify_code);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The send button always passes sms type "1"; sendCode takes the field and the type as
        // arguments rather than reading etPhone itself.
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode(etPhone, "1"));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> login());
    }

    /** 发送短信验证码 */
    void sendCode(EditText phone, String smsType) {
        if (TextUtils.isEmpty(phone.getText())) {
            ToastUtil.s("请输入手机号");
            return;
        }
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .sendSms(phone.getText().toString(), smsType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject o) {
                        // The reply is read as raw JSON: when success is false, the server's
                        // errMsg text is shown instead of the confirmation.
                        ToastUtil.s(o.get("success").getAsBoolean() ? "验证码已发送" : o.get("errMsg").getAsString());
                    }
                });
    }

    private void login() {
        if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.s("请输入手机号和验证码");
            return;
        }
        // params is an inherited map, so it is cleared first; only the five keys below then reach
        // mapToJsonBody, whatever an earlier request left in it.
        params.clear();
        params.put("phone", etPhone.getText().toString());
        params.put("checkCode", etCode.getText().toString());
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("loginType", "2");
        params.put("appId", "wsl");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> response) {
                        // Retrofit's body() is null for a non-2xx response, and signedIn reports
                        // that as a plain login failure.
                        signedIn(response.body());
                    }
                });
    }

    /** 保存登录凭证，回到登录页加载用户信息与角色 */
    void signedIn(NewLoginBean bean) {
        // Any resultCode other than 200 is a failure; errMsg is parsed into a map and only its msg
        // entry is shown.
        if (bean == null || bean.getResultCode() != 200) {
            ToastUtil.s(bean == null ? "登录失败" : String.valueOf(parseJSON2Map(bean.getErrMsg()).get("msg")));
            return;
        }
        userInfo_editor.putString("jwt", bean.getData().getJwt());
        userInfo_editor.putString("user_id", bean.getData().getRData().getUserId());
        // commit writes synchronously, so jwt and user_id are stored before getDetailsNew runs;
        // with no LoginActivity instance the screen just closes.
        userInfo_editor.commit();
        if (LoginActivity.instance != null) {
            LoginActivity.instance.getDetailsNew();
        }
        finish();
    }
}
