/*
 * Connects fourteen views of a WslManagerJiPanActivity layout to its fields and releases them
 * again. A constructor resolves each id under a root view and stores the cast result in the
 * matching target field. unbind then forgets the target and nulls those same fourteen fields.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.isuzu.R;

public class WslManagerJiPanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is set to null by unbind so a repeated call can be caught.
   */
  private WslManagerJiPanActivity target;

  @UiThread
  public WslManagerJiPanActivity_ViewBinding(WslManagerJiPanActivity target) {
    // Uses the window's decor view, so the activity's content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WslManagerJiPanActivity_ViewBinding(WslManagerJiPanActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class; the quoted field
    // name only feeds that message. Only tv_left comes from the imported R. Here it must be an
    // ImageView, whereas WslJiPanNewActivity_ViewBinding expects a TextView under the same id.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_close is read as an ImageView too, so a TextView under that id fails the type check.
    target.tvClose = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.tvTipViewWsl = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_tip_view_wsl, "field 'tvTipViewWsl'", TextView.class);
    target.wmjpa_iv_more = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.wmjpa_iv_more, "field 'wmjpa_iv_more'", ImageView.class);
    // wmjpa_rl_fenpei is the only view bound as a RelativeLayout in this class.
    target.wmjpa_rl_fenpei = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.wmjpa_rl_fenpei, "field 'wmjpa_rl_fenpei'", RelativeLayout.class);
    target.wmjpa_tv_allSelect = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.wmjpa_tv_allSelect, "field 'wmjpa_tv_allSelect'", TextView.class);
    target.wmjpa_tv_fenpei = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.wmjpa_tv_fenpei, "field 'wmjpa_tv_fenpei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WslManagerJiPanActivity target = this.target;
    // A double unbind throws here rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The constructor assigns the same fourteen fields, so a binding added above also needs its
    // reset here.
    target.tvLeft = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
    target.etSearch = null;
    target.tvClose = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.tvTipViewWsl = null;
    target.wmjpa_iv_more = null;
    target.wmjpa_rl_fenpei = null;
    target.wmjpa_tv_allSelect = null;
    target.wmjpa_tv_fenpei = null;
  }
}
