/*
 * ButterKnife binding that fills SettingActivity's seven view fields from a root view and clears
 * them again on unbind. The one-argument constructor uses the activity's decor view as that root.
 * Each lookup throws if its id is missing or the view has the wrong type, and the error message
 * names the field. unbind nulls the target first, so a second call throws instead of clearing
 * twice.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // tv_left is resolved through com.galnovex.dms.isuzu.R, matching the id on the field's
    // annotation.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDriveTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_time, "field 'llDriveTime'", LinearLayout.class);
    target.reUpdatePassword = Utils.findRequiredViewAsType(source, R.id.re_update_password, "field 'reUpdatePassword'", RelativeLayout.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvExitLogin = Utils.findRequiredViewAsType(source, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    target.reExitLogin = Utils.findRequiredViewAsType(source, R.id.re_exit_login, "field 'reExitLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.llDriveTime = null;
    target.reUpdatePassword = null;
    target.tvAppVersion = null;
    target.tvExitLogin = null;
    target.reExitLogin = null;
  }
}
