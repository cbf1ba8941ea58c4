/*
 * Binds the views of JiPanRelationDialogActivity's layout to fields of that activity and clears
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one does the lookups under a given root. The target reference is the only state held, and unbind
 * nulls it to block a second call.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.widget.FormItemView;

public class JiPanRelationDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards means the bindings are gone.
   */
  private JiPanRelationDialogActivity target;

  @UiThread
  public JiPanRelationDialogActivity_ViewBinding(JiPanRelationDialogActivity target) {
    // Relies on the activity's content already being set, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiPanRelationDialogActivity_ViewBinding(JiPanRelationDialogActivity target, View source) {
    // Kept so that unbind can later clear the same activity's fields. Those fields are written
    // directly from this class, so they must not be private.
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException that names the field.
    // For example, a layout lacking ji_pan_img_delete fails here citing field 'jiPanImgDelete'.
    target.jiPanImgDelete = Utils.findRequiredViewAsType(source, R.id.ji_pan_img_delete, "field 'jiPanImgDelete'", ImageView.class);
    target.jiPanTvPlanDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_plan_date, "field 'jiPanTvPlanDate'", TextView.class);
    target.jiPanTvRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_remark, "field 'jiPanTvRemark'", TextView.class);
    target.jiPanTvTogether = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_together, "field 'jiPanTvTogether'", TextView.class);
    target.llTogether = Utils.findRequiredViewAsType(source, R.id.ll_together, "field 'llTogether'", LinearLayout.class);
    target.jiPanTvFollowUp = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_follow_up, "field 'jiPanTvFollowUp'", TextView.class);
    target.llFollowUp = Utils.findRequiredViewAsType(source, R.id.ll_follow_up, "field 'llFollowUp'", LinearLayout.class);
    target.radioButtonFollowOne = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_one, "field 'radioButtonFollowOne'", RadioButton.class);
    target.radioButtonFollowTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_two, "field 'radioButtonFollowTwo'", RadioButton.class);
    target.radioButtonFollowThree = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_three, "field 'radioButtonFollowThree'", RadioButton.class);
    // radio_group_follow must be a RadioGroup, while its three follow buttons above are each
    // checked as RadioButton.
    target.radioGroupFollow = Utils.findRequiredViewAsType(source, R.id.radio_group_follow, "field 'radioGroupFollow'", RadioGroup.class);
    target.jiPanTvLoseCar = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_lose_car, "field 'jiPanTvLoseCar'", TextView.class);
    target.llJiPanLoseCar = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_lose_car, "field 'llJiPanLoseCar'", LinearLayout.class);
    target.llLoseCar = Utils.findRequiredViewAsType(source, R.id.ll_lose_car, "field 'llLoseCar'", LinearLayout.class);
    target.jiPanTvLoseReason = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_lose_reason, "field 'jiPanTvLoseReason'", TextView.class);
    target.llJiPanLoseReason = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_lose_reason, "field 'llJiPanLoseReason'", LinearLayout.class);
    target.llLoseReason = Utils.findRequiredViewAsType(source, R.id.ll_lose_reason, "field 'llLoseReason'", LinearLayout.class);
    target.jiPanTvNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_next_plan_date, "field 'jiPanTvNextPlanDate'", TextView.class);
    target.llJiPanNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_next_plan_date, "field 'llJiPanNextPlanDate'", LinearLayout.class);
    target.llNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ll_next_plan_date, "field 'llNextPlanDate'", LinearLayout.class);
    // tv_speak and tv_confirm come from com.galnovex.dms.isuzu.R, while the rest use
    // com.galnovex.dms.cyx.R imported above. The layout must contain views under both sets of ids.
    target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    // These two remark fields are the only EditText bindings. A plain TextView under either id
    // fails the type check.
    target.jiPanEtThisRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_et_this_remark, "field 'jiPanEtThisRemark'", EditText.class);
    target.jiPanEtNextRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_et_next_remark, "field 'jiPanEtNextRemark'", EditText.class);
    // llContainer is checked as a ScrollView rather than a LinearLayout, so the view under
    // ll_container must be a ScrollView or a subclass of it.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", ScrollView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.llJiPanThisRemark = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_this_remark, "field 'llJiPanThisRemark'", LinearLayout.class);
    target.llJiPanNextRemark = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_next_remark, "field 'llJiPanNextRemark'", LinearLayout.class);
    // These two use findRequiredView with no class, so a view of any type passes and only a
    // missing id fails.
    target.llFollowLine = Utils.findRequiredView(source, R.id.ll_follow_line, "field 'llFollowLine'");
    target.llLoseReasonLine = Utils.findRequiredView(source, R.id.ll_lose_reason_line, "field 'llLoseReasonLine'");
    target.tvSpeakNext = Utils.findRequiredViewAsType(source, R.id.tv_speak_next, "field 'tvSpeakNext'", TextView.class);
    // jpwx_fiv_clientLevel is the only view here checked against FormItemView, the project's own
    // widget type.
    target.jpwx_fiv_clientLevel = Utils.findRequiredViewAsType(source, R.id.jpwx_fiv_clientLevel, "field 'jpwx_fiv_clientLevel'", FormItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiPanRelationDialogActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this call is the one permitted unbind. The local copy is used for the
    // clearing below.
    this.target = null;

    // Releases each view reference so the activity holds none after unbind. Later use of these
    // fields sees null.
    target.jiPanImgDelete = null;
    target.jiPanTvPlanDate = null;
    target.jiPanTvRemark = null;
    target.jiPanTvTogether = null;
    target.llTogether = null;
    target.jiPanTvFollowUp = null;
    target.llFollowUp = null;
    target.radioButtonFollowOne = null;
    target.radioButtonFollowTwo = null;
    target.radioButtonFollowThree = null;
    target.radioGroupFollow = null;
    target.jiPanTvLoseCar = null;
    target.llJiPanLoseCar = null;
    target.llLoseCar = null;
    target.jiPanTvLoseReason = null;
    target.llJiPanLoseReason = null;
    target.llLoseReason = null;
    target.jiPanTvNextPlanDate = null;
    target.llJiPanNextPlanDate = null;
    target.llNextPlanDate = null;
    target.tvSpeak = null;
    target.jiPanEtThisRemark = null;
    target.jiPanEtNextRemark = null;
    target.llContainer = null;
    target.tvConfirm = null;
    target.llConfirm = null;
    target.llJiPanThisRemark = null;
    target.llJiPanNextRemark = null;
    target.llFollowLine = null;
    target.llLoseReasonLine = null;
    target.tvSpeakNext = null;
    // This list matches the constructor's lookups one for one. A field added to the bindings but
    // not here keeps its view after unbind.
    target.jpwx_fiv_clientLevel = null;
  }
}
