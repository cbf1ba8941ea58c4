/*
 * Shows a paged list of order records from the sale-manager check-order endpoint, with
 * pull-to-refresh and load-more from SmartRefreshLayout. The fragment holds the filter values, the
 * page number current and the list that the adapter also reads. Three paths reset current to 1,
 * clear list and call getListData: the host activity's filter callback, pull-to-refresh and a
 * local broadcast. getListData appends each returned page to list, switches between the
 * RecyclerView and the empty view, and turns load-more on or off. Tapping a row opens
 * ClientOrderDetailsActivity with that row's id.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ManagerOrderCheckFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private View v;
    private LinearLayout ll_no_search;
    private DialogCenterLoading mLoading;
    /**
     * The four filter values are null for the first request from onCreateView. They are set only
     * when ManagerOrderListActivity calls the callback registered there.
     */
    private String startDate;
    private String endDate;
    private String seriesId;
    private String salesId;
    private TipView mTipView;
    TextView tvTipViewWsl;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The same list instance is handed to mAdapter in initView. Clearing or appending here changes
     * what the adapter shows only after notifyDataSetChanged.
     */
    private List<ManagerOrderCheckListData.DataBean.RecordsBean> list = new ArrayList<>();
    private int size = 10;//每页分页数据条数
    /**
     * Page numbers start at 1. onLoadMore raises this before the request, and a failed request
     * lowers it again, so it always names the last page asked for.
     */
    private int current = 1;//当前页码
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so it receives broadcasts
     * only while the view exists.
     */
    private BroadcastReceiver broadcastReceiver;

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
        v = inflater.inflate(R.layout.order_manager_check_fragment, null);
        initView(v);
        // This must run before the getListData call below, because getListData calls
        // mLoading.show() first.
        mLoading = new DialogCenterLoading(getActivity());
        ((ManagerOrderListActivity) getActivity()).setAvailData((startDate1, endDate1, seriesId1, salesId1) -> {
            Log.e("到这里了吗", "==");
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

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Sends one page request with size, current and the filters. On success it appends the page to
     * list. On failure it rolls current back so the same page can be asked for again.
     */
    private void getListData() {
        // 显示prgress
        mLoading.show();
        // The call sends page size, page number, the four filters and a trailing empty string.
        // RxUtils.rxSchedulerHelper sets where the request runs and where the callbacks run.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getSaleManagerCheckOrderList(size, current, startDate, endDate, seriesId, salesId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderCheckListData>(mLoading, getContext()) {
                    @Override
                    public void onNext(ManagerOrderCheckListData data) {
                        // The whole update, including finishing the refresh animation, is skipped
                        // if any of these view fields is null.
                        if (refreshLayout != null && recycleView != null && ll_no_search != null && tvTipViewWsl != null && mTipView != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                // Records are appended, so after page 2 list holds pages 1 and 2.
                                // getRecords() must not be null here.
                                for (int i = 0; i < data.getData().getRecords().size(); i++) {
                                    list.add(data.getData().getRecords().get(i));
                                }
                                // Visibility depends on the whole accumulated list, not only on
                                // this page. A load-more page with no rows still leaves earlier
                                // rows visible.
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    ll_no_search.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    ll_no_search.setVisibility(View.GONE);
                                }
                                // The update tip is shown only for the first page, with getTotal()
                                // from the response. For example, a total of 37 gives the text
                                // with 37.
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
                                // Appending to list does not redraw the adapter, so this call is
                                // what shows the new rows.
                                mAdapter.notifyDataSetChanged();
                                // If getPages() is 3, loading page 3 turns load-more off and pages
                                // 1 and 2 keep it on. A page count of 0 turns it off too.
                                if (current >= data.getData().getPages()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                }

                            } else {
                                // An unsuccessful response keeps earlier pages held in list
                                // visible and shows the empty view only when list is empty.
                                recycleView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                                ll_no_search.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                // Undoes the increment from onLoadMore. For example, if page 3
                                // fails, current goes back to 2, and the next load-more asks for
                                // page 3 again. Page 1 is never lowered below 1.
                                if (current > 1) {
                                    current--;
                                }
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back just like an unsuccessful response, then lets
                        // CommonSubscriber handle the error. The refresh and load-more animations
                        // are ended as failed.
                        if (current > 1) {
                            current--;
                        }
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                });

    }


    /**
     * Looks up the views, binds mAdapter to the shared list and sets this fragment as the refresh
     * and load-more listener. It runs from onCreateView before any request is made.
     */
    private void initView(View v) {
        tvTipViewWsl = v.findViewById(R.id.tv_tip_view_wsl);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);
        ll_no_search = v.findViewById(R.id.ll_no_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_check, list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderCheckListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo()); // 单号
                helper.setText(R.id.tv_order_state, item.getConsultantName());
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // An empty gender hides ll_sex. The three listed codes either show it with
                // icon_male or icon_female, or hide it. Any other non-empty value changes neither
                // view.
                if (TextUtils.isEmpty(item.getCustomerGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(item.getCustomerGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getCustomerGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getCustomerGender())) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                }
                helper.setText(R.id.tv_car_style, item.getProductConfig());
                // Adding "" turns the value into a String, so setText shows it as text.
                helper.setText(R.id.tv_order_price, item.getProductNum() + "");

                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    // sheetCreateDate must be a numeric string. Long.valueOf throws
                    // NumberFormatException otherwise. DateUtil formats the number with the
                    // "yyyy-MM-dd HH:mm" pattern.
                    String date = DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm");
                    helper.setText(R.id.tv_date, date);
                } else {
                    helper.setText(R.id.tv_date, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The details screen opens only when UIUtils.isFastClick() returns false. The id comes
            // from the shared list at the tapped position, and isCome is "0".
            if (!UIUtils.isFastClick()) {
                Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                intent.putExtra("id", list.get(position).getSoNoId());
                intent.putExtra("isCome", "0");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before fetching. For example, after page 2 has loaded, current
        // becomes 3 and page 3 is requested.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike the filter callback and the broadcast, refresh notifies the adapter at once, so
        // the old rows leave the screen before the new request.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is received. Inside, only a "data" extra equal to "refresh" triggers a
        // reload, and any other value is ignored.
        intentFilter.addAction("android.intent.action.CART_BROADCAST_CHECK");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    current = 1;
                    list.clear();
                    getListData();
                }
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent inside this app through the same
        // manager.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        if (broadcastReceiver != null) {
            // Setting the field to null makes a second onDestroyView skip the unregister call.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }
}
