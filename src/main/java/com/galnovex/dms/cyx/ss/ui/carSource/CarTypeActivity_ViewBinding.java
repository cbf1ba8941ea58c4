/*
 * Butter Knife view binding for CarTypeActivity. It finds the back text view, the recycler view
 * and the title text view under the given root, which defaults to the window's decor view, and
 * assigns them to the activity. unbind sets all three fields to null.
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

public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tvTitle = null;
  }
}
