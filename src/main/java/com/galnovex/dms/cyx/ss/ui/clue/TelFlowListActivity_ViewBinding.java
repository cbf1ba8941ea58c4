/*
 * Looks up twelve views of a TelFlowListActivity by resource id and stores them in its fields,
 * then clears those fields on unbind. The constructor has to run after the activity's content view
 * is set, because every lookup searches the given root view. Unbind works only once: it nulls the
 * stored target, so a second call finds null and throws.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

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
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.isuzu.R;

public class TelFlowListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is held until unbind, so unbind can clear the same
   * instance and detect a repeated call.
   */
  private TelFlowListActivity target;

  @UiThread
  public TelFlowListActivity_ViewBinding(TelFlowListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelFlowListActivity_ViewBinding(TelFlowListActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to have the stated type, or it throws; the quoted
    // field name only feeds the error message. Only tvLeft takes its id from the imported resource
    // class, and every other field uses the fully qualified one.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.tvMoreClue = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_more_clue, "field 'tvMoreClue'", TextView.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelFlowListActivity target = this.target;
    // The target is cleared before the fields, so any second call lands here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.etSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.llSearch = null;
    target.imgFilter = null;
    target.searchImgDelete = null;
    target.llNoSearch = null;
    target.tvMoreClue = null;
    target.llMoreClue = null;
    target.tvNoInfo = null;
  }
}
