/*
 * Shows a web page in a BridgeWebView with a title chosen by launch type, an animated progress bar
 * and an error view that can reload the page. onViewCreated reads the URL, a numeric fromType and
 * chat and clue extras; initEventAndData then wires the chrome client, download listener and
 * bridge handler before it configures settings and loads the URL. The page answers through the
 * "submitFromWeb" bridge handler and through two methods exposed to script as "Android": one opens
 * a clue screen filled with driver data, the other opens a bottom share sheet that posts a link
 * through the UMeng SDK. fromType is read in the title choice, the bridge behavior, the title
 * updates and the cleanup.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.DriverInfoBean;
import com.galnovex.cyximextendlib.ui.spread.bean.TopLineShareEntity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.CustomerWebViewClient;
import com.galnovex.dms.cyx.R;

/**
 * Full-screen web page host whose behavior branches on the fromType extra given at launch.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_title_bar_title_tv)
    TextView mTitleTv;
    @BindView(R.id.pb_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.web)
    BridgeWebView mWebView;
    @BindView(R.id.rl_error)
    ViewStub mViewError;
    /**
     * Found in showErrorView, after the ViewStub has been inflated, so it stays null until the
     * error view is first shown.
     */
    TextView mReloadTv;
    /**
     * Page to load; when it is empty, initEventAndData shows the error view and sets up no WebView
     * listeners.
     */
    String url;
    /**
     * Launch type from the "fromType" extra; it is 0 when the extra is missing, which falls into
     * the page-title branches. It is also used as the result code when the bridge returns data.
     */
    int fromType;
    LayoutInflater inflater;
    String clueId;
    String clueName;
    /**
     * Bar progress read at each progress callback, used as the start value of the next increase
     * animation.
     */
    private int currentProgress;

    /**
     * Set when the fade-out starts and cleared when it ends, so repeated 100% callbacks start only
     * one fade-out.
     */
    private boolean isAnimStart = false;
    /**
     * Passed through unchanged to the clue screen opened from startClueActivity, along with
     * imChanel, clueId and clueName.
     */
    ChatUserInfoDataBean mChatUserInfoDataBean;
    String imChanel;

    @Override
    protected int getLayoutId() {
        // Layout taken from the library's own R class rather than the app R class imported above.
        return com.galnovex.cyximextendlib.R.layout.activity_webview;
    }

    @Override
    protected void onViewCreated() {
        // Stores the inflater for the share sheet, then reads the launch extras; when the intent
        // has no extras, every field keeps its default and url stays null.
        super.onViewCreated();
        inflater = getLayoutInflater();
        Bundle bundleData = this.getIntent().getExtras();
        if (bundleData != null) {
            // url and fromType come from the Bundle, while the remaining values are read through
            // getIntent; both read the same extras.
            url = bundleData.getString("platDataUrl");
            fromType = bundleData.getInt("fromType");
            clueId = this.getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_ID);
            clueName = this.getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME);
            imChanel = this.getIntent().getStringExtra("imChanel");
            mChatUserInfoDataBean = (ChatUserInfoDataBean) this.getIntent().getSerializableExtra("chatUserInfoData");
        }
    }

    @Override
    protected void initToolbar() {
        // Dark status bar icons, then the toolbar becomes the action bar with its built-in title
        // hidden so mTitleTv shows the title instead.
        StatusBarUtil.darkMode(getActivity(), true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The navigation icon goes through onBackPressed, which closes the screen.
                onBackPressed();
            }
        });
        // Reads fromType, so the fixed titles appear only if onViewCreated has already filled it
        // from the extras. Types 54, 53, 57, 52 and 56 get fixed text. Any other type starts with
        // the WebView's current title, or an empty string, and onReceivedTitle replaces it later.
        if (fromType == 54){
            mTitleTv.setText("车型");
        }else if (fromType == 53 || fromType == 57){
            mTitleTv.setText("活动");
        } else if (fromType == 52) {
            mTitleTv.setText("头条");
        } else if (fromType == 56) {
            mTitleTv.setText("慧微店");
        } else {
            mTitleTv.setText(mWebView.getTitle() != null ? mWebView.getTitle() : "");
        }
    }

    @Override
    protected void initEventAndData() {
        // With no URL the error view is shown and nothing is loaded; tapping reload then reloads
        // an empty WebView.
        if (Judge.isEmpty(url)) {
            showErrorView();
            return;
        }
        // Listeners and the bridge handler are registered before initWebView calls loadUrl, so
        // they are in place for the first page.
        initListener();
        initWebView();
    }

    private void initWebView() {
        // Mixed http/https content is allowed in compatibility mode from API 21. Wide viewport
        // plus overview mode fit the page to the screen width, and LOAD_NO_CACHE fetches every
        // resource from the network.
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript and DOM storage must be on for the bridge and for the "Android" object to be
        // usable by page script.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, startClueActivity and
        // ShowCustomeShareDialog, to page script under the name "Android".
        mWebView.addJavascriptInterface(WebViewActivity.this, "Android");
        // CustomerWebViewClient gets the WebView, fromType and this activity; its load-error
        // callback switches to the error view.
        mWebView.setWebViewClient(new CustomerWebViewClient(mWebView, fromType, this, new CustomerWebViewClient.OnReceivedErrorListener() {
            @Override
            public void onReceivedError() {
                showErrorView();
            }
        }));
        // Loads only after the client and settings are in place.
        mWebView.loadUrl(url);
    }


    private void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Same set of types that initToolbar gives fixed titles; only the other types take
                // the page's own title.
                if (fromType != 54 && fromType != 53 && fromType != 57 && fromType != 52 && fromType != 56) {
                    mTitleTv.setText(title != null ? title : "");
                }
            }

            // Takes the bar's current value as the start of the next animation. When the page
            // first reports 100 and no fade-out is running, the bar jumps to the new value and
            // fades out; any other report shows the bar and animates it up to the new value.
            // Example: bar at 30 and newProgress 70 animate from 30 to 70 over 300 ms.
            public void onProgressChanged(WebView view, int newProgress) {
                currentProgress = mProgressBar.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(newProgress);
                }
            }
        });

        // 必须添加下载监听,否则无反应
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Files the WebView wants to download are handed to an outside app through an
                // ACTION_VIEW intent for the URL.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // The page calls "submitFromWeb" with a data string. For types 52, 53 and 54 that string
        // is share JSON and opens the share sheet, and the JS callback is never called.
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (fromType == 52 || fromType == 53 || fromType == 54) {
                    ShowCustomeShareDialog(data);
                    return;
                }
                // Other types send the data back to the caller under DATA_FROM_WEB, with fromType
                // as the result code. The page receives "AndroidGetSuc" just before the activity
                // finishes.
                Intent intent = new Intent();
                intent.putExtra(Constants.Web_View.DATA_FROM_WEB, data);
                function.onCallBack("AndroidGetSuc");
                WebViewActivity.this.setResult(fromType, intent);
                WebViewActivity.this.finish();
            }

        });

    }

    /**
     * progressbar递增动画
     */
    private void startProgressAnimation(int newProgress) {
        // Animates the bar's "progress" property from currentProgress to the new value over 300
        // ms, slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar,
                "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * progressbar消失动画
     */
    private void startDismissAnimation(final int progress) {
        // Fades the bar's alpha from 1 to 0 over 150 ms. While fading, progress moves from the
        // given value toward 100 by the animated fraction: with 80 and fraction 0.5 the bar shows
        // 80 + 20 × 0.5 = 90. From onProgressChanged the bar was just set to the new progress, so
        // this usually starts at 100 and has nothing left to fill.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha",
                1.0f, 0.0f);
        anim.setDuration(150);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int offset = 100 - progress;
                // Null checks guard against updates arriving after the views are gone.
                if (mProgressBar != null) {
                    mProgressBar.setProgress((int) (progress + offset * fraction));
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mProgressBar != null && mWebView != null) {
                    // Resets the bar to 0, hidden and fully opaque, and clears isAnimStart so the
                    // next page load can show and fade the bar again.
                    mProgressBar.setProgress(0);
                    mWebView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBar.setAlpha(1.0f);
                    isAnimStart = false;
                }
            }
        });
        anim.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity without walking back through the WebView's history.
        finish();
    }


    @JavascriptInterface
    public void startClueActivity(String item) {
        DriverInfoBean driverInfoBean = GsonUtils.fromJson(item, DriverInfoBean.class);
        final Intent intent = new Intent();
        intent.setAction("intent." + "action.AddArchievActivity");
        //添加包名分类
        intent.addCategory(getPackageName());
        Bundle data = new Bundle();
        data.putSerializable("chatUserInfoData",mChatUserInfoDataBean);
        data.putString("imChanel",imChanel);
        data.putString("isFrom", "ConversationActivity");
        data.putString(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        data.putString(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        data.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME, driverInfoBean.getName());
        data.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE, driverInfoBean.getPhone());
        data.putString(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE, driverInfoBean.getCarparamInfo());
        data.putString(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME, driverInfoBean.getDriveTime());
        data.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, driverInfoBean.getSex());
        data.putString(Constants.BuildeCardDetail.BCD_REGION, driverInfoBean.getRegion());
        data.putString(Constants.BuildeCardDetail.BCD_BRANDID, driverInfoBean.getBrandId());
        data.putString(Constants.BuildeCardDetail.BCD_CARSERIALID, driverInfoBean.getSerialId());
        data.putString(Constants.BuildeCardDetail.BCD_CARTYPEID, driverInfoBean.getModelId());
        intent.putExtras(data);
        startActivity(intent);
    }


    /**
     * 显示自定义分享对话框
     */
    @JavascriptInterface
    public void ShowCustomeShareDialog(final String data) {
        // the page script calls this on a WebView thread: the sheet is built and shown on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a full-width dialog anchored at the bottom with slide animations; it can
                // be dismissed with back but not by a touch outside.
                final View inflaterView = inflater.inflate(com.galnovex.cyximextendlib.R.layout.dialog_share_custom, null);
                final Dialog dialog = new Dialog(WebViewActivity.this, com.galnovex.cyximextendlib.R.style.FullHeightDialog);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(com.galnovex.cyximextendlib.R.style.DialogAnimtion);
                dialog.setContentView(inflaterView);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
                dialogWindow.setAttributes(lp);
                dialog.setCancelable(true);
                // data is share JSON with link, title, image URL and description; a blank
                // description becomes an empty string for every channel.
                final TopLineShareEntity entity = GsonUtils.fromJson(data, TopLineShareEntity.class);

                final UMWeb web = new UMWeb(entity.getLink());
                web.setTitle(entity.getTitle());
                web.setThumb(new UMImage(WebViewActivity.this, entity.getImg_url()));
                final String desc = TextUtils.isEmpty(entity.getDesc()) ? "" : (entity.getDesc());
                // The "app_source" preference decides which buttons show: "hq" hides QQ, Qzone and
                // Weibo, "wsl" hides only Weibo, and any other value shows all of them.
                if ("hq".equals(SPUtils.get("app_source"))) {
                    // 如果需要隐藏控件，用如下方法：
                    inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_qq).setVisibility(View.GONE);
                    inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_qq_zone).setVisibility(View.GONE);
                    inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_sina).setVisibility(View.GONE);
                } else if ("wsl".equals(SPUtils.get("app_source"))) {
                    inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_sina).setVisibility(View.GONE);
                }
                // Role code and name for the share links are read from this preferences file, with
                // an empty string when a key is missing.
                final SharedPreferences sp = getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each channel button checks the target app is installed, shares the link
                        // with roleCode, roleName, a channel tag and the current time in
                        // milliseconds appended, then closes the sheet. If the app is missing, a
                        // toast is shown instead. The parameters start with "&", so they extend a
                        // query string that must already be in the link.
                        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN)) {
                            new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, entity.getTitle(),
                                    entity.getImg_url(), desc, entity.getLink() +
                                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                                            "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wx" +
                                            "&shareTime=" + System.currentTimeMillis())).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                        } else {
                            ToastUtils.showCenter(WebViewActivity.this, "此设备未安装微信!");
                        }
                        dialog.dismiss();
                    }
                });
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moments channel; the link is tagged shareToChannel=pyq.
                        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, entity.getTitle(),
                                    entity.getImg_url(), desc, entity.getLink() +
                                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                                            "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=pyq" +
                                            "&shareTime=" + System.currentTimeMillis())).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                        } else {
                            ToastUtils.showCenter(WebViewActivity.this, "此设备未安装微信!");
                        }
                        dialog.dismiss();
                    }
                });
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // QQ channel; the link is tagged shareToChannel=qq.
                        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QQ)) {
                            new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, entity.getTitle(),
                                    entity.getImg_url(), desc, entity.getLink() +
                                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                                            "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=qq" +
                                            "&shareTime=" + System.currentTimeMillis())).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                        } else {
                            ToastUtils.showCenter(WebViewActivity.this, "此设备未安装QQ!");
                        }
                        dialog.dismiss();
                    }
                });
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Qzone channel; the link is tagged shareToChannel=kj.
                        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QZONE)) {
                            new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, entity.getTitle(),
                                    entity.getImg_url(), desc, entity.getLink() +
                                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                                            "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=kj" +
                                            "&shareTime=" + System.currentTimeMillis())).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                        } else {
                            ToastUtils.showCenter(WebViewActivity.this, "此设备未安装QQ!");
                        }
                        dialog.dismiss();
                    }
                });
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.ll_sina).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Weibo channel; the link is tagged shareToChannel=wb.
                        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.SINA)) {
                            new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, entity.getTitle(),
                                    entity.getImg_url(), desc, entity.getLink() +
                                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                                            "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wb" +
                                            "&shareTime=" + System.currentTimeMillis())).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
                        } else {
                            ToastUtils.showCenter(WebViewActivity.this, "此设备未安装新浪微博!");
                        }
                        dialog.dismiss();
                    }
                });
                // Cancel only closes the sheet.
                inflaterView.findViewById(com.galnovex.cyximextendlib.R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    //分享外部回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            L.i("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("onResult", platform + "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.i("onError", t.toString() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.i("onCancel", "");
        }
    };


    @Override
    protected void onDestroy() {
        // The UMeng share instance is released only for type 52, the one type that reaches the
        // share sheet through both the bridge and script.
        if (fromType == 52) {
            UMShareAPI.get(this).release();
        }
        // 退出将webview清空，防止播放、录音时退不出去
        if (mWebView != null) {
            // 如果先调用destroy()方法，则会命中if (isDestroyed()) return;这一行代码，需要先onDetachedFromWindow()，再 destory()
            ViewParent parent = mWebView.getParent();
            // Detaches the WebView from its parent before destroying it, as the comment above
            // explains.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            // Stops loading, turns off script, clears history, content and child views, then
            // destroys the WebView, all before super.onDestroy.
            mWebView.stopLoading();
            // 退出时调用此方法，移除绑定的服务，否则某些特定系统会报错
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }


    public void hideErrorView() {
        // Hides the error view; showErrorView calls this before reloading.
        mViewError.setVisibility(View.GONE);


    }

    public void showErrorView() {
        // Making the ViewStub visible inflates the error layout the first time, which is why the
        // reload text is looked up only afterwards. Tapping reload hides the view and reloads the
        // current page.
        mViewError.setVisibility(View.VISIBLE);
        mReloadTv = findViewById(com.galnovex.cyximextendlib.R.id.error_reload_tv);
        mReloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hideErrorView();
               mWebView.reload();
            }
        });

    }
}
