/*
 * Binds the 42 view fields of TestDriveDetailsActivity to views found by id, and nulls all of them
 * in unbind. Every lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException
 * naming the field when an id is missing or its view has another type, so the activity's layout
 * must contain all these ids. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set. unbind clears target first, making a second call throw.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.widget.HeadGenderView;

public class TestDriveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks that the bindings are gone.
   */
  private TestDriveDetailsActivity target;

  @UiThread
  public TestDriveDetailsActivity_ViewBinding(TestDriveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveDetailsActivity_ViewBinding(TestDriveDetailsActivity target, View source) {
    // target is stored before the lookups, but a failing lookup leaves the earlier fields of the
    // activity already assigned.
    this.target = target;

    // No lookup depends on another, so their order only decides which missing id is reported
    // first.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llCloseLayout = Utils.findRequiredViewAsType(source, R.id.ll_close_layout, "field 'llCloseLayout'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", HeadGenderView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // userImg and tvSex are both typed HeadGenderView; the view under tv_sex must be a
    // HeadGenderView despite its tv prefix.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", HeadGenderView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvDriveType = Utils.findRequiredViewAsType(source, R.id.tv_drive_type, "field 'tvDriveType'", TextView.class);
    target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", TextView.class);
    target.tvDriveRoad = Utils.findRequiredViewAsType(source, R.id.tv_drive_road, "field 'tvDriveRoad'", TextView.class);
    // testDriveInfoLayout is a LinearLayout; the time, mileage and driver fields below are bound
    // separately, whatever their nesting in the layout.
    target.testDriveInfoLayout = Utils.findRequiredViewAsType(source, R.id.test_drive_info_layout, "field 'testDriveInfoLayout'", LinearLayout.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartMile = Utils.findRequiredViewAsType(source, R.id.tv_start_mile, "field 'tvStartMile'", TextView.class);
    target.tvEndMile = Utils.findRequiredViewAsType(source, R.id.tv_end_mile, "field 'tvEndMile'", TextView.class);
    target.tvThisMile = Utils.findRequiredViewAsType(source, R.id.tv_this_mile, "field 'tvThisMile'", TextView.class);
    target.tvDriveName = Utils.findRequiredViewAsType(source, R.id.tv_drive_name, "field 'tvDriveName'", TextView.class);
    target.tvDrivePhone = Utils.findRequiredViewAsType(source, R.id.tv_drive_phone, "field 'tvDrivePhone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Two parallel groups follow, each a LinearLayout plus reason, time and remark TextViews; the
    // second group's ids and fields end in _two and Two.
    target.testDriveCancelLayoutOne = Utils.findRequiredViewAsType(source, R.id.test_drive_cancel_layout_one, "field 'testDriveCancelLayoutOne'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvCancelReasonRemark = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_remark, "field 'tvCancelReasonRemark'", TextView.class);
    target.testDriveCancelLayoutTwo = Utils.findRequiredViewAsType(source, R.id.test_drive_cancel_layout_two, "field 'testDriveCancelLayoutTwo'", LinearLayout.class);
    target.tvCancelReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_two, "field 'tvCancelReasonTwo'", TextView.class);
    target.tvCancelTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time_two, "field 'tvCancelTimeTwo'", TextView.class);
    target.tvCancelReasonRemarkTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_remark_two, "field 'tvCancelReasonRemarkTwo'", TextView.class);
    // tv_left is the only id resolved through com.galnovex.dms.isuzu's resource class; every other
    // id comes from this package's.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The license, idcard and responsible picture fields are ImageViews, so a custom image view
    // under these ids passes only as an ImageView subclass.
    target.ivLicensePicFront = Utils.findRequiredViewAsType(source, R.id.iv_license_pic_front, "field 'ivLicensePicFront'", ImageView.class);
    target.ivLicensePicBack = Utils.findRequiredViewAsType(source, R.id.iv_license_pic_back, "field 'ivLicensePicBack'", ImageView.class);
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    target.ivIdcardPicFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_pic_front, "field 'ivIdcardPicFront'", ImageView.class);
    target.ivIdcardPicBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_pic_back, "field 'ivIdcardPicBack'", ImageView.class);
    target.ivResponsible = Utils.findRequiredViewAsType(source, R.id.iv_responsible, "field 'ivResponsible'", ImageView.class);
    // fengeOne, fengeTwo and fengeThree are bound as plain View, the widest type, so any view
    // under those ids passes the type check.
    target.fengeOne = Utils.findRequiredViewAsType(source, R.id.fenge_one, "field 'fengeOne'", View.class);
    target.llPapersLayout = Utils.findRequiredViewAsType(source, R.id.ll_papers_layout, "field 'llPapersLayout'", LinearLayout.class);
    // textView2 keeps the layout's own id name as its field name.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.fengeTwo = Utils.findRequiredViewAsType(source, R.id.fenge_two, "field 'fengeTwo'", View.class);
    target.fengeThree = Utils.findRequiredViewAsType(source, R.id.fenge_three, "field 'fengeThree'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared before the nulling below while still
    // reaching the activity.
    TestDriveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views held by the activity; each field assigned in
    // the constructor has a matching line here.
    target.tvState = null;
    target.llCloseLayout = null;
    target.userImg = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvUserLevel = null;
    target.tvPhone = null;
    target.tvCarType = null;
    target.tvDriveType = null;
    target.tvIdcardNum = null;
    target.tvDriveRoad = null;
    target.testDriveInfoLayout = null;
    target.tvBuildTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStartMile = null;
    target.tvEndMile = null;
    target.tvThisMile = null;
    target.tvDriveName = null;
    target.tvDrivePhone = null;
    target.tvCancel = null;
    target.tvClose = null;
    target.testDriveCancelLayoutOne = null;
    target.tvCancelReason = null;
    target.tvCancelTime = null;
    target.tvCancelReasonRemark = null;
    target.testDriveCancelLayoutTwo = null;
    target.tvCancelReasonTwo = null;
    target.tvCancelTimeTwo = null;
    target.tvCancelReasonRemarkTwo = null;
    target.tvLeft = null;
    target.ivLicensePicFront = null;
    target.ivLicensePicBack = null;
    target.tvBuildOrder = null;
    target.ivIdcardPicFront = null;
    target.ivIdcardPicBack = null;
    target.ivResponsible = null;
    target.fengeOne = null;
    target.llPapersLayout = null;
    target.textView2 = null;
    target.fengeTwo = null;
    target.fengeThree = null;
  }
}
