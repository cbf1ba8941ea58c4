/*
 * Looks up PosterFragment's tab bar, banner and error stub by id and assigns them to its fields.
 * Clicks on the two poster layouts are routed to the fragment's onViewClicked. unbind clears those
 * fields and removes both click listeners. The constructor runs on the UI thread with the
 * fragment's root view, and unbind may be called only once.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.galnovex.cyximextendlib.R;
import com.zhpan.bannerview.BannerViewPager;

public class PosterFragment_ViewBinding implements Unbinder {
    private PosterFragment target;

    /**
     * Both click views are kept only so that unbind can remove their listeners.
     */
    private View view2131493303;
    private View view2131493302;

    @UiThread
    public PosterFragment_ViewBinding(final PosterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, naming the field in its message.
        target.pfStlTitle = Utils.findRequiredViewAsType(source, R.id.pf_stl_title, "field 'pfStlTitle'", SegmentTabLayout.class);
        target.pfVpViewPager = Utils.findRequiredViewAsType(source, R.id.pf_vp_viewPager, "field 'pfVpViewPager'", BannerViewPager.class);
        target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.pf_ll_goto_myPoster, "method 'onViewClicked'");
        view2131493303 = view;
        // The debouncing listener ignores a click that comes in right behind another one, so a
        // quick double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pf_ll_created_myPoster, "method 'onViewClicked'");
        view2131493302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pfStlTitle = null;
        target.pfVpViewPager = null;
        target.mViewError = null;

        view2131493303.setOnClickListener(null);
        view2131493303 = null;
        view2131493302.setOnClickListener(null);
        view2131493302 = null;
    }
}
