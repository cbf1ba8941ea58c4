/*
 * Fills the three annotated view fields of Car_Models_ActivityOld from a view tree, and unbind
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

public class Car_Models_ActivityOld_ViewBinding implements Unbinder {
    private Car_Models_ActivityOld target;

    @UiThread
    public Car_Models_ActivityOld_ViewBinding(Car_Models_ActivityOld target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Car_Models_ActivityOld_ViewBinding(Car_Models_ActivityOld target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type; tvLeft
        // takes its id from the isuzu R class, the other two from this package's R.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Car_Models_ActivityOld target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
        target.tv_anyway = null;
    }
}
