/*
 * ButterKnife binding for ShangJiOptionActivityDialog. It assigns the title, list and remark
 * fields, and wires the close and confirm views to onViewClicked through debouncing listeners. The
 * two clickable views are kept in fields so unbind can detach their listeners. unbind nulls the
 * target first, so a repeated unbind throws. Each lookup throws if its id is missing from the
 * root.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShangJiOptionActivityDialog_ViewBinding implements Unbinder {
  private ShangJiOptionActivityDialog target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View oladIvCloseView;

  private View oladTvOkView;

  @UiThread
  public ShangJiOptionActivityDialog_ViewBinding(ShangJiOptionActivityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiOptionActivityDialog_ViewBinding(final ShangJiOptionActivityDialog target,
      View source) {
    this.target = target;

    View view;
    target.oladTvTitle = Utils.findRequiredViewAsType(source, R.id.olad_tv_title, "field 'oladTvTitle'", TextView.class);
    target.oladRecyclerView = Utils.findRequiredViewAsType(source, R.id.olad_recyclerView, "field 'oladRecyclerView'", RecyclerView.class);
    target.oladEtRemark = Utils.findRequiredViewAsType(source, R.id.olad_et_remark, "field 'oladEtRemark'", EditText.class);
    // An untyped lookup is enough because only a View is needed to attach a listener; the message
    // names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.olad_iv_close, "method 'onViewClicked'");
    oladIvCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // click, so a fast double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.olad_tv_ok, "method 'onViewClicked'");
    oladTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangJiOptionActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oladTvTitle = null;
    target.oladRecyclerView = null;
    target.oladEtRemark = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    oladIvCloseView.setOnClickListener(null);
    oladIvCloseView = null;
    oladTvOkView.setOnClickListener(null);
    oladTvOkView = null;
  }
}
