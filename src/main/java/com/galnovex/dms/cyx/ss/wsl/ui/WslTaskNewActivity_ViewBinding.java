/*
 * Binds seventeen views of a WslTaskNewActivity layout to its fields and clears them later. Its
 * field names, ids and view types match WslJiPanNewActivity_ViewBinding, but the lookups run in a
 * different order. When several ids are missing, the exception therefore names a different first
 * field. A constructor fills the fields, and one later unbind nulls them and forgets the activity.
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

public class WslTaskNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is what makes a second unbind
   * detectable.
   */
  private WslTaskNewActivity target;

  /**
   * Convenience entry that searches the whole window. The activity's content view must already be
   * set, or the first lookup throws.
   */
  @UiThread
  public WslTaskNewActivity_ViewBinding(WslTaskNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Only source and its descendants are searched for the ids.
   */
  @UiThread
  public WslTaskNewActivity_ViewBinding(WslTaskNewActivity target, View source) {
    this.target = target;

    // Every lookup throws if the layout lacks the id or declares another view type. The quoted
    // name appears only in that message. tv_left uses the imported R, and the others use
    // com.galnovex.dms.cyx.R.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_today, "field 'tvToday'", TextView.class);
    // The three-day and seven-day views are looked up before tipViewWsl and tvFilter, while
    // WslJiPanNewActivity_ViewBinding looks them up later. The layout still has to contain all of
    // them.
    target.tvThreeDay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_three_day, "field 'tvThreeDay'", TextView.class);
    target.tvSevenDay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    target.tipViewWsl = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_tip_view_wsl, "field 'tipViewWsl'", TextView.class);
    // tvFilter, the task-category row and its two TextViews are looked up here, between the tip
    // view and llNoSearch.
    target.tvFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.llTaskCategory = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_task_category, "field 'llTaskCategory'", LinearLayout.class);
    target.tv_task_category_txt = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_task_category_txt, "field 'tv_task_category_txt'", TextView.class);
    target.tv_task_category_img = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_task_category_img, "field 'tv_task_category_img'", TextView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    // The grid must be an instance of MyGridView, or this final lookup throws after every other
    // field has already been set.
    target.mTaskCategoryGrid = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.task_category_grid, "field 'mTaskCategoryGrid'", MyGridView.class);
  }

  /**
   * Releases every view reference this binding stored. It must be called once, after the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    WslTaskNewActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means this binding no longer holds the activity, even
    // though the local copy drives the resets below.
    this.target = null;

    // Every one of the seventeen fields the constructor set is nulled. A binding added above needs
    // its reset added here.
    target.tvBack = null;
    target.etSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.llSearch = null;
    target.tvFuture = null;
    target.tvToday = null;
    target.tvThreeDay = null;
    target.tvSevenDay = null;
    target.tipViewWsl = null;
    target.tvFilter = null;
    target.llTaskCategory = null;
    target.tv_task_category_txt = null;
    target.tv_task_category_img = null;
    target.llNoSearch = null;
    target.mTaskCategoryGrid = null;
  }
}
