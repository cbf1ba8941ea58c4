/*
 * ButterKnife binding for IntentionFragmentRecetionNew: the constructor finds each id under the
 * source view and assigns the typed view to the matching field, and unbind sets those fields and
 * the stored target back to null. The constructor runs on the UI thread, and a subclass that
 * overrides unbind must call super.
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
 * Binds IntentionFragmentRecetionNew's view fields from its layout and releases them on unbind: the front desk home tab.
 */
public class IntentionFragmentRecetionNew_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private IntentionFragmentRecetionNew target;

    /**
     * All 24 ids are required. A missing view or a wrong type throws while binding.
     */
    @UiThread
    public IntentionFragmentRecetionNew_ViewBinding(IntentionFragmentRecetionNew target, View source) {
        // Stored so that unbind clears the fields of the same fragment it filled.
        this.target = target;

        // On each line, the string only labels the field in the error thrown when the id is absent
        // or the view is not of the given class.
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.imgLineThree = Utils.findRequiredViewAsType(source, R.id.img_line_three, "field 'imgLineThree'", ImageView.class);
        // llLineThree is a LinearLayout separate from imgLineThree, and both ids must be present.
        target.llLineThree = Utils.findRequiredViewAsType(source, R.id.ll_line_three, "field 'llLineThree'", LinearLayout.class);
        target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // etSearch is typed as TextView, so the view under et_search may be a TextView or any
        // subclass of it.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        // rbBase must be a LinearLayout under rb_base.
        target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", LinearLayout.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        // This is the last of the 24 lookups; an exception on any earlier one leaves the later
        // fields unset.
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so that the check and the clearing use one value.
        IntentionFragmentRecetionNew target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later call fails at the check above.
        this.target = null;

        // Nulls the same 24 fields the constructor filled, so the old views can be collected once
        // nothing else holds them.
        target.imgOne = null;
        target.tvOne = null;
        target.llOne = null;
        target.imgLineOne = null;
        target.imgTwo = null;
        target.tvTwo = null;
        target.llTwo = null;
        target.imgLineTwo = null;
        target.imgThree = null;
        target.tvThree = null;
        target.llThree = null;
        target.imgLineThree = null;
        target.llLineThree = null;
        target.vpIntention = null;
        target.tvMore = null;
        target.tvIntention = null;
        target.reSearch = null;
        target.ivNext = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llTitleLayout = null;
        target.rbBase = null;
        target.rlNext = null;
        target.ll_main = null;
    }
}
