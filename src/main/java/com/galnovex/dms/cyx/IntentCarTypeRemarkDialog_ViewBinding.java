/*
 * Connects the remark dialog's three view fields to views under a root view, defaulting to the
 * window's decor view. unbind nulls them and throws if called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntentCarTypeRemarkDialog_ViewBinding implements Unbinder {
  private IntentCarTypeRemarkDialog target;

  @UiThread
  public IntentCarTypeRemarkDialog_ViewBinding(IntentCarTypeRemarkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentCarTypeRemarkDialog_ViewBinding(IntentCarTypeRemarkDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type does not match, naming the field in
    // the message.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentCarTypeRemarkDialog target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.etRemark = null;
    target.rbtSaveAdd = null;
  }
}
