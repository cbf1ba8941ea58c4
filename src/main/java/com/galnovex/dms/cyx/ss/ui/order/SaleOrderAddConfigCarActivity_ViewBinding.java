/*
 * Connects the views of a sale-order car-configuration screen to fields of its activity, in the
 * Butter Knife Unbinder style. A constructor looks up each required view under a root view and
 * assigns it, with its expected type, to a field of the target activity, and unbind later nulls
 * each of those fields. The only shared state is the target reference, which is set on binding and
 * cleared on the first unbind, so binding must come before unbind and unbind may run only once.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

/**
 * 添加订单车辆配置
 *
 */
public class SaleOrderAddConfigCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private SaleOrderAddConfigCarActivity target;

  /**
   * Binds against the window's decor view, so each lookup searches the whole activity layout; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public SaleOrderAddConfigCarActivity_ViewBinding(SaleOrderAddConfigCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Precondition: source must contain every id used below. Each findRequiredViewAsType call throws
   * when a view is absent or not of the given class, and names the field in its message. One
   * missing id therefore stops binding part way, with the earlier fields already set.
   */
  @UiThread
  public SaleOrderAddConfigCarActivity_ViewBinding(SaleOrderAddConfigCarActivity target, View source) {
    this.target = target;
    // Ids come from both the isuzu and the cyx resource classes
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvClientOrderNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_client_order_no, "field 'tvClientOrderNo'", TextView.class);
    target.tvSaleOrderNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_sale_order_no, "field 'tvSaleOrderNo'", TextView.class);
    target.tvSaleStatus = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
    target.reContact = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.etTicketName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_ticket_name, "field 'etTicketName'", EditText.class);
    target.ticketNameDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ticket_name_delete, "field 'ticketNameDelete'", LinearLayout.class);
    target.etTicketUser = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_ticket_user, "field 'etTicketUser'", EditText.class);
    target.ticketUserDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ticket_user_delete, "field 'ticketUserDelete'", LinearLayout.class);
    target.etTicketPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_ticket_phone, "field 'etTicketPhone'", EditText.class);
    target.ticketPhoneDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ticket_phone_delete, "field 'ticketPhoneDelete'", LinearLayout.class);
    target.etTicketAddress = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_ticket_address, "field 'etTicketAddress'", EditText.class);
    target.ticketAddressDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ticket_address_delete, "field 'ticketAddressDelete'", LinearLayout.class);
    target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvCarIndex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car_index, "field 'tvCarIndex'", TextView.class);

    target.llCarIndex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_car_index, "field 'llCarIndex'", LinearLayout.class);
    target.tvCarProductName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car_product_name, "field 'tvCarProductName'", TextView.class);
    target.tvCarVin = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    // contractNumberDelete is bound as a TextView, while the other delete controls above are
    // LinearLayouts; the layout's view for this id must match, or the type check fails.
    target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
    target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llParent = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderAddConfigCarActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds views
    // from its old layout.
    target.tvLeft = null;
    target.tvClientOrderNo = null;
    target.tvSaleOrderNo = null;
    target.tvSaleStatus = null;
    target.reContact = null;
    target.etTicketName = null;
    target.ticketNameDelete = null;
    target.etTicketUser = null;
    target.ticketUserDelete = null;
    target.etTicketPhone = null;
    target.ticketPhoneDelete = null;
    target.etTicketAddress = null;
    target.ticketAddressDelete = null;
    target.tvUserDocumentType = null;
    target.llDate = null;
    target.tvCarIndex = null;
    target.llCarIndex = null;
    target.tvCarProductName = null;
    target.tvCarVin = null;
    target.tvCarPrice = null;
    target.etUserContractNumber = null;
    target.contractNumberDelete = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.llParent = null;
    target.llCancel = null;
    target.llSave = null;
  }
}
