/*
 * Ties the card editing page's fourteen view fields to views in its layout and clears them again.
 * The fields cover the save button, the portrait, the profile texts, the WeChat and QQ rows and
 * the toolbar. The one-argument constructor delegates with the window decor view as root; the
 * other stores the activity and fills each field by id with a class check. unbind may run once: it
 * forgets the activity, then nulls every field.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

public class BussinessCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, which marks the binding as spent.
   */
  private BussinessCardEditActivity target;

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target) {
    // setContentView must have run first, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    // The portrait must be declared in the layout as the base library's CircleImageView, or the
    // lookup throws.
    target.ivPersonDataPortrait = Utils.findRequiredViewAsType(source, R.id.iv_person_data_portrait, "field 'ivPersonDataPortrait'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Both rl_wechat and rl_qq are read as RelativeLayout here, whereas the card page reads its
    // rl_wechat view as a LinearLayout.
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitle_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.mToolbar_line, "field 'mToolbarLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.ivPersonDataPortrait = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.rlWechat = null;
    target.tvWechat = null;
    target.rlQq = null;
    target.tvQq = null;
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
  }
}
