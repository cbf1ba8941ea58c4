/*
 * Binds the dialog's title, list and remark fields, and routes clicks on the close and OK views to
 * onViewClicked through debouncing listeners. The two clicked views are kept in fields so that
 * unbind can remove their listeners after clearing the bound fields.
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

public class OptionListActivityDialog_ViewBinding implements Unbinder {
  private OptionListActivityDialog target;

  /**
   * Holds the close view so that unbind can detach its listener.
   */
  private View view2131297632;

  /**
   * Holds the OK view for the same reason.
   */
  private View view2131297634;

  @UiThread
  public OptionListActivityDialog_ViewBinding(OptionListActivityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionListActivityDialog_ViewBinding(final OptionListActivityDialog target, View source) {
    this.target = target;

    View view;
    target.oladTvTitle = Utils.findRequiredViewAsType(source, R.id.olad_tv_title, "field 'oladTvTitle'", TextView.class);
    target.oladRecyclerView = Utils.findRequiredViewAsType(source, R.id.olad_recyclerView, "field 'oladRecyclerView'", RecyclerView.class);
    target.oladEtRemark = Utils.findRequiredViewAsType(source, R.id.olad_et_remark, "field 'oladEtRemark'", EditText.class);
    // findRequiredView fails, citing the quoted method name, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.olad_iv_close, "method 'onViewClicked'");
    view2131297632 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on OK does not set
    // the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.olad_tv_ok, "method 'onViewClicked'");
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionListActivityDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oladTvTitle = null;
    target.oladRecyclerView = null;
    target.oladEtRemark = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
  }
}
