/*
 * Connects MarketingReportActivity's view fields to the views of its layout and disconnects them
 * again. The one-argument constructor searches under the activity window's decor view, so it only
 * works after the content view is set. It hands off to the two-argument constructor, which fills
 * each field by id and expected class. unbind nulls the stored target and then every field, so the
 * activity must not use these fields afterwards.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class MarketingReportActivity_ViewBinding implements Unbinder {
  private MarketingReportActivity target;

  @UiThread
  public MarketingReportActivity_ViewBinding(MarketingReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingReportActivity_ViewBinding(MarketingReportActivity target, View source) {
    this.target = target;

    // Each lookup requires the view. A missing id, or a view of another class, fails at once with
    // an exception naming the field, instead of leaving a null field to fail later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
    target.rfaTvShare = Utils.findRequiredViewAsType(source, R.id.rfa_tv_share, "field 'rfaTvShare'", TextView.class);
    target.rfaTvBrowse = Utils.findRequiredViewAsType(source, R.id.rfa_tv_browse, "field 'rfaTvBrowse'", TextView.class);
    target.rfaTvConsult = Utils.findRequiredViewAsType(source, R.id.rfa_tv_consult, "field 'rfaTvConsult'", TextView.class);
    target.rfaTvVisitor = Utils.findRequiredViewAsType(source, R.id.rfa_tv_visitor, "field 'rfaTvVisitor'", TextView.class);
    target.rfaTvConvert = Utils.findRequiredViewAsType(source, R.id.rfa_tv_convert, "field 'rfaTvConvert'", TextView.class);
    target.rfaHbcBarChart = Utils.findRequiredViewAsType(source, R.id.rfa_hbc_bar_chart, "field 'rfaHbcBarChart'", HorizontalBarChartView.class);
    target.rfaMrvRankingView = Utils.findRequiredViewAsType(source, R.id.rfa_mrv_ranking_view, "field 'rfaMrvRankingView'", MarketingRankingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingReportActivity target = this.target;
    // Clearing this.target before the fields makes unbind single-use: a repeat call sees null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRightTv = null;
    target.rfaTvShare = null;
    target.rfaTvBrowse = null;
    target.rfaTvConsult = null;
    target.rfaTvVisitor = null;
    target.rfaTvConvert = null;
    target.rfaHbcBarChart = null;
    target.rfaMrvRankingView = null;
  }
}
