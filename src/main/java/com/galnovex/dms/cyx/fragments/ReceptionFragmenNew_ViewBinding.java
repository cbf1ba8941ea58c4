/*
 * ButterKnife binding for ReceptionFragmenNew: the constructor assigns ten typed views found under
 * the source view, among them the tip view, the refresh layout and its list, and unbind nulls them
 * along with the target.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;

/**
 * Binds ReceptionFragmenNew's view fields from its layout and releases them on unbind: one page of the front desk home, walk-ins or appointments.
 */
public class ReceptionFragmenNew_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the check in unbind relies on.
     */
    private ReceptionFragmenNew target;

    /**
     * All 10 ids are required. A missing view or a wrong type throws while binding.
     */
    @UiThread
    public ReceptionFragmenNew_ViewBinding(ReceptionFragmenNew target, View source) {
        // Kept for unbind, which clears the same fragment's fields.
        this.target = target;

        // TipView and SmartRefreshLayout are checked by class too, so the layout must hold those
        // classes, or subclasses, under these ids.
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
        // If a lookup throws, the fields after it stay unset.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rbTabSearch = Utils.findRequiredViewAsType(source, R.id.rb_tab_search, "field 'rbTabSearch'", RelativeLayout.class);
        target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
        target.tvTurnOverCar = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_car, "field 'tvTurnOverCar'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // Each string names its field in the message of the exception thrown for a missing or
        // mistyped view.
        target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionFragmenNew target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields set by the constructor go back to null.
        target.mTipView = null;
        target.llHaveData = null;
        target.llNoSearch = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.rbTabSearch = null;
        target.tvTagSearch = null;
        target.tvTurnOverCar = null;
        target.tvSubmit = null;
        target.tvCarConfirmation = null;
    }
}
