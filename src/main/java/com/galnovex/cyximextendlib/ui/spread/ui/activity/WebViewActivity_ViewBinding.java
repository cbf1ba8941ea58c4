/*
 * Binds WebViewActivity's title bar, progress bar, bridge web view and error stub to its fields,
 * and unbind nulls them again. The shorter constructor looks the views up from the activity's
 * decor view, so the content view has to be set first. A second unbind throws
 * IllegalStateException.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", BridgeWebView.class);
    // mViewError holds the ViewStub itself, so the stub must still be in the hierarchy when
    // binding runs. After the stub is inflated it is replaced in its parent, and this field keeps
    // the detached stub.
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mViewError'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mViewError = null;
  }
}
