/*
 * Wires the quote-detail screen of BaojiaDetailActivity: the constructor looks up every view by id
 * and stores it in the matching field of the activity, and unbind sets those same fields back to
 * null. The two methods must stay in step, so a field added to the binding has to be cleared in
 * unbind too, or the activity keeps holding that view. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.widget.HeadGenderView;
import com.galnovex.dms.cyx.widget.IntentLevelTextView;

public class BaojiaDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which is null once unbind has run; that null is how a repeated unbind is
   * detected.
   */
  private BaojiaDetailActivity target;

  @UiThread
  public BaojiaDetailActivity_ViewBinding(BaojiaDetailActivity target) {
    // Uses the decor view as the search root, so any view in the window can be found, including
    // the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojiaDetailActivity_ViewBinding(BaojiaDetailActivity target, View source) {
    // Every lookup below is required: a missing id or a view of another class stops construction
    // with an exception naming the field. The layout must therefore hold all of these views, and
    // the activity must declare fields with exactly these names and compatible types.
    this.target = target;

    target.llInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_layout, "field 'llInfoLayout'", LinearLayout.class);
    // vShadown is kept as a plain View, so a view of any type at that id passes.
    target.vShadown = Utils.findRequiredViewAsType(source, R.id.v_shadown, "field 'vShadown'", View.class);
    // tvLeft and etRemark take their ids from com.galnovex.dms.isuzu.R rather than this package's
    // R, so those two views must carry ids from that resource set.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // userImg and tvUserLevel are bound to the custom widgets HeadGenderView and
    // IntentLevelTextView, so the views at those ids must be of these classes or their subclasses.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", HeadGenderView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", IntentLevelTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBaojiaTime = Utils.findRequiredViewAsType(source, R.id.tv_baojia_time, "field 'tvBaojiaTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llBaojiadanLayout = Utils.findRequiredViewAsType(source, R.id.ll_baojiadan_layout, "field 'llBaojiadanLayout'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.llBaojiaLayout = Utils.findRequiredViewAsType(source, R.id.ll_baojia_layout, "field 'llBaojiaLayout'", LinearLayout.class);
    // The price rows come in pairs of a tvCloseX view and a tvXPrice view for purchase, licensing,
    // insurance, decoration and else. The naked-car pair lists its price view before its close
    // view.
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    target.tvClosePurchase = Utils.findRequiredViewAsType(source, R.id.tv_close_purchase, "field 'tvClosePurchase'", TextView.class);
    target.tvPurchaseCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_car_price, "field 'tvPurchaseCarPrice'", TextView.class);
    target.tvCloseLicensing = Utils.findRequiredViewAsType(source, R.id.tv_close_licensing, "field 'tvCloseLicensing'", TextView.class);
    target.tvLicensingPrice = Utils.findRequiredViewAsType(source, R.id.tv_licensing_price, "field 'tvLicensingPrice'", TextView.class);
    target.tvCloseInsurance = Utils.findRequiredViewAsType(source, R.id.tv_close_insurance, "field 'tvCloseInsurance'", TextView.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
    target.tvCloseDecoration = Utils.findRequiredViewAsType(source, R.id.tv_close_decoration, "field 'tvCloseDecoration'", TextView.class);
    target.tvDecorationPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoration_price, "field 'tvDecorationPrice'", TextView.class);
    target.tvCloseElse = Utils.findRequiredViewAsType(source, R.id.tv_close_else, "field 'tvCloseElse'", TextView.class);
    target.tvElsePrice = Utils.findRequiredViewAsType(source, R.id.tv_else_price, "field 'tvElsePrice'", TextView.class);
    target.tvNakeCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_nake_car_price, "field 'tvNakeCarPrice'", TextView.class);
    target.tvCloseNake = Utils.findRequiredViewAsType(source, R.id.tv_close_nake, "field 'tvCloseNake'", TextView.class);
    target.tvLendingRate = Utils.findRequiredViewAsType(source, R.id.tv_lending_rate, "field 'tvLendingRate'", TextView.class);
    target.tvFinancialProductFee = Utils.findRequiredViewAsType(source, R.id.tv_financial_product_fee, "field 'tvFinancialProductFee'", TextView.class);
    target.tvPreferentialAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_amount_price, "field 'tvPreferentialAmountPrice'", TextView.class);
    // The three image slots each pair an ImageView (ivOne, ivTwo, ivThree) with a RelativeLayout
    // (reOne, reTwo, reThree) of the same number.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.reTwo = Utils.findRequiredViewAsType(source, R.id.re_two, "field 'reTwo'", RelativeLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.reThree = Utils.findRequiredViewAsType(source, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    target.tv_baojia_image_title = Utils.findRequiredViewAsType(source, R.id.tv_baojia_image_title, "field 'tv_baojia_image_title'", TextView.class);
    target.llSmallIvLayout = Utils.findRequiredViewAsType(source, R.id.ll_small_iv_layout, "field 'llSmallIvLayout'", LinearLayout.class);
    // bjda_ll_imageLayout, bjda_ll_fqLayout and bjda_ll_remarkLayout keep their underscore names,
    // and the activity's fields must be spelled exactly the same way.
    target.bjda_ll_imageLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_imageLayout, "field 'bjda_ll_imageLayout'", LinearLayout.class);
    target.bjda_ll_fqLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_fqLayout, "field 'bjda_ll_fqLayout'", LinearLayout.class);
    // etFirstPay, etMouthPay, etMouth and etLoanE are typed as TextView, so an EditText or any
    // other TextView subclass at those ids is accepted.
    target.etFirstPay = Utils.findRequiredViewAsType(source, R.id.et_first_pay, "field 'etFirstPay'", TextView.class);
    target.etMouthPay = Utils.findRequiredViewAsType(source, R.id.et_mouth_pay, "field 'etMouthPay'", TextView.class);
    target.etMouth = Utils.findRequiredViewAsType(source, R.id.et_mouth, "field 'etMouth'", TextView.class);
    target.bjda_ll_remarkLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_remarkLayout, "field 'bjda_ll_remarkLayout'", LinearLayout.class);
    target.etLoanE = Utils.findRequiredViewAsType(source, R.id.et_loan_e, "field 'etLoanE'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before nulling any views, so a second
    // call throws below instead of touching the activity again.
    BaojiaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order, so the activity holds
    // no view from this layout after unbind.
    target.llInfoLayout = null;
    target.vShadown = null;
    target.tvLeft = null;
    target.tvState = null;
    target.textView2 = null;
    target.userImg = null;
    target.tvSex = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTotalPrice = null;
    target.tvBaojiaTime = null;
    target.tvPhone = null;
    target.llBaojiadanLayout = null;
    target.tvCarType = null;
    target.tvBuyType = null;
    target.llBaojiaLayout = null;
    target.tvBuildOrder = null;
    target.tvGuidePrice = null;
    target.tvClosePurchase = null;
    target.tvPurchaseCarPrice = null;
    target.tvCloseLicensing = null;
    target.tvLicensingPrice = null;
    target.tvCloseInsurance = null;
    target.tvInsurancePrice = null;
    target.tvCloseDecoration = null;
    target.tvDecorationPrice = null;
    target.tvCloseElse = null;
    target.tvElsePrice = null;
    target.tvNakeCarPrice = null;
    target.tvCloseNake = null;
    target.tvLendingRate = null;
    target.tvFinancialProductFee = null;
    target.tvPreferentialAmountPrice = null;
    target.ivOne = null;
    target.reOne = null;
    target.ivTwo = null;
    target.reTwo = null;
    target.ivThree = null;
    target.reThree = null;
    target.tv_baojia_image_title = null;
    target.llSmallIvLayout = null;
    target.bjda_ll_imageLayout = null;
    target.bjda_ll_fqLayout = null;
    target.etFirstPay = null;
    target.etMouthPay = null;
    target.etMouth = null;
    target.bjda_ll_remarkLayout = null;
    target.etLoanE = null;
    target.etRemark = null;
  }
}
