/*
 * Binds the edit-sale-order screen's views into fields of EditSaleOrderActivity and clears them
 * again. A constructor looks up every id under a root view, casts each view to the requested class
 * and assigns it straight into the activity's field, so the activity's code can use the fields
 * afterwards. The binding holds the activity until unbind() is called once. unbind() then sets
 * each of those fields to null, in the same order they were assigned.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cjz.views.SpaceEditText;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.isuzu.R;

public class EditSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind(), which uses a null value here to
   * detect a second call.
   */
  private EditSaleOrderActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the first lookup finds nothing and the constructor throws.
   */
  @UiThread
  public EditSaleOrderActivity_ViewBinding(EditSaleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id below, for example the root of a layout
   * inflated elsewhere.
   */
  @UiThread
  public EditSaleOrderActivity_ViewBinding(EditSaleOrderActivity target, View source) {
    // The target is stored before any lookup; if a lookup throws, the binding is never returned,
    // but fields assigned before the failing line stay set on the activity.
    this.target = target;

    // Each Butter Knife lookup searches the subtree of source for the id and casts the view to the
    // given class, throwing IllegalStateException if the view is absent or of another type; the
    // quoted "field '...'" text names the field in that message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TextView.class);
    target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
    target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.ll_document_type, "field 'llDocumentType'", LinearLayout.class);
    target.etUserDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_user_document_number, "field 'etUserDocumentNumber'", EditText.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", SpaceEditText.class);
    // Ids come from two R classes, com.galnovex.dms.isuzu.R and com.galnovex.dms.cyx.R. Whichever
    // supplies the id, the view must be present in the hierarchy under source.
    target.lvCarSelect = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    // The class argument is the cast target, so the layout view behind each of these ids must be a
    // ToggleRadioButton or a subclass of it; a plain RadioButton there would make the cast fail.
    target.radioButtonPayOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_one, "field 'radioButtonPayOne'", ToggleRadioButton.class);
    target.radioButtonPayTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_two, "field 'radioButtonPayTwo'", ToggleRadioButton.class);
    target.radioButtonPayThree = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_three, "field 'radioButtonPayThree'", ToggleRadioButton.class);
    // Each RadioGroup is bound as its own field, apart from the buttons around it; the lookup
    // places no requirement on which parent a button has.
    target.radioGroupPay = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
    target.radioButtonPayCarOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_car_one, "field 'radioButtonPayCarOne'", ToggleRadioButton.class);
    target.radioButtonPayCarTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_car_two, "field 'radioButtonPayCarTwo'", ToggleRadioButton.class);
    target.radioGroupPayCar = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay_car, "field 'radioGroupPayCar'", RadioGroup.class);
    target.radioButtonPayTicketOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_one, "field 'radioButtonPayTicketOne'", ToggleRadioButton.class);
    target.radioButtonPayTicketTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_two, "field 'radioButtonPayTicketTwo'", ToggleRadioButton.class);
    target.radioGroupPayTicket = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_pay_ticket, "field 'radioGroupPayTicket'", RadioGroup.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.carIndexNumPrice = Utils.findRequiredViewAsType(source, R.id.car_index_num_price, "field 'carIndexNumPrice'", TextView.class);
    // The cast follows the class argument, not the field name: the views behind this id and the
    // next must be LinearLayouts.
    target.imgUserNameSearch = Utils.findRequiredViewAsType(source, R.id.img_user_name_search, "field 'imgUserNameSearch'", LinearLayout.class);
    target.imgUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.img_user_phone_search, "field 'imgUserPhoneSearch'", LinearLayout.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    // Bound as ListViewForScrollView, a different class from the MyListView bound to lvCarSelect,
    // so each id must map to a view of its own listed class.
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.documentNumberDelete = Utils.findRequiredViewAsType(source, R.id.document_number_delete, "field 'documentNumberDelete'", LinearLayout.class);
    target.userAddressDelete = Utils.findRequiredViewAsType(source, R.id.user_address_delete, "field 'userAddressDelete'", LinearLayout.class);
    target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
    target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", ImageView.class);
    target.etUserContractPrice = Utils.findRequiredViewAsType(source, R.id.et_user_contract_price, "field 'etUserContractPrice'", EditText.class);
    target.contractPriceDelete = Utils.findRequiredViewAsType(source, R.id.contract_price_delete, "field 'contractPriceDelete'", ImageView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvDotBirth = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_birth, "field 'tvDotBirth'", TextView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    target.tvDotIndustry = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_industry, "field 'tvDotIndustry'", TextView.class);
    target.tvUserIndustryType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_industry_type, "field 'tvUserIndustryType'", TextView.class);
    target.tvDotAddress = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_address, "field 'tvDotAddress'", TextView.class);
    target.tvDotCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_city, "field 'tvDotCity'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.reContact = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    // Only present views pass; a layout variant that lacks any of these ids makes the whole
    // constructor fail, not only the missing field.
    target.llParent = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvUserVehicle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_vehicle, "field 'tvUserVehicle'", TextView.class);
    target.llVehicle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_vehicle, "field 'llVehicle'", LinearLayout.class);
    target.tvMale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_male, "field 'tvMale'", TextView.class);
    // Once this last lookup succeeds, all fields listed in unbind() are non-null on the activity.
    target.tvFemale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_female, "field 'tvFemale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSaleOrderActivity target = this.target;
    // A second call throws, because the line below clears the stored target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a subclass that resumes after this point sees
    // the binding as already released.
    this.target = null;

    // Nulling each field drops the activity's references to the views; activity code that reads
    // these fields after unbind() gets null.
    target.tvLeft = null;
    target.etUserName = null;
    target.etUserPhone = null;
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
    target.rlCheck = null;
    target.tvDotBirth = null;
    target.tvUserBirth = null;
    target.tvDotIndustry = null;
    target.tvUserIndustryType = null;
    target.tvDotAddress = null;
    target.tvDotCity = null;
    target.tvUserCity = null;
    target.reContact = null;
    target.tvOpenPerson = null;
    target.tvOpenDate = null;
    target.llParent = null;
    target.tvUserVehicle = null;
    target.llVehicle = null;
    target.tvMale = null;
    target.tvFemale = null;
  }
}
