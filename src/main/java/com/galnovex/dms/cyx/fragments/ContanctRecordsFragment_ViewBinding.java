/*
 * ButterKnife binding for the one field of ContanctRecordsFragment: the constructor sets
 * recycleView from R.id.recycle_view, and unbind clears it along with the stored target.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galnovex.dms.cyx.R;

/**
 * Binds the fragment's view fields from its layout and releases them again on unbind.
 */
public class ContanctRecordsFragment_ViewBinding implements Unbinder {
  private ContanctRecordsFragment target;

  @UiThread
  public ContanctRecordsFragment_ViewBinding(ContanctRecordsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or if the view there is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContanctRecordsFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
