/*
 * Binds PromoteActivity's toolbar, title, search box, refresh layout and list to its fields, and
 * releases them in unbind. The one-argument constructor searches the activity window's decor view,
 * so it must run after the content view exists. unbind is single-use: it clears the target before
 * nulling the fields, and it throws IllegalStateException if called again.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class PromoteActivity_ViewBinding implements Unbinder {
  private PromoteActivity target;

  @UiThread
  public PromoteActivity_ViewBinding(PromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteActivity_ViewBinding(PromoteActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.common_toolbar_search_etv, "field 'mSearchEt'", EditTextSearchView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The list and its refresh layout come from two separate ids, refresh_list_view and
    // refresh_layout, so the layout must define both; a missing one makes its lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mSearchEt = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
