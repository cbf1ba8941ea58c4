/*
 * Looks up the views of NeedToDoDetailsActivity's layout, stores them in the activity's fields,
 * and routes clicks on four of them to the activity's onViewClicked. The constructor does all the
 * lookups and listener setup. unbind then reverses it: it clears the target, nulls every field it
 * filled and detaches the four listeners. Only the four clickable views are kept here as well,
 * because unbind still needs them after it has nulled the matching activity fields. The two calls
 * must run in that order, at most once each.
 */
package com.galnovex.dms.cyx.lhy.need.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.widget.HeadGenderView;
import com.galnovex.dms.isuzu.R;

public class NeedToDoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, which
   * is how a second unbind is detected.
   */
  private NeedToDoDetailsActivity target;

  /**
   * These four hold the same views as mRightTv, mCancelNeedTv, mUpdateTimeTv and mConfirmShopTv.
   * unbind nulls those activity fields before it removes the listeners, so it reads the views from
   * here instead.
   */
  private View mRightTvView;
  private View mCancelNeedView;
  private View mUpdateTimeView;
  private View mConfirmShopView;

  @UiThread
  public NeedToDoDetailsActivity_ViewBinding(NeedToDoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedToDoDetailsActivity_ViewBinding(final NeedToDoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // These two ids come from the imported R class; all later ids use com.galnovex.dms.cyx.R.
    // Changing the import changes which id these two resolve to.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // Clickable views take two steps: find as a plain View, then cast. This keeps one reference
    // for both the typed field and the listener, and the message names the field and the
    // onViewClicked binding together.
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.common_toolbar_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
    mRightTvView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been released, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same method, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.mToolBarLine = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.v_toolbar_line, "field 'mToolBarLine'");
    // The head and the sex views are both cast to HeadGenderView; if the layout declares either as
    // another class, binding throws here.
    target.mHeadIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.iv_head, "field 'mHeadIv'", HeadGenderView.class);
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_customer_name, "field 'mCustomerNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.iv_sex, "field 'mSexIv'", HeadGenderView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_status, "field 'mStatusTv'", TextView.class);
    target.mCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car, "field 'mCarTv'", TextView.class);
    target.mInShopIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_inshop, "field 'mInShopIv'", ImageView.class);
    target.mInShopTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_inshop, "field 'mInShopTv'", TextView.class);
    target.mToTestDriveTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_test_drive, "field 'mToTestDriveTv'", TextView.class);
    target.mTestDriveIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_test_drive, "field 'mTestDriveIv'", ImageView.class);
    target.mTestDriveTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_test_drive, "field 'mTestDriveTv'", TextView.class);
    target.mToOrderTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_order, "field 'mToOrderTv'", TextView.class);
    target.mOrderIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_order, "field 'mOrderIv'", ImageView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_order, "field 'mOrderTv'", TextView.class);
    target.mToHandCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_hand_car, "field 'mToHandCarTv'", TextView.class);
    target.mHandCarIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_hand_car, "field 'mHandCarIv'", ImageView.class);
    target.mHandCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_hand_car, "field 'mHandCarTv'", TextView.class);
    target.mToDefeatTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_defeat, "field 'mToDefeatTv'", TextView.class);
    target.mDefeatIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_defeat, "field 'mDefeatIv'", ImageView.class);
    target.mDefeatTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_defeat, "field 'mDefeatTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mNeedTimeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_need_time, "field 'mNeedTimeTv'", TextView.class);
    target.mConsultantNameTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_consultant_name, "field 'mConsultantNameTv'", TextView.class);
    target.mAppointmentTypeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_appointment_type, "field 'mAppointmentTypeTv'", TextView.class);
    target.mDriverCarTypeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_driver_car_type, "field 'mDriverCarTypeTv'", TextView.class);
    // Same find, cast and listener pattern as the toolbar's right text; the view is also kept in
    // mCancelNeedView for unbind.
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_cancel_need, "field 'mCancelNeedTv' and method 'onViewClicked'");
    target.mCancelNeedTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_cancel_need, "field 'mCancelNeedTv'", TextView.class);
    mCancelNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The update-time view follows the same pattern and is kept in mUpdateTimeView.
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_update_time, "field 'mUpdateTimeTv' and method 'onViewClicked'");
    target.mUpdateTimeTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_update_time, "field 'mUpdateTimeTv'", TextView.class);
    mUpdateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm-shop view is the last clickable one. Its view is kept in mConfirmShopView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_confirm_shop, "field 'mConfirmShopTv' and method 'onViewClicked'");
    target.mConfirmShopTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_confirm_shop, "field 'mConfirmShopTv'", TextView.class);
    mConfirmShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanySign = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_company_sign, "field 'tvCompanySign'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The container casts must match the layout: llCompanyLayout and reDriveLayout expect
    // LinearLayout and reRoadLineLayout expects FrameLayout. Changing a container's class in the
    // layout makes this constructor throw.
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.tvDriverTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_driver_title, "field 'tvDriverTitle'", TextView.class);
    target.reDriveLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_drive_layout, "field 'reDriveLayout'", LinearLayout.class);
    target.tvRoadLineTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_road_line_title, "field 'tvRoadLineTitle'", TextView.class);
    target.tvRoadLineType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_road_line_type, "field 'tvRoadLineType'", TextView.class);
    target.reRoadLineLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_road_line_layout, "field 'reRoadLineLayout'", FrameLayout.class);
    // These two are also plain Views, so their layout class can change without affecting binding.
    target.viewIntentCarLineAppointDetail = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.view_intent_car_line_appoint_detail, "field 'viewIntentCarLineAppointDetail'");
    target.viewRoadLineAppointDetail = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.view_road_line_appoint_detail, "field 'viewRoadLineAppointDetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy because the field is cleared before the activity's fields are reset.
    NeedToDoDetailsActivity target = this.target;
    // Calling unbind a second time, or after the target is gone, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set drops the activity's references to the view tree.
    // Any field added to the constructor must also be cleared here.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mToolBarLine = null;
    target.mHeadIv = null;
    target.mCustomerNameTv = null;
    target.mSexIv = null;
    target.mLevelTv = null;
    target.mStatusTv = null;
    target.mCarTv = null;
    target.mInShopIv = null;
    target.mInShopTv = null;
    target.mToTestDriveTv = null;
    target.mTestDriveIv = null;
    target.mTestDriveTv = null;
    target.mToOrderTv = null;
    target.mOrderIv = null;
    target.mOrderTv = null;
    target.mToHandCarTv = null;
    target.mHandCarIv = null;
    target.mHandCarTv = null;
    target.mToDefeatTv = null;
    target.mDefeatIv = null;
    target.mDefeatTv = null;
    target.mCreateTimeTv = null;
    target.mNeedTimeTv = null;
    target.mConsultantNameTv = null;
    target.mAppointmentTypeTv = null;
    target.mDriverCarTypeTv = null;
    target.mCancelNeedTv = null;
    target.mUpdateTimeTv = null;
    target.mConfirmShopTv = null;
    target.tvCompanySign = null;
    target.tvCompanyName = null;
    target.llCompanyLayout = null;
    target.tvDriverTitle = null;
    target.reDriveLayout = null;
    target.tvRoadLineTitle = null;
    target.tvRoadLineType = null;
    target.reRoadLineLayout = null;
    target.viewIntentCarLineAppointDetail = null;
    target.viewRoadLineAppointDetail = null;

    // Each listener captured the final target, so removing it breaks the link from the view back
    // to the activity. This step has to use the saved views, because the activity's copies are
    // already null.
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;
    mCancelNeedView.setOnClickListener(null);
    mCancelNeedView = null;
    mUpdateTimeView.setOnClickListener(null);
    mUpdateTimeView = null;
    mConfirmShopView.setOnClickListener(null);
    mConfirmShopView = null;
  }
}
