/*
 * Binds two FlowTypeActivity fields to views found in a view tree and clears them again in unbind,
 * which can succeed only once for each binding.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds recycleView and tvLeft. tvLeft's id comes from com.galnovex.dms.isuzu.R.
 */
public class FlowTypeActivity_ViewBinding implements Unbinder {
    private FlowTypeActivity target;

    @UiThread
    public FlowTypeActivity_ViewBinding(FlowTypeActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowTypeActivity_ViewBinding(FlowTypeActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);    }

    @Override
    @CallSuper
    public void unbind() {
        FlowTypeActivity target = this.target;
        // A repeated call throws here; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvLeft = null;    }
}
