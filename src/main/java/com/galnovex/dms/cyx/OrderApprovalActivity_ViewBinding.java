/*
 * Butter Knife binding for OrderApprovalActivity. The constructor looks up each of the 24
 * annotated views by id under a source view and assigns it to the matching activity field, and
 * unbind sets every one of those fields back to null. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set. unbind may run once; a second
 * call throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private OrderApprovalActivity target;

  @UiThread
  public OrderApprovalActivity_ViewBinding(OrderApprovalActivity target) {
    // Delegates with the decor view as the search root, so every view in the content layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderApprovalActivity_ViewBinding(OrderApprovalActivity target, View source) {
    this.target = target;

    // tv_left and tv_speak resolve against com.galnovex.dms.isuzu.R, not the local R. Keep these ids
    // in step with the annotations in the activity.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Each lookup is required: findRequiredViewAsType throws if the id is missing under source or
    // the view has another class, and the field text goes into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvGw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'tvGw'", TextView.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvCarUse = Utils.findRequiredViewAsType(source, R.id.tv_car_use, "field 'tvCarUse'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.tvHandCarTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_car_time, "field 'tvHandCarTime'", TextView.class);
    target.llHandCar = Utils.findRequiredViewAsType(source, R.id.ll_hand_car, "field 'llHandCar'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    // Must resolve to an EditText, because the activity attaches its TextWatcher to this field.
    target.etApproval = Utils.findRequiredViewAsType(source, R.id.et_approval, "field 'etApproval'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // tvNo and tvYes must be present, because the activity sets click listeners on them right
    // after binding.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // repeated call hits the null check and throws IllegalStateException.
    OrderApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a view added to one list must also be added to the
    // other.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvGw = null;
    target.tvBuildTime = null;
    target.tvCustomerName = null;
    target.tvGender = null;
    target.tvMobile = null;
    target.tvCar = null;
    target.llCar = null;
    target.tvCarUse = null;
    target.tvPayMethod = null;
    target.llPayMethod = null;
    target.tvHandCarTime = null;
    target.llHandCar = null;
    target.tvMarketPrice = null;
    target.tvEarnestMoney = null;
    target.tvOrderPrice = null;
    target.tvSpeak = null;
    target.etApproval = null;
    target.recycleView = null;
    target.tvNo = null;
    target.tvYes = null;
    target.rbg = null;
  }
}
