/*
 * Binds PapersPreviewActivity's viewPager field to the ViewPager with id view_pager, and clears it
 * again in unbind. The lookup throws IllegalStateException when the id is missing or its view is
 * not a ViewPager. unbind nulls target before clearing the field, so a second call throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PapersPreviewActivity_ViewBinding implements Unbinder {
  private PapersPreviewActivity target;

  @UiThread
  public PapersPreviewActivity_ViewBinding(PapersPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapersPreviewActivity_ViewBinding(PapersPreviewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
