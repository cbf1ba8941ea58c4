/*
 * Binds views from a layout into fields of a CustomerManagementManagerActivityNew and later clears
 * them. The constructor looks up each view by id under a root view, checks its class, and stores
 * it in the matching activity field. unbind then nulls those same fields and drops the binding's
 * reference to the activity. Binding happens once per instance, on the UI thread. unbind may run
 * only once, because a second call throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * Implements the Butter Knife Unbinder contract, so whoever created this binding keeps it and
 * calls unbind when the views are no longer needed.
 */
public class CustomerManagementManagerActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is non-null from construction until unbind, which sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  private CustomerManagementManagerActivityNew target;

  @UiThread
  public CustomerManagementManagerActivityNew_ViewBinding(CustomerManagementManagerActivityNew cmman) {
    // Uses the window's decor view as the search root. The activity's content must already be in
    // its window, or the required lookups below fail.
    this(cmman, cmman.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementManagerActivityNew_ViewBinding(CustomerManagementManagerActivityNew target,
      View source) {
    // Stored before any lookup. If a lookup throws, the fields already assigned keep their views
    // on the activity.
    this.target = target;

    // This id comes from the com.galnovex.dms.isuzu R class, while every other lookup uses this
    // package's R, so the layout must hold a view under that class's tv_left id. Each lookup
    // throws if the id is missing or the view is not of the given class, and the quoted field name
    // appears in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // From here on every id resolves against this package's R. Each view's class must match the
    // requested type, so et_search must be an EditText or a subclass of it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    // The lists recycle_view, recycle_view_aready and recycle_view_assign are all fetched as
    // MyListView, so each of those layout views must be that class.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.reCkAll = Utils.findRequiredViewAsType(source, R.id.re_ck_all, "field 'reCkAll'", LinearLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
    target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
    target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
    target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
    target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
    target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
    target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
    target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
    target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
    target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.llHavaDataManage = Utils.findRequiredViewAsType(source, R.id.ll_hava_data_manage, "field 'llHavaDataManage'", LinearLayout.class);
    // tv_close is requested as an ImageView, so the view under that id must be an ImageView or a
    // subclass; a TextView there would throw.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvTipViewWsl = Utils.findRequiredViewAsType(source, R.id.tv_tip_view_wsl, "field 'tvTipViewWsl'", TextView.class);
    target.tvMoreClue = Utils.findRequiredViewAsType(source, R.id.tv_more_clue, "field 'tvMoreClue'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the activity
   * fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local first, so the field can be cleared while the activity is
    // still reachable for the nulling steps.
    CustomerManagementManagerActivityNew target = this.target;
    // Throws IllegalStateException when the target is already null, so callers must unbind a given
    // binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 fields that the constructor assigned, which drops the activity's references to
    // the views. Any field added to the constructor needs a matching line here, and these fields
    // must not be used after unbind.
    target.tvLeft = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.reCkAll = null;
    target.llSelectAll = null;
    target.mTipView = null;
    target.scrollViewList = null;
    target.tvMergeButton = null;
    target.llMergeLayout = null;
    target.recycleViewAready = null;
    target.reAreadySelect = null;
    target.llAreadyListLayout = null;
    target.reNoSelect = null;
    target.llNoListLayout = null;
    target.recycleViewAssign = null;
    target.llAssignListLayout = null;
    target.llMoreClue = null;
    target.llNoSearch = null;
    target.llHavaDataManage = null;
    target.tvClose = null;
    target.tvNoInfo = null;
    target.tvTipViewWsl = null;
    target.tvMoreClue = null;
  }
}
