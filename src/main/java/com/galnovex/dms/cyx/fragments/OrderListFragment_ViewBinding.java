/*
 * Connects OrderListFragment to its inflated layout in the same way. The constructor fills twelve
 * fields with views looked up by id, among them the search box, tag filter, RecyclerView,
 * SmartRefreshLayout and TipView. unbind nulls those fields and drops the target. Only view
 * references are handled here; no listeners are attached.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Every id must exist in the layout with the listed type. For example, tvDesc must be an
    // ImageView rather than a TextView, or the lookup throws with the field name in its message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagFilter = Utils.findRequiredViewAsType(source, R.id.tv_tag_filter, "field 'tvTagFilter'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rbtTv = Utils.findRequiredViewAsType(source, R.id.rbt_tv, "field 'rbtTv'", TextView.class);
    target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTagFilter = Utils.findRequiredViewAsType(source, R.id.ll_tag_filter, "field 'llTagFilter'", LinearLayout.class);
    target.imgTagFilter = Utils.findRequiredViewAsType(source, R.id.img_tag_filter, "field 'imgTagFilter'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets unbind still clear the fragment's
    // views while the binding no longer points at the fragment; a second call finds null and
    // throws.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until the fragment is bound again, any use of these fields meets null.
    target.etSearch = null;
    target.tvTagFilter = null;
    target.tvSubmit = null;
    target.rbtTv = null;
    target.tvCarConfirmation = null;
    target.tvDesc = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llSearch = null;
    target.llTagFilter = null;
    target.imgTagFilter = null;
    target.mTipView = null;
  }
}
