/*
 * Ties the call dialog's logo background, logo, name, phone number and cancel views to its fields,
 * and nulls them on unbind. The one-argument constructor searches the dialog window's decor view;
 * the other takes any root. Each lookup throws when an id is missing or has another class, and
 * unbind throws if called twice.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuCallDialog_ViewBinding implements Unbinder {
  private DuDuCallDialog target;

  @UiThread
  public DuDuCallDialog_ViewBinding(DuDuCallDialog target) {
    // The dialog's content view must be set before this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuDuCallDialog_ViewBinding(DuDuCallDialog target, View source) {
    this.target = target;

    target.mLogoBgIv = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'mLogoBgIv'", ImageView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuDuCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoBgIv = null;
    target.mLogoIv = null;
    target.mNameTv = null;
    target.mPhoneNumTv = null;
    target.mCancelTv = null;
  }
}
