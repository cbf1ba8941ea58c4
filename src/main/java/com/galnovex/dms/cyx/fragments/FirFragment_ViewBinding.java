package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

/**
 * Butter Knife binding: finds the views by id and routes clicks on tv_close, tv_tag_search and
 * tv_add to FirFragment.OnClick.
 */
public class FirFragment_ViewBinding implements Unbinder {
  private FirFragment target;

  private View tvCloseView;

  private View tvTagSearchView;

  private View tvAddView;

  @UiThread
  public FirFragment_ViewBinding(final FirFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing throws, and the message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'OnClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    // The debouncing listener drops further clicks that arrive before the first one's frame has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.reSiftingLayout = Utils.findRequiredViewAsType(source, R.id.re_sifting_layout, "field 'reSiftingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_search, "field 'tvTagSearch' and method 'OnClick'");
    target.tvTagSearch = Utils.castView(view, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    tvTagSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'tipView'", TipView.class);
    // tv_add has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvClose = null;
    target.reSiftingLayout = null;
    target.tvTagSearch = null;
    target.mRecyclerView = null;
    target.tipView = null;

    // Listeners are cleared so the views no longer hold the fragment.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvTagSearchView.setOnClickListener(null);
    tvTagSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
