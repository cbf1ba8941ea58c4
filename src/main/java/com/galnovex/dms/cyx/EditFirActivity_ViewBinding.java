/*
 * Binds the fields of an EditFirActivity to the views of its layout and clears them afterwards.
 * The two-argument constructor looks up each id under a root view (toolbar parts, a column of
 * FormSelectLayout form rows, several multi-line text inputs, groups of image and layout views,
 * and a RecyclerView) and assigns each to the matching field on the target, throwing as soon as an
 * id is missing or a view has an unexpected class. unbind() nulls the same fields and drops the
 * stored target, and can succeed only once. The activity's layout has to be in place before
 * construction.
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

/**
 * Implements ButterKnife's Unbinder; the holder calls unbind() once the activity's views should no
 * longer be referenced.
 */
public class EditFirActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null state is what makes a repeated unbind()
     * fail.
     */
    private EditFirActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * with no content there, the first required lookup throws.
     */
    @UiThread
    public EditFirActivity_ViewBinding(EditFirActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below runs under source, so source must be the root of the full layout; the
     * assignments run top to bottom, and an exception midway leaves only the earlier fields set.
     */
    @UiThread
    public EditFirActivity_ViewBinding(EditFirActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id, checks it against the class argument and
        // throws IllegalStateException on a missing view or a class mismatch; the quoted text
        // names the field in that message.
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        // An unqualified R is this package's R, while the qualified lines use
        // com.galnovex.dms.isuzu.R. Each id value must match a view in the inflated layout.
        target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        // Unlike its neighbours this uses findRequiredView with no class argument, so no type
        // check is made and any view at this id is accepted, though a missing id still throws.
        target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
        // These rows are all checked as FormSelectLayout from the cjz.views package, so each id in
        // the layout must be that type or a subclass; switching one row to another widget makes
        // its lookup here throw.
        target.distributorName = Utils.findRequiredViewAsType(source, R.id.distributor_name, "field 'distributorName'", FormSelectLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", FormSelectLayout.class);
        target.faultAt = Utils.findRequiredViewAsType(source, R.id.fault_at, "field 'faultAt'", FormSelectLayout.class);
        target.faultName = Utils.findRequiredViewAsType(source, R.id.fault_name, "field 'faultName'", FormSelectLayout.class);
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
        // These three inputs, like the closure and rejection inputs further down, must be
        // MyEditTextForScorllViewLeft instances; a plain EditText at these ids fails the class
        // check.
        target.etCustomerDescription = Utils.findRequiredViewAsType(source, R.id.et_customer_description, "field 'etCustomerDescription'", MyEditTextForScorllViewLeft.class);
        target.etDealerDescription = Utils.findRequiredViewAsType(source, R.id.et_dealer_description, "field 'etDealerDescription'", MyEditTextForScorllViewLeft.class);
        target.etDealerDemand = Utils.findRequiredViewAsType(source, R.id.et_dealer_demand, "field 'etDealerDemand'", MyEditTextForScorllViewLeft.class);
        // These image views pair with the later ...Gone images, RelativeLayout containers and
        // MyLayout views that share the same name stems (front, nameplate, meter), and all twelve
        // ids must exist.
        target.imgVehicleFront = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front, "field 'imgVehicleFront'", ImageView.class);
        target.imgVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate, "field 'imgVehicleNameplate'", ImageView.class);
        target.imgVehicleMeter = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter, "field 'imgVehicleMeter'", ImageView.class);
        // Checked against the support-library RecyclerView imported above, so the layout must use
        // that same class at this id.
        target.faultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_recyclerView, "field 'faultRecyclerView'", RecyclerView.class);
        target.tvSaveAdd = Utils.findRequiredViewAsType(source, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
        // Checked as EditText, so unlike the TextView-typed fields a plain TextView at this id
        // would fail.
        target.etInputVin = Utils.findRequiredViewAsType(source, R.id.et_input_vin, "field 'etInputVin'", EditText.class);
        target.ll_scan_layout = Utils.findRequiredViewAsType(source, R.id.ll_scan_layout, "field 'll_scan_layout'", LinearLayout.class);
        target.informantName = Utils.findRequiredViewAsType(source, R.id.informant_name, "field 'informantName'", FormSelectLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        target.imgSelectImg = Utils.findRequiredViewAsType(source, R.id.img_select_img, "field 'imgSelectImg'", ImageView.class);
        target.tvRequiredSign = Utils.findRequiredViewAsType(source, R.id.tv_required_sign, "field 'tvRequiredSign'", TextView.class);
        target.imgVehicleFrontGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_front_gone, "field 'imgVehicleFrontGone'", ImageView.class);
        // The container is checked against RelativeLayout and the re... view that follows against
        // MyLayout; the same pairing repeats for the nameplate and meter groups below.
        target.llVehicleFront = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_front, "field 'llVehicleFront'", RelativeLayout.class);
        target.reVehicleFront = Utils.findRequiredViewAsType(source, R.id.re_vehicle_front, "field 'reVehicleFront'", MyLayout.class);
        target.imgVehicleNameplateGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_nameplate_gone, "field 'imgVehicleNameplateGone'", ImageView.class);
        target.llVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_nameplate, "field 'llVehicleNameplate'", RelativeLayout.class);
        target.reVehicleNameplate = Utils.findRequiredViewAsType(source, R.id.re_vehicle_nameplate, "field 'reVehicleNameplate'", MyLayout.class);
        target.imgVehicleMeterGone = Utils.findRequiredViewAsType(source, R.id.img_vehicle_meter_gone, "field 'imgVehicleMeterGone'", ImageView.class);
        target.llVehicleMeter = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_meter, "field 'llVehicleMeter'", RelativeLayout.class);
        target.reVehicleMeter = Utils.findRequiredViewAsType(source, R.id.re_vehicle_meter, "field 'reVehicleMeter'", MyLayout.class);
        target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
        // The closure-content and final-rejection sections each bind a LinearLayout container, a
        // MyEditTextForScorllViewLeft input and a TextView, and both sets of ids are required.
        target.llClosureContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_closure_content_layout, "field 'llClosureContentLayout'", LinearLayout.class);
        target.etClosureContent = Utils.findRequiredViewAsType(source, R.id.et_closure_content, "field 'etClosureContent'", MyEditTextForScorllViewLeft.class);
        target.llFinalRejectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_final_rejection_layout, "field 'llFinalRejectionLayout'", LinearLayout.class);
        target.etFinalRejection = Utils.findRequiredViewAsType(source, R.id.et_final_rejection, "field 'etFinalRejection'", MyEditTextForScorllViewLeft.class);
        target.tv_final_rejection = Utils.findRequiredViewAsType(source, R.id.tv_final_rejection, "field 'tv_final_rejection'", TextView.class);
        target.tv_closure_content = Utils.findRequiredViewAsType(source, R.id.tv_closure_content, "field 'tv_closure_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the fields can still be nulled after this.target is cleared.
        EditFirActivity target = this.target;
        // A second call sees null and throws; bind, unbind, unbind fails on the last step with
        // "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the view fields are cleared, so from here on this binding no longer
        // references the activity.
        this.target = null;

        // Each field assigned in the constructor is nulled here in the same order, releasing the
        // activity's references to its views; a new binding above needs a matching line here to be
        // released.
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightIv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
        target.vToolbarLine = null;
        target.distributorName = null;
        target.titleName = null;
        target.faultAt = null;
        target.faultName = null;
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
        target.tv_final_rejection = null;
        // Last of the fields; after this the activity holds none of the bound views, and using any
        // of them throws NullPointerException until a new binding is made.
        target.tv_closure_content = null;
    }
}
