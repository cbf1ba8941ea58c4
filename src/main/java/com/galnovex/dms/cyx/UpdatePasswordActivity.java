/*
 * Changes the signed-in user's password from a form of old, new and confirm fields. onClick checks
 * the input in a fixed order and stops at the first failure with a toast. Only input that passes
 * every check reaches doUpdatePassword, which RSA-encrypts both passwords with the embedded public
 * key and posts them through the Login_Api client. The server's success flag decides whether the
 * page closes or stays open showing the server's message.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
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
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码：原密码、新密码、确认密码。两个密码都用登录页的公钥 RSA 加密后提交，新密码的规则与
 * 找回密码相同（6-32 位，大小写字母、数字至少两种）。设置页和登录页（密码到期）打开本页。
 */
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * matches() must cover the whole string, so each pattern is wrapped in .* to mean "contains at
     * least one" of the class. checkPass counts the classes that hit.
     */
    private static final String REG_LOWERCASE = ".*[a-z]+.*";
    private static final String REG_UPPERCASE = ".*[A-Z]+.*";
    private static final String REG_NUMBER = ".*\\d+.*";
    /**
     * Base64 text of the public key, parsed into a PublicKey on every submit.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB";

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity);
        StatusBarUtil.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        // The back view's id comes from another module's R class, and onClick compares against
        // that same id. Any other click is taken as the confirm button.
        findViewById(com.galnovex.dms.isuzu.R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
            return;
        }
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        // Checks run in this order, so an empty old password is reported even when the new one is
        // also too short. Lengths count chars, so any length from 6 to 32 passes.
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6) {
            Toast.makeText(this, "密码长度不可少于6位", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() > 32) {
            Toast.makeText(this, "密码长度不超过32位", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(etConfirmPassword.getText().toString())) {
            Toast.makeText(this, "重复密码和新密码不一致", Toast.LENGTH_SHORT).show();
        } else if (newPassword.equals(oldPassword)) {
            Toast.makeText(this, "新密码不能与原密码相同", Toast.LENGTH_SHORT).show();
        } else if (!checkPass(newPassword)) {
            Toast.makeText(this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            doUpdatePassword(oldPassword, newPassword);
        }
    }

    /** At least two of lowercase, uppercase and digits. */
    private boolean checkPass(String password) {
        // Only lowercase, uppercase and digit classes count. "abcdef" scores 1 and fails, "abc123"
        // scores 2 and passes, and "abc!@#" scores 1 because other characters add nothing.
        int kinds = (password.matches(REG_LOWERCASE) ? 1 : 0) + (password.matches(REG_UPPERCASE) ? 1 : 0)
                + (password.matches(REG_NUMBER) ? 1 : 0);
        return kinds >= 2;
    }

    private void doUpdatePassword(String oldPassword, String newPassword) {
        PublicKey publicKey = RSAUtil.keyStrToPublicKey(PUBLIC_KEY);
        // getBytes() uses the platform default charset, so that charset decides the bytes that get
        // encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", RSAUtil.encryptDataByPublicKey(oldPassword.getBytes(), publicKey));
        map.put("newPassword", RSAUtil.encryptDataByPublicKey(newPassword.getBytes(), publicKey));
        map.put("appId", "wsl");
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .updatePassword(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject response) {
                        // Only a present and true success field counts. Otherwise the page stays
                        // open and shows errMsg, or a default text when the response has none.
                        if (response.has("success") && response.get("success").getAsBoolean()) {
                            Toast.makeText(UpdatePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(UpdatePasswordActivity.this, response.has("errMsg") ? response.get("errMsg").getAsString() : "密码修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
