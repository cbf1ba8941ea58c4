/*
 * Connects ClueResourceActivity's tvLeft and lv fields to views found under a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType looks up each view by id and casts it to the given class, naming
 * the quoted field if that fails. unbind works only once, because it nulls target.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class ClueResourceActivity_ViewBinding implements Unbinder {
  private ClueResourceActivity target;

  @UiThread
  public ClueResourceActivity_ViewBinding(ClueResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueResourceActivity_ViewBinding(ClueResourceActivity target, View source) {
    this.target = target;

    // tv_left is looked up in com.galnovex.dms.isuzu.R, while lv below uses
    // com.galnovex.dms.cyx.R.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueResourceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
  }
}
