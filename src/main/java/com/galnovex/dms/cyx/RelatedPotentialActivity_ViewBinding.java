/*
 * Binds the two views of RelatedPotentialActivity by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and unbind may run only once, because a second
 * call throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RelatedPotentialActivity_ViewBinding implements Unbinder {
  private RelatedPotentialActivity target;

  @UiThread
  public RelatedPotentialActivity_ViewBinding(RelatedPotentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedPotentialActivity_ViewBinding(RelatedPotentialActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_related_potential, "field 'mRecyclerView'", RecyclerView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedPotentialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.reasonWx = null;
  }
}
