/*
 * Finds the back TextView, the RecyclerView and the title TextView in a view tree and stores them
 * in the activity's fields; unbind sets them back to null. The one-argument constructor searches
 * the window's decor view, and findRequiredViewAsType fails if a view is absent or of the wrong
 * type.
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

public class CarPackageActivity_ViewBinding implements Unbinder {
  private CarPackageActivity target;

  @UiThread
  public CarPackageActivity_ViewBinding(CarPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPackageActivity_ViewBinding(CarPackageActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Like recycle_view, this id comes from com.galnovex.dms.cyx.R, while tv_left comes from the
    // imported R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tvTitle = null;
  }
}
