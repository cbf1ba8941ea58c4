/*
 * Finds the seventeen views that JiPanAddContractActivity declares with @BindView and stores them
 * in its fields, then clears them on unbind. Binding must happen after the layout is set, because
 * every lookup is required and throws when the id is missing or the view has another type. Unbind
 * works only once: it nulls its target, so a second call throws.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class JiPanAddContractActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind clears the same activity and can tell when a call is repeated.
     */
    private JiPanAddContractActivity target;

    @UiThread
    public JiPanAddContractActivity_ViewBinding(JiPanAddContractActivity target) {
        // Roots the search at the window's decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiPanAddContractActivity_ViewBinding(JiPanAddContractActivity target, View source) {
        this.target = target;

        // tvLeft, tvSpeak and etRemark use the imported resource class, and the rest use the fully
        // qualified one, matching the ids in the activity's annotations. A missing view throws
        // here and leaves the fields already set in place.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContactName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        target.reContactType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact_type, "field 'reContactType'", RelativeLayout.class);
        target.reContactRelation = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact_relation, "field 'reContactRelation'", RelativeLayout.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rbtSave = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_save, "field 'rbtSave'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_type, "field 'tvType'", TextView.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_relation, "field 'tvRelation'", TextView.class);
        // Both clear buttons are plain LinearLayouts; the activity toggles their visibility from
        // its text watchers.
        target.etContactNameDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_contact_name_delete, "field 'etContactNameDelete'", LinearLayout.class);
        target.etContactPhoneDelete = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_contact_phone_delete, "field 'etContactPhoneDelete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiPanAddContractActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field leaves the activity holding no view from this binding.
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
        target.etContactNameDelete = null;
        target.etContactPhoneDelete = null;
    }
}
