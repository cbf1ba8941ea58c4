/*
 * Binds the views of a ClueAddActivity form to its fields and nulls them again on unbind. The form
 * has text inputs, each paired with a LinearLayout whose field name ends in Delete, and radio
 * groups for client type and for two separate sex choices. It also has LinearLayout rows such as
 * llCity, llChannel and llCollectDate beside TextViews with matching names. All lookups run in one
 * constructor pass on the UI thread, and unbind nulls the same fields in the same order. The
 * single target field links the two steps: it is assigned at binding and cleared by the first
 * unbind, so a second unbind throws.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.isuzu.R;

public class ClueAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set by the constructor and reset to null only by unbind.
   */
  private ClueAddActivity target;

  @UiThread
  public ClueAddActivity_ViewBinding(ClueAddActivity target) {
    // Delegates with the window's decor view as root, so ids anywhere in the window can be found
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view bounds the search: an id outside it, or a view not of the requested class,
   * makes the lookup throw IllegalStateException with the quoted field name in its message.
   */
  @UiThread
  public ClueAddActivity_ViewBinding(ClueAddActivity target, View source) {
    this.target = target;

    // Requested as a TextView here, so this activity's layout must put a TextView or a subclass at
    // tv_left.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The id aaa_tv_voice_convert is named differently from the field, so renaming either side
    // needs this line updated to match.
    target.tvVoiceConvert = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.aaa_tv_voice_convert, "field 'tvVoiceConvert'", TextView.class);
    // The client type buttons use the plain RadioButton class, unlike the sex buttons below.
    target.radioButtonClientTypeOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_client_type_one, "field 'radioButtonClientTypeOne'", RadioButton.class);
    target.radioButtonClientTypeTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_client_type_two, "field 'radioButtonClientTypeTwo'", RadioButton.class);
    // The group is bound separately from its buttons, so the buttons' ids and the group id must
    // all exist in the layout.
    target.radioGroupClientType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_client_type, "field 'radioGroupClientType'", RadioGroup.class);
    target.etClientName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_client_name, "field 'etClientName'", EditText.class);
    target.clientNameDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.client_name_delete, "field 'clientNameDelete'", LinearLayout.class);
    // The three sex buttons are bound as ToggleRadioButton, so plain RadioButtons declared at
    // these ids would fail the class check at binding time.
    target.radioButtonSexOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_sex_one, "field 'radioButtonSexOne'", ToggleRadioButton.class);
    target.radioButtonSexTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_sex_two, "field 'radioButtonSexTwo'", ToggleRadioButton.class);
    target.radioButtonSexThree = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_sex_three, "field 'radioButtonSexThree'", ToggleRadioButton.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.etMobile = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.mobileDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.mobile_delete, "field 'mobileDelete'", LinearLayout.class);
    target.tvUserConsultant = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_consultant, "field 'tvUserConsultant'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.etChannelRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_channel_remark, "field 'etChannelRemark'", EditText.class);
    target.channelRemarkDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.channel_remark_delete, "field 'channelRemarkDelete'", LinearLayout.class);
    // ll_car_type, et_user_address, user_address_delete, tv_speak, et_remark and ll_save resolve
    // through the imported R, and the rest through com.galnovex.dms.cyx.R. Moving an id between them
    // means changing the class named on its line.
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvCollectDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_collect_date, "field 'tvCollectDate'", TextView.class);
    target.tvBuyDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_buy_date, "field 'tvBuyDate'", TextView.class);
    target.tvClueType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_clue_type, "field 'tvClueType'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDotAddress = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_dot_address, "field 'tvDotAddress'", TextView.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    target.userAddressDelete = Utils.findRequiredViewAsType(source, R.id.user_address_delete, "field 'userAddressDelete'", LinearLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Any TextView or subclass at rbt_save_add satisfies this lookup.
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llCounselor = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_counselor, "field 'llCounselor'", LinearLayout.class);
    target.llChannel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_channel, "field 'llChannel'", LinearLayout.class);
    target.llCollectDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_collect_date, "field 'llCollectDate'", LinearLayout.class);
    target.llBuyDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_buy_date, "field 'llBuyDate'", LinearLayout.class);
    target.llClueType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_clue_type, "field 'llClueType'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvUserCarIndex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_user_car_index, "field 'tvUserCarIndex'", TextView.class);
    target.llClient = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_client, "field 'llClient'", LinearLayout.class);
    // A second group of name, sex and mobile fields with Link in their names begins here,
    // mirroring the client fields above, each with its own id.
    target.etLinkClientName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_link_client_name, "field 'etLinkClientName'", EditText.class);
    target.clientLinkNameDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.client_link_name_delete, "field 'clientLinkNameDelete'", LinearLayout.class);
    // As with the first sex group, these buttons must be ToggleRadioButton instances.
    target.radioButtonLinkSexOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_link_sex_one, "field 'radioButtonLinkSexOne'", ToggleRadioButton.class);
    target.radioButtonLinkSexTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_link_sex_two, "field 'radioButtonLinkSexTwo'", ToggleRadioButton.class);
    target.radioButtonLinkSexThree = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_button_link_sex_three, "field 'radioButtonLinkSexThree'", ToggleRadioButton.class);
    target.radioGroupLinkSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.radio_group_link_sex, "field 'radioGroupLinkSex'", RadioGroup.class);
    target.etLinkMobile = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_link_mobile, "field 'etLinkMobile'", EditText.class);
    target.mobileLinkDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.mobile_link_delete, "field 'mobileLinkDelete'", LinearLayout.class);
    // This is the last lookup; if any earlier one throws, this field and the others after the
    // failing line keep their previous values.
    target.llLink = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_link, "field 'llLink'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the activity's views are released.
    ClueAddActivity target = this.target;
    // Throws on a second call because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same forty-six fields the constructor set; a field bound above but missing here
    // keeps its view after unbind.
    target.tvLeft = null;
    target.tvVoiceConvert = null;
    target.radioButtonClientTypeOne = null;
    target.radioButtonClientTypeTwo = null;
    target.radioGroupClientType = null;
    target.etClientName = null;
    target.clientNameDelete = null;
    target.radioButtonSexOne = null;
    target.radioButtonSexTwo = null;
    target.radioButtonSexThree = null;
    target.radioGroupSex = null;
    target.etMobile = null;
    target.mobileDelete = null;
    target.tvUserConsultant = null;
    target.tvChannel = null;
    target.etChannelRemark = null;
    target.channelRemarkDelete = null;
    // The fields whose ids come from the imported R are cleared like the rest; which R supplied
    // the id makes no difference once bound.
    target.llCarType = null;
    target.tvCollectDate = null;
    target.tvBuyDate = null;
    target.tvClueType = null;
    target.tvCity = null;
    target.tvDotAddress = null;
    target.etUserAddress = null;
    target.userAddressDelete = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSaveAdd = null;
    target.llSave = null;
    target.llCounselor = null;
    target.llChannel = null;
    target.llCollectDate = null;
    target.llBuyDate = null;
    target.llClueType = null;
    target.llCity = null;
    target.tvUserCarIndex = null;
    target.llClient = null;
    target.etLinkClientName = null;
    target.clientLinkNameDelete = null;
    target.radioButtonLinkSexOne = null;
    target.radioButtonLinkSexTwo = null;
    target.radioButtonLinkSexThree = null;
    target.radioGroupLinkSex = null;
    target.etLinkMobile = null;
    target.mobileLinkDelete = null;
    // After this line the activity holds none of the view references set by this binding, and the
    // binding holds no activity.
    target.llLink = null;
  }
}
