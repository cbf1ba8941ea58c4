/*
 * Fills the view fields of CustomerInfoDetailTelManagerActivity from its layout with required
 * lookups and clears them in unbind. The one-argument constructor searches the activity's decor
 * view and delegates to the two-argument one, which takes any root view. The layout must already
 * be inflated when the binding is created, and unbind may run only once per instance.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.widget.HeadGenderView;
import com.melnykov.fab.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the activity's view fields from its layout and releases them again on unbind.
 */
public class CustomerInfoDetailTelManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to reject a second call.
   */
  private CustomerInfoDetailTelManagerActivity target;

  @UiThread
  public CustomerInfoDetailTelManagerActivity_ViewBinding(CustomerInfoDetailTelManagerActivity target) {
    // Delegates with the window's decor view as root, which contains the content view only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoDetailTelManagerActivity_ViewBinding(CustomerInfoDetailTelManagerActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the stated class; if the id is missing
    // or the view has another type, IllegalStateException is thrown and names the quoted field,
    // and the fields after it stay unset.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tv_adviser_name, "field 'tvAdviserName'", TextView.class);
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.tvPhoneSingle = Utils.findRequiredViewAsType(source, R.id.tv_phone_single, "field 'tvPhoneSingle'", TextView.class);
    target.tvClueRelevant = Utils.findRequiredViewAsType(source, R.id.tv_clue_relevant, "field 'tvClueRelevant'", TextView.class);
    // tvMore is bound as a TextView, so the layout must put a TextView or subclass under tv_more.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.tvDriveState = Utils.findRequiredViewAsType(source, R.id.tv_drive_state, "field 'tvDriveState'", TextView.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.imgTestDrive = Utils.findRequiredViewAsType(source, R.id.img_test_drive, "field 'imgTestDrive'", ImageView.class);
    target.tvToTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_to_test_drive, "field 'tvToTestDrive'", TextView.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.imgOrder = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.tvToOrder = Utils.findRequiredViewAsType(source, R.id.tv_to_order, "field 'tvToOrder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.imgDefeat = Utils.findRequiredViewAsType(source, R.id.img_defeat, "field 'imgDefeat'", ImageView.class);
    target.tvToDefeat = Utils.findRequiredViewAsType(source, R.id.tv_to_defeat, "field 'tvToDefeat'", TextView.class);
    target.tvInshop = Utils.findRequiredViewAsType(source, R.id.tv_inshop, "field 'tvInshop'", TextView.class);
    target.imgInshop = Utils.findRequiredViewAsType(source, R.id.img_inshop, "field 'imgInshop'", ImageView.class);
    target.tvHandCar = Utils.findRequiredViewAsType(source, R.id.tv_hand_car, "field 'tvHandCar'", TextView.class);
    target.imgHandCar = Utils.findRequiredViewAsType(source, R.id.img_hand_car, "field 'imgHandCar'", ImageView.class);
    target.tvToHandCar = Utils.findRequiredViewAsType(source, R.id.tv_to_hand_car, "field 'tvToHandCar'", TextView.class);
    target.llShijia = Utils.findRequiredViewAsType(source, R.id.ll_shijia, "field 'llShijia'", LinearLayout.class);
    target.tvPlanHour = Utils.findRequiredViewAsType(source, R.id.tv_plan_hour, "field 'tvPlanHour'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    // The floating button is the FloatingActionButton from the com.melnykov.fab library, so the
    // layout element under fab_action_btn must use that class.
    target.fabActionBtn = Utils.findRequiredViewAsType(source, R.id.fab_action_btn, "field 'fabActionBtn'", FloatingActionButton.class);
    // Only this id comes from another package's R class, so that package's resources must define
    // tv_left.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tv_assign, "field 'tvAssign'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // user_img and tv_sex are both bound as HeadGenderView, the custom view from this app's widget
    // package.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", HeadGenderView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", HeadGenderView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llAdviserNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_adviser_name_layout, "field 'llAdviserNameLayout'", LinearLayout.class);
    // ll_bottom_layout is bound as a RelativeLayout, so the activity field must be declared with
    // that type or a supertype despite the ll prefix.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoDetailTelManagerActivity target = this.target;
    // A repeated unbind throws here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the instance first means the check above holds even if clearing is later
    // interrupted.
    this.target = null;

    // Each of the 48 fields assigned in the constructor is nulled here in the same order, so after
    // unbind the activity holds none of these views through them.
    target.fragmentContainer = null;
    target.rbBase = null;
    target.rbtBaseOne = null;
    target.rbtBaseTwo = null;
    target.tvAdviserName = null;
    target.tvClueState = null;
    target.tvPhoneSingle = null;
    target.tvClueRelevant = null;
    target.tvMore = null;
    target.tvCompany = null;
    target.llCompanyLayout = null;
    target.tvDriveState = null;
    target.tvTestDrive = null;
    target.imgTestDrive = null;
    target.tvToTestDrive = null;
    target.llBaojia = null;
    target.tvOrder = null;
    target.imgOrder = null;
    target.tvToOrder = null;
    target.llOrder = null;
    target.tvDefeat = null;
    target.imgDefeat = null;
    target.tvToDefeat = null;
    target.tvInshop = null;
    target.imgInshop = null;
    target.tvHandCar = null;
    target.imgHandCar = null;
    target.tvToHandCar = null;
    target.llShijia = null;
    target.tvPlanHour = null;
    target.tvPlanTime = null;
    target.llPlan = null;
    target.tvBuildOrder = null;
    target.llInner = null;
    target.scrollView = null;
    target.reParent = null;
    target.fabActionBtn = null;
    target.tvLeft = null;
    target.tvPhone = null;
    target.tvAssign = null;
    target.tvUserLevel = null;
    target.tvUserName = null;
    target.userImg = null;
    target.tvSex = null;
    target.llPhone = null;
    target.llAdviserNameLayout = null;
    target.llBottomLayout = null;
    target.textView2 = null;
  }
}
