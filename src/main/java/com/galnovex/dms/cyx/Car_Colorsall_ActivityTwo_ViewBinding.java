/*
 * Finds tvLeft and recycleView of Car_Colorsall_ActivityTwo by id and assigns them, then sets both
 * fields to null on unbind. A missing view, or a view of the wrong type, throws during
 * construction.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Colorsall_ActivityTwo_ViewBinding implements Unbinder {
  private Car_Colorsall_ActivityTwo target;

  @UiThread
  public Car_Colorsall_ActivityTwo_ViewBinding(Car_Colorsall_ActivityTwo target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Colorsall_ActivityTwo_ViewBinding(Car_Colorsall_ActivityTwo target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Colorsall_ActivityTwo target = this.target;
    // Prevents unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
