/*
 * Binds MyPosterActivity's toolbar, title, pager, delete and share buttons and error ViewStub by
 * resource id, and releases them again. The constructor looks each view up under a root view and
 * stores it in the activity's fields. It routes clicks on the delete and share layouts to the
 * activity's onViewClicked. unbind nulls every field and detaches both click listeners, and it may
 * run only once.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class MyPosterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MyPosterActivity target;

  /**
   * Held so unbind can remove the click listener from the delete layout.
   */
  private View mpaLlDeleteView;

  /**
   * Held so unbind can remove the click listener from the share layout.
   */
  private View mpaLlShareView;

  @UiThread
  public MyPosterActivity_ViewBinding(MyPosterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterActivity_ViewBinding(final MyPosterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or wrong view type ends in an exception whose message
    // includes the quoted field description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
    target.mpaViewPager = Utils.findRequiredViewAsType(source, R.id.mpa_viewPager, "field 'mpaViewPager'", ViewPager.class);
    // Finds the view once and uses it both for the field and for the click listener, so the two
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.mpa_ll_delete, "field 'mpaLlDelete' and method 'onViewClicked'");
    target.mpaLlDelete = Utils.castView(view, R.id.mpa_ll_delete, "field 'mpaLlDelete'", LinearLayout.class);
    mpaLlDeleteView = view;
    // The debouncing listener drops rapid repeat clicks. Both delete and share call the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpa_ll_share, "field 'mpaLlShare' and method 'onViewClicked'");
    target.mpaLlShare = Utils.castView(view, R.id.mpa_ll_share, "field 'mpaLlShare'", LinearLayout.class);
    mpaLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the stub itself; the inflated error layout is looked up separately once the stub is
    // shown.
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mpaViewPager = null;
    target.mpaLlDelete = null;
    target.mpaLlShare = null;
    target.mViewError = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that hold target.
    mpaLlDeleteView.setOnClickListener(null);
    mpaLlDeleteView = null;
    mpaLlShareView.setOnClickListener(null);
    mpaLlShareView = null;
  }
}
