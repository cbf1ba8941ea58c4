/*
 * Bridges a WebView to the app. On each finished page it passes the stored app id, plus the stored
 * jwt when the page's scheme, host and port match the API base URL, to a JavaScript function in
 * the page. It turns tel: links into a direct call, and sends load errors to the optional listener
 * after the bridge handles them.
 */
package com.galnovex.cyximextendlib.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;

public class CustomerWebViewClient extends BridgeWebViewClient {

    OnReceivedErrorListener mOnReceivedErrorListener;
    Context mContext;
    /**
     * Picks the JavaScript function that onPageFinished calls: 57 selects getAppInformation, and
     * any other value selects getAppData.
     */
    int fromType;

    public CustomerWebViewClient(BridgeWebView webView, int fromType, Context context, OnReceivedErrorListener listener) {
        super(webView);
        mContext = context;
        this.fromType = fromType;
        mOnReceivedErrorListener = listener;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mOnReceivedErrorListener != null) {
            mOnReceivedErrorListener.onReceivedError();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Any exception while building or sending the payload is only logged, so the page stays
        // loaded without the data.
        try {
            JsonUtil jsonUtil = new JsonUtil();
            jsonUtil.putJson("appId", SPUtils.get("app_source"));
            if (isOwnPage(url)) {
                jsonUtil.putJson("jwt", SPUtils.get("jwt"));
            }
            // Pass app id (and, on the app's own H5 origin only, the token) to the page's JS entry point
            if (fromType == 57) {
                // The JSON text sits inside single quotes in the javascript: URL, so the page gets
                // it as one string argument.
                view.loadUrl("javascript:getAppInformation('" + jsonUtil.getJsonStr() + "')");
            } else {
                view.loadUrl("javascript:getAppData('" + jsonUtil.getJsonStr() + "')");
            }
        } catch (Exception e) {
            L.i(e.toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            String pn = url.substring(url.lastIndexOf("/") + 1);
            Intent phoneIntent = new Intent(
                    Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse(pn));
            // Without CALL_PHONE, the context must be a WebViewActivity for the cast to work; the
            // link is still consumed and no call starts.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((WebViewActivity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return true;
            }
            mContext.startActivity(phoneIntent);
            return true;
        }
        // Returning false lets the WebView load every non-tel URL itself.
        return false;
    }

    /** Whether the page is on the app's own H5 origin (scheme, host and port of ApiAdress.BASE_URL). */
    private static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(ApiAdress.BASE_URL);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    public interface OnReceivedErrorListener {
        void onReceivedError();
    }
}
