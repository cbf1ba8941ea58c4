/*
 * Connects OrderAddCarIndexActivity's annotated view fields to the views in its layout. The
 * constructor looks up each required view by id, checks its type and assigns it to the matching
 * field, and unbind clears all of them again. The one-argument constructor searches from the
 * activity window's decor view, so it must run after the layout has been set.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class OrderAddCarIndexActivity_ViewBinding implements Unbinder {
  private OrderAddCarIndexActivity target;

  @UiThread
  public OrderAddCarIndexActivity_ViewBinding(OrderAddCarIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddCarIndexActivity_ViewBinding(OrderAddCarIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the layout or has another view type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.reContact = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.tvCarDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.etCarPriceSingle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.et_car_price_single, "field 'etCarPriceSingle'", EditText.class);
    target.llDate = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddCarIndexActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use them after this
    // point.
    target.tvLeft = null;
    target.etCarNum = null;
    target.reContact = null;
    target.tvCarDate = null;
    target.llCancel = null;
    target.llSave = null;
    target.etCarPriceSingle = null;
    target.llDate = null;
  }
}
