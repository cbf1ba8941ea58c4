/*
 * ButterKnife binding for SalesManagerTabFragment: the constructor assigns four LinearLayouts
 * found under the source view, and unbind sets them and the target back to null. It is built on
 * the UI thread, and any override of unbind must call super.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SalesManagerTabFragment_ViewBinding implements Unbinder {
    private SalesManagerTabFragment target;

    @UiThread
    public SalesManagerTabFragment_ViewBinding(SalesManagerTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or if the view there is not a LinearLayout.
        target.llLayoutAssign = Utils.findRequiredViewAsType(source, R.id.ll_layout_assign, "field 'llLayoutAssign'", LinearLayout.class);
        target.llLayoutApproval = Utils.findRequiredViewAsType(source, R.id.ll_layout_approval, "field 'llLayoutApproval'", LinearLayout.class);
        target.llLayoutOrder = Utils.findRequiredViewAsType(source, R.id.ll_layout_order, "field 'llLayoutOrder'", LinearLayout.class);
        target.llLayoutStock = Utils.findRequiredViewAsType(source, R.id.ll_layout_stock, "field 'llLayoutStock'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesManagerTabFragment target = this.target;
        // Calling unbind twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLayoutAssign = null;
        target.llLayoutApproval = null;
        target.llLayoutOrder = null;
        target.llLayoutStock = null;
    }
}
