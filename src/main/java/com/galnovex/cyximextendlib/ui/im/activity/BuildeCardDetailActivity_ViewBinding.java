/*
 * Ties the BuildeCardDetailActivity page's fourteen view fields to views in its layout and clears
 * them on unbind. The fields are the toolbar, its line and title, eight text views, two radio
 * buttons and one row layout. The one-argument constructor searches the window decor view. The
 * other stores the activity and looks up each field by id under the given root, checking its
 * class.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BuildeCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it is checked so that a second unbind is refused.
   */
  private BuildeCardDetailActivity target;

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target) {
    // setContentView must run first, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target, View source) {
    this.target = target;

    // The toolbar ids here are toolbar, toolbar_line and common_toolbar_title_tv, not the mToolbar
    // ids the card pages use, so the layout must provide these ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'mToolbarLine'", View.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_intention_car = Utils.findRequiredViewAsType(source, R.id.tv_intention_car, "field 'tv_intention_car'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_clue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tv_clue'", TextView.class);
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    target.tv_provinces_city = Utils.findRequiredViewAsType(source, R.id.tv_provinces_city, "field 'tv_provinces_city'", TextView.class);
    // rb_boy and rb_girl must be RadioButton views; each lookup throws when its id is missing or
    // the view has another class.
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    // The row is read as a RelativeLayout, so the layout must declare it as one.
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildeCardDetailActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object may still be
    // referenced.
    target.mToolbar = null;
    target.mToolbarLine = null;
    target.mTitleTv = null;
    target.tv_user_name = null;
    target.tv_phone = null;
    target.tv_intention_car = null;
    target.tv_buy_car_time = null;
    target.tv_file = null;
    target.tv_clue = null;
    target.tv_updata = null;
    target.tv_provinces_city = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rlBuyCarTime = null;
  }
}
