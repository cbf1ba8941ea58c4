/*
 * Binds HeadlinesFragment's list and refresh layout from the fragment view passed as source.
 * unbind nulls them and throws IllegalStateException if it has already run. The caller must pass
 * the inflated fragment view, since no constructor looks it up on its own.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class HeadlinesFragment_ViewBinding implements Unbinder {
  private HeadlinesFragment target;

  @UiThread
  public HeadlinesFragment_ViewBinding(HeadlinesFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking refresh_list_view or refresh_layout throws
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
