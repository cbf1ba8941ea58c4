/*
 * Looks up every view field of CustomerManagementGWActivityNew by id and assigns it, then clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches whatever root it is given. Each lookup fails during
 * construction if the id is absent or the view has a different class, and the quoted field name
 * appears in the message. unbind may run only once per binding: afterwards target is null and a
 * second call throws.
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
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the activity's view fields from its layout and releases them again on unbind.
 */
public class CustomerManagementGWActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It becomes null after unbind, which is how unbind detects
   * a repeated call.
   */
  private CustomerManagementGWActivityNew target;

  @UiThread
  public CustomerManagementGWActivityNew_ViewBinding(CustomerManagementGWActivityNew target) {
    // Uses the whole window's decor view as the root, so an id anywhere in the activity's content
    // is found. The content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementGWActivityNew_ViewBinding(CustomerManagementGWActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view cannot be cast. A layout change that drops or retypes any of these views therefore
    // fails here rather than on first use.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // recycleViewAssign, recycleView and recycleViewAready are all bound as MyListView, so the
    // layout must declare that class, or a subclass of it, for these ids.
    target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
    target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
    target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
    // This id comes from a different module's R class than the other ids. The layout must use that
    // resource id for this view.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tvClose is bound as an ImageView, so the view with this id must be an ImageView or a
    // subclass of it.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
    target.tvMoreClue = Utils.findRequiredViewAsType(source, R.id.tv_more_clue, "field 'tvMoreClue'", TextView.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
    target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
    target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.tvTipViewWsl = Utils.findRequiredViewAsType(source, R.id.tv_tip_view_wsl, "field 'tvTipViewWsl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementGWActivityNew target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding drops its activity reference. The view fields are
    // then nulled through the local copy.
    this.target = null;

    // Nulling each view field releases the views. Any use of these fields by the activity after
    // unbind meets null.
    target.smartRefreshLayout = null;
    target.recycleViewAssign = null;
    target.tvAssignment = null;
    target.llAssignListLayout = null;
    target.recycleView = null;
    target.tvMergeButton = null;
    target.llMergeLayout = null;
    target.llNoListLayout = null;
    target.tvLeft = null;
    target.etSearch = null;
    target.tvClose = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.mTipView = null;
    target.scrollViewList = null;
    target.ckAll = null;
    target.llSelectAll = null;
    target.reNoSelect = null;
    target.tvMoreClue = null;
    target.llMoreClue = null;
    target.reAreadySelect = null;
    target.recycleViewAready = null;
    target.llAreadyListLayout = null;
    target.ll_no_search = null;
    target.tvTipViewWsl = null;
  }
}
