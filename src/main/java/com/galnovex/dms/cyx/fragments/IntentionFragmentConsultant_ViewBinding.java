/*
 * ButterKnife binding for IntentionFragmentConsultant: the constructor looks up each id under the
 * source view and stores the typed view in the fragment's matching field, and unbind drops those
 * references again. Construction must happen on the UI thread, as @UiThread marks. Unbind works
 * once per binding, and because of @CallSuper, a subclass that overrides it must call super.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

/**
 * Binds IntentionFragmentConsultant's view fields from its layout and releases them on unbind: the consultant home tab
 * with its shortcut row and to-do pager.
 */
public class IntentionFragmentConsultant_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; afterwards, null marks the binding as cleared.
     */
    private IntentionFragmentConsultant target;

    /**
     * All 28 ids are required. A missing view or a wrong type throws while binding.
     */
    @UiThread
    public IntentionFragmentConsultant_ViewBinding(IntentionFragmentConsultant target, View source) {
        // The target is kept so that unbind clears the fields of the same fragment the constructor
        // filled.
        this.target = target;

        // The string argument names the field in the exception message when the view is missing or
        // has the wrong type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        // The class argument is checked for every lookup, so reSearch needs a LinearLayout under
        // re_search, not just any view.
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // Only references are stored: no adapter, listener or text is set on any view here.
        target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
        target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
        target.imgLineThree = Utils.findRequiredViewAsType(source, R.id.img_line_three, "field 'imgLineThree'", ImageView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.llJumpOne = Utils.findRequiredViewAsType(source, R.id.ll_jump_one, "field 'llJumpOne'", LinearLayout.class);
        target.llJumpTwo = Utils.findRequiredViewAsType(source, R.id.ll_jump_two, "field 'llJumpTwo'", LinearLayout.class);
        target.llJumpThree = Utils.findRequiredViewAsType(source, R.id.ll_jump_three, "field 'llJumpThree'", LinearLayout.class);
        // viewLine1 and viewLine2 are typed as plain View, so any view class under those ids
        // passes the check.
        target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line1, "field 'viewLine1'", View.class);
        target.viewLine2 = Utils.findRequiredViewAsType(source, R.id.view_line2, "field 'viewLine2'", View.class);
        target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
        // rlNext is the only RelativeLayout here, so the layout must use that class, or a
        // subclass, under rl_next.
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local so that it can be cleared before the views are nulled
        // through the local.
        IntentionFragmentConsultant target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above instead of nulling
        // the fields again.
        this.target = null;

        // Every field the constructor set, all 28 of them, is nulled again, so the fragment keeps
        // no references to the old views through these fields.
        target.etSearch = null;
        target.reSearch = null;
        target.tvSearch = null;
        target.tvMore = null;
        target.vpIntention = null;
        target.ll_main = null;
        target.imgLineOne = null;
        target.imgLineTwo = null;
        target.imgLineThree = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.iv3 = null;
        target.llJumpOne = null;
        target.llJumpTwo = null;
        target.llJumpThree = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
        target.tvIntention = null;
        target.rlNext = null;
        target.iv1 = null;
        target.iv2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
