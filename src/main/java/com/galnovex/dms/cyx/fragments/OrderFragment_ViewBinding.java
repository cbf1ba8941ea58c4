/*
 * Connects OrderFragment to its inflated layout. The constructor, reached through ButterKnife.bind
 * in onCreateView, looks up each of the nine views by id, casts it to the declared type and stores
 * it in the fragment's field. unbind clears those fields again. The target reference is the only
 * state; it is set once and cleared on the first unbind.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has another type, so the layout must contain all nine ids.
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.tvBaseMore = Utils.findRequiredViewAsType(source, R.id.tv_base_more, "field 'tvBaseMore'", TextView.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.llSaleManager = Utils.findRequiredViewAsType(source, R.id.ll_sale_manager, "field 'llSaleManager'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws because target was already nulled, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtBaseOne = null;
    target.btnOne = null;
    target.rbtBaseTwo = null;
    target.btnTwo = null;
    target.rbBase = null;
    target.tvBaseMore = null;
    target.vpOrder = null;
    target.llSaleManager = null;
    target.tvLeft = null;
  }
}
