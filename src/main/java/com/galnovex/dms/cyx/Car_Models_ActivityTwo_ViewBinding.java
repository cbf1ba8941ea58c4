/*
 * Fills the three annotated view fields of Car_Models_ActivityTwo from a view tree, and unbind
 * sets them back to null.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Models_ActivityTwo_ViewBinding implements Unbinder {
    private Car_Models_ActivityTwo target;

    @UiThread
    public Car_Models_ActivityTwo_ViewBinding(Car_Models_ActivityTwo target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Car_Models_ActivityTwo_ViewBinding(Car_Models_ActivityTwo target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or of another type; only tvLeft uses
        // the isuzu R class.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvTitleModel = Utils.findRequiredViewAsType(source, R.id.tv_title_model, "field 'tvTitleModel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Car_Models_ActivityTwo target = this.target;
        // unbind works once; calling it again throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
        target.tvTitleModel = null;
    }
}
