/*
 * Binds the views of an EditCustomerActivity layout into that activity's fields and later clears
 * them again. The two-argument constructor looks up every view by id under a root view and assigns
 * it to the matching field on the target, throwing as soon as an id is absent or a view has the
 * wrong class. unbind() reverses this by nulling the same fields and dropping the stored target,
 * so it can succeed only once per binding. Construction must happen after the activity's layout is
 * in place, and unbind follows it.
 */
package com.galnovex.dms.cyx;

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

import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and call unbind() when the
 * activity's views should be released.
 */
public class EditCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind(); it is null afterwards, which is
     * how a repeated unbind() is detected.
     */
    private EditCustomerActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set first; otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public EditCustomerActivity_ViewBinding(EditCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root explicitly; every id below is searched for under source, so source must
     * contain the whole layout, not just part of it.
     */
    @UiThread
    public EditCustomerActivity_ViewBinding(EditCustomerActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id and checks it against the given
        // class; a missing view or a class mismatch throws IllegalStateException, and the quoted
        // "field '...'" text names the field in that message. The assignments run in order, so a
        // failure partway leaves the earlier fields set and the later ones untouched.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        // An unqualified R is this package's R, while some lines use com.galnovex.dms.isuzu.R.
        // Either way the id value must match a view in the layout under source.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvSaleSelect = Utils.findRequiredViewAsType(source, R.id.tv_sale_select, "field 'tvSaleSelect'", TextView.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        // The remark field is checked against the project's MyEditTextForScorllViewLeft, so the
        // layout element with this id must be that class or a subclass of it.
        target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
        target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvTimeBuild = Utils.findRequiredViewAsType(source, R.id.tv_time_build, "field 'tvTimeBuild'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Only TextView is checked here, so any TextView subclass at this id passes, an EditText
        // included.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
        target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
        target.tvLeaveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_select, "field 'tvLeaveTimeSelect'", TextView.class);
        target.llLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_time, "field 'llLeaveTime'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.llCarLike = Utils.findRequiredViewAsType(source, R.id.ll_car_like, "field 'llCarLike'", LinearLayout.class);
        target.reCarLikeLayout = Utils.findRequiredViewAsType(source, R.id.re_car_like_layout, "field 'reCarLikeLayout'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'llSaveLayout'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.reArriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_arrive_time_layout, "field 'reArriveTimeLayout'", RelativeLayout.class);
        target.reLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_leave_time_layout, "field 'reLeaveTimeLayout'", RelativeLayout.class);
        target.tvSaleNameOwer = Utils.findRequiredViewAsType(source, R.id.tv_sale_name_ower, "field 'tvSaleNameOwer'", TextView.class);
        target.reNumLayout = Utils.findRequiredViewAsType(source, R.id.re_num_layout, "field 'reNumLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before the field is cleared, so the nulling below still
        // has the activity to work on.
        EditCustomerActivity target = this.target;
        // A second call finds target already null and throws; for example bind, unbind, unbind
        // ends with IllegalStateException on the third step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity no longer
        // holds its views; a field added to the constructor needs a matching line here.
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
        target.ll_time_select = null;
        target.rbtSexNo = null;
        target.rbtSexMale = null;
        target.rbtFemale = null;
        target.rgSex = null;
        target.tvTimeBuild = null;
        target.tvSave = null;
        target.etNum = null;
        target.ll_sales = null;
        target.tvLeaveTime = null;
        target.tvLeaveTimeSelect = null;
        target.llLeaveTime = null;
        target.ll = null;
        target.tvCarName = null;
        target.llCarLike = null;
        target.reCarLikeLayout = null;
        target.tvTitle = null;
        target.llSaveLayout = null;
        target.tvSex = null;
        target.reArriveTimeLayout = null;
        target.reLeaveTimeLayout = null;
        target.tvSaleNameOwer = null;
        target.reNumLayout = null;
    }
}
