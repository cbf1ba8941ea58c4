/*
 * Binds eleven view fields of NeedToDoFragmentTwoSales to views found by id, and sets them back to
 * null on unbind. Lookups throw if a view is missing or has another type. After one unbind,
 * calling unbind again throws IllegalStateException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;

public class NeedToDoFragmentTwoSales_ViewBinding implements Unbinder {
    private NeedToDoFragmentTwoSales target;

    @UiThread
    public NeedToDoFragmentTwoSales_ViewBinding(NeedToDoFragmentTwoSales target, View source) {
        this.target = target;

        target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
        target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
        target.tvTurnOverCar = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_car, "field 'tvTurnOverCar'", TextView.class);
        target.rbTabSearch = Utils.findRequiredViewAsType(source, R.id.rb_tab_search, "field 'rbTabSearch'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // refresh_layout must be a SmartRefreshLayout, the class imported from the smartrefresh
        // library, not a subclass of another layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
        target.ll_task_category = Utils.findRequiredViewAsType(source, R.id.ll_task_category, "field 'll_task_category'", LinearLayout.class);
        target.tv_task_category_txt = Utils.findRequiredViewAsType(source, R.id.tv_task_category_txt, "field 'tv_task_category_txt'", TextView.class);
        target.tv_task_category_img = Utils.findRequiredViewAsType(source, R.id.tv_task_category_img, "field 'tv_task_category_img'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeedToDoFragmentTwoSales target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagSearch = null;
        target.tvCarConfirmation = null;
        target.tvTurnOverCar = null;
        target.rbTabSearch = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.llNoSearch = null;
        target.llHaveData = null;
        target.ll_task_category = null;
        target.tv_task_category_txt = null;
        target.tv_task_category_img = null;
    }
}
