/*
 * Connects an AddFirActivity instance to its toolbar, form rows, text editors, photo slots and
 * fault list by id, and disconnects them on request. The two-argument constructor resolves each
 * view under a root view, checks its class and writes it into an activity field; the one-argument
 * form uses the window's decor view as that root. unbind clears every one of those fields and the
 * stored activity, and a repeated call throws. Ids come from two R classes, this package's and
 * com.galnovex.dms.isuzu, so the layout must define both sets.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.cjz.views.FormSelectLayout;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.MyLayout;

public class AddFirActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private AddFirActivity target;

  @UiThread
  public AddFirActivity_ViewBinding(AddFirActivity target) {
    // The decor view only holds these ids once the activity's layout has been set, so this form
    // must be called after that; if called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFirActivity_ViewBinding(AddFirActivity target, View source) {
    // Remembered first so unbind can find the activity later. The lookups below run top to bottom
    // and stop at the first id that is missing or has the wrong class, leaving every field after
    // it unset.
    this.target = target;

    // This id and common_toolbar come from com.galnovex.dms.isuzu.R, while the rest come from this
    // package's R. Moving or renaming any of them means updating the matching R reference here.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    // Each lookup throws an IllegalStateException that quotes the field text given here, which is
    // what appears in the crash when the layout and this list disagree.
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // Bound with the untyped lookup, so any kind of View under v_toolbar_line is accepted and only
    // its presence is checked.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    // The rows from distributorName through positionAddress, plus informantName and faultName
    // further down, are all FormSelectLayout. Changing one of these rows in the layout to another
    // widget breaks binding at that line.
    target.distributorName = Utils.findRequiredViewAsType(source, R.id.distributor_name, "field 'distributorName'", FormSelectLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", FormSelectLayout.class);
    target.faultAt = Utils.findRequiredViewAsType(source, R.id.fault_at, "field 'faultAt'", FormSelectLayout.class);
    target.faultLink = Utils.findRequiredViewAsType(source, R.id.fault_link, "field 'faultLink'", FormSelectLayout.class);
    target.vehicleSystem = Utils.findRequiredViewAsType(source, R.id.vehicle_system, "field 'vehicleSystem'", FormSelectLayout.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", FormSelectLayout.class);
    target.transmissionCase = Utils.findRequiredViewAsType(source, R.id.transmission_case, "field 'transmissionCase'", FormSelectLayout.class);
    target.drivenCleft = Utils.findRequiredViewAsType(source, R.id.driven_cleft, "field 'drivenCleft'", FormSelectLayout.class);
    target.engineDisplacement = Utils.findRequiredViewAsType(source, R.id.engine_displacement, "field 'engineDisplacement'", FormSelectLayout.class);
    target.emissionStandard = Utils.findRequiredViewAsType(source, R.id.emission_standard, "field 'emissionStandard'", FormSelectLayout.class);
    target.vehicleMileage = Utils.findRequiredViewAsType(source, R.id.vehicle_mileage, "field 'vehicleMileage'", FormSelectLayout.class);
    target.vehicleStatus = Utils.findRequiredViewAsType(source, R.id.vehicle_status, "field 'vehicleStatus'", FormSelectLayout.class);
    target.informantPhone = Utils.findRequiredViewAsType(source, R.id.informant_phone, "field 'informantPhone'", FormSelectLayout.class);
    target.failureDate = Utils.findRequiredViewAsType(source, R.id.failure_date, "field 'failureDate'", FormSelectLayout.class);
    target.saleDate = Utils.findRequiredViewAsType(source, R.id.sale_date, "field 'saleDate'", FormSelectLayout.class);
    target.manufactureDate = Utils.findRequiredViewAsType(source, R.id.manufacture_date, "field 'manufactureDate'", FormSelectLayout.class);
    target.positionAddress = Utils.findRequiredViewAsType(source, R.id.position_address, "field 'positionAddress'", FormSelectLayout.class);
    // The description, demand, closure and rejection editors all use MyEditTextForScorllViewLeft,
    // whereas etInputVin below needs only an EditText.
    target.etCustomerDescription = Utils.findRequiredViewAsType(source, R.id.et_customer_description, "field 'etCustomerDescription'", MyEditTextForScorllViewLeft.class);
    target.etDealerDescription = Utils.findRequiredViewAsType(source, R.id.et_dealer_description, "field 'etDealerDescription'", MyEditTextForScorllViewLeft.class);
    target.etDealerDemand = Utils.findRequiredViewAsType(source, R.id.et_dealer_demand, "field 'etDealerDemand'", MyEditTextForScorllViewLeft.class);
    // Each of these three photo images has a companion set of views later: a Gone image, a
    // RelativeLayout and a MyLayout, bound in the same front, nameplate, meter order.
    target.imgVehicleFront = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front, "field 'imgVehicleFront'", ImageView.class);
    target.imgVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate, "field 'imgVehicleNameplate'", ImageView.class);
    target.imgVehicleMeter = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter, "field 'imgVehicleMeter'", ImageView.class);
    // Bound as the support-library RecyclerView imported above, so the layout must use that class
    // rather than another RecyclerView.
    target.faultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_recyclerView, "field 'faultRecyclerView'", RecyclerView.class);
    target.tvSaveAdd = Utils.findRequiredViewAsType(source, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    target.etInputVin = Utils.findRequiredViewAsType(source, R.id.et_input_vin, "field 'etInputVin'", EditText.class);
    target.ll_scan_layout = Utils.findRequiredViewAsType(source, R.id.ll_scan_layout, "field 'll_scan_layout'", LinearLayout.class);
    target.informantName = Utils.findRequiredViewAsType(source, R.id.informant_name, "field 'informantName'", FormSelectLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.imgSelectImg = Utils.findRequiredViewAsType(source, R.id.img_select_img, "field 'imgSelectImg'", ImageView.class);
    target.tvRequiredSign = Utils.findRequiredViewAsType(source, R.id.tv_required_sign, "field 'tvRequiredSign'", TextView.class);
    // This is the front photo group; nameplate and meter follow with the same three-view pattern.
    // In all three groups the ll_ ids are RelativeLayout and the re_ ids are MyLayout.
    target.imgVehicleFrontGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front_gone, "field 'imgVehicleFrontGone'", ImageView.class);
    target.llVehicleFront = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_front, "field 'llVehicleFront'", RelativeLayout.class);
    target.reVehicleFront = Utils.findRequiredViewAsType(source, R.id.re_vehicle_front, "field 'reVehicleFront'", MyLayout.class);
    target.imgVehicleNameplateGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate_gone, "field 'imgVehicleNameplateGone'", ImageView.class);
    target.llVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_nameplate, "field 'llVehicleNameplate'", RelativeLayout.class);
    target.reVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.re_vehicle_nameplate, "field 'reVehicleNameplate'", MyLayout.class);
    target.imgVehicleMeterGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter_gone, "field 'imgVehicleMeterGone'", ImageView.class);
    target.llVehicleMeter = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_meter, "field 'llVehicleMeter'", RelativeLayout.class);
    target.reVehicleMeter = Utils.findRequiredViewAsType(source, R.id.re_vehicle_meter, "field 'reVehicleMeter'", MyLayout.class);
    target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    // The closure and final-rejection areas are each bound as a LinearLayout container plus the
    // editor inside it.
    target.llClosureContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_closure_content_layout, "field 'llClosureContentLayout'", LinearLayout.class);
    target.etClosureContent = Utils.findRequiredViewAsType(source, R.id.et_closure_content, "field 'etClosureContent'", MyEditTextForScorllViewLeft.class);
    target.llFinalRejectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_final_rejection_layout, "field 'llFinalRejectionLayout'", LinearLayout.class);
    target.etFinalRejection = Utils.findRequiredViewAsType(source, R.id.et_final_rejection, "field 'etFinalRejection'", MyEditTextForScorllViewLeft.class);
    // faultName is bound last here and cleared last in unbind. Keeping both lists in the same
    // order makes a missing pair easy to spot.
    target.faultName = Utils.findRequiredViewAsType(source, R.id.fault_name, "field 'faultName'", FormSelectLayout.class);
  }

  /**
   * Marked CallSuper, so an override in a subclass must still reach this body to clear these
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the member before touching the fields, so the check
    // below throws for any call after the first.
    AddFirActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, letting the views go while the activity
    // object lives on. A field added to the constructor with no line here would keep its view
    // referenced after unbind.
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.vToolbarLine = null;
    target.distributorName = null;
    target.titleName = null;
    target.faultAt = null;
    target.faultLink = null;
    target.vehicleSystem = null;
    target.carModel = null;
    target.transmissionCase = null;
    target.drivenCleft = null;
    target.engineDisplacement = null;
    target.emissionStandard = null;
    target.vehicleMileage = null;
    target.vehicleStatus = null;
    target.informantPhone = null;
    target.failureDate = null;
    target.saleDate = null;
    target.manufactureDate = null;
    target.positionAddress = null;
    target.etCustomerDescription = null;
    target.etDealerDescription = null;
    target.etDealerDemand = null;
    target.imgVehicleFront = null;
    target.imgVehicleNameplate = null;
    target.imgVehicleMeter = null;
    target.faultRecyclerView = null;
    target.tvSaveAdd = null;
    target.etInputVin = null;
    target.ll_scan_layout = null;
    target.informantName = null;
    target.tvTitleName = null;
    target.llTitleLayout = null;
    target.imgSelectImg = null;
    target.tvRequiredSign = null;
    target.imgVehicleFrontGone = null;
    target.llVehicleFront = null;
    target.reVehicleFront = null;
    target.imgVehicleNameplateGone = null;
    target.llVehicleNameplate = null;
    target.reVehicleNameplate = null;
    target.imgVehicleMeterGone = null;
    target.llVehicleMeter = null;
    target.reVehicleMeter = null;
    target.tv_fault = null;
    target.llClosureContentLayout = null;
    target.etClosureContent = null;
    target.llFinalRejectionLayout = null;
    target.etFinalRejection = null;
    target.faultName = null;
  }
}
