/*
 * Connects a ConversationActivity to the views in its layout and later disconnects them. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the
 * activity. Four of those views also get a click listener that forwards to the activity's onClick.
 * unbind reverses this: it nulls every assigned field and removes the four listeners, after which
 * this binding cannot be used again.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means unbind has already run.
   */
  private ConversationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these four views.
   */
  private View mRightIvClickView;
  private View mLlMaterielClickView;
  private View mRlTopClickView;
  private View mImgCallphoneClickView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Binds against the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type. A layout change therefore fails at bind time rather than leaving a null
    // field to crash later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // The view is found once, kept in the local variable and cast for the field, so the listener
    // goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.common_toolbar_right_iv, "field 'mRightIv' and method 'onClick'");
    target.mRightIv = Utils.castView(view, R.id.common_toolbar_right_iv, "field 'mRightIv'", ImageView.class);
    mRightIvClickView = view;
    // The debouncing listener ignores a click that follows another too quickly. Otherwise it
    // passes the clicked view to onClick, so one handler serves all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ekBoard = Utils.findRequiredViewAsType(source, R.id.ek_board, "field 'ekBoard'", SimpleUserdefEmoticonsKeyBoard.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_materielsource = Utils.findRequiredViewAsType(source, R.id.tv_materielsource, "field 'tv_materielsource'", TextView.class);
    target.tv_materiel = Utils.findRequiredViewAsType(source, R.id.tv_materiel, "field 'tv_materiel'", TextView.class);
    // Same pattern as the toolbar's right icon: the field is assigned and clicks are forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_materiel, "field 'll_materiel' and method 'onClick'");
    target.ll_materiel = Utils.castView(view, R.id.ll_materiel, "field 'll_materiel'", LinearLayout.class);
    mLlMaterielClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_msg_from = Utils.findRequiredViewAsType(source, R.id.iv_msg_from, "field 'iv_msg_from'", ImageView.class);
    target.tvFromType = Utils.findRequiredViewAsType(source, R.id.tv_from_type, "field 'tvFromType'", TextView.class);
    target.tvIntentLevel = Utils.findRequiredViewAsType(source, R.id.tv_intentLevel, "field 'tvIntentLevel'", TextView.class);
    // The whole top area is clickable as well as its child views bound above.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    mRlTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_callphone, "field 'img_callphone' and method 'onClick'");
    target.img_callphone = Utils.castView(view, R.id.img_callphone, "field 'img_callphone'", ImageView.class);
    mImgCallphoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNormalPhone = Utils.findRequiredViewAsType(source, R.id.tv_normal_phone, "field 'tvNormalPhone'", TextView.class);
    target.rl_moreinfo = Utils.findRequiredViewAsType(source, R.id.rl_moreinfo, "field 'rl_moreinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRecyclerView = null;
    target.ekBoard = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tv_car_type = null;
    target.tv_buy_car_time = null;
    target.tv_remark = null;
    target.tv_materielsource = null;
    target.tv_materiel = null;
    target.ll_materiel = null;
    target.iv_msg_from = null;
    target.tvFromType = null;
    target.tvIntentLevel = null;
    target.rl_top = null;
    target.img_callphone = null;
    target.tvNormalPhone = null;
    target.rl_moreinfo = null;

    // Removing the listeners ends the views' references back to the activity through the anonymous
    // listeners, and nulling the kept views drops this object's hold on them.
    mRightIvClickView.setOnClickListener(null);
    mRightIvClickView = null;
    mLlMaterielClickView.setOnClickListener(null);
    mLlMaterielClickView = null;
    mRlTopClickView.setOnClickListener(null);
    mRlTopClickView = null;
    mImgCallphoneClickView.setOnClickListener(null);
    mImgCallphoneClickView = null;
  }
}
