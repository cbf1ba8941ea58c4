/*
 * Ties the card info input page's five views to its fields and clears them on unbind: a right-hand
 * toolbar text, the toolbar, its title and divider, and one text input. Lookups run under the
 * given root, which defaults to the window decor view.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessCardEditInfoActivity_ViewBinding implements Unbinder {
  private BussinessCardEditInfoActivity target;

  @UiThread
  public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class.
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRight_tv, "field 'mRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitle_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.mToolbar_line, "field 'mToolbarLine'", View.class);
    // et_input must be an EditText or a subclass of it.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditInfoActivity target = this.target;
    // Unbind works only once; the activity reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.etInput = null;
  }
}
