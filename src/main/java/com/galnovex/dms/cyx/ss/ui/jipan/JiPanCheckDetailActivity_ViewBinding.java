/*
 * Binds the activity's view fields to the views of its layout and later releases them.
 * Construction looks up every field once, each by id and expected type, and stores the activity as
 * target; unbind then nulls those same fields and the target, and can run only once. Any field
 * added to or removed from the activity's bindings has to be changed in both the constructor and
 * unbind.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class JiPanCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private JiPanCheckDetailActivity target;

  @UiThread
  public JiPanCheckDetailActivity_ViewBinding(JiPanCheckDetailActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set on
    // the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiPanCheckDetailActivity_ViewBinding(JiPanCheckDetailActivity target, View source) {
    this.target = target;

    // The back button id comes from this file's R import. All other ids come from
    // com.galnovex.dms.cyx.R, matching the ids the activity uses for the same views.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvPotentialCustomer = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_potential_customer, "field 'tvPotentialCustomer'", TextView.class);
    // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent from
    // the source or the view is not of the given class, so each of these lines also checks that
    // the layout matches the activity.
    target.jiPanCheckIndexApplyDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_apply_date, "field 'jiPanCheckIndexApplyDate'", TextView.class);
    target.jiPanCheckIndexApplyPerson = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_apply_person, "field 'jiPanCheckIndexApplyPerson'", TextView.class);
    target.jiPanCheckIndexClientType = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_client_type, "field 'jiPanCheckIndexClientType'", TextView.class);
    target.jiPanCheckIndexClientNo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_client_no, "field 'jiPanCheckIndexClientNo'", TextView.class);
    target.jiPanCheckIndexClientName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_client_name, "field 'jiPanCheckIndexClientName'", TextView.class);
    target.jiPanCheckIndexClientPhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_client_phone, "field 'jiPanCheckIndexClientPhone'", TextView.class);
    target.jiPanCheckIndexLineMan = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_line_man, "field 'jiPanCheckIndexLineMan'", TextView.class);
    target.jiPanCheckIndexLinePhone = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_line_phone, "field 'jiPanCheckIndexLinePhone'", TextView.class);
    target.jiPanCheckIndexClientLevel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_client_level, "field 'jiPanCheckIndexClientLevel'", TextView.class);
    target.jiPanCheckIndexCarBrand = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_car_brand, "field 'jiPanCheckIndexCarBrand'", TextView.class);
    target.jiPanCheckIndexCarSeries = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_car_series, "field 'jiPanCheckIndexCarSeries'", TextView.class);
    target.jiPanCheckIndexCarStyle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_car_style, "field 'jiPanCheckIndexCarStyle'", TextView.class);
    target.jiPanCheckIndexCarPackage = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_car_package, "field 'jiPanCheckIndexCarPackage'", TextView.class);
    target.jiPanCheckIndexCarVin = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_car_vin, "field 'jiPanCheckIndexCarVin'", TextView.class);
    target.jiPanCheckIndexOrderDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_order_date, "field 'jiPanCheckIndexOrderDate'", TextView.class);
    target.jiPanCheckIndexProcess = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_process, "field 'jiPanCheckIndexProcess'", TextView.class);
    target.jiPanCheckIndexLoseReason = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ji_pan_check_index_lose_reason, "field 'jiPanCheckIndexLoseReason'", TextView.class);
    // The three action rows and the review row are bound as LinearLayout, so the layout must
    // declare them with that class or a subclass.
    target.llCheck = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.llDistribute = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_distribute, "field 'llDistribute'", LinearLayout.class);
    target.llReviewStatus = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_review_status, "field 'llReviewStatus'", LinearLayout.class);
  }

  /**
   * Clears the bindings once the activity no longer needs its views; CallSuper marks that any
   * subclass override must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    JiPanCheckDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below while this binding
    // already reads as cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views; the set cleared here must
    // match the set the constructor assigned.
    target.tvLeft = null;
    target.tvPotentialCustomer = null;
    target.jiPanCheckIndexApplyDate = null;
    target.jiPanCheckIndexApplyPerson = null;
    target.jiPanCheckIndexClientType = null;
    target.jiPanCheckIndexClientNo = null;
    target.jiPanCheckIndexClientName = null;
    target.jiPanCheckIndexClientPhone = null;
    target.jiPanCheckIndexLineMan = null;
    target.jiPanCheckIndexLinePhone = null;
    target.jiPanCheckIndexClientLevel = null;
    target.jiPanCheckIndexCarBrand = null;
    target.jiPanCheckIndexCarSeries = null;
    target.jiPanCheckIndexCarStyle = null;
    target.jiPanCheckIndexCarPackage = null;
    target.jiPanCheckIndexCarVin = null;
    target.jiPanCheckIndexOrderDate = null;
    target.jiPanCheckIndexProcess = null;
    target.jiPanCheckIndexLoseReason = null;
    target.llCheck = null;
    target.llReject = null;
    target.llDistribute = null;
    target.llReviewStatus = null;
  }
}
