/*
 * Binds two views into an activity's fields through ButterKnife's required-view lookups, a
 * TextView and a RecyclerView, and clears them again on unbind; the one-argument constructor
 * searches the window's decor view.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveCarSeriessdictActivity_ViewBinding implements Unbinder {
    private TestDriveCarSeriessdictActivity target;

    @UiThread
    public TestDriveCarSeriessdictActivity_ViewBinding(TestDriveCarSeriessdictActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestDriveCarSeriessdictActivity_ViewBinding(TestDriveCarSeriessdictActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestDriveCarSeriessdictActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
    }
}
