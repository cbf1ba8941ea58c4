/*
 * Shows a paged list of review records from CustomerApi.getReviewRelateLoss, narrowed by a
 * review-status tab, a search keyword and a multi-select result-status popup. The query lives in
 * the shared fields current, isSubmit, search and resultStatusId. Each control that changes one of
 * them resets current to 1 and calls getListData, which replaces or appends rows in list, the same
 * list the adapter draws from. Pull-to-refresh and load-more move current and call getListData the
 * same way. Tapping a row opens JiPanCheckDetailActivity, and a RESULT_OK return reloads the first
 * page.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckSumData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class JiPanCheckActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    private TextView tvDismiss, tv_tip_view_wsl;
    private Button btnReset, btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner, rbTabSearch, llSearch, llFilter, re_search, llTitleLayout, ll_no_search;
    private MyGridView resultStatus;
    /**
     * Built in initBind over the list field itself, so changes to list show up after
     * notifyDataSetChanged without handing the adapter a new collection.
     */
    private BaseQuickAdapter<JiPanCheckListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private MultipleChoiceAdapter resultStatusAdapter;
    private TextView tvLineStock, tvPotentialCustomer, tvToday, tvFuture, tvFilter;
    private ImageView searchImgDelete, imgQc, imgFilter;
    private EditText etSearch;
    /**
     * Rebuilt on each popup item click to join the selected codes before they are copied into
     * resultStatusId.
     */
    private StringBuilder sbResultStatusId;
    private TipView mTipView;
    private RecyclerView recycleView;
    private PopupWindow popupWindow;
    private SmartRefreshLayout refreshLayout;
    /**
     * Filter options read from SqlLiteUtil in initListener; each bean's type flag is its checked
     * state in the popup grid, and the flags survive popup close and reopen.
     */
    private List<PopListBean> resultStatusList = new ArrayList<>();
    /**
     * Rows shown by mAdapter; page 1 replaces its contents and later pages append to it.
     */
    private List<JiPanCheckListData.DataBean.RecordsBean> list = new ArrayList<>();
    private DialogCenterLoading mLoading;
    /**
     * One-based page index sent with size; load-more raises it and a failed page lowers it again.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Comma-joined selected result codes, empty when no filter option is checked; an empty value
     * drives the plain filter icon.
     */
    private String resultStatusId = "";
    /**
     * Review-status query value; it starts equal to the value the adapter labels as unreviewed,
     * matching tvToday being selected in initEventAndData, and an empty string means no status tab
     * is chosen.
     */
    private String isSubmit = "70631001";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_pan_check;
    }

    /**
     * Order matters here: mLoading must exist before getListData shows it, and initListener must
     * bind recycleView and refreshLayout before initBind uses them.
     */
    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mLoading = new DialogCenterLoading(this);
        initListener();
        initBind();
        getListData();
    }

    // 搜索框添加表情过滤器
    InputFilter inputFilter = new InputFilter() {

        // Matches the two surrogate-pair ranges used by most emoji plus the BMP symbol block, so
        // one pattern covers both pictographs and older dingbat characters.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE |
                        Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Per the InputFilter contract, returning "" drops the whole inserted chunk and
            // returning null keeps it unchanged, so a pasted string with one emoji is rejected
            // entirely.
            if (emoji.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
    /**
     * Search keyword; it stays null, and is passed to the API as null, until the user submits a
     * search or clears the box.
     */
    private String search;


    @Override
    protected void initEventAndData() {
        tvToday.setSelected(true);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        imgQc.setOnClickListener(this);
    }

    // 查询数量。
    private void getSum() {
        // Fetches the two tab counts and writes them into the tab labels, falling back to zero
        // when the response is unsuccessful or has no data.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getReviewRelateAuditAmount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanCheckSumData>() {
                    @Override
                    public void onNext(JiPanCheckSumData data) {
                        if (data.isSuccess() && data.getData() != null) {
                            tvToday.setText("待审核(" + data.getData().getToday() + ")");
                            tvFuture.setText("已审核(" + data.getData().getFuture() + ")");
                        } else {
                            tvToday.setText("待审核(" + "0" + ")");
                            tvFuture.setText("已审核(" + "0" + ")");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed count request still triggers a list reload.
                        getListData();
                    }
                });
    }

    private void initListener() {
        etSearch = findViewById(R.id.et_search);
        imgQc = findViewById(R.id.img_qc);
        searchImgDelete = findViewById(R.id.search_img_delete);
        tvPotentialCustomer = findViewById(R.id.tv_potential_customer);
        tvLineStock = findViewById(R.id.tv_line_stock);
        re_search = findViewById(R.id.re_search);
        llTitleLayout = findViewById(R.id.ll_title_layout);
        tvFilter = findViewById(R.id.tv_filter);
        imgFilter = findViewById(R.id.img_filter);
        llFilter = findViewById(R.id.ll_filter);
        rbTabSearch = findViewById(R.id.rb_tab_search);
        llSearch = findViewById(R.id.ll_search);
        mTipView = findViewById(R.id.tip_view);
        tv_tip_view_wsl = findViewById(R.id.tv_tip_view_wsl);
        recycleView = findViewById(R.id.recycle_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvToday = findViewById(R.id.tv_today_sale_order);
        tvFuture = findViewById(R.id.tv_future_sale_order);
        ll_no_search = findViewById(R.id.ll_no_search);
        // Each result-status code of type "7064" becomes an unchecked PopListBean; the code id
        // goes in as the third constructor argument and is read back later through getEmployeeNo.
        List<Dictdata_TCCodeBean> resultStatusTastList = SqlLiteUtil.getTcCodeListByType(this, "7064");
        for (int i = 0; i < resultStatusTastList.size(); i++) {
            resultStatusList.add(new PopListBean(resultStatusTastList.get(i).getCodeCnDesc(), false, resultStatusTastList.get(i).getCodeId()));
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text, so it cannot be tapped on
                // an empty field.
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setFilters(new InputFilter[]{this.inputFilter});
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key runs a new
                // page-1 query; other actions return false and keep their default handling.
                if (i == 3) {
                    current = 1;
                    search = etSearch.getText().toString().trim();
                    list.clear();
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Loads page current with the present filters; the loading dialog is closed on both success
     * and error so it cannot stay on screen.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getReviewRelateLoss(size, current, isSubmit, search, resultStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanCheckListData>() {
                    @Override
                    public void onNext(JiPanCheckListData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            // A non-empty page re-enables load-more and clears any earlier
                            // no-more-data flag, since a new query may have more pages than the
                            // last one.
                            if (data.getData().getRecords().size() != 0) {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                // Page 1 replaces the rows even when a caller already cleared
                                // list, so refreshes that skip clearing, such as the return from
                                // the detail screen, do not duplicate rows.
                                if (current == 1) {
                                    list.clear();
                                }
                                list.addAll(data.getData().getRecords());
                            } else {
                                if (current == 1) {
                                    list.clear();
                                }
                                // An empty page ends paging; for example, if page 3 comes back
                                // empty, further load-more gestures are blocked until a later
                                // non-empty page resets the flag.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The empty-state view is chosen from the accumulated list, not from
                            // this page, so an empty page 4 still keeps rows from pages 1 to 3
                            // visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // The count tip appears only for a first page, using the server total
                            // rather than the page size; for example, total 37 shows 37 even
                            // though only 10 rows arrived.
                            if (current == 1) {
                                if (data.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    tv_tip_view_wsl.setVisibility(View.VISIBLE);
                                    tv_tip_view_wsl.setText("更新了" + data.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For an unsuccessful response, rows already loaded are kept, and the
                            // empty view shows only when nothing has been loaded yet.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            }
                            // Rolls back the page that failed, so with current at 3 a failure sets
                            // it to 2 and the next load-more asks for 3 again; page 1 is never
                            // lowered below 1.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        // Same rollback as for an unsuccessful response, so a network error on
                        // load-more does not skip a page.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // Binds one review record per row; rows are recycled, so every branch sets or hides its
        // views to avoid showing values left over from an earlier record.
        mAdapter = new BaseQuickAdapter<JiPanCheckListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_ji_pan_check, list) {
            @Override
            protected void convert(BaseViewHolder holder, JiPanCheckListData.DataBean.RecordsBean bean) {
                holder.setText(R.id.tv_user_name, bean.getCustomerName());
                // Level and loss reason are stored as codes and turned into display names through
                // the local code table; an empty code shows an empty text.
                if (!TextUtils.isEmpty(bean.getLevel())) {
                    holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(bean.getLevel())));
                } else {
                    holder.setText(R.id.tv_level, "");
                }
                if (!TextUtils.isEmpty(bean.getResultReason())) {
                    holder.setText(R.id.tv_loss_reason, SqlLiteUtil.getTcNameByCode(JiPanCheckActivity.this, bean.getResultReason()));
                } else {
                    holder.setText(R.id.tv_loss_reason, "");
                }
                //未审核
                if ("70631001".equals(bean.getReviewStatus())) {
                    holder.setTextColor(R.id.tv_examine_state, getResources().getColor(R.color.orange_F57C40));
                    holder.setText(R.id.tv_examine_state, "未审核");
                } else {
                    // For reviewed records, the status text and color change only when an audit
                    // result exists.
                    if (!TextUtils.isEmpty(bean.getAuditResult())) {
                        holder.setText(R.id.tv_examine_state, SqlLiteUtil.getTcNameByCode(JiPanCheckActivity.this, bean.getAuditResult()));
                        holder.setTextColor(R.id.tv_examine_state, getResources().getColor(R.color.zeplin_dark));
                    }
                }

                // The fact action date is a timestamp formatted by DateUtils.stampToDate1.
                holder.setText(R.id.tv_apply_time, DateUtils.stampToDate1(bean.getFactActionDate()));
                //未审核时显示顾问，已审核时显示审核意见
                if (bean.getReviewStatus().equals("70631001")) {
                    holder.setText(R.id.tv_adviser_name, bean.getConsultantName());
                    holder.setGone(R.id.tv_adviser_name, true);
                    holder.setGone(R.id.ll_opinion_layout, false);
                } else {
                    holder.setGone(R.id.tv_adviser_name, false);
                    holder.setGone(R.id.ll_opinion_layout, true);
                    holder.setText(R.id.tv_apply_opinion, bean.getRemark());
                    holder.setText(R.id.tv_adviser_name2, bean.getConsultantName());
                    // The opinion title depends on the audit result code; any other code leaves
                    // the title text as the layout or a recycled row set it.
                    if ("70641001".equals(bean.getAuditResult())) {
                        holder.setText(R.id.tv_apply_opinion_title, "审批意见：");
                    } else if ("70641002".equals(bean.getAuditResult())) {
                        holder.setText(R.id.tv_apply_opinion_title, "驳回意见：");
                    }
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // UIUtils.isFastClick filters repeated taps so one tap opens only one detail
                // screen.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(JiPanCheckActivity.this, JiPanCheckDetailActivity.class);
                    // Request code 3 is matched in onActivityResult to reload after the detail
                    // screen returns RESULT_OK.
                    intent.putExtra("bean", list.get(position));
                    startActivityForResult(intent, 3);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Handles the main-screen tabs, search clear and close icon, plus the popup buttons once
        // initListenerPop has attached them; every branch that changes the query restarts at page
        // 1.
        switch (view.getId()) {

            // Confirm and dismiss both apply the current popup selection: the filter icon and text
            // show whether any result code is selected, then page 1 is reloaded with it.
            case R.id.btn_ok:
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(resultStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;

            // Reset clears resultStatusId and all checks through setBtnCannotPress before
            // reloading, so the request goes out with no result filter.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;

            case R.id.img_qc:
                finish();
                break;

            case R.id.ll_filter:
                setDialog();
                break;

            case R.id.search_img_delete:
                etSearch.setText("");
                search = "";
                current = 1;
                list.clear();
                getListData();
                break;

            // The tabs act as a toggle: tapping the selected tab clears isSubmit to "" and drops
            // the status filter, and tapping the other one sets its own status value.
            case R.id.tv_future_sale_order:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    isSubmit = "";
                } else {
                    tvFuture.setSelected(true);
                    isSubmit = "70631002";
                }
                current = 1;
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                // resultStatusId can only be non-empty after the popup has been opened, which is
                // also when resultStatusAdapter is created, so the adapter is not null inside this
                // block.
                if (!TextUtils.isEmpty(resultStatusId)) {
                    resultStatusId = "";
                    for (PopListBean bean : resultStatusList) {
                        bean.setType(false);
                    }
                    resultStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                // The list is cleared and redrawn at once so old rows are not shown while the new
                // status loads.
                mAdapter.notifyDataSetChanged();
                getListData();
                break;

            // Mirrors the other tab with the unreviewed value, leaving the two tabs mutually
            // exclusive or both off.
            case R.id.tv_today_sale_order:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    isSubmit = "";
                } else {
                    tvToday.setSelected(true);
                    isSubmit = "70631001";
                }
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                if (!TextUtils.isEmpty(resultStatusId)) {
                    resultStatusId = "";
                    for (PopListBean bean : resultStatusList) {
                        bean.setType(false);
                    }
                    resultStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                mAdapter.notifyDataSetChanged();
                current = 1;
                getListData();
                break;
        }
        // Every click handled here, including ones matching no case, is reported to the Sensors
        // Data tracker after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        current++;
        getListData();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.jipan_check_list_record_filter, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // Fully transparent background; together with outside-touchable it lets taps outside the
        // popup close it.
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        JiPanCheckActivity activity = this;
        // Closing by any route, including an outside tap, updates the filter icon and text from
        // resultStatusId; the list reload happens only through the confirm, dismiss and reset
        // buttons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(resultStatusId)) {
                    activity.imgFilter.setImageDrawable(activity.getResources().getDrawable(R.mipmap.tab_search));
                    activity.tvFilter.setTextColor(Objects.requireNonNull(activity).getResources().getColor(R.color.zeplin_dark));
                } else {
                    activity.imgFilter.setImageDrawable(activity.getResources().getDrawable(R.mipmap.tab_search_select));
                    activity.tvFilter.setTextColor(Objects.requireNonNull(activity).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
            }
        });
        // The second setSoftInputMode call replaces the first, so the popup ends with
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On API 24 and above the height is set explicitly to the space below the search bar;
        // below 24 the MATCH_PARENT height from the constructor is used.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            //高度为屏幕高度-搜索栏底部位置(有导航栏时再减去导航栏高度)
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                // For example, a 2000 px decor view, a 120 px navigation bar and a search bar
                // ending at 300 px give a popup height of 1580 px.
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached after popInitView has bound the buttons for this popup.
        initListenerPop();
    }

    /**
     * Routes the popup's dismiss, reset and confirm buttons to onClick.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Binds the popup views, resets the scroll position, and connects the result-status grid to
     * the shared resultStatusList, so the checks from earlier openings show again.
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        resultStatus = view.findViewById(R.id.result_status);
        scrollToTop(scrollView, llInner);

        resultStatusAdapter = new MultipleChoiceAdapter(this, resultStatusList);
        resultStatus.setAdapter(resultStatusAdapter);
        JiPanCheckActivity activity = this;
        // Flips the tapped option, then rebuilds resultStatusId from every checked option in list
        // order, so the id string always matches the grid.
        resultStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.resultStatusList.get(position).setType(!activity.resultStatusList.get(position).isType());
            activity.resultStatusAdapter.notifyDataSetChanged();
            activity.sbResultStatusId = new StringBuilder();
            for (int j = 0; j < activity.resultStatusList.size(); j++) {
                if (activity.resultStatusList.get(j).isType()) {
                    activity.sbResultStatusId.append(activity.resultStatusList.get(j).getEmployeeNo()).append(",");
                }
            }
            // split drops trailing empty strings: "A," gives one part and becomes "A", and an
            // empty builder also gives one part and becomes "", while "A,B," gives two parts and
            // the last comma is trimmed, giving "A,B".
            if (activity.sbResultStatusId.toString().split(",").length == 1) {
                activity.resultStatusId = activity.sbResultStatusId.toString().replace(",", "");
                Log.e("resultStatusId111", "" + activity.resultStatusId);
            } else {
                activity.resultStatusId = activity.sbResultStatusId.substring(0, activity.sbResultStatusId.length() - 1);
                Log.e("resultStatusId", "" + activity.resultStatusId);
            }
            // Choosing a result filter deselects both status tabs on screen.
            activity.tvToday.setSelected(false);
            activity.tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent,view1,position);
        });


    }

    /**
     * Posts the scroll to the main-thread queue so it runs after the pending layout pass instead
     * of against views not yet measured; null views are ignored.
     */
    public static void scrollToTop(final View scrollView, final View innerView) {

        new Handler().post(new Runnable() {
            public void run() {
                if (scrollView == null || innerView == null)
                    return;
                scrollView.scrollTo(0, 0);//这种是默认到ScrollView顶部

            }
        });
    }

    /**
     * Clears every check and the joined id, and swaps the confirm and reset button colors so reset
     * looks active; the popup must already be built because the buttons and resultStatusAdapter
     * are used.
     */
    private void setBtnCannotPress() {
        resultStatusId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : resultStatusList) {
            bean.setType(false);
        }
        resultStatusAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            current = 1;
            getListData();
        }
    }

}
