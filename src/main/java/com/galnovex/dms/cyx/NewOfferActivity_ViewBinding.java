/*
 * Looks up the views of a NewOfferActivity layout, stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches under the activity's window
 * decor view; the two-argument one searches any root view the caller supplies. The constructor
 * stores the target first and then fills each field from source. unbind takes the stored target,
 * clears it, then nulls every field it filled, so it runs once per instance and a second call
 * throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewOfferActivity_ViewBinding implements Unbinder {
    /**
     * Holds the only reference to the activity between construction and unbind; null here marks
     * the bindings as already cleared.
     */
    private NewOfferActivity target;

    /**
     * Searches the decor view, the top of the activity's view tree, so the content layout set by
     * setContentView must already be in place. Otherwise the first required lookup fails.
     */
    @UiThread
    public NewOfferActivity_ViewBinding(NewOfferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOfferActivity_ViewBinding(NewOfferActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws if the id is not under source or the view
        // is not of the given class, so the layout and the field types must change together. This
        // id and a few later ones come from com.galnovex.dms.isuzu.R, the rest from this package's
        // R, and all must resolve inside the same source.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
        // The id must resolve to a CircleImageView, or a subclass of it, from the circleimageview
        // library.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
        // Although these fields use the tv prefix, the price fields from here to tvElsePrice are
        // checked as EditText, so the layout must hold editable fields at these ids.
        target.tvNakeCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_nake_car_price, "field 'tvNakeCarPrice'", EditText.class);
        target.tvPurchaseCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_car_price, "field 'tvPurchaseCarPrice'", EditText.class);
        target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", EditText.class);
        target.tvLicensingPrice = Utils.findRequiredViewAsType(source, R.id.tv_licensing_price, "field 'tvLicensingPrice'", EditText.class);
        target.tvDecorationPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoration_price, "field 'tvDecorationPrice'", EditText.class);
        target.tvElsePrice = Utils.findRequiredViewAsType(source, R.id.tv_else_price, "field 'tvElsePrice'", EditText.class);
        target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
        target.llSome = Utils.findRequiredViewAsType(source, R.id.ll_some, "field 'llSome'", LinearLayout.class);
        // rbtAll is looked up as a LinearLayout, not a radio button, so the view at rbt_all must
        // be a LinearLayout or one of its subclasses.
        target.rbtAll = Utils.findRequiredViewAsType(source, R.id.rbt_all, "field 'rbtAll'", LinearLayout.class);
        target.etFirstPay = Utils.findRequiredViewAsType(source, R.id.et_first_pay, "field 'etFirstPay'", EditText.class);
        target.etMouthPay = Utils.findRequiredViewAsType(source, R.id.et_mouth_pay, "field 'etMouthPay'", EditText.class);
        target.etMouth = Utils.findRequiredViewAsType(source, R.id.et_mouth, "field 'etMouth'", EditText.class);
        // The remark field must be the custom MyEditTextForScorllViewLeft class from the utils
        // package; a plain EditText at this id fails the type check.
        target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
        target.tvCheckSome = Utils.findRequiredViewAsType(source, R.id.tv_check_some, "field 'tvCheckSome'", TextView.class);
        target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
        target.llSomeLayout = Utils.findRequiredViewAsType(source, R.id.ll_some_layout, "field 'llSomeLayout'", LinearLayout.class);
        target.llCarType = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvCloseNake = Utils.findRequiredViewAsType(source, R.id.tv_close_nake, "field 'tvCloseNake'", TextView.class);
        target.tvClosePurchase = Utils.findRequiredViewAsType(source, R.id.tv_close_purchase, "field 'tvClosePurchase'", TextView.class);
        target.tvCloseInsurance = Utils.findRequiredViewAsType(source, R.id.tv_close_insurance, "field 'tvCloseInsurance'", TextView.class);
        target.tvCloseLicensing = Utils.findRequiredViewAsType(source, R.id.tv_close_licensing, "field 'tvCloseLicensing'", TextView.class);
        target.tvCloseDecoration = Utils.findRequiredViewAsType(source, R.id.tv_close_decoration, "field 'tvCloseDecoration'", TextView.class);
        target.tvCloseElse = Utils.findRequiredViewAsType(source, R.id.tv_close_else, "field 'tvCloseElse'", TextView.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        // If any lookup above throws, the constructor does not complete, and the fields assigned
        // before it keep their views.
        target.llOkLayout = Utils.findRequiredViewAsType(source, R.id.ll_ok_layout, "field 'llOkLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so it can still be reached after the field is cleared
        // below.
        NewOfferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binder stops holding the activity, and any
        // repeated unbind hits the check above.
        this.target = null;

        // Nulls each field filled in the constructor, in the same order, so the activity stops
        // holding its views. A lookup added above needs a matching line here.
        target.tvLeft = null;
        target.textView2 = null;
        target.tvBuildOrder = null;
        target.userImg = null;
        target.tvUserName = null;
        target.tvSex = null;
        target.tvUserLevel = null;
        target.tvState = null;
        target.tvPhone = null;
        target.tvCarType = null;
        target.tvGuidePrice = null;
        target.tvNakeCarPrice = null;
        target.tvPurchaseCarPrice = null;
        target.tvInsurancePrice = null;
        target.tvLicensingPrice = null;
        target.tvDecorationPrice = null;
        target.tvElsePrice = null;
        target.tvBuyType = null;
        target.llSome = null;
        target.rbtAll = null;
        target.etFirstPay = null;
        target.etMouthPay = null;
        target.etMouth = null;
        target.etRemark = null;
        target.tvCheckSome = null;
        target.tvCheckAll = null;
        target.llSomeLayout = null;
        target.llCarType = null;
        target.tvTotalPrice = null;
        target.tvOk = null;
        target.tvCloseNake = null;
        target.tvClosePurchase = null;
        target.tvCloseInsurance = null;
        target.tvCloseLicensing = null;
        target.tvCloseDecoration = null;
        target.tvCloseElse = null;
        target.tvSpeak = null;
        target.llOkLayout = null;
    }
}
