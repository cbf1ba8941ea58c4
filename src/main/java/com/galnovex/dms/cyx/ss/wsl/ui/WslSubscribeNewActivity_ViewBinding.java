/*
 * Attaches eleven views of a WslSubscribeNewActivity layout to its fields and detaches them later.
 * It uses the same field names and ids as WslJiPanNewActivity_ViewBinding, except for the
 * three-day and seven-day views and the task-category row and grid, so its layout needs none of
 * those ids. unbind must follow construction and may run only once.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.isuzu.R;

public class WslSubscribeNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is set to null by unbind.
   */
  private WslSubscribeNewActivity target;

  @UiThread
  public WslSubscribeNewActivity_ViewBinding(WslSubscribeNewActivity target) {
    // Searches the decor view, so call this only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WslSubscribeNewActivity_ViewBinding(WslSubscribeNewActivity target, View source) {
    this.target = target;

    // A missing id or mismatched view type throws here, naming the quoted field. tv_left is read
    // from the imported R, the rest from com.galnovex.dms.cyx.R.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    // tv_tip_view_wsl fills the field tipViewWsl, so the field name differs from the id.
    target.tipViewWsl = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_tip_view_wsl, "field 'tipViewWsl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WslSubscribeNewActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer refers to the activity. The local copy is still used
    // to clear the fields.
    this.target = null;

    // The eleven fields reset here are exactly those the constructor assigned.
    target.tvBack = null;
    target.etSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.llSearch = null;
    target.tvFuture = null;
    target.tvToday = null;
    target.tvFilter = null;
    target.llNoSearch = null;
    target.tipViewWsl = null;
  }
}
