/*
 * Connects four view fields of ConfiguresallActivity, among them tv_anyway, to views of its layout
 * and releases them in unbind. Lookups run from the decor view unless a root is passed.
 * findRequiredViewAsType fails at bind time when a view is absent or of a different type, naming
 * the field in its message.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfiguresallActivity_ViewBinding implements Unbinder {
  private ConfiguresallActivity target;

  @UiThread
  public ConfiguresallActivity_ViewBinding(ConfiguresallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguresallActivity_ViewBinding(ConfiguresallActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
    target.tvTitleConfigure = Utils.findRequiredViewAsType(source, R.id.tv_title_configure, "field 'tvTitleConfigure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguresallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no activity, so any further unbind call reaches the
    // IllegalStateException above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
    target.tvTitleConfigure = null;
  }
}
