/*
 * Shows the sales manager's web page in a WebView and lets that page open native screens.
 * onCreateView binds the views and calls initLoad. initLoad sets up the WebView, exposes this
 * fragment to page scripts under the name Android and loads the sale manager URL. It also installs
 * a client that keeps same-origin links inside the view, hands other links to the system and shows
 * a loading view while a page loads. The page calls gotoAppPage, goToNextPage and goToSpreadTable
 * to start activities, chosen by a code and for some codes by the stored currentRole, and calls
 * getLonginMessage to read the jwt and role. onResume calls initLoad again, so the page reloads
 * whenever the fragment resumes.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.ss.customer.LoadingView;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.ui.WslJiPanNewActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslManagerJiPanActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslSubscribeNewActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslTaskNewActivity;

public class IntentionFragmentSaleManagerNew extends BaseFragment {
    View v;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.wb)
    WebView webView;
    @BindView(R.id.ll_main)
    ImageView ll_main;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * loading, ll_main and webView back to null.
     */
    Unbinder unbinder;

    /**
     * Runs when a transaction shows or hides this fragment without recreating its view, so
     * onCreateView does not run again; on becoming visible it applies the immersive status bar
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = LayoutInflater.from(getContext()).inflate(R.layout.intention_fragment_sale_manager_new, null);
        // Binding must come before the padding call and initLoad, because ll_main and webView stay
        // null until ButterKnife.bind fills them.
        unbinder = ButterKnife.bind(this, v);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getActivity(), ll_main);
        initLoad();
        return v;
    }

    /**
     * Called from both onCreateView and onResume, so each call applies the settings again,
     * registers the interface again, starts a fresh uncached load of the base URL and replaces the
     * WebViewClient.
     */
    private void initLoad() {
        // 配置WebView并支持js
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultFontSize(15);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//开启 DOM storage 功能
        webView.getSettings().setBlockNetworkImage(false);//显示网络图片
        //设置app暴露接口，供H5调用
        webView.addJavascriptInterface(this, "Android");
        webView.loadUrl(BaseApplcation.BASE_URL_SALE_MANAGER);
        // 设置WebView
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 本站链接在当前WebView中打开，其他链接交给系统浏览器打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isSameOrigin(url, BaseApplcation.BASE_URL_SALE_MANAGER)) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app can handle the URL, the link is only logged and the
                        // current page stays.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e("无法打开链接", url);
                    }
                }
                // Returning true stops the WebView from loading the URL by itself in either case;
                // same-origin links load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page callbacks can still arrive after onDestroyView has set the bound views to
                // null; this guard skips them in that case.
                if (loading == null || webView == null) {
                    return;
                }
                // 页面加载的时候
                loading.showLoading();
                // The WebView stays hidden behind the loading view until onPageFinished makes it
                // visible again.
                webView.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("最后一页", url);
                // Same guard as onPageStarted, for callbacks that arrive after the views were
                // unbound.
                if (loading == null || webView == null) {
                    return;
                }
                // 页面加载结束的时候
                loading.hideLoading();

                webView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the page whose certificate check failed; mixed content is
                // then blocked for later loads on API 21 and up, the first level where
                // setMixedContentMode exists.
                handler.cancel();
                if (Build.VERSION.SDK_INT >= 21) {
                    view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });
    }

    /**
     * Unbinding nulls loading, ll_main and webView, which is why the page callbacks check for
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Compares scheme and host ignoring case, and ports exactly; getPort gives -1 when the URL
     * states no port, so an explicit default port counts as different from an omitted one. A null
     * argument, or a URL without a scheme or host such as a relative path, gives false.
     */
    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri u = Uri.parse(url);
        Uri b = Uri.parse(base);
        return u.getScheme() != null && u.getScheme().equalsIgnoreCase(b.getScheme())
                && u.getHost() != null && u.getHost().equalsIgnoreCase(b.getHost())
                && u.getPort() == b.getPort();
    }

    /**
     * 与h5的交互，由H5返回app打开对应页面。 1.客户管理 2.订单列表 3.库存查询 4.按当前角色打开经理页面
     */
    @JavascriptInterface
    public void gotoAppPage(String page) {
        Log.e("=page", page);
        // Codes other than 1 to 4 match no case, so nothing opens.
        switch (page) {
            case "1":
                // Opens customer management and passes this fragment's name under isFrom.
                Intent intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
                intent.putExtra("isFrom", "IntentionFragmentSaleManagerNew");
                startActivity(intent);
                break;
            case "2":
                if ("hh".equals("wsl")) {
                    ToastUtil.s("功能未开放");
                } else {
                    Intent intent2 = new Intent(getContext(), ManagerOrderListActivity.class);
                    // The order list gets ORDER_TYPE 1 here, while body 4 in goToNextPage passes
                    // 0.
                    intent2.putExtra("ORDER_TYPE", "1");
                    startActivity(intent2);
                }
                break;
            case "3":
                if ("hh".equals("wsl")) {
                    ToastUtil.s("功能未开放");
                } else {
                    startActivity(new Intent(getContext(), InventoryQueryActivity.class));
                }
                break;
            case "4":
                // Only a stored currentRole that is exactly 10061013, or the two codes joined by a
                // comma in either order, opens the manager screen; any other value, including the
                // empty default, opens nothing.
                if ("10061013".equals(sp.getString("currentRole", ""))) {
                    if ("wsl".equals("wsl")) {
                        startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ManagerCheckActivity.class));

                    }
                } else if ("10061013,10061019".equals(sp.getString("currentRole", "")) || "10061019,10061013".equals(sp
                        .getString("currentRole", ""))) {

                    if ("wsl".equals("wsl")) {
                        startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class).putExtra
                                ("status","1"));
                    }

                }
                break;
        }
    }

    /**
     * 由H5传入页面数据，按body打开对应的原生页面
     */
    @JavascriptInterface
    public void goToNextPage(String data) {
        Log.e("==data", data);
        // The JSON is parsed into H5PageBean, and only its body string picks the target screen.
        H5PageBean h5PageBean = GsonUtils.fromJson(data, H5PageBean.class);
        String body = h5PageBean.getBody();
        // Codes are compared as exact strings; a body that matches no branch, or a null body,
        // opens nothing.
        if ("5".equals(body)) {
            startActivity(new Intent(getActivity(), JiPanCheckActivity.class));
        } else if ("1".equals(body)) {//待分配
            Intent intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
            // Body 1 passes daiFenPei under isFrom instead of the fragment name used by body 28.
            intent.putExtra("isFrom", "daiFenPei");
            startActivity(intent);
        } else if ("2".equals(body)) {
            if ("wsl".equals("wsl")) {
                startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
            } else {
                startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class).putExtra("status", "2"));
            }
        } else if ("3".equals(body)) {
            // Body 3 depends on the role: exactly 10061013, or the combined pair in either order,
            // opens ManagerCheckActivity; other roles open nothing.
            if ("10061013".equals(sp.getString("currentRole", ""))) {
                startActivity(new Intent(getActivity(), ManagerCheckActivity.class));
            } else if ("10061013,10061019".equals(sp.getString("currentRole", "")) || "10061019,10061013".equals(sp
                    .getString("currentRole", ""))) {
                if ("wsl".equals("wsl")) {
                    startActivity(new Intent(getActivity(), ManagerCheckActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class).putExtra("status", "1"));
                }
            }
        } else if ("4".equals(body)) {
            Intent intent2 = new Intent(getContext(), ManagerOrderListActivity.class);
            // Body 4 opens the order list with ORDER_TYPE 0.
            intent2.putExtra("ORDER_TYPE", "0");
            startActivity(intent2);
        } else if ("6".equals(body) || "7".equals(body) || "8".equals(body) || "9".equals(body) || "10".equals(body) || "11"
                .equals(body) || "12".equals(body)) {
            // Bodies 6 to 12 open WslTaskNewActivity; in this branch and the ones below, the whole
            // parsed bean is passed as the H5PageBean extra.
            startActivity(new Intent(getContext(), WslTaskNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("13".equals(body) || "14".equals(body) || "15".equals(body) || "16".equals(body) || "17".equals(body)) {
            // Bodies 13 to 17, and body 29 further down, open WslSubscribeNewActivity with the
            // bean.
            startActivity(new Intent(getContext(), WslSubscribeNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("18".equals(body) || "19".equals(body) || "20".equals(body)) {
            // Bodies 18 to 27, spread over this branch and the next two, all open
            // WslJiPanNewActivity with the bean.
            startActivity(new Intent(getContext(), WslJiPanNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("21".equals(body) || "22".equals(body) || "23".equals(body) || "24".equals(body) || "25".equals(body)) {
            startActivity(new Intent(getContext(), WslJiPanNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("26".equals(body) || "27".equals(body)) {
            startActivity(new Intent(getContext(), WslJiPanNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("28".equals(body)) {
            Intent intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
            intent.putExtra("isFrom", "IntentionFragmentSaleManagerNew");
            // Body 28 opens customer management like gotoAppPage code 1, but also passes the bean.
            intent.putExtra("H5PageBean", h5PageBean);
            startActivity(intent);
        } else if ("29".equals(body)) {
            startActivity(new Intent(getContext(), WslSubscribeNewActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("30".equals(body)) {
            // Bodies 30 and 31 both open WslManagerJiPanActivity with the bean, whereas body 2
            // opens it without one.
            startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class).putExtra("H5PageBean", h5PageBean));
        } else if ("31".equals(body)) {
            startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class).putExtra("H5PageBean", h5PageBean));
        }
    }

    /**
     * 这里是跳转到营销报表
     */
    @JavascriptInterface
    public void goToSpreadTable() {
        Intent intent = new Intent(getActivity(), MarketingReportActivity.class);
        // Uses contains rather than equals, so a combined role such as 10061013,10061019 also sets
        // IS_MANAGER_SALES_NAME to true; a role string without that code, including the empty
        // default, sets it to false.
        if (sp.getString("currentRole", "").contains("10061013")) {
            intent.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            intent.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent);
    }

    /**
     * 传递给h5的值 appId wsl jwt token roleType 当前角色 H5后台使用
     */
    @JavascriptInterface
    public String getLonginMessage() {
        Log.e("==appId", "wsl");
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("appId", "wsl");
        // jwt is read through sp and roleType through SPUtils.getDmsSP; each falls back to an
        // empty string when unset, and the page script receives the built JSON string.
        jsonUtil.putJson("jwt", sp.getString("jwt", ""));
        jsonUtil.putJson("roleType", SPUtils.getDmsSP(getActivity()).getString("currentRole", ""));
        return jsonUtil.getJsonStr();

    }

    /**
     * 再次可见时重新加载页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already called initLoad, so the first resume starts the page loading a
        // second time; every later resume reloads it from the network, since caching is off.
        initLoad();
    }

}
