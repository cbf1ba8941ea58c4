/*
 * Connects the two view fields of CarSeriessdictActivityTwo to their views and disconnects them
 * again on unbind.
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
 * Binds tv_left, whose id comes from the com.galnovex.dms.isuzu R class, and recycle_view. A missing
 * view or a wrong view type throws while binding.
 */
public class CarSeriessdictActivityTwo_ViewBinding implements Unbinder {
  private CarSeriessdictActivityTwo target;

  @UiThread
  public CarSeriessdictActivityTwo_ViewBinding(CarSeriessdictActivityTwo target) {
    // The whole window's decor view is the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriessdictActivityTwo_ViewBinding(CarSeriessdictActivityTwo target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriessdictActivityTwo target = this.target;
    // A second unbind throws here, because the first call sets target to null. The fields are then
    // cleared through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
