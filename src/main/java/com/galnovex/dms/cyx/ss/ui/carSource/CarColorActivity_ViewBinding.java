/*
 * Finds the activity's back TextView and RecyclerView in a view tree, stores them in its fields,
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view, and findRequiredViewAsType fails if a view is absent or of the wrong type.
 */
package com.galnovex.dms.cyx.ss.ui.carSource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class CarColorActivity_ViewBinding implements Unbinder {
  private CarColorActivity target;

  @UiThread
  public CarColorActivity_ViewBinding(CarColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarColorActivity_ViewBinding(CarColorActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
