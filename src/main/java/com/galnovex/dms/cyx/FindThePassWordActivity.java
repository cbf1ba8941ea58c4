/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits that code for checking. onClick validates the input and routes to sendSms or
 * verifyCheckCode. A successful send starts a 60-second countdown that disables the code button. A
 * successful check opens the next step with phone and code as extras. onDestroy cancels the
 * countdown and clears the static instance only if it still points to this screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码第一步：手机号和短信验证码。验证码校验通过后带着 phone、verifyCode 打开
 * FindThePassWordToWriteActivity，设置新密码后那一页通过 instance 关掉本页。
 */
public class FindThePassWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points to the most recently created screen and is set in onCreate, so another screen can
     * finish this one through it. Only this screen's own onDestroy resets it.
     */
    public static FindThePassWordActivity instance;
    /** smsType of the forgotten-password code. */
    private static final String SMS_TYPE_FORGET = "2";

    private TextView tvLeft;
    private TextView tvTitle;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView btnNext;
    /**
     * Null until a code is sent. Each successful send creates a new timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_the_password_activity);
        StatusBarUtil.darkMode(this, true);
        instance = this;
        tvLeft = findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnNext = findViewById(R.id.btn_next);
        tvTitle.setText("找回密码");
        tvLeft.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, including back. Validation looks only at the length after trimming,
        // so any 11 characters pass.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // The same 11-character check guards both sending and verifying.
                if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSms(phone);
                break;
            case R.id.btn_next:
                if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is trimmed here, and this trimmed value is what the next screen
                    // receives.
                    verifyCheckCode(phone, etCode.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证码已发送：60 秒内不能再次获取
     */
    private void onVerificationCode() {
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        // Blocks repeat sends during the countdown; onFinish re-enables the button.
        tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 59400 ms left shows "59s后重新获取".
                tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    private void sendSms(String phone) {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .sendSms(phone, SMS_TYPE_FORGET).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject response) {
                        // A response without success, or with success false, counts as a failure.
                        // errMsg is shown if present, and a fixed message otherwise.
                        if (response.has("success") && response.get("success").getAsBoolean()) {
                            onVerificationCode();
                        } else {
                            Toast.makeText(FindThePassWordActivity.this, response.has("errMsg") ? response.get("errMsg").getAsString() : "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void verifyCheckCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        // The code goes under checkCode here but is passed on as verifyCode to the next screen.
        map.put("phone", phone);
        map.put("checkCode", code);
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .verifyCheckCode(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject response) {
                        if (response.has("success") && response.get("success").getAsBoolean()) {
                            Intent intent = new Intent(FindThePassWordActivity.this, FindThePassWordToWriteActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("verifyCode", code);
                            // This screen is not finished here, so going back from the next step
                            // returns to it.
                            startActivity(intent);
                        } else {
                            Toast.makeText(FindThePassWordActivity.this, response.has("errMsg") ? response.get("errMsg").getAsString() : "验证码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep updating tvGetCode after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Checking identity keeps a newer instance, created before this one is destroyed, from
        // being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
