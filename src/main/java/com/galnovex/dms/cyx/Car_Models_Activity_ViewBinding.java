/*
 * Looks up four views of Car_Models_Activity by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Models_Activity_ViewBinding implements Unbinder {
    private Car_Models_Activity target;

    @UiThread
    public Car_Models_Activity_ViewBinding(Car_Models_Activity target) {
        // The decor view is the search root, so this must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Car_Models_Activity_ViewBinding(Car_Models_Activity target, View source) {
        this.target = target;

        // The back view's id comes from another package's R class; a missing view or wrong type
        // makes the lookup throw IllegalStateException naming the field.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvTitleModel = Utils.findRequiredViewAsType(source, R.id.tv_title_model, "field 'tvTitleModel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Car_Models_Activity target = this.target;
        // A second unbind throws here, since target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tv_anyway = null;
        target.recycleView = null;
        target.tvTitleModel = null;
    }
}
