/*
 * Binds tvLeft and lv of InfoWaysActivity from its window and clears them on unbind. tv_left
 * resolves through the R class imported at the top, while lv is spelled out with the fully named
 * cyx R class.
 */
package com.galnovex.dms.cyx.ss.ui.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class InfoWaysActivity_ViewBinding implements Unbinder {
  private InfoWaysActivity target;

  @UiThread
  public InfoWaysActivity_ViewBinding(InfoWaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoWaysActivity_ViewBinding(InfoWaysActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoWaysActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
  }
}
