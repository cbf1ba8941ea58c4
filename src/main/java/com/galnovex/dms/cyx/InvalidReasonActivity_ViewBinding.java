/*
 * Binds InvalidReasonActivity's view fields under a root view and clears them on unbind. The
 * two-argument constructor does the lookups, each failing if the id is absent or has the wrong
 * view type. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.views.MyListView;

/**
 * Binds the five view fields of InvalidReasonActivity; et_remark is resolved from the
 * com.galnovex.dms.isuzu R class.
 */
public class InvalidReasonActivity_ViewBinding implements Unbinder {
  private InvalidReasonActivity target;

  @UiThread
  public InvalidReasonActivity_ViewBinding(InvalidReasonActivity target) {
    // The decor view serves as the root, so setContentView must have been called before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidReasonActivity_ViewBinding(InvalidReasonActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", MyListView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be nulled before the views are released, which
    // is what makes repeat calls fail.
    InvalidReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.listViewWx = null;
    target.etRemark = null;
    target.tvOk = null;
  }
}
