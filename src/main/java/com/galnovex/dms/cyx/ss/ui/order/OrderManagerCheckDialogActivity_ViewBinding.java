/*
 * Connects the review-history dialog's close icon and list view to their fields by id and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view. A
 * missing id or a view of the wrong type makes the lookup throw, so layout and field types must
 * match.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderManagerCheckDialogActivity_ViewBinding implements Unbinder {
  private OrderManagerCheckDialogActivity target;

  @UiThread
  public OrderManagerCheckDialogActivity_ViewBinding(OrderManagerCheckDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerCheckDialogActivity_ViewBinding(OrderManagerCheckDialogActivity target,
      View source) {
    this.target = target;

    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    // Looked up as a ListView even though the id reads recycle_view; the layout's view must really
    // be a ListView for the lookup to succeed.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerCheckDialogActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonWx = null;
    target.recycleView = null;
  }
}
