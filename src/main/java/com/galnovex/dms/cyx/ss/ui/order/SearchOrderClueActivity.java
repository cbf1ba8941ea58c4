/*
 * A search screen that serves two callers, picked by the "comeFrom" intent extra. For
 * "SaleOrderAddActivity" it pages through potential customers by name or phone, and for
 * "InventoryQueryActivity" it pages through vehicle stock. The first term comes from the "search"
 * extra. The IME search key, the clear icon, pull-to-refresh and load-more each reset or advance
 * the shared page counter `current` and call the matching fetch method, which appends the returned
 * page to the list its adapter shows. Picking a customer, or an OK result from the archive screen
 * opened after an empty customer page, is handed back to the caller and the screen finishes.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.bean.OrderAddListData;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered with ARouter under this path so it can be opened by path string.
 */
@Route(path = "/ss/SearchOrderClueActivity")
public class SearchOrderClueActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Static handle to the live screen. It is set in initToolbar and cleared in onDestroy only
     * while it still points at this object, so destroying an older instance cannot clear a newer
     * one.
     */
    public static SearchOrderClueActivity instance = null;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    private DialogCenterLoading mLoading;
    /**
     * Current search term. The row binders read it for highlighting and every page request sends
     * it, so refresh and load-more reuse the last submitted term.
     */
    private String search;
    private BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder> orderAddAdapter;
    private BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder> inventoryAdapter;
    /**
     * Backing list handed to orderAddAdapter. Fetches append to it, and every path that starts a
     * new search clears it first.
     */
    private List<OrderAddListData.DataBean.RecordsBean> orderAddList = new ArrayList<>();
    /**
     * Backing list handed to inventoryAdapter, appended and cleared the same way as orderAddList.
     */
    private List<ManagerInventoryListData.DataBean.RecordsBean> inventoryList = new ArrayList<>();
    /**
     * Page size and 1-based page number sent with every request. Load-more raises current by one,
     * a failed response lowers it again when it is above 1, and each new search or refresh sets it
     * back to 1.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Caller tag from the intent. It picks the adapter in initView and the fetch method everywhere
     * else; any other non-null value builds no adapter and starts no fetch.
     */
    private String comeFrom;
    /**
     * Customer built in the item click handler and passed back as the result extra.
     */
    private SearchOrderAddBean searchOrderAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order_clue;
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        instance = this;
        mLoading = new DialogCenterLoading(this);
        search = getIntent().getStringExtra("search");
        comeFrom = getIntent().getStringExtra("comeFrom");
        // comeFrom is read before initView because initView switches on it. initView also runs
        // before the first fetch, so the adapter that the callback notifies already exists.
        initView();
        if ("InventoryQueryActivity".equals(comeFrom)) {
            // Both sides of this comparison are the same literal, so the first hint string is the
            // one set.
            editSearchFlow.setHint("wsl".equals("wsl") ? "车系/款式/车型/颜色/VIN" : "品牌/车系/车型/配置/VIN");
            // setText goes through the watcher added in initView, so the clear icon appears when
            // the passed term is non-empty.
            editSearchFlow.setText(search);
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("客户名称/手机号");
            editSearchFlow.setText(search);
            getOrderAddList(search);
        }
    }

    @Override
    protected void initEventAndData() {
        // Clicks on the clear icon and the cancel area go to onClick. The search field is
        // registered too, but onClick has no case for it, so its clicks only reach the tracking
        // call.
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
    }

    private void initView() {
        editSearchFlow.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // All input passes through inputFilter, which rejects any inserted chunk that contains one
        // of its listed symbol ranges.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the IME search action starts a new query. Returning true consumes it; other
            // actions return false and get default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text becomes the term for highlighting and all later paging. The
                // page and the list are reset so results do not append to the previous search.
                search = editSearchFlow.getText().toString().trim();
                current = 1;
                if ("InventoryQueryActivity".equals(comeFrom)) {
                    inventoryList.clear();
                    getInventoryListData(search);
                } else if ("SaleOrderAddActivity".equals(comeFrom)) {
                    orderAddList.clear();
                    getOrderAddList(search);
                }
                return true;
            }
            return false;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // One adapter is built for each caller and the other stays null, so later code only
        // touches the adapter that matches comeFrom.
        switch (comeFrom) {
            case "SaleOrderAddActivity":
                orderAddAdapter = new BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_order_add, orderAddList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderAddListData.DataBean.RecordsBean orderAddList) {
                        String customerName = orderAddList.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            // Only the first occurrence is coloured, because indexOf is used. For
                            // example, name "Lee Ann" with term "Ann" gives index 4 and len 3, so
                            // the HTML is "Lee " plus a coloured "Ann" plus an empty tail.
                            int index = customerName.indexOf(search);
                            int len = search.length();
                            String pre = customerName.substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue); //创建蓝色的字体
                            Spanned customer_name =
                                    Html.fromHtml(pre + "<font color=" + color + ">" + customerName.substring(index, index + len)
                                            + "</font>" + customerName.substring(index + len, customerName.length()));
                            helper.setText(R.id.tv_user_name, customer_name);
                        } else {
                            // A null name or a name without a match is shown as plain text.
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        // The phone number gets the same first-match colouring, falling back to
                        // plain text.
                        String phone = orderAddList.getMobilePhone();
                        if (phone != null && phone.contains(search)) {
                            int index = phone.indexOf(search);
                            int len = search.length();
                            String pre = phone.substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue); //创建蓝色的字体
                            Spanned search_phone =
                                    Html.fromHtml(pre + "<font color=" + color + ">" + phone.substring(index, index + len)
                                            + "</font>" + phone.substring(index + len, phone.length()));
                            helper.setText(R.id.tv_phone, search_phone);
                        } else {
                            helper.setText(R.id.tv_phone, phone);
                        }
                        // createdAt goes through Long.valueOf and is shown as a yyyy-MM-dd date.
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(orderAddList.getCreatedAt()), "yyyy-MM-dd"));
                        int gender = orderAddList.getGender();
                        // Two gender codes each show the ll_sex block with their own icon; any
                        // other value hides the block, so recycled rows do not keep a stale icon.
                        if (10021001 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }
                    }
                };
                // Refresh and load-more gestures for this caller are routed to onRefresh and
                // onLoadMore.
                recycleView.setAdapter(orderAddAdapter);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                orderAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taps for which UIUtils.isFastClick returns true are ignored.
                        if (!UIUtils.isFastClick()) {
                            // position indexes the field list, the same list the adapter displays.
                            // Numeric fields are turned into strings by concatenating them with an
                            // empty string.
                            searchOrderAdd = new SearchOrderAddBean(orderAddList.get(position).getConsultant(), orderAddList.get(position).getCustomerName(),
                                    orderAddList.get(position).getMobilePhone(), orderAddList.get(position).getCtCode() + "", orderAddList.get(position).getCertificateNo(),
                                    orderAddList.get(position).getAddress(), orderAddList.get(position).getVehicularApplication() + "", orderAddList.get(position).getPotentialCustomersId() + "", orderAddList.get(position).getBirthday(), orderAddList.get(position).getIndustry(),
                                    orderAddList.get(position).getCustomerType());
                            // The picked customer goes back to the caller as the "searchOrderAdd"
                            // extra with RESULT_OK, and this screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("searchOrderAdd", searchOrderAdd);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                break;
            case "InventoryQueryActivity":
                inventoryAdapter = new BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_inventory_list_sale, inventoryList) {
                    @Override
                    protected void convert(BaseViewHolder helper, ManagerInventoryListData.DataBean.RecordsBean inventoryList) {
                        //车型
                        if (inventoryList.getCarName() != null && inventoryList.getCarName().contains(search)) {
                            // Car name and VIN get the same first-match colouring as the customer
                            // rows; a null field or no match shows the raw value.
                            int index = inventoryList.getCarName().indexOf(search);
                            int len = search.length();
                            String pre = inventoryList.getCarName().substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue); //创建蓝色的字体
                            Spanned customer_name =
                                    Html.fromHtml(pre + "<font color=" + color + ">" + inventoryList.getCarName().substring(index, index + len)
                                            + "</font>" + inventoryList.getCarName().substring(index + len, inventoryList.getCarName().length()));
                            helper.setText(R.id.tv_car_style, customer_name);
                        } else {
                            helper.setText(R.id.tv_car_style, inventoryList.getCarName());
                        }
                        if (inventoryList.getVin() != null && inventoryList.getVin().contains(search)) {
                            int index = inventoryList.getVin().indexOf(search);
                            int len = search.length();
                            String pre = inventoryList.getVin().substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue); //创建蓝色的字体
                            Spanned customer_name =
                                    Html.fromHtml(pre + "<font color=" + color + ">" + inventoryList.getVin().substring(index, index + len)
                                            + "</font>" + inventoryList.getVin().substring(index + len, inventoryList.getVin().length()));
                            helper.setText(R.id.tv_car_vin, customer_name);
                        } else {
                            helper.setText(R.id.tv_car_vin, inventoryList.getVin());
                        }
                        // Stock age is shown with a day suffix.
                        helper.setText(R.id.inventory_tv_age, inventoryList.getStockAge() + "天");
                        // directivePrice is a string that is parsed as a double before formatting.
                        // An empty or null price skips parsing and shows zero.
                        if (!TextUtils.isEmpty(inventoryList.getDirectivePrice())) {
                            helper.setText(R.id.inventory_tv_price, " ￥" + NumberUtils.formatString(Double.parseDouble(inventoryList.getDirectivePrice())));
                        } else {
                            helper.setText(R.id.inventory_tv_price, " ￥0.00");
                        }
                        int isLocked = inventoryList.getIsLock();//锁定状态
                        // The lock text is set for these two codes. For any other value this
                        // bind clears tv_lock_state, so a recycled holder does not show the text
                        // from its previous record. The same holds for the stock status below.
                        if (isLocked == 10041002) {
                            //不锁定
                            helper.setText(R.id.tv_lock_state, "可售");
                        } else if (isLocked == 10041001) {
                            helper.setText(R.id.tv_lock_state, "锁定");
                        } else {
                            helper.setText(R.id.tv_lock_state, "");
                        }
                        //现车在途
                        int onStatus = inventoryList.getOwnStockStatus();
                        if (onStatus == 14131001) {
                            helper.setText(R.id.tv_stock_status, "在途");
                        } else if (onStatus == 14131002) {
                            helper.setText(R.id.tv_stock_status, "在库");
                        } else {
                            helper.setText(R.id.tv_stock_status, "");
                        }
                    }
                };
                recycleView.setAdapter(inventoryAdapter);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 获取线索数据列表
     */
    private void getOrderAddList(String search) {
        // Requests page current with size rows matching the term. The loading dialog shown here is
        // closed in onNext.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                queryPotentialForOrder(size, current, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderAddListData>() {
                    @Override
                    public void onNext(OrderAddListData data) {
                        mLoading.close();
                        // The loading dialog closes before the result is checked. On failure or
                        // null data the rows already loaded stay, and a failed next page is asked
                        // for again on the next load-more.
                        if (data.isSuccess() && data.getData() != null) {
                            // Records are appended, so callers that start a new search must clear
                            // orderAddList and set current to 1 first.
                            for (int i = 0; i < data.getData().getRecords().size(); i++) {
                                orderAddList.add(data.getData().getRecords().get(i));
                            }
                            // Visibility follows the whole accumulated list, not just this page.
                            if (orderAddList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip is shown only for the first page and reports the total from
                            // the response.
                            if (current == 1) {
                                if (data.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + data.getData().getTotal() + "条新内容");
                                }
                            }
                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            orderAddAdapter.notifyDataSetChanged();
                            // The end of the results is found by comparing the page number with
                            // the page count in the response. For example, pages 3 means the third
                            // successful load disables further load-more.
                            if (current == data.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                            // Any empty page, including an empty first page for a search, opens
                            // AddArchievActivity with request code 0. An OK result from it is
                            // forwarded in onActivityResult.
                            if (data.getData().getRecords().size() == 0) {
                                startActivityForResult(new Intent(SearchOrderClueActivity.this, AddArchievActivity.class)
                                        .putExtra("isFrom", "SearchOrderClueActivity"), 0);
                            }
                        } else {
                            if (current > 1) {
                                current--;
                            }
                            if (orderAddList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    private void getInventoryListData(String listField) {
        // Sends the term as the one filled filter argument and leaves the others empty. Results
        // append to inventoryList, just as in the customer fetch.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getInventoryList(size, current, "", "", listField, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerInventoryListData>() {
                    @Override
                    public void onNext(ManagerInventoryListData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            // Here the end is detected only by an empty page, unlike the
                            // page-count check for customers. A full last page therefore still
                            // allows one more request, which then returns zero rows and sets the
                            // no-more state.
                            if (data.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//无更多数据
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < data.getData().getRecords().size(); i++) {
                                    inventoryList.add(data.getData().getRecords().get(i));
                                }
                            }
                            if (inventoryList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            if (current == 1) {
                                if (data.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + data.getData().getTotal() + "条新内容");
                                }
                            }
                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            inventoryAdapter.notifyDataSetChanged();
                        } else {
                            // A failed page request steps current back, so the next load-more asks
                            // for the same page again; page 1 stays at 1.
                            if (current > 1) {
                                current--;
                            }
                            if (inventoryList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                            if (null != refreshLayout) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_delete:
                // Clearing empties the term and runs a fresh page-1 search with an empty string.
                // setText also hides the clear icon through the watcher.
                search = "";
                editSearchFlow.setText(search);
                current = 1;
                if ("InventoryQueryActivity".equals(comeFrom)) {
                    editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
                    inventoryList.clear();
                    getInventoryListData(search);
                } else if ("SaleOrderAddActivity".equals(comeFrom)) {
                    editSearchFlow.setHint("姓名/手机号");
                    orderAddList.clear();
                    getOrderAddList(search);
                }
                break;
            case R.id.ll_cancel:
                // Cancel closes the screen without setting a result.
                finish();
                break;
        }
        // Every click, handled or not, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger down, the focused view and the event go to UIUtils.isShouldHideKeyBord,
        // and when it returns true the keyboard is hidden. The event is always passed on to super,
        // so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        // A null token is skipped. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * InputFilter筛选输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches characters in two supplementary-plane ranges, written as surrogate pairs, and
        // the BMP range U+2600 to U+27FF.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If a matched character appears anywhere in the inserted text, the whole insertion is
            // replaced by an empty string and a toast is shown, so a paste containing one such
            // symbol drops all of its text. Returning null accepts the text unchanged.
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances to the next page and reuses the last submitted term. The list is not cleared,
        // so the new rows append below the old ones.
        current += 1;
        if ("InventoryQueryActivity".equals(comeFrom)) {
            editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("姓名/手机号");
            getOrderAddList(search);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1 with the current term and clears the list before the
        // request.
        current = 1;
        if ("InventoryQueryActivity".equals(comeFrom)) {
            editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
            inventoryList.clear();
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("姓名/手机号");
            orderAddList.clear();
            getOrderAddList(search);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Request code 0 comes from the archive screen launched on an
        // empty customer page, and its result intent is passed straight back to this screen's
        // caller before finishing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
