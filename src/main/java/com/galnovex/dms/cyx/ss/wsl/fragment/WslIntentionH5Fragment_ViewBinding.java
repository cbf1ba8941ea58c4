/*
 * Sets and clears the fragment's three bound view fields. The constructor, run by
 * ButterKnife.bind, looks up each id in the inflated root and fails if a view is missing or of
 * another type. unbind nulls the fields and may be called only once.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.LoadingView;

public class WslIntentionH5Fragment_ViewBinding implements Unbinder {
  private WslIntentionH5Fragment target;

  @UiThread
  public WslIntentionH5Fragment_ViewBinding(WslIntentionH5Fragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WslIntentionH5Fragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.ll_main = null;
    target.webView = null;
  }
}
