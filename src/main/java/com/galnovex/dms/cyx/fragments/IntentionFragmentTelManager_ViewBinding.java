/*
 * Looks up the fragment's loading view, ll_main image and WebView by id when ButterKnife.bind
 * runs, and clears them on unbind. A missing or wrongly typed view makes the lookup throw an
 * exception naming the field.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.LoadingView;

public class IntentionFragmentTelManager_ViewBinding implements Unbinder {
    private IntentionFragmentTelManager target;

    @UiThread
    public IntentionFragmentTelManager_ViewBinding(IntentionFragmentTelManager target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionFragmentTelManager target = this.target;
        // A second unbind throws, because the target is cleared on the first call before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.ll_main = null;
        target.webView = null;
    }
}
