/*
 * Connects the MingXi dialog's five view fields to views found under a root view, checking each
 * view's type as it is found. The one-argument constructor uses the activity window's decor view
 * as that root. unbind nulls the fields and can run only once per binding.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntentCarTypeRemarkDialogMingXi_ViewBinding implements Unbinder {
  private IntentCarTypeRemarkDialogMingXi target;

  @UiThread
  public IntentCarTypeRemarkDialogMingXi_ViewBinding(IntentCarTypeRemarkDialogMingXi target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentCarTypeRemarkDialogMingXi_ViewBinding(IntentCarTypeRemarkDialogMingXi target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name goes into that error.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.llRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_remark_layout, "field 'llRemarkLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentCarTypeRemarkDialogMingXi target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvClose = null;
    target.etRemark = null;
    target.rbtSaveAdd = null;
    target.llRemarkLayout = null;
    target.tvTitle = null;
  }
}
