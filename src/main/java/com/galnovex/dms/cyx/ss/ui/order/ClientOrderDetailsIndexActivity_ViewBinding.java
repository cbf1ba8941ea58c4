/*
 * Binds ClientOrderDetailsIndexActivity's views to its package-private fields and clears them on
 * unbind, following ButterKnife's Unbinder contract. Construction finds each view under a root
 * view, checks its class and assigns it to the activity. unbind resets the same fields once and
 * rejects any later call.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class ClientOrderDetailsIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private ClientOrderDetailsIndexActivity target;

  @UiThread
  public ClientOrderDetailsIndexActivity_ViewBinding(ClientOrderDetailsIndexActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderDetailsIndexActivity_ViewBinding(ClientOrderDetailsIndexActivity target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException built from the quoted description, which stops the
    // constructor with the earlier fields already assigned.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_left resolves from com.galnovex.dms.isuzu.R, but it must still exist in this layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Each remaining field must be a TextView; a view of another class at one of these ids fails
    // the cast, and the description names the field.
    target.orderIndexClientOrderNo = Utils.findRequiredViewAsType(source, R.id.order_index_client_order_no, "field 'orderIndexClientOrderNo'", TextView.class);
    target.orderIndexClientSaleNo = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_no, "field 'orderIndexClientSaleNo'", TextView.class);
    target.orderIndexClientOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_index_client_order_status, "field 'orderIndexClientOrderStatus'", TextView.class);
    target.orderIndexClientTicketCompany = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_company, "field 'orderIndexClientTicketCompany'", TextView.class);
    target.orderIndexClientTicketPerson = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_person, "field 'orderIndexClientTicketPerson'", TextView.class);
    target.orderIndexClientTicketPhone = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_phone, "field 'orderIndexClientTicketPhone'", TextView.class);
    target.orderIndexClientTicketAddress = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_address, "field 'orderIndexClientTicketAddress'", TextView.class);
    target.orderIndexClientDate = Utils.findRequiredViewAsType(source, R.id.order_index_client_date, "field 'orderIndexClientDate'", TextView.class);
    target.orderIndexClientCarName = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_name, "field 'orderIndexClientCarName'", TextView.class);
    target.orderIndexClientCarBrand = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_brand, "field 'orderIndexClientCarBrand'", TextView.class);
    target.orderIndexClientCarVin = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_vin, "field 'orderIndexClientCarVin'", TextView.class);
    target.orderIndexClientSaleMoney = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_money, "field 'orderIndexClientSaleMoney'", TextView.class);
    target.orderIndexClientSaleSingleMoney = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_single_money, "field 'orderIndexClientSaleSingleMoney'", TextView.class);
    target.orderIndexClientRemark = Utils.findRequiredViewAsType(source, R.id.order_index_client_remark, "field 'orderIndexClientRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderDetailsIndexActivity target = this.target;
    // Rejects a second unbind rather than nulling already-null fields without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding drops its reference to the activity.
    this.target = null;

    // Mirrors the constructor field by field; when adding a view, add it to both lists.
    target.view = null;
    target.tvLeft = null;
    target.orderIndexClientOrderNo = null;
    target.orderIndexClientSaleNo = null;
    target.orderIndexClientOrderStatus = null;
    target.orderIndexClientTicketCompany = null;
    target.orderIndexClientTicketPerson = null;
    target.orderIndexClientTicketPhone = null;
    target.orderIndexClientTicketAddress = null;
    target.orderIndexClientDate = null;
    target.orderIndexClientCarName = null;
    target.orderIndexClientCarBrand = null;
    target.orderIndexClientCarVin = null;
    target.orderIndexClientSaleMoney = null;
    target.orderIndexClientSaleSingleMoney = null;
    target.orderIndexClientRemark = null;
  }
}
