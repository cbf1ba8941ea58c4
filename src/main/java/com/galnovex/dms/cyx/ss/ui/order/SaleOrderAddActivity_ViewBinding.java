/*
 * Connects the views of an order-entry screen to fields of SaleOrderAddActivity, and later
 * releases them. The two-argument constructor looks up each field's view by id under one root
 * view, casts it to the class named in the call, and assigns it to the activity. It keeps the
 * activity in its own field until unbind() runs. unbind() clears that field and then sets every
 * bound view field back to null, so it can succeed only once per binding. Create the binding once
 * the layout is in place, and call unbind() when the views are no longer needed.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cjz.views.SpaceEditText;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.isuzu.R;

public class SaleOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive views; it is null once unbind() has run, and unbind() uses
     * that null to refuse a second call.
     */
    private SaleOrderAddActivity target;

    @UiThread
    public SaleOrderAddActivity_ViewBinding(SaleOrderAddActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOrderAddActivity_ViewBinding(SaleOrderAddActivity target, View source) {
        // The activity is stored before any lookup, but if a lookup throws, the constructor fails
        // and no binding object exists to unbind.
        this.target = target;

        // Ids come from two R classes, the app's own and com.galnovex.dms.cyx.R. Both kinds must
        // resolve to views inside the same source tree.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Ids here mix the app's R class with com.galnovex.dms.cyx.R, so each line must keep the R
        // class its id actually belongs to.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The class argument, not the field name, decides the check: this view only needs to be a
        // TextView or subclass, so an EditText here also passes.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TextView.class);
        target.reContact = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact, "field 'reContact'", LinearLayout.class);
        target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
        target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.ll_document_type, "field 'llDocumentType'", LinearLayout.class);
        // This lookup demands an EditText, so a plain TextView under this id would make Butter
        // Knife throw instead of binding.
        target.etUserDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_user_document_number, "field 'etUserDocumentNumber'", EditText.class);
        // Cast to the custom SpaceEditText, so the layout must use that exact class or a subclass
        // at this id.
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", SpaceEditText.class);
        target.lvCarSelect = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        // The three pay buttons and their RadioGroup are found independently by id; nothing here
        // checks that the buttons sit inside that group.
        target.radioButtonPayOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_one, "field 'radioButtonPayOne'", ToggleRadioButton.class);
        target.radioButtonPayTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_two, "field 'radioButtonPayTwo'", ToggleRadioButton.class);
        target.radioButtonPayThree = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_three, "field 'radioButtonPayThree'", ToggleRadioButton.class);
        target.radioGroupPay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
        // Same pattern for the second pair of toggle buttons and their group; each view must
        // exist, because findRequiredViewAsType throws when an id is missing.
        target.radioButtonPayCarOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_car_one, "field 'radioButtonPayCarOne'", ToggleRadioButton.class);
        target.radioButtonPayCarTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_car_two, "field 'radioButtonPayCarTwo'", ToggleRadioButton.class);
        target.radioGroupPayCar = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay_car, "field 'radioGroupPayCar'", RadioGroup.class);
        target.radioButtonPayTicketOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_one, "field 'radioButtonPayTicketOne'", ToggleRadioButton.class);
        target.radioButtonPayTicketTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_two, "field 'radioButtonPayTicketTwo'", ToggleRadioButton.class);
        target.radioGroupPayTicket = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay_ticket, "field 'radioGroupPayTicket'", RadioGroup.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.carIndexNumPrice = Utils.findRequiredViewAsType(source, R.id.car_index_num_price, "field 'carIndexNumPrice'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        // Bound as a LinearLayout despite the field name, so the view at this id must be a
        // LinearLayout or subclass; an ImageView there would fail the cast check.
        target.imgUserNameSearch = Utils.findRequiredViewAsType(source, R.id.img_user_name_search, "field 'imgUserNameSearch'", LinearLayout.class);
        target.imgUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.img_user_phone_search, "field 'imgUserPhoneSearch'", LinearLayout.class);
        // Bound as an ImageView, so a TextView at this id would fail the type check.
        target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", ImageView.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        // Requires the custom ListViewForScrollView class, which differs from the MyListView used
        // for lvCarSelect above.
        target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
        target.documentNumberDelete = Utils.findRequiredViewAsType(source, R.id.document_number_delete, "field 'documentNumberDelete'", LinearLayout.class);
        target.userAddressDelete = Utils.findRequiredViewAsType(source, R.id.user_address_delete, "field 'userAddressDelete'", LinearLayout.class);
        target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
        // The two contract delete controls are ImageViews, while the document-number and address
        // delete controls above are LinearLayouts; each field's declared type must match.
        target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", ImageView.class);
        target.etUserContractPrice = Utils.findRequiredViewAsType(source, R.id.et_user_contract_price, "field 'etUserContractPrice'", EditText.class);
        target.contractPriceDelete = Utils.findRequiredViewAsType(source, R.id.contract_price_delete, "field 'contractPriceDelete'", ImageView.class);
        // Requires the custom MyGridView at this id.
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        // The dot views and value views are bound as separate TextViews, each with its own id from
        // the cyx R class.
        target.tvDotBirth = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_birth, "field 'tvDotBirth'", TextView.class);
        target.tvUserBirth = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
        target.tvDotIndustry = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_industry, "field 'tvDotIndustry'", TextView.class);
        target.tvUserIndustryType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_industry_type, "field 'tvUserIndustryType'", TextView.class);
        target.tvDotAddress = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_address, "field 'tvDotAddress'", TextView.class);
        target.tvDotCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_city, "field 'tvDotCity'", TextView.class);
        target.tvUserCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
        target.tvOpenPerson = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
        target.tvOpenDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
        target.tvUserVehicle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_vehicle, "field 'tvUserVehicle'", TextView.class);
        target.llVehicle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_vehicle, "field 'llVehicle'", LinearLayout.class);
        // The male and female options are two independent TextViews rather than a RadioGroup, so
        // no grouping behaviour comes from this binding.
        target.tvMale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_female, "field 'tvFemale'", TextView.class);
        target.tvOrderScene = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_order_scene, "field 'tvOrderScene'", TextView.class);
        // If any lookup above throws, the fields assigned before it stay set on the activity,
        // because the constructor does not roll them back.
        target.tvOrderSceneType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_order_scene_type, "field 'tvOrderSceneType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first, because this.target is cleared before the
        // fields are nulled.
        SaleOrderAddActivity target = this.target;
        // A second unbind() on the same binding throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored activity first marks the binding as released before any field is
        // touched.
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity drops its view
        // references. Any code that reads these fields after unbind() gets null. A field added to
        // the constructor must also be cleared in this list.
        target.tvLeft = null;
        target.tvTitle = null;
        target.etUserName = null;
        target.etUserPhone = null;
        target.reContact = null;
        target.tvUserDocumentType = null;
        target.llDocumentType = null;
        target.etUserDocumentNumber = null;
        target.etUserAddress = null;
        target.lvCarSelect = null;
        target.llCarType = null;
        target.radioButtonPayOne = null;
        target.radioButtonPayTwo = null;
        target.radioButtonPayThree = null;
        target.radioGroupPay = null;
        target.radioButtonPayCarOne = null;
        target.radioButtonPayCarTwo = null;
        target.radioGroupPayCar = null;
        target.radioButtonPayTicketOne = null;
        target.radioButtonPayTicketTwo = null;
        target.radioGroupPayTicket = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.carIndexNumPrice = null;
        target.llParent = null;
        target.imgUserNameSearch = null;
        target.imgUserPhoneSearch = null;
        target.tvPicture = null;
        target.llSave = null;
        target.lvCar = null;
        target.documentNumberDelete = null;
        target.userAddressDelete = null;
        target.etUserContractNumber = null;
        target.contractNumberDelete = null;
        target.etUserContractPrice = null;
        target.contractPriceDelete = null;
        target.gvPicture = null;
        target.llSubmit = null;
        // The dot and value fields for birth, industry, address and city are cleared in the same
        // order they were bound.
        target.tvDotBirth = null;
        target.tvUserBirth = null;
        target.tvDotIndustry = null;
        target.tvUserIndustryType = null;
        target.tvDotAddress = null;
        target.tvDotCity = null;
        target.tvUserCity = null;
        target.tvOpenPerson = null;
        target.tvOpenDate = null;
        target.tvUserVehicle = null;
        target.llVehicle = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.tvOrderScene = null;
        // This is the last field bound by the constructor; after it, the activity holds no views
        // from this binding.
        target.tvOrderSceneType = null;
    }
}
