/*
 * Butter Knife view binding for CompeteBrandActivity. It finds the back text view, the list view,
 * the title text view and the no-records layout under the given root, or under the window's decor
 * view when no root is passed, and stores them in the activity's fields. findRequiredViewAsType
 * fails if a view is absent or has another type. unbind clears all four fields.
 */
package com.galnovex.dms.cyx.ss.ui.carSource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class CompeteBrandActivity_ViewBinding implements Unbinder {
  private CompeteBrandActivity target;

  @UiThread
  public CompeteBrandActivity_ViewBinding(CompeteBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompeteBrandActivity_ViewBinding(CompeteBrandActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.lv, "field 'lv'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewNoRecords = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'viewNoRecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompeteBrandActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
    target.tvTitle = null;
    target.viewNoRecords = null;
  }
}
