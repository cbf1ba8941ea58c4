/*
 * Ties the small-program card page's nine views to its fields and nulls them on unbind: the
 * portrait, the name, role and company texts, the code image, the save button and the toolbar
 * parts. The one-argument constructor searches the window decor view, so the content view must be
 * set first; the two-argument one accepts any root. Both throw if a required id is missing or has
 * the wrong class.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessSmallProgramActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private BussinessSmallProgramActivity target;

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target, View source) {
    this.target = target;

    // iv_head_portrait is bound as a plain ImageView, not the CircleImageView the card pages use
    // for portraits.
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitle_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.mToolbar_line, "field 'mToolbarLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessSmallProgramActivity target = this.target;
    // Unbind is single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object may still be
    // referenced.
    target.iv_head_portrait = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_company = null;
    target.ivErweima = null;
    target.btnSaveCard = null;
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
  }
}
