/*
 * Binds the views of ClientOrderDetailsActivity's layout to that activity's fields, and clears
 * them again, through ButterKnife's Unbinder contract. A constructor looks up each view by id
 * under a root view and stores it straight into the target's fields, so those fields cannot be
 * private. unbind later nulls the same fields so the activity no longer holds the view tree. The
 * binding keeps a reference to the target between the two calls, and unbind is accepted only once
 * per binding.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.views.MyGridView;

/**
 * One instance covers one bind and at most one unbind of a single activity instance.
 */
public class ClientOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private ClientOrderDetailsActivity target;

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(ClientOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(ClientOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes ButterKnife throw IllegalStateException naming
    // the field from the quoted description, and the constructor stops there with the fields
    // assigned so far left in place. This is the only lookup without a type check, because the
    // field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_left, lv_car and gv_picture come from com.galnovex.dms.isuzu.R, not the app's R. They must
    // still be present in this activity's layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredViewAsType also casts; if the id resolves to a view of another class, the cast
    // fails and the error names the field from the description.
    target.orderTvSoNo = Utils.findRequiredViewAsType(source, R.id.order_tv_so_no, "field 'orderTvSoNo'", TextView.class);
    target.orderTvSoStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_so_status, "field 'orderTvSoStatus'", TextView.class);
    target.orderTvSoDate = Utils.findRequiredViewAsType(source, R.id.order_tv_so_date, "field 'orderTvSoDate'", TextView.class);
    target.orderTvClientName = Utils.findRequiredViewAsType(source, R.id.order_tv_client_name, "field 'orderTvClientName'", TextView.class);
    target.orderTvClientPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_client_phone, "field 'orderTvClientPhone'", TextView.class);
    target.orderTvClientIdType = Utils.findRequiredViewAsType(source, R.id.order_tv_client_id_type, "field 'orderTvClientIdType'", TextView.class);
    target.orderTvClientIdNo = Utils.findRequiredViewAsType(source, R.id.order_tv_client_id_no, "field 'orderTvClientIdNo'", TextView.class);
    target.orderTvClientAddress = Utils.findRequiredViewAsType(source, R.id.order_tv_client_address, "field 'orderTvClientAddress'", TextView.class);
    // lvCar must be a ListViewForScrollView and gvPicture a MyGridView (or subclasses), so the
    // layout must declare those custom classes at these ids, not a plain ListView or GridView.
    target.lvCar = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.orderTvCarUse = Utils.findRequiredViewAsType(source, R.id.order_tv_car_use, "field 'orderTvCarUse'", TextView.class);
    target.orderTvCarPay = Utils.findRequiredViewAsType(source, R.id.order_tv_car_pay, "field 'orderTvCarPay'", TextView.class);
    target.orderTvCarJiao = Utils.findRequiredViewAsType(source, R.id.order_tv_car_jiao, "field 'orderTvCarJiao'", TextView.class);
    target.orderTvCarTicket = Utils.findRequiredViewAsType(source, R.id.order_tv_car_ticket, "field 'orderTvCarTicket'", TextView.class);
    target.orderTvCarContractNo = Utils.findRequiredViewAsType(source, R.id.order_tv_car_contract_no, "field 'orderTvCarContractNo'", TextView.class);
    target.orderTvCarMoney = Utils.findRequiredViewAsType(source, R.id.order_tv_car_money, "field 'orderTvCarMoney'", TextView.class);
    target.orderTvCarAll = Utils.findRequiredViewAsType(source, R.id.order_tv_car_all, "field 'orderTvCarAll'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.orderTvClientBirth = Utils.findRequiredViewAsType(source, R.id.order_tv_client_birth, "field 'orderTvClientBirth'", TextView.class);
    target.orderTvClientIndustry = Utils.findRequiredViewAsType(source, R.id.order_tv_client_industry, "field 'orderTvClientIndustry'", TextView.class);
    target.orderTvClientCity = Utils.findRequiredViewAsType(source, R.id.order_tv_client_city, "field 'orderTvClientCity'", TextView.class);
    // These four ids must resolve to LinearLayouts; a TextView or any other class at one of them
    // fails the cast.
    target.llAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'llAudit'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.llRejectOrAgree = Utils.findRequiredViewAsType(source, R.id.ll_reject_or_agree, "field 'llRejectOrAgree'", LinearLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the resets below can still reach
    // the activity.
    ClientOrderDetailsActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity.
    this.target = null;

    // Each field set by the constructor is reset here; a view added to the constructor needs a
    // matching line here, or the activity keeps that view after unbind.
    target.view = null;
    target.tvLeft = null;
    target.orderTvSoNo = null;
    target.orderTvSoStatus = null;
    target.orderTvSoDate = null;
    target.orderTvClientName = null;
    target.orderTvClientPhone = null;
    target.orderTvClientIdType = null;
    target.orderTvClientIdNo = null;
    target.orderTvClientAddress = null;
    target.lvCar = null;
    target.orderTvCarUse = null;
    target.orderTvCarPay = null;
    target.orderTvCarJiao = null;
    target.orderTvCarTicket = null;
    target.orderTvCarContractNo = null;
    target.orderTvCarMoney = null;
    target.orderTvCarAll = null;
    target.gvPicture = null;
    target.tvRemark = null;
    target.orderTvClientBirth = null;
    target.orderTvClientIndustry = null;
    target.orderTvClientCity = null;
    target.llAudit = null;
    target.llReject = null;
    target.llAgree = null;
    target.llRejectOrAgree = null;
    target.tvOpenPerson = null;
    target.tvOpenDate = null;
  }
}
