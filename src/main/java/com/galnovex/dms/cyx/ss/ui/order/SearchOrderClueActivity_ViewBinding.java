/*
 * Binds the views of SearchOrderClueActivity's layout to its fields and clears them again,
 * following Butter Knife's Unbinder contract. Creating the binding looks up seven views by id in
 * the given root and stores each in the matching activity field. unbind() may be called only once,
 * and it nulls those same fields so the activity no longer points at its views.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class SearchOrderClueActivity_ViewBinding implements Unbinder {
  private SearchOrderClueActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must be present somewhere in the
   * activity's content.
   */
  @UiThread
  public SearchOrderClueActivity_ViewBinding(SearchOrderClueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderClueActivity_ViewBinding(SearchOrderClueActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change shows up here at bind time.
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderClueActivity target = this.target;
    // Target is cleared before the fields, so any later call hits this check and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
  }
}
