/*
 * Binds fifteen views of a SaleManagerDefeatActivity to fields of that activity, among them a
 * RecyclerView, a SmartRefreshLayout and a TipView, and nulls them again on unbind. Construction
 * and unbind share one field, target. It is set at binding and consumed by the first unbind, so
 * each binding object can be unbound only once. Lookups run in declaration order and every id is
 * required, so the layout in place at binding time must hold all of them.
 */
package com.galnovex.dms.cyx.ss.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.isuzu.R;

public class SaleManagerDefeatActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; while it is non-null, the activity's view fields are still bound.
   */
  private SaleManagerDefeatActivity target;

  @UiThread
  public SaleManagerDefeatActivity_ViewBinding(SaleManagerDefeatActivity target) {
    // Uses the whole window as the search root, which works only after the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleManagerDefeatActivity_ViewBinding(SaleManagerDefeatActivity target, View source) {
    this.target = target;

    // Only tv_left comes from the imported R here; the other ids are taken from
    // com.galnovex.dms.cyx.R.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgFilterDefeat = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
    // The requested class is TipView, so the view at tip_view must be that class or a subclass, or
    // binding fails with an exception.
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The field name refreshLayout differs from the id smart_refresh_layout; it is the id on this
    // line that must exist in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgAll = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_all, "field 'imgAll'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvExamine = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_examine, "field 'tvExamine'", TextView.class);
    target.llExamine = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_examine, "field 'llExamine'", LinearLayout.class);
    target.llSearchOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search_one, "field 'llSearchOne'", LinearLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleManagerDefeatActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.reSearch = null;
    target.imgSearch = null;
    target.llSearch = null;
    target.imgFilterDefeat = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.imgAll = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvExamine = null;
    target.llExamine = null;
    target.llSearchOne = null;
    target.llNoSearch = null;
  }
}
