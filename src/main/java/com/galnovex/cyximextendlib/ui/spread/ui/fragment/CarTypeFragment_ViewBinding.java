/*
 * Binds CarTypeFragment's container, brand dropdown, list and refresh layout from the view passed
 * in as source, and unbind nulls the same four fields. Each lookup is required and checked against
 * its class, so a missing id or a different widget type throws during construction. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import com.galnovex.cyximextendlib.widget.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CarTypeFragment_ViewBinding implements Unbinder {
  private CarTypeFragment target;

  @UiThread
  public CarTypeFragment_ViewBinding(CarTypeFragment target, View source) {
    this.target = target;

    target.ctfLlLayout = Utils.findRequiredViewAsType(source, R.id.ctf_ll_layout, "field 'ctfLlLayout'", LinearLayout.class);
    // The view at ctf_db_brand_select must be a DropdownButton; any other widget at this id fails
    // the type check.
    target.ctfDbBrandSelect = Utils.findRequiredViewAsType(source, R.id.ctf_db_brand_select, "field 'ctfDbBrandSelect'", DropdownButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctfLlLayout = null;
    target.ctfDbBrandSelect = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
