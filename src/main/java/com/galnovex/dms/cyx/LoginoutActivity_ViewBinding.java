/*
 * Binds LoginoutActivity's tvCancel and tvExitOk fields to TextViews found by id, and nulls them
 * again in unbind. Each lookup throws IllegalStateException naming the field when the id is
 * missing or its view is not a TextView. The one-argument constructor searches the window's decor
 * view, so the content view must already be set, and a second unbind throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginoutActivity_ViewBinding implements Unbinder {
  private LoginoutActivity target;

  @UiThread
  public LoginoutActivity_ViewBinding(LoginoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginoutActivity_ViewBinding(LoginoutActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvExitOk = Utils.findRequiredViewAsType(source, R.id.tv_exit_ok, "field 'tvExitOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvExitOk = null;
  }
}
