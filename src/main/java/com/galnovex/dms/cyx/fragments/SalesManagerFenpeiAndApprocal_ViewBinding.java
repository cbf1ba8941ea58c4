/*
 * Binds the target's vpagerMain field to the ViewPager with id vpager_main, found under a given
 * root or the target's window decor view, and clears it on unbind.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SalesManagerFenpeiAndApprocal_ViewBinding implements Unbinder {
  private SalesManagerFenpeiAndApprocal target;

  @UiThread
  public SalesManagerFenpeiAndApprocal_ViewBinding(SalesManagerFenpeiAndApprocal target) {
    // Searches the whole decor view, so the target's content view must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesManagerFenpeiAndApprocal_ViewBinding(SalesManagerFenpeiAndApprocal target,
      View source) {
    this.target = target;

    target.vpagerMain = Utils.findRequiredViewAsType(source, R.id.vpager_main, "field 'vpagerMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManagerFenpeiAndApprocal target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpagerMain = null;
  }
}
