/*
 * Connects seventeen views of a WslJiPanNewActivity layout to that activity's fields, and later
 * disconnects them, following the Butter Knife Unbinder pattern. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up each id under source and assigns
 * the cast view straight into a target field, so those fields cannot be private. Construct first,
 * then call unbind once: it drops the stored target and nulls every field it had set.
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
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.isuzu.R;

public class WslJiPanNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private WslJiPanNewActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set. Otherwise the
   * ids are absent and the first lookup throws.
   */
  @UiThread
  public WslJiPanNewActivity_ViewBinding(WslJiPanNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, not only the window. The ids are searched only within source and its
   * descendants.
   */
  @UiThread
  public WslJiPanNewActivity_ViewBinding(WslJiPanNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name only goes into that error message. tv_left comes from the imported R,
    // and the other ids from com.galnovex.dms.cyx.R.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.llTaskCategory = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_task_category, "field 'llTaskCategory'", LinearLayout.class);
    target.tv_task_category_txt = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_task_category_txt, "field 'tv_task_category_txt'", TextView.class);
    target.tv_task_category_img = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_task_category_img, "field 'tv_task_category_img'", TextView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.tvThreeDay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_three_day, "field 'tvThreeDay'", TextView.class);
    target.tvSevenDay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    target.tipViewWsl = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_tip_view_wsl, "field 'tipViewWsl'", TextView.class);
    // The grid must be an instance of MyGridView. A view of any other class under
    // task_category_grid fails the type check.
    target.mTaskCategoryGrid = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.task_category_grid, "field 'mTaskCategoryGrid'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WslJiPanNewActivity target = this.target;
    // Unbinding twice throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity. The local copy
    // still serves the resets below.
    this.target = null;

    // The fields nulled here must match those assigned in the constructor. A field left out keeps
    // its reference to the view after unbind.
    target.tvBack = null;
    target.etSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.llSearch = null;
    target.tvFuture = null;
    target.tvToday = null;
    target.tvFilter = null;
    target.llTaskCategory = null;
    target.tv_task_category_txt = null;
    target.tv_task_category_img = null;
    target.llNoSearch = null;
    target.tvThreeDay = null;
    target.tvSevenDay = null;
    target.tipViewWsl = null;
    target.mTaskCategoryGrid = null;
  }
}
