/*
 * ButterKnife binding that resolves twenty-five views of TelManagerCustomerManagementActivity from
 * a root view, assigns them to its fields, and nulls all of them on unbind. It attaches no
 * listeners, so any click or refresh handling is wired by the activity itself. Each lookup checks
 * both that the id exists and that the view is of the declared class, and throws with the field
 * name if not.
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

public class TelManagerCustomerManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the already-cleared flag.
   */
  private TelManagerCustomerManagementActivity target;

  @UiThread
  public TelManagerCustomerManagementActivity_ViewBinding(
      TelManagerCustomerManagementActivity target) {
    // Using the decor view as the root lets the ids be found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelManagerCustomerManagementActivity_ViewBinding(
      TelManagerCustomerManagementActivity target, View source) {
    // The target is stored before any lookup, so if one lookup throws, the fields assigned before
    // it stay set on the activity.
    this.target = target;

    // Only tv_left is resolved from com.galnovex.dms.isuzu.R; the rest use this package's R.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    // The class check applies to the view found: re_search must be a LinearLayout, even though
    // other re_ ids here bind RelativeLayout.
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    // TipView is the app's own view class from its utils package, so the found view must be that
    // class or a subclass.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
    // recycle_view, recycle_view_aready and recycle_view_assign all bind the app's MyListView
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    // Field and id names differ here: scrollViewList reads R.id.scroll_view, and the message
    // string names the field so a failure points at it.
    target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
    // Bound as the SmartRefreshLayout class from the scwang library.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
    target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
    target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
    target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
    target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
    target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
    target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
    target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    // tv_close is bound as an ImageView; only the view's class is checked, not the id's name.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.llHavaDataManage = Utils.findRequiredViewAsType(source, R.id.ll_hava_data_manage, "field 'llHavaDataManage'", LinearLayout.class);
    target.tvTipViewWsl = Utils.findRequiredViewAsType(source, R.id.tv_tip_view_wsl, "field 'tvTipViewWsl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelManagerCustomerManagementActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; the views themselves are left
    // untouched.
    target.tvLeft = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.tipView = null;
    target.recycleView = null;
    target.scrollViewList = null;
    target.smartRefreshLayout = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.reAreadySelect = null;
    target.recycleViewAready = null;
    target.llAreadyListLayout = null;
    target.reNoSelect = null;
    target.llNoListLayout = null;
    target.recycleViewAssign = null;
    target.llAssignListLayout = null;
    target.llSelectAll = null;
    target.tvMergeButton = null;
    target.llMergeLayout = null;
    target.llMoreClue = null;
    target.tvClose = null;
    target.llNoSearch = null;
    target.llHavaDataManage = null;
    target.tvTipViewWsl = null;
  }
}
