/*
 * Binds the four LinearLayout rows of BaoJiaDialogActivity (camera, cancel, fill-in, picture) from
 * its view tree into the activity's fields, and unbind drops those references again.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaoJiaDialogActivity_ViewBinding implements Unbinder {
  private BaoJiaDialogActivity target;

  @UiThread
  public BaoJiaDialogActivity_ViewBinding(BaoJiaDialogActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoJiaDialogActivity_ViewBinding(BaoJiaDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a LinearLayout, and the quoted
    // text names the field in that error.
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fill_in, "field 'llFillIn'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoJiaDialogActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCamera = null;
    target.llCancel = null;
    target.llFillIn = null;
    target.llPicture = null;
  }
}
