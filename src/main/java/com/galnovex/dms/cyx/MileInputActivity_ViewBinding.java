/*
 * Looks up each bound view of MileInputActivity by id inside a source view and stores it in the
 * activity's fields, then sets those fields back to null on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.widget.DoublePrecisionEditText;

public class MileInputActivity_ViewBinding implements Unbinder {
  private MileInputActivity target;

  @UiThread
  public MileInputActivity_ViewBinding(MileInputActivity target) {
    // The single-argument form searches the window's decor view, covering the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileInputActivity_ViewBinding(MileInputActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.tvStartMile = Utils.findRequiredViewAsType(source, R.id.tv_start_mile, "field 'tvStartMile'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the given class. Here the view
    // must be a DoublePrecisionEditText.
    target.etEndMile = Utils.findRequiredViewAsType(source, R.id.et_end_mile, "field 'etEndMile'", DoublePrecisionEditText.class);
    target.etAllMile = Utils.findRequiredViewAsType(source, R.id.et_all_mile, "field 'etAllMile'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.tvStartMile = null;
    target.etEndMile = null;
    target.etAllMile = null;
    target.tvOk = null;
  }
}
