/*
 * Looks up each view of JiPanIndexActivity's layout, stores it in the matching field of that
 * activity, and clears those fields again on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does every lookup under that root. The only
 * state kept here is the target reference. Unbind sets it to null before clearing the fields, so
 * each binding object can be unbound once and refuses a second call. Binding has to happen after
 * the activity's layout is in place, because every lookup is required and throws if its view is
 * absent.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.widget.HeadGenderView;
import com.galnovex.dms.isuzu.R;

public class JiPanIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind. A null value marks the bindings as already
   * cleared.
   */
  private JiPanIndexActivity target;

  /**
   * Uses the decor view as the root, so the whole window hierarchy is searched. Call it only after
   * setContentView, or the required lookups below throw.
   */
  @UiThread
  public JiPanIndexActivity_ViewBinding(JiPanIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is assigned directly onto target from this separate class, so each of those fields
   * on JiPanIndexActivity must be non-private and reachable from this package.
   */
  @UiThread
  public JiPanIndexActivity_ViewBinding(JiPanIndexActivity target, View source) {
    this.target = target;

    // tv_left is resolved through the R class imported above (com.galnovex.dms.isuzu.R), unlike most
    // ids here, which use com.galnovex.dms.cyx.R. The inflated layout must contain a view under
    // whichever id each line names.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Each findRequiredViewAsType call looks up the id under source and checks the view against
    // the given class. A missing view, or a view of another class, raises IllegalStateException
    // with a message that quotes the field text. For example, a layout without user_img fails here
    // naming field 'userImg'.
    target.userImg = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.user_img, "field 'userImg'", HeadGenderView.class);
    target.jiPanIndexTvCustomerName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_index_tv_customer_name, "field 'jiPanIndexTvCustomerName'", TextView.class);
    target.clueImgCustomerSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.clue_img_customer_sex, "field 'clueImgCustomerSex'", ImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    target.rbBase = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_plan, "field 'tvPlan'", TextView.class);
    // Despite its prefix, tvMore is typed as LinearLayout. The view under tv_more must therefore
    // be a LinearLayout or a subclass of it, and a TextView there would fail the type check.
    target.tvMore = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_more, "field 'tvMore'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvClientOrderNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_order_no, "field 'tvClientOrderNo'", TextView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_type, "field 'tvClientType'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientLevel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_level, "field 'tvClientLevel'", TextView.class);
    target.tvClientPurchased = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_purchased, "field 'tvClientPurchased'", TextView.class);
    target.tvClientRenewal = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_renewal, "field 'tvClientRenewal'", TextView.class);
    target.tvClientIntroduction = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_introduction, "field 'tvClientIntroduction'", TextView.class);
    target.tvClientCtCode = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_ct_code, "field 'tvClientCtCode'", TextView.class);
    target.tvClientCertificateNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_certificateNo, "field 'tvClientCertificateNo'", TextView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    target.jiPanIndexClientSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_index_client_sex, "field 'jiPanIndexClientSex'", TextView.class);
    // lvLinkman and lvCar are checked against ListViewForScrollView, so a plain ListView under
    // these ids would not pass.
    target.lvLinkman = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv_linkman, "field 'lvLinkman'", ListViewForScrollView.class);
    // lv_car, like tv_left, is taken from com.galnovex.dms.isuzu.R rather than com.galnovex.dms.cyx.R.
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.llClientIndex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_client_index, "field 'llClientIndex'", LinearLayout.class);
    // The class checked here is the support-library RecyclerView, so the layout must declare that
    // same class under recycle_view.
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.jiPanLlAdd = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_ll_add, "field 'jiPanLlAdd'", LinearLayout.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.llCustomerType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_customer_type, "field 'llCustomerType'", LinearLayout.class);
    target.jiPanIndexTvCompany = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_index_tv_company, "field 'jiPanIndexTvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.jiPanIndexTvLinkName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_index_tv_link_name, "field 'jiPanIndexTvLinkName'", TextView.class);
    target.llLinkName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_link_name, "field 'llLinkName'", LinearLayout.class);
    target.jiPanIndexTvClientSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_index_tv_client_sex, "field 'jiPanIndexTvClientSex'", TextView.class);
    target.tvClientPhoneKey = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_phone_key, "field 'tvClientPhoneKey'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // Assignments happen one at a time. If a lookup throws, fields set before it already hold
    // their views while later ones stay unset.
    target.llTransfer = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiPanIndexActivity target = this.target;
    // After one unbind, target is null, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this call counts as the single permitted unbind. The local
    // copy keeps the reference for the rest of the method.
    this.target = null;

    // Dropping every view reference stops the activity from holding its views after unbind. From
    // then on, any use of these fields in the activity sees null.
    target.tvLeft = null;
    target.userImg = null;
    target.jiPanIndexTvCustomerName = null;
    target.clueImgCustomerSex = null;
    target.llSex = null;
    target.rbtBaseOne = null;
    target.rbtBaseTwo = null;
    target.rbBase = null;
    target.tvPlanTime = null;
    target.llPlan = null;
    target.llBuy = null;
    target.tvPlan = null;
    target.tvMore = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.llBottomLayout = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvClientOrderNo = null;
    target.tvClientType = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientLevel = null;
    target.tvClientPurchased = null;
    target.tvClientRenewal = null;
    target.tvClientIntroduction = null;
    target.tvClientCtCode = null;
    target.tvClientCertificateNo = null;
    target.tvClientAddress = null;
    target.jiPanIndexClientSex = null;
    target.lvLinkman = null;
    target.lvCar = null;
    target.llClientIndex = null;
    target.recycleView = null;
    target.llRecord = null;
    target.jiPanLlAdd = null;
    target.tvDateOfBirth = null;
    target.tvCustomerType = null;
    target.llCustomerType = null;
    target.jiPanIndexTvCompany = null;
    target.llCompany = null;
    target.jiPanIndexTvLinkName = null;
    target.llLinkName = null;
    target.jiPanIndexTvClientSex = null;
    target.tvClientPhoneKey = null;
    target.fragmentContainer = null;
    // This clear list mirrors the constructor's lookups field for field. A field added to one side
    // must also be added to the other, or it keeps its view after unbind.
    target.llTransfer = null;
  }
}
