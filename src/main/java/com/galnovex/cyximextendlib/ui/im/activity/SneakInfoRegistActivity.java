/*
 * Registers a chat customer by name and mobile phone and hands the saved name back to the caller.
 * The form is first filled from the ChatUserInfoDataBean extra. It is then overwritten by the
 * server's stored registration if that record has a phone. On submit, the two fields are checked,
 * sent as JSON with the target id, channel and user token, and the activity finishes with
 * RESULT_OK.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注册聊天客户：填写姓名与手机号提交，返回新的称呼（nickName）
 */
public class SneakInfoRegistActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private String targetId;
    /**
     * Read from the "imChanel" extra but sent in the JSON under the key "imChannel".
     */
    private String imChanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sneak_regist;
    }

    @Override
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText(R.string.im_menu_regist);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        etName = findViewById(R.id.et_regist_name);
        etPhone = findViewById(R.id.et_regist_phone);
        targetId = getIntent().getStringExtra("targetId");
        imChanel = getIntent().getStringExtra("imChanel");
        // The intent values fill the form at once. The server reply below may replace them when it
        // arrives.
        ChatUserInfoDataBean info = (ChatUserInfoDataBean) getIntent().getSerializableExtra("chatUserInfoData");
        if (info != null) {
            etName.setText(info.getNickname());
            etPhone.setText(info.getMobilePhone());
        }
        // Looks up any existing registration for this target id. The empty second argument is
        // passed as is.
        RetrofitClient.getApiService().getSneakRigistInfo(targetId, "", SPUtils.get("user_token"))
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<SneakRegisterBean>() {
                    @Override
                    public void onSuccess(@Nullable SneakRegisterBean bean) {
                        // A server record without a phone is ignored, so the intent values stay in
                        // the form.
                        if (bean != null && !Judge.isEmpty(bean.getMobilePhone())) {
                            etName.setText(bean.getNickName());
                            etPhone.setText(bean.getMobilePhone());
                        }
                    }
                });
        findViewById(R.id.tv_regist_submit).setOnClickListener(v -> submit());
    }

    /**
     * Reads both fields at click time, so edits made after the prefill are what get sent.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Trimmed input is checked, so a field holding only spaces counts as empty and nothing is
        // sent.
        if (Judge.isEmpty(name) || Judge.isEmpty(phone)) {
            ToastUtils.showCenter(this, getString(R.string.im_regist_empty));
            return;
        }
        // The body carries five keys: deviceOpenId (the target id), nickName, mobilePhone,
        // imChannel and userToken.
        JsonUtil json = new JsonUtil();
        json.putJson("deviceOpenId", targetId);
        json.putJson("nickName", name);
        json.putJson("mobilePhone", phone);
        json.putJson("imChannel", imChanel);
        json.putJson("userToken", SPUtils.get("user_token"));
        // The JSON string is sent as an application/json UTF-8 request body.
        RetrofitClient.getApiService().postSaveSneakRegistInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.getJsonStr()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The name returned is the one typed here, not a value read from the
                        // server reply.
                        setResult(RESULT_OK, new Intent().putExtra("nickName", name));
                        finish();
                    }
                });
    }
}
