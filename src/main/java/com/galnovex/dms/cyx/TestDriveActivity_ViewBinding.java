/*
 * Binds the 31 view fields of TestDriveActivity to views looked up by id, and nulls each of them
 * again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * IllegalStateException naming the field when the id is absent or its view has another type, so
 * the layout must contain every id listed. Binding starts from the window's decor view unless
 * another source view is given, so it must run after the activity's content view is set. unbind
 * clears target first, which makes a second call throw instead of doing nothing.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.views.MyGridView;

public class TestDriveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null value to detect a
   * repeated call.
   */
  private TestDriveActivity target;

  @UiThread
  public TestDriveActivity_ViewBinding(TestDriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveActivity_ViewBinding(TestDriveActivity target, View source) {
    // Fields are assigned in the order listed, so a missing id aborts the constructor with the
    // earlier fields already set on the activity.
    this.target = target;

    // tv_left is the only id here resolved through com.galnovex.dms.isuzu's resource class rather
    // than this package's.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriveCar = Utils.findRequiredViewAsType(source, R.id.tv_drive_car, "field 'tvDriveCar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // tvIdcard is bound as an EditText, so the view with id tv_idcard must be an EditText despite
    // the tv prefix.
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.tvTrialRide = Utils.findRequiredViewAsType(source, R.id.tv_trial_ride, "field 'tvTrialRide'", TextView.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.llTestDrive = Utils.findRequiredViewAsType(source, R.id.ll_test_drive, "field 'llTestDrive'", LinearLayout.class);
    target.llDriveCar = Utils.findRequiredViewAsType(source, R.id.ll_drive_car, "field 'llDriveCar'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivMobileClose = Utils.findRequiredViewAsType(source, R.id.iv_mobile_close, "field 'ivMobileClose'", ImageView.class);
    target.ivIdcardClose = Utils.findRequiredViewAsType(source, R.id.iv_idcard_close, "field 'ivIdcardClose'", ImageView.class);
    target.imgIdcardFront = Utils.findRequiredViewAsType(source, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    target.imgIdcardBack = Utils.findRequiredViewAsType(source, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    target.imgResponsible = Utils.findRequiredViewAsType(source, R.id.img_responsible, "field 'imgResponsible'", ImageView.class);
    target.llDriveTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_time, "field 'llDriveTime'", LinearLayout.class);
    target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    // myGv, reResponsible and llResponsible use the types MyGridView, MyLayout and RelativeLayout;
    // the view under each id must be of that type or a subclass.
    target.myGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'myGv'", MyGridView.class);
    target.reResponsible = Utils.findRequiredViewAsType(source, R.id.re_responsible, "field 'reResponsible'", MyLayout.class);
    target.llResponsible = Utils.findRequiredViewAsType(source, R.id.ll_responsible, "field 'llResponsible'", RelativeLayout.class);
    target.reIdcard = Utils.findRequiredViewAsType(source, R.id.re_idcard, "field 'reIdcard'", RelativeLayout.class);
    // rbg is typed as a plain LinearLayout.
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
    target.tvIdcardNameFront = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_front, "field 'tvIdcardNameFront'", TextView.class);
    target.tvIdcardNameBack = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_back, "field 'tvIdcardNameBack'", TextView.class);
    // The field name tdavScan differs from its id tda_tv_scan; the quoted field name is what
    // appears in the exception message.
    target.tdavScan = Utils.findRequiredViewAsType(source, R.id.tda_tv_scan, "field 'tdavScan'", TextView.class);
    target.imgResponsibleShow = Utils.findRequiredViewAsType(source, R.id.img_responsible_show, "field 'imgResponsibleShow'", ImageView.class);
    // tda_ll_scan keeps the id's underscore form as its field name.
    target.tda_ll_scan = Utils.findRequiredViewAsType(source, R.id.tda_ll_scan, "field 'tda_ll_scan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    TestDriveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvDriveCar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvIdcard = null;
    target.tvTestDrive = null;
    target.tvTrialRide = null;
    target.rbtSaveAdd = null;
    target.llTestDrive = null;
    target.llDriveCar = null;
    target.llName = null;
    target.llMobile = null;
    target.ivNameClose = null;
    target.ivMobileClose = null;
    target.ivIdcardClose = null;
    target.imgIdcardFront = null;
    target.imgIdcardBack = null;
    target.imgResponsible = null;
    target.llDriveTime = null;
    target.tvDriveTime = null;
    target.myGv = null;
    target.reResponsible = null;
    target.llResponsible = null;
    target.reIdcard = null;
    target.rbg = null;
    target.tvIdcardNameFront = null;
    target.tvIdcardNameBack = null;
    target.tdavScan = null;
    target.imgResponsibleShow = null;
    target.tda_ll_scan = null;
  }
}
