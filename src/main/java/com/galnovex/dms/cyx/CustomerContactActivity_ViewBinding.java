/*
 * Connects CustomerContactActivity's back label, contact list and add and confirm buttons to the
 * views of its layout, and can clear them again. Binding searches the decor view unless a root
 * view is given, and a missing or wrongly typed view makes the lookup fail.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.views.MyListView;

public class CustomerContactActivity_ViewBinding implements Unbinder {
  private CustomerContactActivity target;

  @UiThread
  public CustomerContactActivity_ViewBinding(CustomerContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerContactActivity_ViewBinding(CustomerContactActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so unbind works once and a repeated
    // call throws IllegalStateException.
    this.target = null;

    target.tvLeft = null;
    target.myListView = null;
    target.tvAdd = null;
    target.tvOk = null;
  }
}
