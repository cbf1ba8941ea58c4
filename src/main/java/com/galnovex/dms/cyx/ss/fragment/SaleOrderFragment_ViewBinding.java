/*
 * Binds the fragment's tip text view from its layout and clears it again on unbind, following the
 * ButterKnife Unbinder contract.
 */
package com.galnovex.dms.cyx.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SaleOrderFragment_ViewBinding implements Unbinder {
    private SaleOrderFragment target;

    @UiThread
    public SaleOrderFragment_ViewBinding(SaleOrderFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView. The quoted field name
        // appears in that error.
        target.tvTipViewWsl = Utils.findRequiredViewAsType(source, R.id.tv_tip_view_wsl, "field 'tvTipViewWsl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw at the check above.
        this.target = null;

        target.tvTipViewWsl = null;
    }
}
