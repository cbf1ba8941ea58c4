/*
 * Attaches the widgets of an inflated layout to the fields of an AddCompteActivityEditArchive and
 * releases them later. The one-argument constructor passes the window's decor view to the
 * two-argument one. That constructor looks up each id, checks the widget class and stores the view
 * directly in a field of the activity, so those fields cannot be private. unbind may run only once
 * per binding: it clears the held target and then nulls each field that was set.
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

public class AddCompteActivityEditArchive_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the binding has already been released.
   */
  private AddCompteActivityEditArchive target;

  @UiThread
  public AddCompteActivityEditArchive_ViewBinding(AddCompteActivityEditArchive target) {
    // The decor view is the root of the window, so every lookup searches the whole activity
    // content. The layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompteActivityEditArchive_ViewBinding(AddCompteActivityEditArchive target, View source) {
    this.target = target;

    // tv_left, tv_speak and et_remark come from the com.galnovex.dms.isuzu R class and the rest from
    // this package's R. Both must match the inflated layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The description string names the field in that error.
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
    AddCompteActivityEditArchive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above instead
    // of running again.
    this.target = null;

    // Nulling each reference stops the activity from holding its views after it is unbound.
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
