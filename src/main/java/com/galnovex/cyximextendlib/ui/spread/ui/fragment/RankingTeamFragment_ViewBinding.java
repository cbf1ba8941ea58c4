/*
 * The constructor looks up every view in source and writes it into the fragment's fields, wiring
 * the four clickable headers as it goes. The binding keeps the target and those four views in its
 * own fields so that unbind can clear both sides. Unbind may run only once, and after that the
 * fragment no longer reaches the views.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

/**
 * Binds the views of RankingTeamFragment and routes the four header clicks to onViewClicked.
 * Every view is required, so a layout missing one of these ids fails when binding.
 */
public class RankingTeamFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings are already cleared, so a second unbind
     * throws.
     */
    private RankingTeamFragment target;

    /**
     * Kept here, apart from the fragment's fields, so unbind can still detach the listeners after
     * it has nulled those fields.
     */
    private View rpfTvFxlView;
    private View rpfTvLllView;
    private View rpfTvFklView;
    private View rpfTvZxlView;

    @UiThread
    public RankingTeamFragment_ViewBinding(final RankingTeamFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error thrown when the id is missing or the view
        // has another type.
        target.rpfTvType = Utils.findRequiredViewAsType(source, R.id.rpf_tv_type, "field 'rpfTvType'", TextView.class);
        // Found first and cast afterwards because this same view also needs the click listener
        // below.
        view = Utils.findRequiredView(source, R.id.rpf_tv_fxl, "field 'rpfTvFxl' and method 'onViewClicked'");
        target.rpfTvFxl = Utils.castView(view, R.id.rpf_tv_fxl, "field 'rpfTvFxl'", TextView.class);
        rpfTvFxlView = view;
        // DebouncingOnClickListener ignores a tap that follows another too closely, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view along, so onViewClicked can tell the four headers apart
                // by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rpf_tv_lll, "field 'rpfTvLll' and method 'onViewClicked'");
        target.rpfTvLll = Utils.castView(view, R.id.rpf_tv_lll, "field 'rpfTvLll'", TextView.class);
        rpfTvLllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rpf_tv_fkl, "field 'rpfTvFkl' and method 'onViewClicked'");
        target.rpfTvFkl = Utils.castView(view, R.id.rpf_tv_fkl, "field 'rpfTvFkl'", TextView.class);
        rpfTvFklView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rpf_tv_zxl, "field 'rpfTvZxl' and method 'onViewClicked'");
        target.rpfTvZxl = Utils.castView(view, R.id.rpf_tv_zxl, "field 'rpfTvZxl'", TextView.class);
        rpfTvZxlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rpfRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rpf_rv_recyclerView, "field 'rpfRvRecyclerView'", RecyclerView.class);
        target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingTeamFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment holds no views once it is unbound.
        target.rpfTvType = null;
        target.rpfTvFxl = null;
        target.rpfTvLll = null;
        target.rpfTvFkl = null;
        target.rpfTvZxl = null;
        target.rpfRvRecyclerView = null;
        target.mViewError = null;

        // The listeners capture target, so removing them stops the views from holding the
        // fragment.
        rpfTvFxlView.setOnClickListener(null);
        rpfTvFxlView = null;
        rpfTvLllView.setOnClickListener(null);
        rpfTvLllView = null;
        rpfTvFklView.setOnClickListener(null);
        rpfTvFklView = null;
        rpfTvZxlView.setOnClickListener(null);
        rpfTvZxlView = null;
    }
}
