/*
 * Looks up each view that FirDetailActivity keeps as a field in a given view tree and stores it in
 * that field, then later clears those fields again. The two-argument constructor does all the
 * lookups and keeps a reference to the activity. unbind uses that reference to null every bound
 * field and then drops it, so it can run only once per binding. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, which fails the construction when an id is missing from the tree
 * or the view is not of the requested class, so the layout and these field types must stay in
 * step.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.cjz.views.FormSelectLayoutDetail;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.MyLayout;

public class FirDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind, after
     * which null marks the binding as already cleared.
     */
    private FirDetailActivity target;

    @UiThread
    public FirDetailActivity_ViewBinding(FirDetailActivity target) {
        // Searches the activity window's decor view, so the activity's content view must already
        // be set when this runs; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirDetailActivity_ViewBinding(FirDetailActivity target, View source) {
        // Stored first so unbind can later reach the same activity; if any lookup below throws,
        // the constructor does not complete and no binding object is returned.
        this.target = target;

        // Toolbar ids come from com.galnovex.dms.isuzu.R, while the other ids come from this
        // package's R. Both must resolve to views in the inflated layout.
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        // These two common_toolbar_right ids resolve through this package's R, not the isuzu R
        // used for the title and toolbar, so a resource rename must be made where each id actually
        // lives.
        target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        // Every row of the detail form here is a FormSelectLayoutDetail; each id must map to that
        // class or a subclass, or the lookup fails and names the field given in the description
        // string.
        target.distributorName = Utils.findRequiredViewAsType(source, R.id.distributor_name, "field 'distributorName'", FormSelectLayoutDetail.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", FormSelectLayoutDetail.class);
        target.faultAt = Utils.findRequiredViewAsType(source, R.id.fault_at, "field 'faultAt'", FormSelectLayoutDetail.class);
        target.faultLink = Utils.findRequiredViewAsType(source, R.id.fault_link, "field 'faultLink'", FormSelectLayoutDetail.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        // The VIN field is requested as TextView, so any TextView subclass in the layout satisfies
        // the cast, an EditText included; code using etInputVin sees only TextView methods.
        target.etInputVin = Utils.findRequiredViewAsType(source, R.id.et_input_vin, "field 'etInputVin'", TextView.class);
        target.llScanLayout = Utils.findRequiredViewAsType(source, R.id.ll_scan_layout, "field 'llScanLayout'", LinearLayout.class);
        target.vehicleSystem = Utils.findRequiredViewAsType(source, R.id.vehicle_system, "field 'vehicleSystem'", FormSelectLayoutDetail.class);
        target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", FormSelectLayoutDetail.class);
        target.transmissionCase = Utils.findRequiredViewAsType(source, R.id.transmission_case, "field 'transmissionCase'", FormSelectLayoutDetail.class);
        target.drivenCleft = Utils.findRequiredViewAsType(source, R.id.driven_cleft, "field 'drivenCleft'", FormSelectLayoutDetail.class);
        target.engineDisplacement = Utils.findRequiredViewAsType(source, R.id.engine_displacement, "field 'engineDisplacement'", FormSelectLayoutDetail.class);
        target.emissionStandard = Utils.findRequiredViewAsType(source, R.id.emission_standard, "field 'emissionStandard'", FormSelectLayoutDetail.class);
        target.vehicleMileage = Utils.findRequiredViewAsType(source, R.id.vehicle_mileage, "field 'vehicleMileage'", FormSelectLayoutDetail.class);
        target.vehicleStatus = Utils.findRequiredViewAsType(source, R.id.vehicle_status, "field 'vehicleStatus'", FormSelectLayoutDetail.class);
        target.informantName = Utils.findRequiredViewAsType(source, R.id.informant_name, "field 'informantName'", FormSelectLayoutDetail.class);
        target.informantPhone = Utils.findRequiredViewAsType(source, R.id.informant_phone, "field 'informantPhone'", FormSelectLayoutDetail.class);
        target.failureDate = Utils.findRequiredViewAsType(source, R.id.failure_date, "field 'failureDate'", FormSelectLayoutDetail.class);
        target.saleDate = Utils.findRequiredViewAsType(source, R.id.sale_date, "field 'saleDate'", FormSelectLayoutDetail.class);
        target.manufactureDate = Utils.findRequiredViewAsType(source, R.id.manufacture_date, "field 'manufactureDate'", FormSelectLayoutDetail.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", FormSelectLayoutDetail.class);
        target.tvRequiredSign = Utils.findRequiredViewAsType(source, R.id.tv_required_sign, "field 'tvRequiredSign'", TextView.class);
        // The three description editors, and the closure and rejection editors further down, use
        // the custom MyEditTextForScorllViewLeft type, so putting a plain EditText in the layout
        // instead would fail this lookup.
        target.etCustomerDescription = Utils.findRequiredViewAsType(source, R.id.et_customer_description, "field 'etCustomerDescription'", MyEditTextForScorllViewLeft.class);
        target.etDealerDescription = Utils.findRequiredViewAsType(source, R.id.et_dealer_description, "field 'etDealerDescription'", MyEditTextForScorllViewLeft.class);
        target.etDealerDemand = Utils.findRequiredViewAsType(source, R.id.et_dealer_demand, "field 'etDealerDemand'", MyEditTextForScorllViewLeft.class);
        // Three photo blocks follow the same four-view pattern: a *_gone ImageView, a
        // RelativeLayout, a MyLayout and the main ImageView. Front, nameplate and meter each need
        // all four ids present in the layout.
        target.imgVehicleFrontGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front_gone, "field 'imgVehicleFrontGone'", ImageView.class);
        target.llVehicleFront = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_front, "field 'llVehicleFront'", RelativeLayout.class);
        target.reVehicleFront = Utils.findRequiredViewAsType(source, R.id.re_vehicle_front, "field 'reVehicleFront'", MyLayout.class);
        target.imgVehicleFront = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front, "field 'imgVehicleFront'", ImageView.class);
        target.imgVehicleNameplateGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate_gone, "field 'imgVehicleNameplateGone'", ImageView.class);
        target.llVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_nameplate, "field 'llVehicleNameplate'", RelativeLayout.class);
        target.reVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.re_vehicle_nameplate, "field 'reVehicleNameplate'", MyLayout.class);
        target.imgVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate, "field 'imgVehicleNameplate'", ImageView.class);
        target.imgVehicleMeterGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter_gone, "field 'imgVehicleMeterGone'", ImageView.class);
        target.llVehicleMeter = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_meter, "field 'llVehicleMeter'", RelativeLayout.class);
        target.reVehicleMeter = Utils.findRequiredViewAsType(source, R.id.re_vehicle_meter, "field 'reVehicleMeter'", MyLayout.class);
        target.imgVehicleMeter = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter, "field 'imgVehicleMeter'", ImageView.class);
        target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
        // The fault list is bound only as a RecyclerView; no adapter or layout manager is set on
        // it here.
        target.faultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_recyclerView, "field 'faultRecyclerView'", RecyclerView.class);
        // Closure content and final rejection each bind a label TextView, a LinearLayout wrapper
        // and an editor, in that order.
        target.tvClosureContent = Utils.findRequiredViewAsType(source, R.id.tv_closure_content, "field 'tvClosureContent'", TextView.class);
        target.llClosureContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_closure_content_layout, "field 'llClosureContentLayout'", LinearLayout.class);
        target.etClosureContent = Utils.findRequiredViewAsType(source, R.id.et_closure_content, "field 'etClosureContent'", MyEditTextForScorllViewLeft.class);
        target.tvFinalRejection = Utils.findRequiredViewAsType(source, R.id.tv_final_rejection, "field 'tvFinalRejection'", TextView.class);
        target.llFinalRejectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_final_rejection_layout, "field 'llFinalRejectionLayout'", LinearLayout.class);
        target.etFinalRejection = Utils.findRequiredViewAsType(source, R.id.et_final_rejection, "field 'etFinalRejection'", MyEditTextForScorllViewLeft.class);
    }

    /**
     * Releases the view references held by the activity; after it returns the activity's view
     * fields are null, so later code that touches them gets a NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        FirDetailActivity target = this.target;
        // A second call finds target already null and throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding itself no longer holds the
        // activity.
        this.target = null;

        // Each field assigned in the constructor is reset here in the same order; a field added to
        // the constructor must also be added here, or the activity keeps holding that view.
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightIv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
        target.distributorName = null;
        target.titleName = null;
        target.faultAt = null;
        target.faultLink = null;
        target.tvTitleName = null;
        target.llTitleLayout = null;
        target.etInputVin = null;
        target.llScanLayout = null;
        target.vehicleSystem = null;
        target.carModel = null;
        target.transmissionCase = null;
        target.drivenCleft = null;
        target.engineDisplacement = null;
        target.emissionStandard = null;
        target.vehicleMileage = null;
        target.vehicleStatus = null;
        target.informantName = null;
        target.informantPhone = null;
        target.failureDate = null;
        target.saleDate = null;
        target.manufactureDate = null;
        target.position = null;
        target.tvRequiredSign = null;
        target.etCustomerDescription = null;
        target.etDealerDescription = null;
        target.etDealerDemand = null;
        target.imgVehicleFrontGone = null;
        target.llVehicleFront = null;
        target.reVehicleFront = null;
        target.imgVehicleFront = null;
        target.imgVehicleNameplateGone = null;
        target.llVehicleNameplate = null;
        target.reVehicleNameplate = null;
        target.imgVehicleNameplate = null;
        target.imgVehicleMeterGone = null;
        target.llVehicleMeter = null;
        target.reVehicleMeter = null;
        target.imgVehicleMeter = null;
        target.tvFault = null;
        target.faultRecyclerView = null;
        target.tvClosureContent = null;
        target.llClosureContentLayout = null;
        target.etClosureContent = null;
        target.tvFinalRejection = null;
        target.llFinalRejectionLayout = null;
        target.etFinalRejection = null;
    }
}
