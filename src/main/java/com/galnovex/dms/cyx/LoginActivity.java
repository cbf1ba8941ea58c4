/*
 * Runs the sign-in screen. On creation it loads the login feature config and the base dictionary,
 * fills the form from stored account values, and wires the password, mobile-code and WeChat
 * routes. Password and WeChat logins both post to newLogin; a good reply stores the jwt and user
 * id, then getDetailsNew saves profile fields, rebuilds the role table and branches on existPhone.
 * toNextPage then counts the stored roles: one role is saved as current and MainActivityNew opens,
 * more than one opens RoleSelectionActivity. State is shared through the inherited
 * sp/userInfo_editor preferences, Hawk, the loading dialog, and fields that getDetailsNew must
 * fill before toNextPage reads them.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.ActivityManager;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.UpdateVerifyImgBean;
import com.galnovex.dms.cyx.bean.WXLoginEvent;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.APKVersionCodeUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.ExitAppUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registered with ARouter under /app/login. The activity is its own click listener for every
 * clickable view and its own TextWatcher for both credential fields, so onClick dispatches by view
 * id and onTextChanged re-reads both fields.
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {


    /**
     * 用户名
     */
    EditText et_username;
    /**
     * 密码
     */
    EditText et_password;
    /**
     * 忘记密码
     */
    TextView forget_password;
    /**
     * 登录
     */
    TextView btn_login;
    /**
     * Reused for several navigations (forget password, mobile login, logout), so it holds whatever
     * Intent was built last.
     */
    private Intent intent;
    /**
     * Holds the last successful dictionary reply; the background thread in getTcCodeData reads its
     * data from this field rather than from the callback argument.
     */
    NormalListResult<Dictdata_TCCodeBean> tccode_beans;
    private Retrofit retrofit;
    private Login_Api wechatApi;
    ImageView iv_login_username_close, iv_login_password_close;
    private LinearLayout activity_verify_layout;
    /**
     * The captcha image string, set by updateVerifyImg or by the 998 branch of doNewLoginAction,
     * and turned into a bitmap with stringtoBitmap.
     */
    private String verificationCode;
    private String errMsg;
    private EditText et_verify_input;
    private ImageView iv_verify_visiable;
    private TextView tv_app_version;
    private View view_device_line_verify;
    /**
     * Filled only by getNewDetail; toNextPage reads the other role list.
     */
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Filled by getDetailsNew; toNextPage stores element 0 in Hawk as currentRole, so this must be
     * non-empty when exactly one role is stored.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    private TextView tv_login_mobile;
    /**
     * Static handle to the live screen: set in onCreate and cleared in onDestroy only while it
     * still points at this object, so an older instance being destroyed does not clear a newer
     * one.
     */
    public static LoginActivity instance;
    private String mobileCodeMobilePhone;
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    /**
     * Set from the access_token reply and later written to preferences by getUserMesg.
     */
    private String openid;
    private LinearLayout ll_wechat_login;
    private String mobilePhone;
    private String existPhone;
    /**
     * Starts true and turns false only when loginModel's config matches the SMS check; the
     * forget-password click reads it.
     */
    private boolean isSupportSMS = true;
    /**
     * Static copy of the currentRole preference, set only on the single-role path of toNextPage.
     */
    public static String appRoleHeader;
    /**
     * Role rows read back from SQLite after getDetailsNew rebuilds the table; toNextPage takes
     * element 0 when one role exists.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds itself to the shared ActivityManager and sets instance before initView, because
        // initView assigns the views that the async callbacks below write to.
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
        setContentView(R.layout.activity_login);
        instance = this;
        initView();

        // The config reply can hide the mobile-code and WeChat entries and turn off the SMS
        // password reset; until it arrives, both entries stay visible.
        loginModel("wsl");
        //加载所有的DataDict
        getTcCodeData();
        //使状态栏透明
        StatusBarUtil.immersive(getWindow());

        // Writes the environment key on every creation, replacing any value stored earlier.
        userInfo_editor.putString("environmental_current", "CESHI_SANLING");
        userInfo_editor.commit();

        /**
         * 登录页面的点击
         */
        btn_login.setOnClickListener(this);
        /**
         * 忘记密码
         */
        forget_password.setOnClickListener(this);

        // Prefills from the account and passWord keys that the password-login success branch
        // stores; doExitLogin clears passWord but leaves account.
        et_username.setText(sp.getString("account", ""));
        et_password.setText(sp.getString("passWord", ""));
        tv_login_mobile.setOnClickListener(this);
        ll_wechat_login.setOnClickListener(this);
    }


    private void initView() {
        // Installs the keyboard layout listener before the fields are looked up; it only needs the
        // root view.
        setSoftInput();
        et_username = (EditText) findViewById(R.id.et_activity_login_username_input);

        et_password = (EditText) findViewById(R.id.et_activity_login_password_input);

        forget_password = (TextView) findViewById(R.id.tv_activity_login_forget_password);

        btn_login = (TextView) findViewById(R.id.btn_activity_login_login);
        iv_login_username_close = (ImageView) findViewById(R.id.iv_login_username_close);
        iv_login_password_close = (ImageView) findViewById(R.id.iv_login_password_close);
        activity_verify_layout = (LinearLayout) findViewById(R.id.activity_verify_layout);
        et_verify_input = (EditText) findViewById(R.id.et_verify_input);
        iv_verify_visiable = (ImageView) findViewById(R.id.iv_verify_visiable);
        view_device_line_verify = findViewById(R.id.view_device_line_verify);
        // The divider, both clear icons and the captcha row start hidden; onTextChanged and the
        // 998 login reply make them visible.
        view_device_line_verify.setVisibility(View.GONE);
        iv_login_password_close.setVisibility(View.GONE);
        iv_login_username_close.setVisibility(View.GONE);

        // Both fields share this one watcher, so onTextChanged cannot tell which field changed and
        // checks both.
        et_password.addTextChangedListener(this);
        et_username.addTextChangedListener(this);
        iv_login_password_close.setOnClickListener(this);
        iv_login_username_close.setOnClickListener(this);
        iv_verify_visiable.setOnClickListener(this);

        tv_app_version = (TextView) findViewById(R.id.tv_app_version);
        tv_login_mobile = (TextView) findViewById(R.id.tv_login_mobile);
        ll_wechat_login = (LinearLayout) findViewById(R.id.ll_wechat_login);
        // Shows the version name from the package with a leading V, for example V2.3.1.
        tv_app_version.setText("V" + APKVersionCodeUtils.getVerName(this));

        // Asks for runtime permissions as soon as the views are ready, still inside onCreate.
        initPermissonS();
    }

    //软键盘弹出时上移根布局
    private void setSoftInput() {
        // Shifts the root layout up while the soft keyboard covers the lower screen, by changing
        // its top margin from the global layout callback.
        final LinearLayout mRootView = (LinearLayout) findViewById(R.id.ll_root);
        final LinearLayout.LayoutParams weight1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen height is read once here and reused by every callback; later changes to the
        // display are not re-read.
        final int screenHeight = dm.heightPixels;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                // Pixels hidden below the visible window frame; with the keyboard open this
                // roughly equals the keyboard height, and with it closed it is near zero.
                int heightDifference = screenHeight - r.bottom;
                // Above 150 px the root moves up by half the hidden height, otherwise it sits at
                // -56. Example: screen 1920, visible bottom 1120, difference 800, top margin -400.
                int top = heightDifference > 150 ? (int) -(heightDifference*0.5) : -56;
                // Set only on a change: setting the params lays out again, which calls back here.
                if (mRootView.getLayoutParams() != weight1 || weight1.topMargin != top) {
                    weight1.setMargins(30, top, 30, 10);
                    mRootView.setLayoutParams(weight1);
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every case falls through to the tracking call at the end, except the validation
        // failures, which track and return on their own.
        switch (v.getId()) {
            case R.id.iv_login_username_close:
                et_username.setText("");
                break;
            case R.id.iv_login_password_close:
                et_password.setText("");
                break;
            case R.id.btn_activity_login_login:
                // Checks in order: username, then password, then the captcha only while the
                // captcha row is shown. The first empty one shows a toast and stops the login.
                if (!StringUtil.isValidateString(et_username.getText().toString())) {
                    Toast.makeText(LoginActivity.this, R.string.module_app_error_login_null_username, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (!StringUtil.isValidateString(et_password.getText().toString())) {
                    Toast.makeText(LoginActivity.this, R.string.module_app_error_login_null_password, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (activity_verify_layout.getVisibility() == View.VISIBLE && !StringUtil.isValidateString(et_verify_input.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Login type "1" marks a username and password login; WeChat login sends "3".
                doNewLoginAction("1");

                break;
            // Tapping the captcha image asks the server for a new one.
            case R.id.iv_verify_visiable:
                updateVerifyImg();
                break;
            case R.id.tv_activity_login_forget_password:
                // When the config has turned SMS off, the reset page is not opened and the user is
                // told to ask an administrator.
                if (isSupportSMS) {
                    intent = new Intent(LoginActivity.this, FindThePassWordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.s("请联系管理员重置密码");
                }
                break;
            case R.id.tv_login_mobile:
                // Mobile-code login runs in its own activity; the isFrom extra tells that page
                // which flow opened it.
                intent = new Intent(LoginActivity.this, MobilePhoneVerifyCodeActivity.class);
                intent.putExtra("isFrom", "MobilePhoneVerifyCodeActivity");
                startActivity(intent);
                break;
            case R.id.ll_wechat_login:
                toWechatLogin();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 跳转到微信
     */

    private void toWechatLogin() {
        // Starts WeChat authorization through the open SDK. The code returned by WeChat comes back
        // through onMessageEvent, which starts the token exchange.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // If WeChat is not installed, nothing is sent and a toast explains why.
        if ((api != null && api.isWXAppInstalled())) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Requests the userinfo scope, which getUserMesg needs later; the state value tags the
            // request as coming from this screen.
            req.state = "loginActivity";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXLoginEvent wxLoginEvent) {
        String status = wxLoginEvent.getStatus();
        getAccess_token(status);
    }

    /**
     * Fetches a fresh captcha for this device id and the username as typed, under app id wsl, and
     * shows it in the captcha image.
     */
    private void updateVerifyImg() {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .updateVerifyImg(DeviceUtils.getUniqueId(this), et_username.getText().toString(), "wsl")

                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UpdateVerifyImgBean>(loading, this) {

                    @Override
                    public void onNext(UpdateVerifyImgBean bean) {
                        // The reply's code string replaces the stored one and is decoded into the
                        // image view.
                        verificationCode = bean.getData().getVerificationCode();
                        iv_verify_visiable.setImageBitmap(stringtoBitmap(verificationCode));
                    }

                });
    }


    /**
     * Loads the per-app login feature config and caches it in Hawk under functionConfig for later
     * screens.
     */
    private void loginModel(String appId){
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getLoginModel(appId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(new NetworkTransformer<>())
                .subscribe(new RxCallback<FunctionConfigBean>() {
                    @Override
                    public void onSuccess(@Nullable FunctionConfigBean bean) {
                        // A null config leaves every login entry visible and SMS reset on.
                        if (bean!=null){
                            Hawk.put("functionConfig",bean);
                            // A matching SMS type turns off both the mobile-code entry and the SMS
                            // password reset; a matching WeChat type hides the WeChat button.
                            if (bean.getSmsType()==10041002){
                                isSupportSMS = false;
                                tv_login_mobile.setVisibility(View.GONE);
                            }
                            if (bean.getWechatType() == 10041002){
                                ll_wechat_login.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    //授权
    private void getAccess_token(String code) {
        // First step of WeChat login: exchanges the authorization code for an access token and
        // openid, then calls getUserMesg. Every failure path closes the loading dialog opened
        // here.
        loading.show();
        // The full request URL is built here, with the code and grant_type as query parameters;
        // the base URL below only satisfies the Retrofit builder.
        String accessTokenUrl = Configure.WECHAT_API_URL + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        // A separate Retrofit and OkHttp client pointed at the WeChat API, not the app backend
        // client from RetrofitUtils.
        retrofit = new Retrofit.Builder().baseUrl(Configure.WECHAT_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient()).build();
        wechatApi = retrofit.create(Login_Api.class);
        // baidu takes a complete URL and returns the raw JSON object, so fields are read by key
        // with jsonString.
        Call<JsonObject> call = wechatApi.baidu(accessTokenUrl);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse");
                JsonObject body = response.body();
                // A missing body, or an empty access_token or openid, ends the flow here.
                // jsonString returns "" for absent or JSON-null keys, so isEmpty covers both.
                if (body == null || TextUtils.isEmpty(jsonString(body, "access_token")) || TextUtils.isEmpty(jsonString(body, "openid"))) {
                    loading.close();
                    return;
                }
                String access_token = jsonString(body, "access_token");
                String expires_in = jsonString(body, "expires_in");
                String refresh_token = jsonString(body, "refresh_token");
                openid = jsonString(body, "openid");
                String scope = jsonString(body, "scope");
                String unionid = jsonString(body, "unionid");
                // Goes on to the profile request with the token and the openid just stored in the
                // field.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                loading.close();
            }
        });

    }

    //得到用户的头像等信息
    private void getUserMesg(String access_token, String openid) {
        // Second WeChat step: reads the user profile, saves it to preferences, then logs in to the
        // backend.
        String url = Configure.WECHAT_API_URL + "sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new Retrofit.Builder().baseUrl(Configure.WECHAT_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient()).build();
        wechatApi = retrofit.create(Login_Api.class);
        Call<JsonObject> call = wechatApi.baidu(url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject body = response.body();
                // unionid is required because doNewLoginActionWX sends the stored unionid as the
                // openId login key.
                if (body == null || TextUtils.isEmpty(jsonString(body, "unionid"))) {
                    loading.close();
                    return;
                }
                String nickname = jsonString(body, "nickname");
                String sex = jsonString(body, "sex");
                String language = jsonString(body, "language");
                String headimgurl = jsonString(body, "headimgurl");
                String unionid = jsonString(body, "unionid");
                String province = jsonString(body, "province");
                String city = jsonString(body, "city");
                String country = jsonString(body, "country");
                //保存信息
                userInfo_editor.putString("nickname", nickname);
                userInfo_editor.putString("sex", sex);
                userInfo_editor.putString("headimgurl", headimgurl);
                userInfo_editor.putString("city", city);
                userInfo_editor.putString("province", province);
                userInfo_editor.putString("country", country);
                userInfo_editor.putString("openid", openid);
                userInfo_editor.putString("unionid", unionid);
                userInfo_editor.commit();
                doNewLoginActionWX();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
                loading.close();
            }
        });
    }

    /**
     * Backend login for WeChat: type "3", username, password and captcha empty, and the stored
     * unionid as openId.
     */
    private void doNewLoginActionWX() {
        Map<String, String> params = new HashMap();
        loading.show();

        params.clear();
        params.put("phone", "");
        params.put("checkCode", "");
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        // regId comes only from preferences here; doNewLoginAction is the one that falls back to
        // JPush and caches the ID.
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));

        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", "3");
        params.put("openId", sp.getString("unionid", ""));
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        params.put("appId", "wsl");
        Log.e("Login", params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> response) {
                        // Any non-empty errMsg is treated as "no account linked to this WeChat
                        // user", and the saved WeChat profile is passed to VerifyIdentityActivity.
                        // The district extra carries the country value.
                        if (response.body() != null) {
                            if (!TextUtils.isEmpty(response.body().getErrMsg())) {
                                Intent intent = new Intent(LoginActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", sp.getString("unionid", ""));
                                intent.putExtra("city", sp.getString("city", ""));
                                intent.putExtra("district", sp.getString("country", ""));
                                intent.putExtra("headPortrait", sp.getString("headimgurl", ""));
                                intent.putExtra("nickname", sp.getString("nickname", ""));
                                intent.putExtra("province", sp.getString("province", ""));
                                startActivity(intent);
                            } else {
                                // On success the jwt and user id are stored, then getDetailsNew
                                // continues the same path as password login.
                                String jwt = response.body().getData().getJwt();
                                userInfo_editor.putString("jwt", jwt);
                                userInfo_editor.putString("user_id", StringUtil.toValidateString(response.body().getData().getRData().getUserId()));
                                userInfo_editor.commit();
                                newLoginbean = response.body().getData().getRData();
                                getDetailsNew();
                                userInfo_editor.commit();
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction(String loginType) {

        // Uses the cached JPush registration ID, or asks JPush and caches it when the cache is
        // empty, so the server gets the push target with the login.
        String id = PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID");
        if (TextUtils.isEmpty(id)) {
            id = JPushInterface.getRegistrationID(this);
            PreferencesUtils.putString(this, "cn.jpush.android.REGISTRATION_ID", id);
        }

        loading.show();
        // params is the inherited map; clearing it drops keys left by any earlier request before
        // this body is built.
        params.clear();
        params.put("username", et_username.getText().toString());
        // The password is RSA-encrypted with this embedded public key before it goes into the
        // body; the verify field goes in as typed, empty while the captcha row is hidden.
        PublicKey publicKey = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB");
        String secretPwd = RSAUtil.encryptDataByPublicKey(et_password.getText().toString().getBytes(), publicKey);
        params.put("password", secretPwd);
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("verificationCode", et_verify_input.getText().toString());
        params.put("regId", id);
        params.put("phone", "");
        params.put("checkCode", "");
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", loginType);
        params.put("openId", "");
        params.put("appId", "wsl");
        //日志中不输出密码
        Map<Object, Object> logParams = new HashMap<>(params);
        logParams.remove("password");
        Log.e("Login", logParams.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> response) {
                        if (response.body() != null) {
                            // Codes 997 and 990 hide the captcha row and show the msg field parsed
                            // from the errMsg JSON.
                            if (response.body().getResultCode() == 997 || response.body().getResultCode() == 990) {
                                activity_verify_layout.setVisibility(View.GONE);
                                view_device_line_verify.setVisibility(View.GONE);
                                errMsg = BaseActivity.parseJSON2Map(response.body().getErrMsg()).get("msg").toString();
                                Toast.makeText(LoginActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            } else if (response.body().getResultCode() == 998) {
                                activity_verify_layout.setVisibility(View.VISIBLE);
                                view_device_line_verify.setVisibility(View.VISIBLE);
                                errMsg = BaseActivity.parseJSON2Map(response.body().getErrMsg()).get("msg").toString();
                                verificationCode = BaseActivity.parseJSON2Map(response.body().getErrMsg()).get("verificationCode").toString();
                                iv_verify_visiable.setImageBitmap(BaseActivity.stringtoBitmap(verificationCode));
                                Toast.makeText(LoginActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other code is handled as success and reads getData()
                                // directly.
                                activity_verify_layout.setVisibility(View.GONE);
                                view_device_line_verify.setVisibility(View.GONE);
                                String jwt = response.body().getData().getJwt();
                                String user_id = response.body().getData().getRData().getUserId();
                                userInfo_editor.putString("jwt", jwt);
                                userInfo_editor.putString("user_id", user_id);
                                userInfo_editor.commit();

                                // Ties the analytics identity to the user id before the profile
                                // request.
                                SensorsDataAPI.sharedInstance().login(user_id);
                                newLoginbean =  response.body().getData().getRData();
                                // Starts the profile and role request; the remember-me keys below
                                // feed the prefill in onCreate next time.
                                getDetailsNew();
                                userInfo_editor.putBoolean("remain_username", true);
                                userInfo_editor.putString("account", et_username.getText().toString());
                                userInfo_editor.putString("passWord", et_password.getText().toString());
                                userInfo_editor.commit();

                            }
                        }
                    }
                });
    }

    /**
     * @description 新接口查询用户详情信息
     */
    void getDetailsNew() {

        // Loads the user profile and roles with the stored jwt session and decides where the user
        // goes next. Both login paths call it after saving the jwt.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean bean) {
                        // A failed reply or missing data does nothing further here.
                        if (bean.isSuccess() && bean.getData() != null) {
                            // A needUpdate of 10041001 sends the user to UpdatePasswordActivity
                            // and returns before any profile field or role is saved.
                            if (bean.getData().getNeedUpdate() == 10041001) {
                                ToastUtils.showLong(LoginActivity.this, "密码≥90天, 需更换密码后正常使用");
                                Intent intent = new Intent(LoginActivity.this, UpdatePasswordActivity.class);
                                startActivity(intent);
                                return;
                            }
                            userInfo_editor.putString("user_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_id", StringUtil.toValidateString(bean.getData().getDetail().getEmpId()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));

                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));

                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));
                            // The phone is stored as returned, without toValidateString, unlike
                            // the fields above.
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getMobilePhone());
                            userInfo_editor.putString(Configure.EXIT_PHONE, bean.getData().getExistPhone());
                            userInfo_editor.apply();
                            newAppRolesBeansMoreRole = bean.getData().getRoles();
                            mobilePhone = bean.getData().getDetail().getMobilePhone();
                            existPhone = bean.getData().getExistPhone();
                            //插入dictdata_approles表
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(LoginActivity.this, newAppRolesBeansMoreRole);
                            Hawk.put("roleData",newAppRolesBeansMoreRole);
                            //查询结果之后存入List roles中
                            moreRoleCodeList.clear();
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(LoginActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(LoginActivity.this).get(i));
                            }
                            // existPhone "0" goes straight on, "1" asks the user to bind a phone,
                            // "2" warns that the phone belongs to another account; any other value
                            // leaves the user on this screen.
                            if (existPhone.equals("0")) {
                                toNextPage();
                            } else if (existPhone.equals("1")) {
                                ToastIsNotBindPhoneDialog(mobilePhone);
                            } else if (existPhone.equals("2")) {
                                ToastIsBindNotherPhoneDialog(mobilePhone);
                            }
                        }


                    }
                });
    }


    /**
     * 获取基础字典数据
     */
    @SuppressLint("CheckResult")
    private void getTcCodeData() {
        // Downloads the base dictionary for app wsl at start-up and stores it in SQLite for
        // lookups elsewhere.
        RetrofitUtils.getInstance(this).getRetrofit().create(PublicsApi.class)
                .getBaseDataDict("wsl")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading, this) {

                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> tccodebeannormalListResult) {
                        if (tccodebeannormalListResult.isSuccess()) {
                            tccode_beans = tccodebeannormalListResult;
                            // The date stamp and the table rewrite run on a plain thread so the
                            // database work stays off the main thread.
                            Thread thread = new Thread(() -> {
                                // Records the load day as yyyy-MM-dd under IS_LOAD_DATA, for
                                // example 2024-05-01 style text.
                                PreferencesUtils.putString(LoginActivity.this.getApplicationContext(), "IS_LOAD_DATA", DateUtil.formatDate(new Date().getTime(), "yyyy-MM-dd"));
                                SqlLiteUtil.resetDictDataTCCode(LoginActivity.this, tccode_beans.getData());
                            });
                            thread.start();
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void getNewDetail() {
        // Same profile flow as getDetailsNew but on the older detail endpoint. It also stores the
        // organization id and the employee number, and fills the other role table and field.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean deatilbean) {
                        if (deatilbean.isSuccess()) {
                            userInfo_editor.putString("user_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeNo()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));

                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationId()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getPhone());
                            userInfo_editor.putString(Configure.EXIT_PHONE, deatilbean.getData().getExistPhone());
                            userInfo_editor.apply();
                            newAppRolesBeans = deatilbean.getData().getRoles();
                            //插入dictdata_approles表
                            SqlLiteUtil.resetDictDataNewAppRoles(LoginActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(LoginActivity.this).size(); i++) {

                            }
                            // Same existPhone branching as getDetailsNew, using the detail's phone
                            // field.
                            if (deatilbean.getData().getExistPhone().equals("0")) {
                                toNextPage();
                            } else if (deatilbean.getData().getExistPhone().equals("1")) {
                                ToastIsNotBindPhoneDialog(deatilbean.getData().getDetail().getPhone());
                            } else if (deatilbean.getData().getExistPhone().equals("2")) {
                                ToastIsBindNotherPhoneDialog(deatilbean.getData().getDetail().getPhone());
                            }
                        }
                    }
                });
    }

    /**
     * 该手机号已经绑定其他账号
     */
    private void ToastIsBindNotherPhoneDialog(String phone) {
        // Dialog for a phone already bound to another account. It reuses the bind layout and
        // replaces its texts, so the shared layout defaults are not shown here.
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tv_title = (TextView) dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) dialogIsNotBind.findViewById(R.id.tv_tips);
        //取消按钮
        tvNo.setText("取消");
        //绑定按钮
        tvYes.setText("继续绑定");
        //标题
        tv_title.setText("手机号已绑定其他账号");
        tv_tips.setText("如继续绑定，则将与原账号进行解绑");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //取消,退出登录并回到登录页
                doExitLogin();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //点击继续绑定,跳转绑定手机号页面

                Intent intent = new Intent(LoginActivity.this, BindMobilephoneActivity.class);
                // The phone is passed on so the bind page can start from it.
                intent.putExtra("mobilephone", phone);
                startActivity(intent);
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogIsNotBind.show();

        //设置点击dialog外部不会dismiss
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    /**
     * Ends the session with the stored jwt. onNext and onError clear the same preference keys and
     * reopen the login page, so the local logout happens whether or not the server call succeeds.
     */
    private void doExitLogin() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .exitLogin(sp.getString("jwt", ""))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject beans) {
                        // Clears the saved password, profile, organization, session and current
                        // role. The account key stays, so the username is still prefilled.
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("user_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");

                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        //当前用户所处的组织架构ID
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        //当前用户所管辖的组织架构ID集合
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.apply();
                        //自动回到登录页面
                        intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);

                        Toast.makeText(LoginActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same clearing as onNext, run after the base class has handled the error.
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("user_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");

                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        //当前用户所处的组织架构ID
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        //当前用户所管辖的组织架构ID集合
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.apply();
                        //自动回到登录页面
                        intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);

                        Toast.makeText(LoginActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 该手机号未绑定账号!
     */
    private void ToastIsNotBindPhoneDialog(String myphone) {
        // Dialog for a login whose phone is not bound; it keeps the layout's own texts. No only
        // closes it and Yes opens the bind page with the phone.
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //跳转绑定手机号页面
                Intent intent = new Intent(LoginActivity.this, BindMobilephoneActivity.class);
                intent.putExtra("mobilephone", myphone);
                startActivity(intent);
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogIsNotBind.show();

        //设置点击dialog外部不会dismiss
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }


    /**
     * 根据标记判断到哪一个页面
     */
    private void toNextPage() {

        // Branches on how many roles the rebuilt SQLite table holds: one, more than one, or none.
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();

            //保存当前角色数据
            userInfo_editor.putString("currentRole", "" + moreRoleCodeList.get(0).getROLE());
            //角色名称
            userInfo_editor.putString(Configure.ROLE_NAME, "" + moreRoleCodeList.get(0).getROLE_NAME());
            //经销商代码
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            //部门名称
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            //部门ID
            userInfo_editor.putString(Configure.ORG_ID, moreRoleCodeList.get(0).getOrgId());

            userInfo_editor.putString("dealerName",moreRoleCodeList.get(0).getDealerName());//经销商名称
            // Role code 10061020 sets toFir true; every other role sets it false.
            if (TextUtils.equals("10061020", moreRoleCodeList.get(0).getROLE())) {
                userInfo_editor.putBoolean("toFir", true);
            } else {
                userInfo_editor.putBoolean("toFir", false);
            }
            userInfo_editor.apply();
            ObjectSaveUtils.saveObject(this, "roleData",moreRoleCodeList.get(0));
            // Reads element 0 of the server role list, which getDetailsNew must have filled; the
            // SQLite row was saved just above.
            Hawk.put("currentRole",newAppRolesBeansMoreRole.get(0));
            // apply updates the in-memory preferences at once, so this read already sees the role
            // written above.
            appRoleHeader = sp.getString("currentRole","");
            startActivity(new Intent(LoginActivity.this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            // With several roles the choice moves to RoleSelectionActivity, told by comeFrom that
            // login opened it.
            Intent intent = new Intent(LoginActivity.this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        } else {
            // With no roles the user stays here; only the message is shown.
            ToastUtil.s("该账号未分配角色权限");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing is started and stopped with this screen's resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private static String jsonString(JsonObject body, String key) {
        // Returns "" for a missing key or JSON null, so callers test with TextUtils.isEmpty
        // instead of null.
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    @Override
    public void onBackPressed() {
        //退出友盟统计
        MobclickAgent.onKillProcess(this);
        long currentTime = System.currentTimeMillis();
        // A second press within 1000 ms exits the app. Example: a press at t sets exitTimeMillis
        // and shows the toast; a press at t+600 gives 600, which is non-zero and not above 1000,
        // so the app exits. A gap of exactly 0 counts as a first press.
        if ((currentTime - exitTimeMillis == 0) || (currentTime - exitTimeMillis > 1000)) {
            exitTimeMillis = currentTime;
            ToastUtils.showShort(ContextHelper.getContext(), "再按一次退出程序");
        } else {
            ExitAppUtils.getInstance().exit();
        }
    }

    /**
     * Starts at construction time, so the first back press is measured from when the activity was
     * created.
     */
    private long exitTimeMillis = System.currentTimeMillis();


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is whichever field changed, so the checks below re-read both fields. An emptied field
        // hides its own clear icon and resets the button background if either field is empty.
        if ((s.length() == 0)) {
            if(et_username.getText().toString().length() == 0) {
                iv_login_username_close.setVisibility(View.GONE);
            }
            if(et_password.getText().toString().length() == 0) {
                iv_login_password_close.setVisibility(View.GONE);
            }
            if (et_username.getText().toString().length() == 0 || et_password.getText().toString().length() == 0) {
                btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            }
        } else {
            // The selected background and enabled state need both fields non-empty; each clear
            // icon shows while its own field has text.
            if (et_username.getText().toString().length() != 0 && et_password.getText().toString().length() != 0) {
                btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
                btn_login.setEnabled(true);
            }
            if(et_username.getText().toString().length() != 0) {
                iv_login_username_close.setVisibility(View.VISIBLE);
            }
            if(et_password.getText().toString().length() != 0){
                iv_login_password_close.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * On Android 6.0 and above, requests the whole permission set with request code 101 as soon as
     * any one of them is missing.
     */
    private void initPermissonS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//写权限
                    Manifest.permission.READ_PHONE_STATE,//读取手机信息
                    Manifest.permission.READ_CALL_LOG,//读取通话记录
                    Manifest.permission.CAMERA,//摄像头权限
                    Manifest.permission.RECORD_AUDIO,//录音权限
                    Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,//基站
            };
            // Stops at the first missing permission because that one request already covers the
            // whole array.
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, 101);
                    break;
                }
            }
        }
    }

}
