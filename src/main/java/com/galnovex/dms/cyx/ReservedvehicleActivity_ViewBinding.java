/*
 * Connects the views in ReservedvehicleActivity's layout to its fields and clears them again. The
 * one-argument constructor looks views up under the activity's decor view, and the two-argument
 * one uses any root it is given. Every lookup is required, so a layout change that drops or
 * retypes a view fails when binding rather than later. unbind sets each field it bound to null, so
 * the activity no longer refers to the views, and it may run only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

public class ReservedvehicleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second call to unbind is detected.
   */
  private ReservedvehicleActivity target;

  @UiThread
  public ReservedvehicleActivity_ViewBinding(ReservedvehicleActivity target) {
    // The decor view is the window's top view, so setContentView must run before binding for the
    // lookups to find the form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservedvehicleActivity_ViewBinding(ReservedvehicleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the message
    // names the field. tvLeft, tvSpeak and etRemark use ids from com.galnovex.dms.isuzu.R; all other
    // ids come from this package's R, and each must match the layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Brand and series, the two fields that save checks, are bound here. If either view is
    // missing, binding fails, not the save.
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", EditText.class);
    target.reBrandLayout = Utils.findRequiredViewAsType(source, R.id.re_brand_layout, "field 'reBrandLayout'", RelativeLayout.class);
    target.etChexiName = Utils.findRequiredViewAsType(source, R.id.et_chexi_name, "field 'etChexiName'", EditText.class);
    target.reChexiLayout = Utils.findRequiredViewAsType(source, R.id.re_chexi_layout, "field 'reChexiLayout'", RelativeLayout.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
    target.reModelLayout = Utils.findRequiredViewAsType(source, R.id.re_model_layout, "field 'reModelLayout'", RelativeLayout.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.reVinLayout = Utils.findRequiredViewAsType(source, R.id.re_vin_layout, "field 'reVinLayout'", RelativeLayout.class);
    target.reBuyTime = Utils.findRequiredViewAsType(source, R.id.re_buy_time, "field 'reBuyTime'", RelativeLayout.class);
    target.etBuyCarYear = Utils.findRequiredViewAsType(source, R.id.et_buy_car_year, "field 'etBuyCarYear'", EditText.class);
    target.reBuyCarYearLayout = Utils.findRequiredViewAsType(source, R.id.re_buy_car_year_layout, "field 'reBuyCarYearLayout'", RelativeLayout.class);
    target.etMile = Utils.findRequiredViewAsType(source, R.id.et_mile, "field 'etMile'", EditText.class);
    target.reMileLayout = Utils.findRequiredViewAsType(source, R.id.re_mile_layout, "field 'reMileLayout'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    // Typed as MyEditTextForScorllViewLeft, so the layout must use that class for et_remark. A
    // plain EditText there fails the type check.
    target.etRemark = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservedvehicleActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound. After this, any handler that reads
    // these fields gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etBrandName = null;
    target.reBrandLayout = null;
    target.etChexiName = null;
    target.reChexiLayout = null;
    target.etModel = null;
    target.reModelLayout = null;
    target.etVin = null;
    target.reVinLayout = null;
    target.reBuyTime = null;
    target.etBuyCarYear = null;
    target.reBuyCarYearLayout = null;
    target.etMile = null;
    target.reMileLayout = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.tvBuyTime = null;
  }
}
