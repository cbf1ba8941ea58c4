/*
 * Confirmation screen for logging out: cancel just closes it, and confirm sends a logout request
 * with the stored token and then closes. Whether the server answers or the call fails, the
 * subscriber blanks the stored login fields, resets currentRole, opens LoginActivity and shows the
 * same toast, so the local logout does not depend on the server's reply. sp, userInfo_editor and
 * loading come from the base class.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class LoginoutActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set only in the request callbacks, each time to a fresh intent for the login screen.
     */
    private Intent intent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_exit_ok)
    TextView tvExitOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_login_dialog);
        // Binding follows setContentView so the two buttons can be found in the inflated layout.
        ButterKnife.bind(this);
        tvExitOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_exit_ok:
                // doExitLogin only starts the request; finish runs at once without waiting for it,
                // and the callbacks call finish again later.
                doExitLogin();
                finish();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void doExitLogin() {
        // A new service proxy is built from the shared Retrofit instance on each logout.
        Login_Api service = RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class);
        // The token is read with an empty default, so a missing jwt is sent as an empty string;
        // rxSchedulerHelper sets the threads, and CommonSubscriber receives the loading view and
        // this activity.
        service.exitLogin(sp.getString("jwt","")).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, LoginoutActivity.this) {
            @Override
            public void onNext(JsonObject jsonObject) {

                // Credentials, ids, organisation keys, token, cookie and role are overwritten with
                // empty strings rather than removed.
                userInfo_editor.putString("passWord", "");
                userInfo_editor.putString("user_name", "");
                userInfo_editor.putString("employee_no", "");
                userInfo_editor.putString("dealer_no", "");
                userInfo_editor.putString("dealerName", "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                userInfo_editor.putString("jwt","");
                userInfo_editor.putString("cookie","");
                userInfo_editor.putString("user_id","");
                userInfo_editor.putString("currentRole","");
                // The blanked values are written before the login screen starts; currentRole is
                // also reset in SPUtils, a separate store that must stay in step.
                userInfo_editor.commit();
                SPUtils.save("currentRole","");

                // The login screen is opened only after the stored session has been cleared.
                intent = new Intent(LoginoutActivity.this, LoginActivity.class);
                startActivity(intent);
                Toast.makeText(LoginoutActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable t) {
                // The common error handling runs first, then the same clearing as onNext; any
                // change to the keys in one branch must be mirrored in the other.
                super.onError(t);
                userInfo_editor.putString("passWord", "");
                userInfo_editor.putString("user_name", "");
                userInfo_editor.putString("employee_no", "");
                userInfo_editor.putString("dealer_no", "");
                userInfo_editor.putString("dealerName", "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                userInfo_editor.putString("jwt","");
                userInfo_editor.putString("cookie","");
                userInfo_editor.putString("user_id","");
                userInfo_editor.putString("currentRole","");
                userInfo_editor.commit();
                SPUtils.save("currentRole","");
                // Even on failure the user is sent to the login screen with the same toast as on
                // success.
                intent = new Intent(LoginoutActivity.this, LoginActivity.class);
                startActivity(intent);
                Toast.makeText(LoginoutActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                finish();
            }

        });
    }
}
