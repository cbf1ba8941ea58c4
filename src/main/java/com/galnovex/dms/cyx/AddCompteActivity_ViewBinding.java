/*
 * Attaches the widgets of an AddCompteActivity layout to that activity's fields and clears them
 * later. The convenience constructor uses the window's decor view as the search root and delegates
 * to the constructor that takes an explicit root. That constructor assigns each found view
 * straight into an activity field, so the fields need package access. unbind releases the target
 * and nulls the same fields, and it throws if it is called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddCompteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as cleared.
   */
  private AddCompteActivity target;

  @UiThread
  public AddCompteActivity_ViewBinding(AddCompteActivity target) {
    // getWindow().getDecorView() covers the full window, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompteActivity_ViewBinding(AddCompteActivity target, View source) {
    this.target = target;

    // tv_left, tv_speak and et_remark resolve through the com.galnovex.dms.isuzu R class and the
    // other ids through this package's R.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Each lookup fails at once with an exception if the view is absent or has a different class.
    // The quoted text identifies the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.reBrand = Utils.findRequiredViewAsType(source, R.id.re_brand, "field 'reBrand'", RelativeLayout.class);
    target.tvChexi = Utils.findRequiredViewAsType(source, R.id.tv_chexi, "field 'tvChexi'", TextView.class);
    target.reChexi = Utils.findRequiredViewAsType(source, R.id.re_chexi, "field 'reChexi'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.reGuanzhu = Utils.findRequiredViewAsType(source, R.id.re_guanzhu, "field 'reGuanzhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    // After these assignments the activity no longer references any of its bound views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvBrand = null;
    target.reBrand = null;
    target.tvChexi = null;
    target.reChexi = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.tvGuanzhu = null;
    target.reGuanzhu = null;
  }
}
