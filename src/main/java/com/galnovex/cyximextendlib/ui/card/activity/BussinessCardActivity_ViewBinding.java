/*
 * Ties the business card page's fourteen view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument one
 * stores the activity and looks up each field by id under the given root, checking its class.
 * unbind may run only once after construction: it drops the stored activity, then nulls every
 * field the constructor set.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

public class BussinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private BussinessCardActivity target;

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must be
    // called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class,
    // and the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitle_tv, "field 'mTitleTv'", TextView.class);
    target.mEditCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit_card, "field 'mEditCardBtn'", Button.class);
    target.mShareCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_share_card, "field 'mShareCardBtn'", Button.class);
    target.mSmallProgramIv = Utils.findRequiredViewAsType(source, R.id.iv_small_program, "field 'mSmallProgramIv'", ImageView.class);
    target.mPortraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortraitIv'", CircleImageView.class);
    // rl_wechat is read as a LinearLayout, so the layout must declare that view as a LinearLayout
    // or a subclass.
    target.mWechatRl = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mWechatRl'", LinearLayout.class);
    target.mAddressNumTv = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mAddressNumTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mWechatNumTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'mWechatNumTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.mToolbar_line, "field 'mToolbarLine'", View.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mJobTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardActivity target = this.target;
    // A repeated unbind fails here rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be freed while the activity object itself may still
    // be referenced.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mEditCardBtn = null;
    target.mShareCardBtn = null;
    target.mSmallProgramIv = null;
    target.mPortraitIv = null;
    target.mWechatRl = null;
    target.mAddressNumTv = null;
    target.mCompanyTv = null;
    target.mPhoneNumTv = null;
    target.mWechatNumTv = null;
    target.mToolbarLine = null;
    target.mJobTv = null;
    target.mNameTv = null;
  }
}
