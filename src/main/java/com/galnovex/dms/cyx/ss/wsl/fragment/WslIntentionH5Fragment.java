/*
 * Hosts a sales-manager web page in a WebView and links it to native screens. onCreateView
 * inflates the layout, binds the views through ButterKnife and calls initLoad. initLoad configures
 * the WebView, registers this fragment as the script object "Android" and loads
 * BASE_URL_SALE_MANAGER. Page scripts call the @JavascriptInterface methods to open activities
 * chosen by a code string and by the role stored under "currentRole", or to fetch appId, jwt and
 * role as JSON. The WebViewClient keeps links on the base origin inside the WebView and swaps the
 * loading view and the WebView around each page load.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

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
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.ss.customer.LoadingView;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.ui.SaleOrderActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslJiPanNewActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslManagerJiPanActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslSubscribeNewActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslTaskNewActivity;

/**
 * 意向
 */
public class WslIntentionH5Fragment extends BaseFragment {


    /**
     * Shown while a page loads; the WebView stays hidden until onPageFinished.
     */
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.wb)
    WebView webView;
    /**
     * Bound to R.id.ll_main as an ImageView; here it is used only as the view that setPaddingSmart
     * pads for the status bar.
     */
    @BindView(R.id.ll_main)
    ImageView ll_main;

    /**
     * Set in onCreateView and used in onDestroyView, where unbinding nulls the three bound view
     * fields.
     */
    Unbinder unbinder;
    View rootView;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Show and hide transactions do not recreate the view, so onCreateView does not run again; the
     * immersive status bar is reapplied here each time the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container is not used for the root view's layout
        // params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.intention_fragment_sale_manager_new, null);
        // Binding must come before initLoad and setPaddingSmart, because the bound fields are null
        // until this call.
        unbinder = ButterKnife.bind(this, rootView);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getActivity(), ll_main);
        initLoad();
        return rootView;
    }

    /**
     * Sets up the WebView and starts loading the base URL. It runs from onCreateView and from
     * every onResume, so each call reloads the page and registers the bridge and the client again.
     */
    private void initLoad() {
        //使图片自适应手机屏幕大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置字体大小
        webView.getSettings().setDefaultFontSize(15);
        //设置加载的内容不使用缓存，永远加载新的
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启js交互
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        // Exposes the @JavascriptInterface methods below to page scripts as window.Android; on API
        // 17 and up, unannotated methods cannot be reached from script.
        webView.addJavascriptInterface(this, "Android");
        //加载网页
        webView.loadUrl(BaseApplcation.BASE_URL_SALE_MANAGER);
        webView.setWebViewClient(new WebViewClient() {
            //此方法return true表示同源链接在web中打开，其他链接交给系统处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView from loading the URL itself. Same-origin
                // URLs are loaded into this WebView instead; anything else goes to an ACTION_VIEW
                // intent, and if no app can handle it the URL is only logged.
                if (isSameOriginAsBase(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("==url", url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Callbacks can arrive after onDestroyView has nulled the bound views, so this
                // check keeps them from dereferencing null.
                if (loading == null || webView == null) {
                    return;
                }
                // The WebView is hidden for the whole load, and onPageFinished makes it visible
                // again.
                loading.showLoading();
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loading == null || webView == null) {
                    return;
                }
                loading.hideLoading();
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // cancel() refuses to load the page when a certificate error occurs. On API 21 and
                // up, where the setting exists, the mixed-content mode is then set to block HTTP
                // subresources on HTTPS pages.
                handler.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });

    }

    /**
     * Scheme and host are compared ignoring case, and ports are compared exactly. Uri.getPort
     * returns -1 when no port is written, so a URL that spells out :443 gives 443 against -1 and
     * is treated as foreign. A null URL never matches, and neither does any URL when the base has
     * no scheme or host.
     */
    private static boolean isSameOriginAsBase(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(BaseApplcation.BASE_URL_SALE_MANAGER);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    //下一页
    @JavascriptInterface
    public void goToNextPage(String data) {
        Log.e("==data", data);
        // Called from a WebView background thread, not the UI thread. data is the page's JSON,
        // parsed into H5PageBean, and its body string selects the screen to open.
        H5PageBean h5PageBean = GsonUtils.fromJson(data, H5PageBean.class);
        // Body values matched by no branch open nothing; for example, "20" falls in the 18 to 27
        // group and opens WslJiPanNewActivity. Codes 6 to 27 and 29 to 31 pass the whole bean as
        // the H5PageBean extra. For "3" the role string must equal the single value or either
        // order of the pair; any other role opens nothing.
        String body = h5PageBean.getBody();
        if ("5".equals(body)) {
            //机盘签约审核
            startActivity(new Intent(getActivity(), JiPanCheckActivity.class));
        } else if ("1".equals(body)) {
            //市场总监待分配
            Intent intent = new Intent(getContext(), CustomerManagementGWActivityNew.class);
            intent.putExtra("isFrom", "daiFenPei");
            startActivity(intent);
        } else if ("2".equals(body)) {
            //市场待审核
            if ("wsl".equals("wsl")) {
                startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
            } else {
                startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class)
                        .putExtra("status", "2"));
            }

        } else if ("3".equals(body)) {
            //待审核
            if ("10061013".equals(sp.getString("currentRole", ""))) {
                //子公司经理
                startActivity(new Intent(getActivity(), ManagerCheckActivity.class));

            } else if ("10061013,10061019".equals(sp.getString("currentRole", "")) ||
                    "10061019,10061013".equals(sp.getString("currentRole", ""))) {
                //子公司经理+市场总监角色
                if ("wsl".equals("wsl")) {
                    startActivity(new Intent(getActivity(), ManagerCheckActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class)
                            .putExtra("status", "1"));
                }
            }

        } else if ("4".equals(body)) {
            //待审批订单
            Intent intent = new Intent(getContext(), ManagerOrderListActivity.class);
            intent.putExtra("ORDER_TYPE", "0");
            startActivity(intent);
        } else if ("6".equals(body) || "7".equals(body) || "8".equals(body) ||
                "9".equals(body) || "10".equals(body) || "11".equals(body) ||
                "12".equals(body)) {
            //达目标
            startActivity(new Intent(getContext(), WslTaskNewActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        } else if ("13".equals(body) || "14".equals(body) || "15".equals(body) ||
                "16".equals(body) || "17".equals(body)) {
            //退订
            startActivity(new Intent(getContext(), WslSubscribeNewActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        } else if ("18".equals(body) || "19".equals(body) || "20".equals(body) ||
                "21".equals(body) || "22".equals(body) || "23".equals(body)
                || "24".equals(body) || "25".equals(body)
                || "26".equals(body) || "27".equals(body)) {
            //机盘
            startActivity(new Intent(getContext(), WslJiPanNewActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        } else if ("28".equals(body)) {
            //占比
            Intent intent = new Intent(getContext(), CustomerManagementGWActivityNew.class);
            intent.putExtra("isFrom", "IntentionFragmentSaleManagerNew");
            // status carries the raw body, which in this branch is "28".
            intent.putExtra("status", body);
            startActivity(intent);
        } else if ("29".equals(body)) {
            //试驾列表报告
            startActivity(new Intent(getContext(), WslSubscribeNewActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        } else if ("30".equals(body)) {
            //代审核
            startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        } else if ("31".equals(body)) {
            //未跟进
            startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class)
                    .putExtra("H5PageBean", h5PageBean));
        }
    }

    //应用页面
    @JavascriptInterface
    public void gotoAppPage(String page) {
        Log.e("=page", page);
        // Codes other than "1" to "4" do nothing. For "4" the exact single or paired role strings
        // are tested first, then a contains check for 10061015, so a combined role string holding
        // that code still reaches the last branch.
        switch (page) {
            //客户管理
            case "1":
                Intent intent = new Intent(getContext(), CustomerManagementGWActivityNew.class);
                intent.putExtra("isFrom", "IntentionFragmentSaleManagerNew");
                startActivity(intent);
                break;
            //销售开单
            case "2":
                if ("wsl".equals("hh")) {
                    ToastUtil.s("功能未开放");
                } else {
                    startActivity(new Intent(getContext(), SaleOrderActivity.class));
                }
                break;
            //库存查询
            case "3":
                if ("wsl".equals("hh")) {
                    ToastUtil.s("功能未开放");
                } else {
                    startActivity(new Intent(getContext(), InventoryQueryActivity.class));
                }
                break;
            //意向审核
            case "4":
                //子公司经理
                if ("10061013".equals(sp.getString("currentRole", ""))) {
                    if ("wsl".equals("wsl")) {
                        startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ManagerCheckActivity.class));
                    }
                } else if ("10061013,10061019".equals(sp.getString("currentRole", "")) ||
                        "10061019,10061013".equals(sp.getString("currentRole", ""))) {
                    //子公司经理+市场总监角色
                    if ("wsl".equals("wsl")) {
                        startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class)
                                .putExtra("status", "1"));
                    }
                } else if (sp.getString("currentRole", "").contains("10061015")) {
                    startActivity(new Intent(getActivity(), WslManagerJiPanActivity.class));
                }
                break;
        }

    }

    @JavascriptInterface
    public void goToSpreadTable() {
        Intent intent1 = new Intent(getActivity(), MarketingReportActivity.class);
        // Uses contains rather than equals, so any role string that includes 10061013, alone or
        // combined, sets IS_MANAGER_SALES_NAME to true.
        if (sp.getString("currentRole", "").contains("10061013")) {
            //经理
            intent1.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            //市场总监或市场专员
            intent1.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent1);
    }

    //返回的用户信息
    @JavascriptInterface
    public String getLonginMessage() {
        // The JSON string goes back to the calling script as this method's return value; bridge
        // methods can return only primitives or String.
        String appId = "wsl";
        Log.e("==appId", appId);
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("appId", appId);
        // jwt is read from sp, while roleType comes from the DMS preferences via SPUtils, each
        // with "" as the default.
        jsonUtil.putJson("jwt", sp.getString("jwt", ""));
        jsonUtil.putJson("roleType", SPUtils.getDmsSP(getActivity()).getString("currentRole", ""));
        return jsonUtil.getJsonStr();
    }

    /**
     * On first display this follows onCreateView, so the base URL load is issued twice. Each later
     * resume reloads the page from scratch, with the cache turned off.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls loading, ll_main and webView, which the WebView callbacks check for; a second call
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
