/*
 * Shows a marketing report for one period, with five summary counts, a share-channel bar chart and
 * a ranking view. The activity reads a manager flag from the intent and starts on the current year
 * and month with type 1. It sends two presenter requests for that period. The presenter answers
 * through onReportResult and onChannelCount, which fill the views. Picking a new period in the
 * toolbar date picker relabels the toolbar and sends the same two requests again, with a ranking
 * refresh, for the picked period.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MarketingReportPresenter;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingDatePicker;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

import java.util.Calendar;

/**
 * 显示类 - 营销报表
 */
public class MarketingReportActivity extends BaseActivity<MarketingReportPresenter> implements MarketingReportContract.View {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitle;
    @BindView(R2.id.common_toolbar_right_tv)
    TextView mRightTv;
    @BindView(R2.id.rfa_tv_share)
    TextView rfaTvShare;
    @BindView(R2.id.rfa_tv_browse)
    TextView rfaTvBrowse;
    @BindView(R2.id.rfa_tv_consult)
    TextView rfaTvConsult;
    @BindView(R2.id.rfa_tv_visitor)
    TextView rfaTvVisitor;
    @BindView(R2.id.rfa_tv_convert)
    TextView rfaTvConvert;
    @BindView(R2.id.rfa_hbc_bar_chart)
    HorizontalBarChartView rfaHbcBarChart;
    @BindView(R2.id.rfa_mrv_ranking_view)
    MarketingRankingView rfaMrvRankingView;

    /**
     * Read once from the intent extra "IS_MANAGER_SALES_NAME", false when absent; passed unchanged
     * to the ranking view and to every presenter request.
     */
    private boolean isManagerSales;
    /**
     * Period kind; starts at 1, the kind the picker labels as a month.
     */
    int mType;
    int mYear;
    /**
     * One-based month, because Calendar.MONTH counts from zero: in March Calendar gives 2 and this
     * holds 3.
     */
    int mMonth;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        isManagerSales = getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME", false);
        mType = 1;
        // Year and month come from two separate Calendar instances, both read at the time the
        // activity is created.
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mRightTv.setVisibility(View.VISIBLE);
        mTitle.setText("营销报表");
        // Initial label is the year, then 年, then the month, then 月, matching the type-1 label the
        // picker writes later.
        mRightTv.setText(mYear + "年" + mMonth + "月");
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, StringUtils.getDrawable(R.mipmap.icon_spread_down_arrow), null);
        // Back navigation closes the screen; the click is also reported to the Sensors analytics
        // helper.
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        // The ranking view gets the manager flag before any period is requested; later changes
        // reach it through refreshData.
        rfaMrvRankingView.initData(isManagerSales);
        mRightTv.setOnClickListener(
            v -> {
                openMarketingDatePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        );
        // First load uses the defaults set in onViewCreated.
        initData(mType, mYear, mMonth);
    }

    /**
     * Sends two independent requests with the same arguments; neither view callback depends on the
     * other arriving first.
     */
    private void initData(int type, int year, int month) {
        getPresenter().regRoleData(isManagerSales, type, year, month);
        getPresenter().reqChannelCount(isManagerSales, type, year, month);
    }

    @Override
    public void onReportResult(ReportBean reportBean) {
        // Each count is shown as its decimal string in its own TextView.
        rfaTvShare.setText(String.valueOf(reportBean.getShareCount()));
        rfaTvBrowse.setText(String.valueOf(reportBean.getBrowerCount()));
        rfaTvConsult.setText(String.valueOf(reportBean.getConsultCount()));
        rfaTvVisitor.setText(String.valueOf(reportBean.getVisitCount()));
        rfaTvConvert.setText(String.valueOf(reportBean.getConvertCount()));
    }

    @Override
    public void onChannelCount(ShareChannelBean.ShareBean shareBean) {
        // The chart takes the share-channel data as delivered and does its own drawing.
        rfaHbcBarChart.setShareData(shareBean);
    }

    /**
     * 选择项目时间弹窗
     */
    private void openMarketingDatePicker() {
        // Picker callback: type 1 labels num as a month (3 gives 3月), type 2 as a quarter (3 gives
        // Q3), and any other type leaves only the year and 年. A num of 0 is sent to the ranking
        // view and the presenter as 1, while the label keeps the raw num. For example, type 2, num
        // 0 shows Q0 but requests quarter 1. The picked values are passed straight to the
        // requests, and mType, mYear and mMonth keep their first values.
        MarketingDatePicker.getInstance(this).showDatePickerView()
                .setOnItemPickerListener((type, year, num) -> {
                    String value = "";
                    if (type == 1) {
                        value = num + "月";
                    } else if (type == 2) {
                        value = "Q" + num;
                    }
                    mRightTv.setText(year + "年" + value);
                    rfaMrvRankingView.refreshData(type, year, num == 0 ? 1 : num);
                    initData(type, year, num == 0 ? 1 : num);
        });
    }
}
