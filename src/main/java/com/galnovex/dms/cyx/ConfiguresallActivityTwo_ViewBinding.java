/*
 * Connects ConfiguresallActivityTwo's three view fields to the views of its layout and can later
 * drop them. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfiguresallActivityTwo_ViewBinding implements Unbinder {
  private ConfiguresallActivityTwo target;

  @UiThread
  public ConfiguresallActivityTwo_ViewBinding(ConfiguresallActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguresallActivityTwo_ViewBinding(ConfiguresallActivityTwo target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitleConfigure = Utils.findRequiredViewAsType(source, R.id.tv_title_configure, "field 'tvTitleConfigure'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguresallActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    this.target = null;

    target.tvLeft = null;
    target.tvTitleConfigure = null;
    target.recycleView = null;
  }
}
