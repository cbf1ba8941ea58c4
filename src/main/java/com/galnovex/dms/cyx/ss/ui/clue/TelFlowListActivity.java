/*
 * Shows a paged, searchable list of customer clue records, with a popup of filters, and opens the
 * detail screen for a tapped record. On each onStart the filter option lists and the preset
 * quality filter are rebuilt, the adapter is recreated, and page 1 is requested. Search,
 * pull-to-refresh, load-more and the popup buttons all change shared query fields and then call
 * doGetListData, which appends the returned page to list. The popup's views are created again on
 * every open and write the chosen filters back into the qualityId, seriesId and arriveStatusId
 * strings that the request sends.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TelFlowListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_more_clue)
    TextView tvMoreClue;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Backing list for mAdapter, which holds this same list, so appending to it and calling
     * notifyDataSetChanged is how new pages appear; it is cleared before every request that
     * restarts at page 1.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<CustomerManagementBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    private ScrollView scrollView;
    private LinearLayout llInner;
    private TextView tvDismiss;
    private LinearLayout ll_start_time, ll_end_time;
    private TextView tv_start_time, tv_end_time;
    private Button btnReset;
    private Button btnOk;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    /**
     * Scratch builders rebuilt on every grid tap to join the selected codes into a comma-separated
     * id string.
     */
    private StringBuilder sbQualityId, sbThreadId, sbThreadHotId, sbSeriesId;
    /**
     * These filter ids, like the ones below, use "" to mean no filter; the filter icon is shown as
     * active when any one of them is non-empty.
     */
    private String threadId = "", threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private PopupWindow popupWindow;
    private TextView tvClueTempTitle;
    /**
     * Page size sent with every request; current is the 1-based page number, which is raised by
     * load-more and reset to 1 by every other reload.
     */
    private int size = 10;
    private int current = 1;
    private String sort = "desc";
    private String search = "";
    private String allot;
    /**
     * dateStart and dateEnd are the converted forms sent to the server, while startTime and
     * endTime keep the picked text to show again when the popup reopens.
     */
    private String dateStart;
    private String dateEnd;
    private String startTime;
    private String endTime;
    /**
     * Request codes for TimerSelectActivity, matched in onActivityResult to tell the start pick
     * from the end pick.
     */
    private static int SELECT_START_TIME = 10;
    private static int SELECT_END_TIME = 11;
    private MultipleChoiceAdapter arriveStatusAdapter;
    private MyGridView arriveStatus;
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    private String arriveStatusId = "";
    private String driverStatusId = "";
    private String priceStatusId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_flow_list;
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Both sides are the same literal, so the condition holds on every run and the add-clue
        // entry is always hidden.
        if ("wsl".equals("wsl")) {
            llMoreClue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {
        // Only the views bound from the activity layout get listeners here; the popup's views get
        // theirs in initListenerPop each time the popup is built.
        tvLeft.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the screen resets the series and arrival filters and the loaded pages,
        // so the list is fetched fresh from page 1; qualityId is reset by initData to its preset.
        qualityStatusList.clear();
        seriesStatusList.clear();
        seriesId = "";
        arriveStatusId = "";
        list.clear();
        current = 1;
        // mAdapter is only created in initView, and the response handlers call
        // mAdapter.notifyDataSetChanged, so the request is sent after it.
        initData();
        initView();
        doGetListData();
    }

    /**
     * Builds the filter option lists: the two fixed arrival options, quality options from the
     * local code table, and the series options fetched in the background. It also preselects every
     * quality option except the last two and stores their codes in qualityId. It must run before
     * popInitView, which wraps qualityStatusAdapter and arriveStatusList.
     */
    private void initData() {
        // A new list object, so any selection made in an earlier popup is dropped along with
        // arriveStatusId.
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
        // The adapter wraps the same list object, so entries added below show up without creating
        // a new adapter.
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        List<Dictdata_TCCodeBean> tc_code_list = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < tc_code_list.size(); i++) {
            qualityStatusList.add(new PopListBean(tc_code_list.get(i).getCodeCnDesc(), false, tc_code_list.get(i).getCodeId()));
        }
        // Moves an entry named F to the last slot and one named FO to the second-to-last slot, and
        // removes any entry named J. For example, names [H, F, A, FO, B] become [H, B, A, FO, F]:
        // at i=1 F swaps with B, and at i=3 FO is already second-to-last.
        for (int i = 0; i < qualityStatusList.size(); i++) {
            if (qualityStatusList.get(i).getName().equals("F")) {
                PopListBean swapBean = qualityStatusList.get(qualityStatusList.size() - 1);
                qualityStatusList.set(qualityStatusList.size() - 1, qualityStatusList.get(i));
                qualityStatusList.set(i, swapBean);
            } else if (qualityStatusList.get(i).getName().equals("FO")) {
                PopListBean swapBean = qualityStatusList.get(qualityStatusList.size() - 2);
                qualityStatusList.set(qualityStatusList.size() - 2, qualityStatusList.get(i));
                qualityStatusList.set(i, swapBean);
            }
            if (qualityStatusList.get(i).getName().equals("J")) {
                qualityStatusList.remove(qualityStatusList.get(i));
                // Steps back so the entry that slid into slot i after the removal is checked too.
                i--;
            }
        }
        StringBuilder qualityStringBuilder = new StringBuilder();
        // Selects every entry before the last two and joins their codes. With five entries whose
        // codes are a, b, c, d, e, the first three are selected, the builder becomes "a,b,c," and
        // qualityId ends up as "a,b,c". qualityId is recomputed on each pass, so the last pass
        // leaves the full join; with two or fewer entries the loop does not run and qualityId
        // keeps its earlier value.
        for (int i = 0; i < qualityStatusList.size() - 2; i++) {
            qualityStatusList.get(i).setType(true);
            qualityStatusAdapter.notifyDataSetChanged();
            if (qualityStatusList.get(i).isType()) {
                qualityStringBuilder.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
            }
            // One item leaves a single trailing comma, which is removed by replace; with more than
            // one, only the last character (the trailing comma) is cut off.
            if (qualityStringBuilder.toString().split(",").length == 1) {
                qualityId = qualityStringBuilder.toString().replace(",", "");
            } else {
                qualityId = qualityStringBuilder.substring(0, qualityStringBuilder.length() - 1);
            }
        }
        SqlLiteUtil.getTcCodeListByType(this, "7000");
        getAllSeries();
    }

    /**
     * Requests page current with every stored filter and the search text, then appends the
     * returned records to list. Callers set current, and clear list for a fresh load, before
     * calling; the refresh layout is stopped in every outcome so its spinner does not hang.
     */
    private void doGetListData() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .doGetCustomerManagementListDataGW(current, size, sort, dateEnd, dateStart, "", seriesId, qualityId, threadHotId, search, allot, arriveStatusId, priceStatusId, driverStatusId, "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>() {
                    @Override
                    public void onNext(CustomerManagementBean customerManagementBean) {
                        if (customerManagementBean.isSuccess() && customerManagementBean.getData() != null) {
                            // Records are appended rather than replacing list, so load-more grows
                            // the list while reloads rely on the caller having cleared it.
                            for (int i = 0; i < customerManagementBean.getData().getRecords().size(); i++) {
                                list.add(customerManagementBean.getData().getRecords().get(i));
                            }
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip is shown only for a first-page load; it reports the server's
                            // total count, not the number of rows on this page.
                            if (current == 1) {
                                if (customerManagementBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + customerManagementBean.getData().getTotal() + "条新内容");
                                }
                            }

                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            // When the page just loaded is the last one (current equals pages),
                            // load-more is switched to its no-more-data state; otherwise it is
                            // re-enabled in case an earlier load had marked it finished.
                            if (current == customerManagementBean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // Undoes the increment made by onLoadMore so the next load-more asks
                            // for the same page again. For example, a failed load of page 3 sets
                            // current back to 2, and the next pull requests page 3. Page 1 is
                            // never lowered.
                            if (current > 1) {
                                current = current - 1;
                            }
                            // Any unsuccessful response hides the list and shows the empty view,
                            // even when earlier pages are still held in list.
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same page rollback as above, for a transport or parsing failure.
                        if (current > 1) {
                            current = current - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fills seriesStatusList asynchronously with one unselected option per series, using the
     * series id as the option code. The list is shared with seriesStatusAdapter, which popInitView
     * creates over this same list object.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>() {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        if (allSeriesBean.isSuccess() && allSeriesBean.getData() != null) {
                            for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            }
                        }
                    }
                });
    }

    /**
     * Creates the list adapter over list and wires row taps, pull-to-refresh, load-more and the
     * search box. It runs on every onStart, so each listener and the adapter are replaced each
     * time.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<CustomerManagementBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_flow_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerManagementBean.DataBean.RecordsBean item) {
                // The gender code picks the male or female icon, and the third known code hides
                // the icon row. An unknown non-empty code leaves the row as the recycled view had
                // it.
                String sex = item.getGender();
                if (!TextUtils.isEmpty(sex)) {
                    if ("10021001".equals(sex)) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(sex)) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(sex)) {
                        helper.setGone(R.id.ll_sex, false);
                    }

                } else {
                    helper.setGone(R.id.ll_sex, false);
                }
                String strAllUserName = item.getCustomerName();
                // Colours the first match of the search text inside the name. For name "Zhang San"
                // and search "an", index is 2, so before is "Zh", mid is "an" and after is "g
                // San", and only "an" is coloured. An empty search always matches at index 0,
                // giving an empty coloured span and the name shown plainly.
                if (strAllUserName != null && strAllUserName.contains(search)) {
                    int index = strAllUserName.indexOf(search);
                    int length = search.length();
                    String before = strAllUserName.substring(0, index);
                    String mid = strAllUserName.substring(index, index + length);
                    String after = strAllUserName.substring(index + length, strAllUserName.length());
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    // The colour goes into the font tag as the decimal int returned by getColor.
                    String html = before + "<font color=" + color + ">" + mid + "</font>" + after;
                    helper.setText(R.id.tv_user_name, Html.fromHtml(html));
                } else {
                    helper.setText(R.id.tv_user_name, strAllUserName);
                }
                String phone = item.getMobilePhone();
                // Same first-match colouring as for the name, applied to the mobile number.
                if (phone != null && phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int length = search.length();
                    String before = phone.substring(0, index);
                    String mid = phone.substring(index, index + length);
                    String after = phone.substring(index + length, phone.length());
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String html1 = before + "<font color=" + color + ">" + mid + "</font>" + after;
                    helper.setText(R.id.tv_phone, Html.fromHtml(html1));
                } else {
                    helper.setText(R.id.tv_phone, phone);
                }

                if (!TextUtils.isEmpty(item.getIntentLevel())) {
                    helper.setGone(R.id.ll_level, true);
                    // The level code is turned into its display name from the local code table,
                    // and that name (H, A, B, C or D) picks the badge background; any other name
                    // gets the default badge and text colour.
                    String levelStr = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                    helper.setText(R.id.tv_level, levelStr);
                    if ("H".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level, TelFlowListActivity.this.getResources().getColor(R.color.white));
                    } else if ("A".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level, TelFlowListActivity.this.getResources().getColor(R.color.white));
                    } else if ("B".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level, TelFlowListActivity.this.getResources().getColor(R.color.white));
                    } else if ("C".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, TelFlowListActivity.this.getResources().getColor(R.color.white));
                    } else if ("D".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, TelFlowListActivity.this.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                } else {
                    helper.setGone(R.id.ll_level, false);
                }

                if (!TextUtils.isEmpty(item.getCreatedAt())) {
                    // createdAt must be a decimal number, since Long.valueOf throws on anything
                    // else. The shown format depends on the date: only the time if it falls on
                    // today's date, month-day and time if it is in the current year, and the full
                    // date and time otherwise.
                    if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "MM-dd HH:mm"));
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                if (!TextUtils.isEmpty(item.getClueStatus())) {
                    helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(TelFlowListActivity.this, item.getClueStatus()));
                } else {
                    helper.setText(R.id.tv_status, "");
                }

                if (!TextUtils.isEmpty(item.getIntentCarName())) {
                    helper.setText(R.id.tv_car_style, item.getIntentCarName());
                } else {
                    helper.setText(R.id.tv_car_style, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The detail screen opens only when UIUtils.isFastClick returns false; the
                // record's business id and clue type go along as extras.
                if (!UIUtils.isFastClick())
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class).
                            putExtra("actionId", list.get(i).getCustomerBusinessId()).
                            putExtra("clueType", list.get(i).getClueType()).
                            putExtra("isFrom", "String"));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; typing alone just toggles the
                // clear icon below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The new text restarts paging from page 1 with the list emptied first.
                    search = etSearch.getText().toString();
                    current = 1;
                    list.clear();
                    doGetListData();
                    return true;
                }
                return false;
            }

        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks for the next page; on failure doGetListData moves current back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current = current + 1;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        doGetListData();
    }

    /**
     * Handles clicks from the activity views and from the popup's views, since both register this
     * activity as listener. Each click is reported to the analytics helper after the switch runs.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Confirm updates the filter icon from the current filter ids, reloads from page 1
                // with them, and closes the popup.
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId)
                        && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                current = 1;
                list.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.search_img_delete:
                // Clearing the search empties the text box and reloads page 1 without a search
                // term.
                search = "";
                current = 1;
                list.clear();
                etSearch.setText(search);
                doGetListData();
                break;
            case R.id.img_filter:
                setDialog();
                break;
            case R.id.btn_reset:
                // Reset clears every filter and reloads at once, but leaves the popup open.
                setBtnCannotPress();
                current = 1;
                list.clear();
                doGetListData();
                break;
            case R.id.tv_dismiss:
                // Closing the popup with this control also applies whatever filters are chosen,
                // exactly as confirm does.
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId)
                        && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                list.clear();
                current = 1;
                doGetListData();
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:
                // The time picker opens only when ViewCanClickUtils.isFastClick returns true.
                if (ViewCanClickUtils.isFastClick())
                    startActivityForResult(new Intent(this,
                            TimerSelectActivity.class), SELECT_START_TIME);
                break;
            case R.id.ll_end_time:
                // An end time can only be picked after a start time, since the end pick is checked
                // against startTime.
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick())
                        startActivityForResult(new Intent(this, TimerSelectActivity.class), SELECT_END_TIME);
                }
                break;
            case R.id.ll_more_clue:
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(this, AddArchievActivity.class);
                    intent.putExtra("isFrom", "CustomerManagementGWActivity");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads the picked time from the "time" extra. A start pick is stored and shown, then
     * converted into dateStart. An end pick is first compared with startTime, and a result of 1 is
     * rejected with a toast saying the end may not be before the start; otherwise it is stored and
     * converted into dateEnd. Cancelled picks change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_START_TIME && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = CustomerManagementGWActivityNew.getTimeTo(tv_start_time.getText().toString());
        } else if (requestCode == SELECT_END_TIME && resultCode == RESULT_OK) {
            String time = data.getStringExtra("time");
            if (CustomerManagementGWActivityNew.getTimeCompareSize(startTime, time) == 1) {
                Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();

            } else {
                endTime = time;
                tv_end_time.setText(endTime);
                dateEnd = CustomerManagementGWActivityNew.getTimeTo(tv_end_time.getText().toString());
            }
        }
    }

    /**
     * Builds a new filter popup on every open: popInitView creates the views and grid adapters,
     * the window is configured and shown below the search bar, and initListenerPop then wires the
     * buttons. The dismiss listener refreshes the filter icon however the popup closes.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.flow_list_record_filter, null);
        popInitView(view);
        // The last constructor argument makes the popup focusable, so it takes key and touch input
        // ahead of the activity.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background drawable is set so that taps outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)
                    && TextUtils.isEmpty(seriesId)
                    && TextUtils.isEmpty(arriveStatusId)
                    && TextUtils.isEmpty(driverStatusId)
                    && TextUtils.isEmpty(priceStatusId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On API 24 and later the height is set by hand so the popup fills only the space between
        // the search bar and the bottom of the window. For example, with a decor height of 2000, a
        // search bar bottom of 300 and a 120 navigation bar, h is 2000 - 120 - 300 = 1580.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                int navigationBarHeight = DeviceUtils.getNavigationBarHeight(this);
                h = getWindow().getDecorView().getHeight() - navigationBarHeight - rect.bottom;
            }
            popupWindow.setHeight(h);//设置弹出窗口高度

            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        initListenerPop();
    }

    /**
     * 弹出框控件点击事件监听和初始化设置时间
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        // Refills the date labels with the last picked start and end times, since the popup's
        // views are new on each open.
        setTimeState();
    }

    /**
     * 在开始和和结束时间设置默认的时间
     */
    private void setTimeState() {
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }


    /**
     * 筛选弹出框初始化控件
     */
    private void popInitView(View v) {
        // These fields are replaced on every open, so onClick and onActivityResult always act on
        // the popup built most recently.
        tvDismiss = (TextView) v.findViewById(R.id.tv_dismiss);
        btnReset = (Button) v.findViewById(R.id.btn_reset);
        btnOk = (Button) v.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        llInner = (LinearLayout) v.findViewById(R.id.ll_inner);
        qualityStatus = (MyGridView) v.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) v.findViewById(R.id.series_status);
        arriveStatus = (MyGridView) v.findViewById(R.id.arrive_status);
        LinearLayout llBaojiaLayout = (LinearLayout) v.findViewById(R.id.ll_baojia_layout);
        tvClueTempTitle = (TextView) v.findViewById(R.id.tv_clue_temp_title);
        ll_start_time = (LinearLayout) v.findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) v.findViewById(R.id.ll_end_time);
        tv_start_time = (TextView) v.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) v.findViewById(R.id.tv_end_time);
        TextView tvDriveSign = (TextView) v.findViewById(R.id.tv_drive_sign);

        // The identical literals make this branch run every time, so the price block is always
        // hidden and the test-drive label is always set.
        if ("wsl".equals("wsl")){
            llBaojiaLayout.setVisibility(View.GONE);
            tvDriveSign.setText("是否试驾");
        }
        // Each comparison is between different literals, so the else branch always sets the title.
        if ("bq".equals("wsl") || "beijing".equals("wsl") || "arcfox".equals("wsl")){
            tvClueTempTitle.setText("线索热度");
        }else {
            tvClueTempTitle.setText("潜客热度");
        }
        scrollToTop(scrollView, llInner);
        // Reuses the adapter built in initData, so quality selections made in an earlier popup, or
        // the preset from initData, stay checked.
        qualityStatus.setAdapter(qualityStatusAdapter);
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            // Toggles the tapped option, then rebuilds qualityId from every checked option. For
            // example, checked codes a and b give "a,b,", which splits into two parts, so the last
            // character is cut to leave "a,b". One code "a," becomes "a", and none leaves "",
            // because "".split gives one empty part.
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", qualityId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // A new adapter over the shared series list on each open; the series options keep their
        // checked flags between opens.
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Toggles the tapped series and rebuilds seriesId as a comma-separated list, in the same
        // way as qualityId.
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", sbSeriesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        arriveStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Single choice. currentNum is the selected position, or -1 for none. It belongs to
            // this listener, which is created on every popup open, so it starts from the entry
            // already selected in arriveStatusList.
            int currentNum = selectedArrivePosition();

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every option is cleared first, so at most one stays selected after the branches
                // below.
                for (PopListBean bean : arriveStatusList) {
                    bean.setType(false);
                }
                // No prior choice means the tap selects the tapped position. For example, with
                // currentNum at 0, a tap on 1 moves the choice to 1 and arriveStatusId becomes
                // that option's code. A second tap on 1 clears the choice and sets arriveStatusId
                // to "".
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean bean : arriveStatusList) {
                        bean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean bean : arriveStatusList) {
                        bean.setType(false);
                    }
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Returns the index of the first checked arrival option, or -1 when none is checked, so the
     * listener starts in step with the list.
     */
    private int selectedArrivePosition() {
        for (int i = 0; i < arriveStatusList.size(); i++) {
            if (arriveStatusList.get(i).isType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 滚动到顶部显示
     */
    public static void scrollToTop(final View scroll, final View inner) {
        // The no-argument Handler uses the calling thread's Looper, and post runs the scroll after
        // the current message finishes, not while the popup is still being built. inner is only
        // checked for null.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll != null && inner != null) {
                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * 清除数据
     */
    private void setBtnCannotPress() {
        // Clears every filter id, restyles the two buttons and unchecks all options in the three
        // grids. startTime, endTime, dateStart and dateEnd are not touched, so a chosen date range
        // still applies to the reload that follows.
        threadId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));

        // The grids read the checked flags from these shared lists, so each adapter is told to
        // redraw after its list is cleared.
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : arriveStatusList) {
            bean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
    }
}
