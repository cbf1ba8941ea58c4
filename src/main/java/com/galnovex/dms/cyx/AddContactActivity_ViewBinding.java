/*
 * Attaches the contact form widgets of an AddContactActivity layout to that activity's fields and
 * clears them later. The single-argument constructor delegates with the window's decor view as the
 * root. The second constructor finds each id, checks its class and writes the view into the
 * matching activity field, including the three sex radio buttons and their group. unbind must
 * follow a successful bind and may run only once: it drops the stored target, then nulls every
 * field the constructor filled, in the same order.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is kept only so that unbind can clear those fields,
   * and null means already unbound.
   */
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // The window's decor view is the root of the whole screen, so each id is searched across the
    // full content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    // tv_left, tv_speak and et_remark are resolved through the com.galnovex.dms.isuzu R class and
    // the others through this package's R. Both must match the layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Every lookup here throws when its id is missing or the view has a different class, so a
    // layout change that drops or retypes one of these views fails at bind time. The quoted field
    // name appears in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.reContactType = Utils.findRequiredViewAsType(source, R.id.re_contact_type, "field 'reContactType'", RelativeLayout.class);
    target.reContactRelation = Utils.findRequiredViewAsType(source, R.id.re_contact_relation, "field 'reContactRelation'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
    target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
    target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // Guards against double unbinding: the target is nulled just below, so a later call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's hold on its views once the binding is discarded.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.reContactType = null;
    target.reContactRelation = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.tvType = null;
    target.rbtSexMale = null;
    target.rbtFemale = null;
    target.rbtSexNo = null;
    target.rgSex = null;
    target.tvRelation = null;
  }
}
