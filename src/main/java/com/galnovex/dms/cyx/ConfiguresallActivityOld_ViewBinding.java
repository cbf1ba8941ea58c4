/*
 * Binds and releases the three views that ConfiguresallActivityOld uses; ButterKnife.bind(this) in
 * that activity finds this class by its name. The one-argument constructor searches the window's
 * decor view. Each lookup throws, naming the field, if the id is missing or the view has the wrong
 * type. unbind clears the fields and the stored target, so a second call throws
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

public class ConfiguresallActivityOld_ViewBinding implements Unbinder {
  private ConfiguresallActivityOld target;

  @UiThread
  public ConfiguresallActivityOld_ViewBinding(ConfiguresallActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguresallActivityOld_ViewBinding(ConfiguresallActivityOld target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguresallActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
  }
}
