/*
 * A WebView subclass with no behaviour of its own: both constructors pass straight to WebView.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 页面里的 WebView（H5 报表等）
 */
public class WebpView extends WebView {

    public WebpView(Context context) {
        super(context);
    }

    public WebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
