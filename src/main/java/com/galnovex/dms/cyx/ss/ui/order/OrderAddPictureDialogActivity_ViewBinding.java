/*
 * Links the dialog activity's four option-row fields to views found by id and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup throws if the id is missing or the view is not a LinearLayout, so layout and field types
 * must stay in step.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderAddPictureDialogActivity_ViewBinding implements Unbinder {
  private OrderAddPictureDialogActivity target;

  @UiThread
  public OrderAddPictureDialogActivity_ViewBinding(OrderAddPictureDialogActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddPictureDialogActivity_ViewBinding(OrderAddPictureDialogActivity target,
      View source) {
    this.target = target;

    // The string argument names the field in the exception thrown when the view cannot be found or
    // cast.
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fill_in, "field 'llFillIn'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddPictureDialogActivity target = this.target;
    // target is cleared below, so a second unbind call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCamera = null;
    target.llPicture = null;
    target.llFillIn = null;
    target.llCancel = null;
  }
}
