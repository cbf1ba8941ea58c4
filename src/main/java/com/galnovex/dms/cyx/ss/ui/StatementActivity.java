/*
 * Hosts a web page in a WebView and bridges it to the app. The page loads from the base URL. The
 * client switches between a loading view, the page and an error group as loads start, finish or
 * hit SSL errors. After a finished load, sign-in data is pushed to the page's getLonginMessage
 * script function, but only when the page shares the base URL's origin. Methods exposed to script
 * as "Android" open other screens, close this one, or return sign-in JSON. currentUrl is written
 * by the client callbacks and read by the script bridge, and it links the two paths.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.ss.customer.LoadingView;
import com.galnovex.dms.cyx.ss.customer.WebpView;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanCheckActivity;

public class StatementActivity extends BaseActivity {
    private WebpView webView;
    private TextView errorReloadTv;
    private LoadingView loading;
    private LinearLayout errorGroup;
    /**
     * Volatile because JavascriptInterface methods run on a WebView background thread, while the
     * client callbacks that write this field run on the main thread.
     */
    private volatile String currentUrl;

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        initLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }


    private void initLoad() {
        webView = findViewById(R.id.wb);
        loading = findViewById(R.id.loading);
        errorGroup = findViewById(R.id.error_group);
        errorReloadTv = findViewById(R.id.error_reload_tv);
        // Wide viewport plus overview mode fit the page to the screen width. LOAD_NO_CACHE fetches
        // every load from the network.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultFontSize(15);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // 给应用加JS接口  第一个参数是本类(或内部类)   第二个参数的名字,就是JS的接口名,意味着,JS中有Android这个东西了
        webView.addJavascriptInterface(this, "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources on an HTTPS page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(BaseApplcation.BASE_URL_TEL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded so getLonginMessage can check the current page's origin.
                currentUrl = url;
                loading.showLoading();
                // The page and the error group stay hidden until onPageFinished or
                // onReceivedSslError decides which one to show.
                webView.setVisibility(View.GONE);
                errorGroup.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("最后一页", url);
                currentUrl = url;
                try {
                    // The origin check gates the credentials. For any other page, the exception
                    // skips the script call and is only logged, and the view below still becomes
                    // visible.
                    if (!isBaseOrigin(url)) {
                        throw new IllegalStateException("page not from base url");
                    }
                    JsonUtil jsonUtil = new JsonUtil();
                    jsonUtil.putJson("appId", SPUtils.get("app_source"));
                    jsonUtil.putJson("jwt", SPUtils.getDmsSP(StatementActivity.this).getString("jwt", ""));
                    jsonUtil.putJson("roleType", SPUtils.getDmsSP(StatementActivity.this).getString("currentRole", ""));
                    // The JSON goes inside single quotes in a javascript: URL, so the page's
                    // getLonginMessage receives it as one string argument.
                    view.loadUrl("javascript:getLonginMessage('" + jsonUtil.getJsonStr() + "')");
                } catch (Exception e) {
                    L.i(e.toString());
                }

                loading.hideLoading();
                webView.setVisibility(View.VISIBLE);
                errorGroup.setVisibility(View.GONE);
            }

            /***
             * 处理SSL错误
             * @param view
             * @param errorHandler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler errorHandler, SslError error) {
                // Cancelling refuses the page. The error group's reload text then lets the user
                // retry the load.
                errorHandler.cancel();             //取消加载
                loading.hideLoading();
                webView.setVisibility(View.GONE);
                errorGroup.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });
        errorReloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // reload repeats the current URL, so onPageStarted and the later callbacks run
                // again.
                webView.reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @JavascriptInterface
    public void goToNextPage(String jumpAction) {
        // Jump action "5" opens JiPanCheckActivity. Any other value opens MainActivityNew with the
        // action passed as the JUMP_ACTION extra.
        if ("5".equals(jumpAction)) {
            startActivity(new Intent(StatementActivity.this, JiPanCheckActivity.class));
        } else {
            if ("10061001".equals("10061001")) {
                startActivity(new Intent(StatementActivity.this, MainActivityNew.class).putExtra("JUMP_ACTION", jumpAction));
            } else {
                startActivity(new Intent(StatementActivity.this, MainActivityNew.class).putExtra("JUMP_ACTION", jumpAction));
            }

        }
    }

    /**
     * 返回首页
     */
    @JavascriptInterface
    public void personalCenter() {
        // Closes this screen, returning to whatever screen lies below it.
        finish();
    }

    /**
     * 跳转到传播记录表
     */
    @JavascriptInterface
    public void goToSpreadTable() {
        Intent intent = new Intent(StatementActivity.this, MarketingReportActivity.class);
        // The role is read from the DMS preferences, where sign-in stores it.
        if (SPUtils.getDmsSP(StatementActivity.this).getString("currentRole", "").contains("10061013")) { //营销经理
            // The flag is true when the stored role string contains that code anywhere. It is
            // false otherwise, including when no role is stored.
            intent.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            intent.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent);
    }

    @JavascriptInterface
    public String getLonginMessage() {
        JsonUtil jsonUtil = new JsonUtil();
        // appId is fixed here, unlike in onPageFinished, which reads it from preferences. jwt and
        // roleType are added only when the last recorded page matches the base origin, so other
        // pages get appId alone.
        jsonUtil.putJson("appId", "wsl");
        if (isBaseOrigin(currentUrl)) {
            jsonUtil.putJson("jwt", SPUtils.getDmsSP(StatementActivity.this).getString("jwt", ""));
            jsonUtil.putJson("roleType", SPUtils.getDmsSP(StatementActivity.this).getString("currentRole", ""));
        }
        return jsonUtil.getJsonStr();
    }

    private static boolean isBaseOrigin(String url) {
        // A missing URL or base fails the check. For example, currentUrl is null before any page
        // has started.
        if (url == null || BaseApplcation.BASE_URL_TEL == null) {
            return false;
        }
        Uri base = Uri.parse(BaseApplcation.BASE_URL_TEL);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }


}
