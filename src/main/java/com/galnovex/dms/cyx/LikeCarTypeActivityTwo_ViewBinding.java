/*
 * Links LikeCarTypeActivityTwo's tvLeft and recycleView fields to views found by id in a view
 * tree, and clears them again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LikeCarTypeActivityTwo_ViewBinding implements Unbinder {
  private LikeCarTypeActivityTwo target;

  @UiThread
  public LikeCarTypeActivityTwo_ViewBinding(LikeCarTypeActivityTwo target) {
    // With no view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCarTypeActivityTwo_ViewBinding(LikeCarTypeActivityTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the requested
    // class.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCarTypeActivityTwo target = this.target;
    // The target is nulled before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
