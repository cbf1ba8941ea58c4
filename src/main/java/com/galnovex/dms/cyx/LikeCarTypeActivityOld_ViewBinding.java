/*
 * Binds LikeCarTypeActivityOld's tvLeft and recycleView under a root view and clears them on
 * unbind. tv_left comes from the com.galnovex.dms.isuzu R class, recycle_view from this package's.
 * A missing or mistyped view makes the lookup fail, and a second unbind throws
 * IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LikeCarTypeActivityOld_ViewBinding implements Unbinder {
  private LikeCarTypeActivityOld target;

  @UiThread
  public LikeCarTypeActivityOld_ViewBinding(LikeCarTypeActivityOld target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCarTypeActivityOld_ViewBinding(LikeCarTypeActivityOld target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCarTypeActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
