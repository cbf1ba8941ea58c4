/*
 * Shows a paged list of client order records from the sale-manager client-order endpoint, with
 * pull-to-refresh and load-more from SmartRefreshLayout. Filter values come from
 * ManagerOrderListActivity through a callback. Each new filter set resets the page number current
 * to 1, clears the list shared with the adapter and calls getListData. getListData appends each
 * page, switches between the RecyclerView and the empty view, and sets whether more pages can
 * load. A failed page rolls current back. Tapping a row opens ClientOrderDetailsActivity.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ManagerOrderClientFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    private View v;
    private LinearLayout ll_no_search;
    private DialogCenterLoading mLoading;
    /**
     * The filter values stay null until the host activity's callback sets them, so the request
     * made from onCreateView uses null for all four.
     */
    private String startDate;
    private String endDate;
    private String seriesId;
    private String salesId;
    private TipView mTipView;
    TextView tvTipViewWsl;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * This instance is also the adapter's data list. Changes show on screen only after
     * mAdapter.notifyDataSetChanged.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list = new ArrayList<>();
    private int size = 10;//每页分页数据条数
    /**
     * Page numbers start at 1. onLoadMore raises this before requesting, and a failed request
     * lowers it back.
     */
    private int current = 1;//当前页码

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("TelManagerAvailFragment", "0");
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.order_manager_client_fragment, null);
        initView(v);
        // Created before the first getListData, which calls mLoading.show() straight away.
        mLoading = new DialogCenterLoading(getActivity());
        ((ManagerOrderListActivity) getActivity()).setData((startDate1, endDate1, seriesId1, salesId1) -> {
            startDate = startDate1;
            endDate = endDate1;
            seriesId = seriesId1;
            salesId = salesId1;
            current = 1;
            list.clear();
            getListData();
        });
        getListData();
        return v;
    }


    /**
     * Requests page current of size rows with the current filters. Successful pages are appended
     * to list. Failures keep the rows already loaded and roll current back.
     */
    private void getListData() {
        // 显示prgress
        mLoading.show();
        // Besides size, current and the four filters, the call passes fixed values: two empty
        // strings and "0".
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getSaleManagerClientOrderList(size, current, "", startDate, endDate, "", seriesId, "0", salesId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(mLoading, getContext()) {
                    @Override
                    public void onNext(ManagerOrderClientListData data) {
                        // If any of these view fields is null, nothing in the response is applied.
                        if (refreshLayout != null && recycleView != null && ll_no_search != null && tvTipViewWsl != null && mTipView != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                // Appends rather than replaces, so load-more pages add to earlier
                                // ones. getRecords() must not be null.
                                for (int i = 0; i < data.getData().getRecords().size(); i++) {
                                    list.add(data.getData().getRecords().get(i));
                                }
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    ll_no_search.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    ll_no_search.setVisibility(View.GONE);
                                }
                                // The tip with getTotal() appears only for page 1. A later page
                                // with no rows shows no tip.
                                if (current == 1) {
                                    if (data.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                    } else {
                                        if ("wsl".equals("wsl")) {
                                            tvTipViewWsl.setVisibility(View.VISIBLE);
                                            tvTipViewWsl.setText("更新了" + data.getData().getTotal() + "条新内容");
                                        } else {
                                            tvTipViewWsl.setVisibility(View.VISIBLE);
                                            mTipView.show("更新了" + data.getData().getTotal() + "条新内容");
                                        }
                                    }
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                // Redraws the adapter after the new rows were appended to the
                                // shared list.
                                mAdapter.notifyDataSetChanged();
                                // Load-more is turned off once current reaches getPages(), which
                                // also covers a page count of 0.
                                if (current >= data.getData().getPages()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                }

                            } else {
                                // Failure or missing data keeps any earlier rows in list visible
                                // and shows the empty view only when list is empty.
                                if (current > 1) {
                                    // If page 4 fails, current drops to 3, so the next load-more
                                    // asks for page 4 again. Page 1 stays 1.
                                    current--;
                                }
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                                recycleView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                                ll_no_search.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here CommonSubscriber handles the error before the page rollback. The
                        // refresh and load-more animations then end as failed.
                        super.onError(e);
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }


    private void initView(View v) {
        tvTipViewWsl = (TextView) v.findViewById(R.id.tv_tip_view_wsl);
        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout);
        mTipView = (TipView) v.findViewById(R.id.tip_view);
        ll_no_search = v.findViewById(R.id.ll_no_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_client, list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo()); // 单号
                // The status text comes from SqlLiteUtil.getTcNameByCode, which maps getSoStatus()
                // using the activity as context.
                helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(getActivity(), item.getSoStatus()));
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // Empty gender hides ll_sex, and the listed codes pick icon_male, icon_female or
                // hidden. Other non-empty values touch neither view. This uses setImageResource,
                // where the check list uses a background.
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                }
                helper.setText(R.id.tv_sales, item.getConsultant());// 销售顾问
                helper.setText(R.id.tv_car_style, item.getProductStr());
                // Concatenating "" makes the value a String, so setText shows it as text.
                helper.setText(R.id.tv_order_price, item.getVehicleSum() + "");

                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    // A non-numeric sheetCreateDate makes Long.valueOf throw
                    // NumberFormatException. An empty one shows a blank date instead.
                    String date = DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm");
                    helper.setText(R.id.tv_date, date);
                } else {
                    helper.setText(R.id.tv_date, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Details open only when ViewCanClickUtils.isFastClick() returns true. isCome is "1"
            // for this list, where the check list sends "0".
            if (ViewCanClickUtils.isFastClick()) {
                Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                intent.putExtra("id", list.get(position).getSoNoId());
                intent.putExtra("isCome", "1");
                startActivity(intent);
            }

        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page. For example, current goes from 1 to 2 and page 2 is fetched and
        // appended.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears and redraws at once, so the old rows disappear before page 1 is fetched again.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    /**
     * Each click is reported to SensorsDataAutoTrackHelper.trackViewOnClick. The switch matches no
     * view ids.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
