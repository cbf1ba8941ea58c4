/*
 * Finds the three views that Car_Colorsall_ActivityOld marks with @BindView, assigns them to its
 * fields, and sets those fields back to null on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Colorsall_ActivityOld_ViewBinding implements Unbinder {
  private Car_Colorsall_ActivityOld target;

  @UiThread
  public Car_Colorsall_ActivityOld_ViewBinding(Car_Colorsall_ActivityOld target) {
    // With no root view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Colorsall_ActivityOld_ViewBinding(Car_Colorsall_ActivityOld target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the string names the field in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Colorsall_ActivityOld target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
  }
}
