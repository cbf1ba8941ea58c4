/*
 * Connects an AddCustomerActivityWsl instance to the views in its layout, and later disconnects
 * them. The constructor looks up each view by its _wsl resource id under a root view, checks the
 * view's class, and stores it straight into a field of the activity. unbind sets every one of
 * those fields back to null and drops its own reference to the activity. Construction must come
 * after the layout is in place. unbind may run only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;

public class AddCustomerActivityWsl_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It is non-null from construction until unbind,
   * which uses a null here to detect a repeated call.
   */
  private AddCustomerActivityWsl target;

  @UiThread
  public AddCustomerActivityWsl_ViewBinding(AddCustomerActivityWsl target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivityWsl_ViewBinding(AddCustomerActivityWsl target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not of the given class. Lookups run in order, so a failure at
    // one line leaves the fields above it assigned and those below it untouched.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left_wsl, "field 'tvLeft'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_wsl, "field 'tvTime'", TextView.class);
    target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select_wsl, "field 'tvTimeSelect'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus_wsl, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_wsl, "field 'tvAdd'", TextView.class);
    // Both the name and phone fields are bound as MyEditTextForScorllView, so their layout
    // elements must be that class or a subclass, unlike etRemark and etNum, which only need to be
    // an EditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name_wsl, "field 'etUserName'", MyEditTextForScorllView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_wsl, "field 'etPhone'", MyEditTextForScorllView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name_wsl, "field 'tvSaleName'", TextView.class);
    target.tvSaleSelect = Utils.findRequiredViewAsType(source, R.id.tv_sale_select_wsl, "field 'tvSaleSelect'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak_wsl, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark_wsl, "field 'etRemark'", EditText.class);
    // rbtSave is bound as a plain TextView and rbg as a LinearLayout, so the layout may use any
    // subclass of those for these ids.
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save_wsl, "field 'rbtSave'", TextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg_wsl, "field 'rbg'", LinearLayout.class);
    target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select_wsl, "field 'll_time_select'", LinearLayout.class);
    target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no_wsl, "field 'rbtSexNo'", RadioButton.class);
    target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male_wsl, "field 'rbtSexMale'", RadioButton.class);
    target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female_wsl, "field 'rbtFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex_wsl, "field 'rgSex'", RadioGroup.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num_wsl, "field 'etNum'", EditText.class);
    target.ll_sales_name = Utils.findRequiredViewAsType(source, R.id.ll_sales_name_wsl, "field 'll_sales_name'", RelativeLayout.class);
    // Despite their prefix, both search fields are bound as ImageView, so the elements under these
    // ids must be images.
    target.edUserNameSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_name_search_wsl, "field 'edUserNameSearch'", ImageView.class);
    target.edUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_phone_search_wsl, "field 'edUserPhoneSearch'", ImageView.class);
    target.reInshopTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_inshop_time_layout_wsl, "field 'reInshopTimeLayout'", RelativeLayout.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_wsl, "field 'tvLeaveTime'", TextView.class);
    target.tvLeaveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_select_wsl, "field 'tvLeaveTimeSelect'", TextView.class);
    target.llLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_time_wsl, "field 'llLeaveTime'", LinearLayout.class);
    target.reLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_leave_time_layout_wsl, "field 'reLeaveTimeLayout'", RelativeLayout.class);
    target.tvSaleNameOwer = Utils.findRequiredViewAsType(source, R.id.tv_sale_name_ower_wsl, "field 'tvSaleNameOwer'", TextView.class);
    target.rlNumberLayout = Utils.findRequiredViewAsType(source, R.id.rl_number_layout_wsl, "field 'rlNumberLayout'", RelativeLayout.class);
    target.tvSaveAndFlowWsl = Utils.findRequiredViewAsType(source, R.id.tv_saveAndFlow_wsl, "field 'tvSaveAndFlowWsl'", TextView.class);
    target.tvSaveWsl = Utils.findRequiredViewAsType(source, R.id.tv_save_wsl, "field 'tvSaveWsl'", TextView.class);
    target.llWslSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_wsl_save_layout_wsl, "field 'llWslSaveLayout'", LinearLayout.class);
    target.tvLeaveTimeMustSign = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_must_sign_wsl, "field 'tvLeaveTimeMustSign'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override in a subclass must still reach this body to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the member before nulling the fields, so the guard
    // below throws on any second call.
    AddCustomerActivityWsl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, letting the views be released while the activity
    // object lives on. Any field added to the constructor needs a matching line here.
    target.tvLeft = null;
    target.tvTime = null;
    target.tvTimeSelect = null;
    target.tvMinus = null;
    target.tvAdd = null;
    target.etUserName = null;
    target.etPhone = null;
    target.tvSaleName = null;
    target.tvSaleSelect = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.rbg = null;
    target.ll_time_select = null;
    target.rbtSexNo = null;
    target.rbtSexMale = null;
    target.rbtFemale = null;
    target.rgSex = null;
    target.etNum = null;
    target.ll_sales_name = null;
    target.edUserNameSearch = null;
    target.edUserPhoneSearch = null;
    target.reInshopTimeLayout = null;
    target.tvLeaveTime = null;
    target.tvLeaveTimeSelect = null;
    target.llLeaveTime = null;
    target.reLeaveTimeLayout = null;
    target.tvSaleNameOwer = null;
    target.rlNumberLayout = null;
    target.tvSaveAndFlowWsl = null;
    target.tvSaveWsl = null;
    target.llWslSaveLayout = null;
    target.tvLeaveTimeMustSign = null;
  }
}
