/*
 * Settings screen that shows the app version name and routes clicks: the back view finishes, the
 * password row opens UpdatePasswordActivity, and the exit row opens LoginoutActivity. A separate
 * logout path, doExitLogin, sends the stored jwt to the exitLogin endpoint. Whether that call
 * succeeds or fails, it blanks the saved user fields, commits them, opens LoginActivity and
 * finishes. showExitLoginDialog builds a full-screen popup whose confirm and cancel buttons feed
 * back into the same onClick, so popupWindow is state shared between those two methods.
 * ButterKnife.bind must run after setContentView and before initListener, because the listener
 * setup dereferences the bound fields.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.APKVersionCodeUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * Extends the app's own BaseActivity; loading, sp and userInfo_editor are not declared here, so
 * doExitLogin relies on that base class for them.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound view fields are package-private so SettingActivity_ViewBinding can assign them
     * directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_drive_time)
    LinearLayout llDriveTime;
    @BindView(R.id.re_update_password)
    RelativeLayout reUpdatePassword;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.re_exit_login)
    RelativeLayout reExitLogin;
    /**
     * Reused by every navigation branch and by both logout callbacks; it only holds the last
     * Intent that was started.
     */
    private Intent intent;
    /**
     * Assigned only in showExitLoginDialog; onClick dismisses whichever popup was stored last when
     * tv_cancel or tv_exit_ok is clicked.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the ids up in the
        // window's decor view.
        setContentView(R.layout.seting_activity);
        StatusBarUtil.darkMode(this, true);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        // Prefixes "V" to the version name, so a version name of 1.2.0 is shown as V1.2.0.
        tvAppVersion.setText("V" + APKVersionCodeUtils.getVerName(this));
        // Only these three views get the listener here; the popup's two buttons are wired in
        // showExitLoginDialog.
        tvLeft.setOnClickListener(this);
        reUpdatePassword.setOnClickListener(this);
        reExitLogin.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // This one listener serves the activity views and the popup buttons. tv_left comes from
        // the com.galnovex.dms.isuzu R class while the other ids come from this package's R.
        switch (v.getId()) {
            // The exit row only navigates to LoginoutActivity; the logout request itself is sent
            // from doExitLogin, which is reached through the popup's confirm id.
            case R.id.re_exit_login:
                intent=new Intent(this,LoginoutActivity.class);
                startActivity(intent);
                break;
            case R.id.re_update_password:
                intent = new Intent(SettingActivity.this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            // Confirm starts the asynchronous logout request and then dismisses the popup; the
            // result handlers run later in the subscriber.
            case R.id.tv_exit_ok:
                doExitLogin();
                popupWindow.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is reported to the Sensors Data SDK, including ids
        // that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the loading dialog, then calls exitLogin with the jwt from sp, or an empty string if
     * none is stored. The loading dialog and this activity are both handed to CommonSubscriber.
     */
    private void doExitLogin() {
        loading.show();
        RetrofitUtils.getInstance(this).
                getRetrofit()
                .create(Login_Api.class)
                .exitLogin(
                        sp.getString("jwt", "")
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    // The response body is ignored. The saved credentials and organisation fields
                    // are overwritten with empty strings rather than removed, so later reads find
                    // "" instead of a missing key.
                    @Override
                    public void onNext(JsonObject result) {
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("user_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        // commit writes synchronously, so the cleared values are stored before
                        // LoginActivity is started.
                        userInfo_editor.commit();
                        intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(SettingActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        // The intent carries no flags, so finish closes only this activity and
                        // nothing else on the back stack is cleared.
                        finish();
                    }

                    // super.onError runs first so CommonSubscriber's own error handling still
                    // happens. The same local logout as onNext then follows, so a failed network
                    // call still signs the user out on the device and shows the same toast.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("user_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.commit();
                        intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(SettingActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are dropped and the
     * PopupWindow's MATCH_PARENT size applies instead.
     */
    private void showExitLoginDialog() {
        View popContentView = getLayoutInflater().inflate(R.layout.exit_login_dialog, null);
        TextView tvExitOk = popContentView.findViewById(R.id.tv_exit_ok);
        TextView tvCancel = popContentView.findViewById(R.id.tv_cancel);
        // Each call creates a new PopupWindow and replaces the field, so onClick can only dismiss
        // the most recent one.
        popupWindow = new PopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB colour: black at alpha 0x66, which is 102 of 255 or about 40%, dimming everything
        // behind the dialog content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(popContentView, Gravity.BOTTOM, 0, 0);
        // Both buttons route to this activity's onClick, which tells them apart by tv_exit_ok and
        // tv_cancel.
        tvExitOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
}
