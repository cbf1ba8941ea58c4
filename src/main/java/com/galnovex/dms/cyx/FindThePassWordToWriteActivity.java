/*
 * Lets a user set a new password once verification is done: the verification code and phone number
 * arrive as intent extras in onCreate. The two password fields are checked on the device before
 * the new password is RSA-encrypted and posted to the reset endpoint. One TextWatcher and one
 * focus listener serve both fields, so onTextChanged turns the confirm button on or off from the
 * state of both fields. Losing focus on the new-password field gives early feedback. Clicking
 * confirm runs the length, match and complexity checks in that order, and only when all pass does
 * doUpdateNewPassWord send the request; a successful reply closes this screen and
 * FindThePassWordActivity.instance.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public class FindThePassWordToWriteActivity extends BaseActivity  implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Each pattern is used with String.matches, which must match the whole input, so the leading
     * and trailing .* turn it into "contains at least one character of this class"; for example
     * "abc1" matches REG_LOWERCASE and REG_NUMBER but not REG_UPPERCASE.
     */
    private static final String REG_LOWERCASE = ".*[a-z]+.*";
    private static final String REG_UPPERCASE = ".*[A-Z]+.*";
    private static final String REG_NUMBER = ".*\\d+.*";
    private static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";
    @BindView(R.id.btn_activity_login_login)
    TextView btnConfirm;
    @BindView(R.id.et_activity_login_username_input)
    EditText etNewPassword;
    @BindView(R.id.et_activity_login_password_input)
    EditText etRepeatPassword;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled once from the "verifyCode" and "phone" intent extras in onCreate and sent unchanged
     * in the reset request; either is null if its extra was not supplied.
     */
    private String checkCode,phone;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_the_password_activity);

        // Binding must come before initListener, since the listeners are attached to the bound
        // fields.
        ButterKnife.bind(this);
        checkCode=getIntent().getStringExtra("verifyCode");
        phone=getIntent().getStringExtra("phone");
        initListener();
    }



    private void initListener() {

        tvLeft.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        etRepeatPassword.addTextChangedListener(this);
        etNewPassword.addTextChangedListener(this);

        etNewPassword.setOnFocusChangeListener(this);
        etRepeatPassword.setOnFocusChangeListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.btn_activity_login_login:

                // The length limits only apply to non-empty input, so an empty new password skips
                // them, passes the equality check only if the repeat field is also empty, and then
                // fails in checkPass; for example a 5-character entry shows the minimum-length
                // toast and a 33-character one shows the maximum-length toast.
                if (etNewPassword.getText().toString().length() != 0
                        && etNewPassword.getText().toString().length() < 6) {

                    Toast.makeText(FindThePassWordToWriteActivity.this, "密码长度不可少于6位", Toast.LENGTH_SHORT).show();
                } else if (etNewPassword.getText().toString().length() != 0
                        && etNewPassword.getText().toString().length() > 32) {

                    Toast.makeText(FindThePassWordToWriteActivity.this, "密码长度不超过32位", Toast.LENGTH_SHORT).show();
                } else if (!(etRepeatPassword.getText().toString().equals(etNewPassword.getText().toString()))) {

                    Toast.makeText(FindThePassWordToWriteActivity.this, "重复密码和新密码不一致", Toast.LENGTH_SHORT).show();
                } else if (checkPass(etRepeatPassword.getText().toString()))
                    doUpdateNewPassWord();

                break;
            default:
                break;
        }
    }

    private void doUpdateNewPassWord() {

        // Base64 text parsed by RSAUtil into a public key; only the encrypted form of the password
        // is put in the request.
        String publicKey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB";


        PublicKey publicKey1 = RSAUtil.keyStrToPublicKey(publicKey);
        // getBytes() uses the platform default charset, so the bytes encrypted for non-ASCII
        // passwords depend on that charset.
        String encryptPassword = RSAUtil.encryptDataByPublicKey(etNewPassword.getText().toString().getBytes(), publicKey1);

        Map<String, String> map = new HashMap<>();

        map.put("checkCode", checkCode);
        map.put("newPassword", encryptPassword);
        // oldPassword is sent empty; the request carries checkCode and phone instead.
        map.put("oldPassword", "");
        map.put("phone", phone);
        map.put("appId", "YOUR_APP_ID");

        // The map is sent as a JSON body built by NetUtil.mapToJsonBody, and the subscriber is
        // given the loading object inherited from BaseActivity.
        RetrofitUtils.getInstance(FindThePassWordToWriteActivity.this).getRetrofit().create(Login_Api.class)
                .forgetUpDatePassword(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, FindThePassWordToWriteActivity.this) {
                    @Override
                    public void onNext(JsonObject response) {
                        // A reply without a "success" key counts as a failure; the server's
                        // "errMsg" is shown when present, otherwise a generic failure message.
                        if (!response.has("success") || !response.get("success").getAsBoolean()) {
                            Toast.makeText(FindThePassWordToWriteActivity.this, response.has("errMsg") ? response.get("errMsg").getAsString() : "密码修改失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(FindThePassWordToWriteActivity.this,"密码修改成功"
                                ,Toast.LENGTH_SHORT).show();
                        finish();
                        // Also closes the activity held in FindThePassWordActivity.instance, so
                        // the user leaves the whole reset flow; this relies on that field
                        // referring to a live activity.
                        FindThePassWordActivity.instance.finish();
                    }


                });

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // s is the text of whichever field changed, and the other field is read directly. For
        // example, with both fields filled the button is enabled with the selected background, and
        // clearing the repeat field disables it. Typing into one field while the other is empty
        // changes nothing, so the button keeps its previous state.
        if (s.length() == 0) {
            if (etNewPassword.getText().toString().length() == 0 || etRepeatPassword.getText().toString().length() == 0) {
                btnConfirm.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                btnConfirm.setEnabled(false);
            }
        } else if (etNewPassword.getText().toString().length() != 0 && etRepeatPassword.getText().toString().length() != 0) {
            btnConfirm.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
            btnConfirm.setEnabled(true);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks run only when focus is lost, and only for the new-password field; leaving the
        // repeat field does nothing.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_activity_login_username_input:
                    // Unlike onClick, this check also fires for an empty field, so moving past a
                    // blank new-password field shows the minimum-length toast.
                    if (etNewPassword.getText().toString().length() < 6) {
                        Toast.makeText(FindThePassWordToWriteActivity.this, "密码长度不可少于6位", Toast.LENGTH_SHORT).show();
                    } else {
                        // Called only for its toast; the boolean result is not used here, and
                        // submission is gated in onClick.
                        checkPass(etNewPassword.getText().toString());
                    }
                    break;

                case R.id.et_activity_login_password_input:

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Left empty; all button-state handling happens in onTextChanged.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Required by TextWatcher; nothing is done before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Accepts passwords that combine at least two of: lowercase, uppercase, digits.
    private boolean checkPass(String password) {

        // A password containing any of the four classes enters the inner chain, where
        // lower+number, upper+number or lower+upper are accepted with or without other classes.
        // Symbols never make up one of the accepted pairs: "abc!!!" reaches the else branch and is
        // rejected, while "abc123" passes at the number+lower test.
        if (password.matches(REG_LOWERCASE) || password.matches(REG_UPPERCASE) ||
                password.matches(REG_NUMBER) || password.matches(REG_SYMBOL)) {
            if (password.matches(REG_LOWERCASE) && password.matches(REG_UPPERCASE) &&
                    password.matches(REG_NUMBER) && password.matches(REG_SYMBOL)) {
                return true;
            } else if (password.matches(REG_LOWERCASE) && password.matches(REG_UPPERCASE) &&
                    password.matches(REG_NUMBER)) {
                return true;
            } else if (password.matches(REG_NUMBER) && password.matches(REG_LOWERCASE)) {
                return true;
            } else if (password.matches(REG_NUMBER) && password.matches(REG_UPPERCASE)) {
                return true;
            } else if (password.matches(REG_LOWERCASE) && password.matches(REG_UPPERCASE)) {
                return true;
            } else {
                Toast.makeText(FindThePassWordToWriteActivity.this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {

            // Reached when no pattern matches, for example an empty string or one made only of
            // spaces.
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
