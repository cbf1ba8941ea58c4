/*
 * Shows a paged, selectable list of distribution records from CustomerApi.getDistributeChecklist
 * and lets the user pick rows and send their ids to SelectSalesActivity. Each response appends
 * rows to the shared list field, which the adapter displays. The check and select-all handlers
 * flip each bean's select flag and keep selectedCount and the select-all label in step. They also
 * rebuild three comma-joined strings (clue ids, data types, action ids) that the assign button
 * passes on. Filters from the hosting ManagerCheckActivity, pull-to-refresh, an OK activity result
 * and a local "refresh" broadcast all call loadListData, which clears selection and paging before
 * fetching page one; load-more only bumps current and appends.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.TelManagerDistributeAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerDistributeData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDistributeListBean;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SaleDistributeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDistributeAdapter.OnCheckClickListener, TelManagerDistributeAdapter.OnItemClickListener {

    private View v;
    private SmartRefreshLayout refreshLayout;
    private TextView tvExamine;
    private LinearLayout llExamine;
    private RecyclerView recycleView;
    /**
     * Backing rows for the screen, handed to the adapter once in initView; getListData appends to
     * it and loadListData clears it, so it must stay the same instance.
     */
    private List<TelManagerDistributeListBean> list = new ArrayList<>();
    private TelManagerDistributeAdapter mAdapter;
    /**
     * Number of rows currently checked; drives the "分配(n)" label and whether the assign button is
     * enabled.
     */
    private int selectedCount = 0;
    private TipView mTipView;
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    private boolean isSelectAll = false;
    private LinearLayout ll_no_search;
    private DialogCenterLoading mLoading;

    /**
     * Page size sent with every request; current is the 1-based page number, raised by onLoadMore
     * and reset to 1 by loadListData.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Filter values start as an empty search and null ids until ManagerCheckActivity pushes
     * filters through the callback registered in onCreateView.
     */
    private String search = "";
    private String threadHotId;
    private String qualityId;
    private String seriesId;
    TextView tvTipViewWsl;
    /**
     * Builders rebuilt from scratch on every selection change; their trimmed contents become
     * clueRecordIds, dateTypes and actionIds.
     */
    private StringBuilder sbClientId;
    private StringBuilder sbDateTypeId;
    private StringBuilder sbActionId;
    private String clueRecordIds;//要操作分配的ids
    private String dateTypes;//要操作的dateTypes
    private String actionIds;//要操作的actionId
    private String salesId;
    private BroadcastReceiver refreshReceiver;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        Log.e("TelManagerAvailFragment", "0");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        v = inflater.inflate(R.layout.sale_distribute_fragment, null, false);
        // Created before getListData runs, because getListData shows this dialog at once.
        mLoading = new DialogCenterLoading(getActivity());
        initView(v);
        ((ManagerCheckActivity) getActivity()).setSaleDistributeData((search, threadHotId, qualityId, seriesId, salesId) -> {
            this.search = search;
            this.threadHotId = threadHotId;
            this.qualityId = qualityId;
            this.seriesId = seriesId;
            this.salesId = salesId;
            loadListData();
        });
        // First fetch, using whatever filter fields hold at this point (empty search and null ids
        // unless the callback already fired).
        getListData();
        return v;
    }

    /**
     * Zeroes the count and greys out the assign button; it does not clear the beans' select flags,
     * because loadListData discards the rows right after.
     */
    private void resetExamineBtn() {
        selectedCount = 0;
        setBtnBackground(selectedCount);
        tvExamine.setText("分配(" + selectedCount + ")");
    }

    /**
     * Full reset before refetching: selection, the select-all toggle, the three id strings and the
     * page go back to their start values. The list is emptied and the adapter notified before the
     * request, so stale rows disappear while the new page loads.
     */
    private void loadListData() {
        resetExamineBtn();
        isSelectAll = false;
        tvAll.setText("全选");
        imgAll.setImageResource(R.mipmap.checkbox_normal);
        clueRecordIds = "";
        dateTypes = "";
        actionIds = "";
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    /**
     * 获取网络数据请求数据
     */
    private void getListData() {
        mLoading.show();
        // Sends page current with the current filters. Success appends rows; failure or error
        // leaves the rows as they are and undoes the page bump made by onLoadMore.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getDistributeChecklist(size, current, search, seriesId, qualityId, salesId, threadHotId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDistributeData>(mLoading, getContext()) {
            @Override
            public void onNext(TelManagerDistributeData telManagerDistributeData) {
                mLoading.close();
                if (telManagerDistributeData.isSuccess() && telManagerDistributeData.getData() != null) {
                    // An empty page marks load-more as exhausted. Any non-empty page turns
                    // load-more back on, so the flag resets after a refresh.
                    if (telManagerDistributeData.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < telManagerDistributeData.getData().getRecords().size(); i++) {
                            // Each record is copied into a list bean with its select flag false,
                            // so new rows always arrive unchecked.
                            list.add(new TelManagerDistributeListBean(telManagerDistributeData.getData().getRecords().get(i).getClueId(), telManagerDistributeData.getData().getRecords().get(i).getCustomerName(), telManagerDistributeData.getData().getRecords().get(i).getGender(), telManagerDistributeData.getData().getRecords().get(i).getSeriesId(), telManagerDistributeData.getData().getRecords().get(i).getModelId(), telManagerDistributeData.getData().getRecords().get(i).getPackageId(), telManagerDistributeData.getData().getRecords().get(i).getColorId(), telManagerDistributeData.getData().getRecords().get(i).getInteCarType(), telManagerDistributeData.getData().getRecords().get(i).getReason(), telManagerDistributeData.getData().getRecords().get(i).getApplyDate(), telManagerDistributeData.getData().getRecords().get(i).getConsult()
                                    , telManagerDistributeData.getData().getRecords().get(i).getActionId(), telManagerDistributeData.getData().getRecords().get(i).getDataType(), false, telManagerDistributeData.getData().getRecords().get(i).getDefeatParvinceName(), telManagerDistributeData.getData().getRecords().get(i).getDefeatCityName()));
                        }
                    }

                    if (list.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        ll_no_search.setVisibility(View.GONE);
                    }

                    // Only the first page shows a banner: either a "no new content" tip, or the
                    // server's total count (for example "更新了25条新内容" when total is 25), not the
                    // number of rows on this page.
                    if (current == 1) {
                        if (telManagerDistributeData.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            tvTipViewWsl.setVisibility(View.VISIBLE);
                            tvTipViewWsl.setText("更新了" + telManagerDistributeData.getData().getTotal() + "条新内容");
                        }
                    }


                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }

                    // While select-all is on, appended rows arrive unchecked. Clearing the flag
                    // first makes selectAllMain take its select branch, which checks every row
                    // including the new ones and rebuilds the id strings.
                    if (isSelectAll) {
                        isSelectAll = false;
                        selectAllMain();
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure or missing data the rows already in the list are left in place,
                    // and the empty view is shown only when there are none.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    // Rolls back the increment from onLoadMore so the next load-more asks for the
                    // same page again; page one is never decremented.
                    if (current > 1) {
                        current--;
                    }
                    if (list.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
                // Same rollback as the failure branch. This path does not toggle the empty view,
                // so the rows already shown stay visible.
                if (current > 1) {
                    current--;
                }
            }
        });
    }


     /*******初始化操作********/

    private void initView(View v) {
        tvTipViewWsl = v.findViewById(R.id.tv_tip_view_wsl);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);
        tvExamine = v.findViewById(R.id.tv_examine);
        llExamine = v.findViewById(R.id.ll_examine);
        ll_no_search = v.findViewById(R.id.ll_no_search);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        (recycleView).setLayoutManager(manager);
        // The list is handed over once; later changes to it only need notifyDataSetChanged.
        mAdapter = new TelManagerDistributeAdapter(getActivity(), this, "");
        (recycleView).setAdapter(mAdapter);
        mAdapter.notifyAdapter(list, false);
        mAdapter.setOnItemClickListener(this);
        (refreshLayout).setOnRefreshLoadMoreListener(this);
        tvAll = v.findViewById(R.id.tv_all);
        imgAll = v.findViewById(R.id.img_all);
        llAll = v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        (llExamine).setOnClickListener(this);
    }

    /**
     * Toggles between selecting every row the adapter holds and clearing all of them, then
     * rebuilds the id strings from the select flags. It does nothing if the adapter has not been
     * created.
     */
    private void selectAllMain() {
        if (mAdapter == null) {
            return;
        }

        if (!isSelectAll) {
            for (int i = 0, size1 = (mAdapter).getMyLiveList().size(); i < size1; i++) {
                ((mAdapter).getMyLiveList()).get(i).setSelect(true);
            }
            selectedCount = (mAdapter).getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            for (int i = 0, size1 = (mAdapter).getMyLiveList().size(); i < size1; i++) {
                ((mAdapter).getMyLiveList()).get(i).setSelect(false);
            }
            selectedCount = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }
        (mAdapter).notifyDataSetChanged();
        setBtnBackground(selectedCount);
        tvExamine.setText("分配(" + String.valueOf(selectedCount) + ")");
        sbClientId = new StringBuilder();
        sbDateTypeId = new StringBuilder();
        sbActionId = new StringBuilder();
        // Joins each selected row's values with a trailing comma, for example rows a and b give
        // "a,b,".
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {//所有数据
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDateTypeId.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }
        }

        // String.split drops trailing empty parts. An empty builder gives one part, so the result
        // is "". A single "a," also gives one part, and stripping commas leaves "a". Two or more
        // parts, as in "a,b,", take the substring without the last comma, giving "a,b".
        if (sbClientId.toString().split("\\,").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        if (sbDateTypeId.toString().split("\\,").length == 1) {
            dateTypes = sbDateTypeId.toString().replace(",", "");
            Log.e("dateTypes111", dateTypes + "");
        } else {
            dateTypes = sbDateTypeId.substring(0, sbDateTypeId.length() - 1);
            Log.e("dateTypes", dateTypes + "");
        }

        if (sbActionId.toString().split("\\,").length == 1) {
            actionIds = sbActionId.toString().replace(",", "");
            Log.e("actionIds111", actionIds + "");
        } else {
            actionIds = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionIds", actionIds + "");
        }
    }


     /*******btn监听事件********/

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching; getListData reverts it if the request fails.
        current = current + 1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // The assign screen opens only when at least one clue id is joined, and uses
                // request code 1, which onActivityResult treats as a reload trigger.
                if (!TextUtils.isEmpty(clueRecordIds))
                    startActivityForResult(new Intent(getActivity(), SelectSalesActivity.class).putExtra("isFrom", "SaleDistributeFragment").putExtra("clueRecordIds", clueRecordIds).putExtra("dataTypes", dateTypes).putExtra("actionId", actionIds), 1);
                break;
        }
        // Tracking is reported for every click, whether or not a branch above acted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles a single row. Checking the last unchecked row (the count reaching listData.size())
     * switches the toggle to "取消全选"; unchecking any row always switches it back to "全选".
     */
    @Override
    public void onCheckClickListener(int position, List<TelManagerDistributeListBean> listData) {
        TelManagerDistributeListBean bean = listData.get(position);
        if (!bean.isSelect()) {
            selectedCount++;
            bean.setSelect(true);
            if (selectedCount == listData.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }

        } else {
            bean.setSelect(false);
            selectedCount--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(selectedCount);
        tvExamine.setText("分配(" + String.valueOf(selectedCount) + ")");
        mAdapter.notifyDataSetChanged();

        // Rebuilds the id strings from every row's select flag, not only the toggled one, so they
        // always match the full current selection.
        sbClientId = new StringBuilder();
        sbDateTypeId = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelect()) {
                sbClientId.append(listData.get(i).getClueId()).append(",");
                sbDateTypeId.append(listData.get(i).getDataType()).append(",");
                sbActionId.append(listData.get(i).getActionId()).append(",");
            }
        }

        // Same one-part versus many-part rule as in selectAllMain: zero or one selection strips
        // the commas, and several selections drop only the final comma.
        String[] split = sbClientId.toString().split("\\,");
        String[] split2 = sbDateTypeId.toString().split("\\,");
        String[] split1 = sbActionId.toString().split("\\,");
        if (split.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        if (split2.length == 1) {
            dateTypes = sbDateTypeId.toString().replace(",", "");
            Log.e("dateTypes111", dateTypes + "");
        } else {
            dateTypes = sbDateTypeId.substring(0, sbDateTypeId.length() - 1);
            Log.e("dateTypes", dateTypes + "");
        }

        if (split1.length == 1) {
            actionIds = sbActionId.toString().replace(",", "");
            Log.e("actionIds111", actionIds + "");
        } else {
            actionIds = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionIds", actionIds + "");
        }

    }

    /**
     * 审批按钮颜色的改变
     */
    private void setBtnBackground(int selectedCount) {
        // Any non-zero count gives the blue, enabled button with white text; zero gives the grey,
        // disabled one, so the assign click is not delivered while nothing is selected.
        if (selectedCount != 0) {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_dark));
        }
    }

    @Override
    public void onItemClickListener(int position, List<TelManagerDistributeListBean> listData) {
        // Ignores rapid repeat taps so the detail screen is not opened twice.
        if (UIUtils.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(listData.get(position).getClueId())) {
            // The clue id travels under the "actionId" key and the action id under "action". The
            // same request code 1 makes an OK result from the detail screen reload the list.
            startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", listData.get(position).getClueId()).putExtra("dataType", listData.get(position).getDataType()).putExtra("action", listData.get(position).getActionId()).putExtra("isFrom", "SaleDistributeFragment"), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens this fragment starts use request code 1, so an OK result from either one
        // refetches page one with the selection cleared.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("==di", "111");
            loadListData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        // Listens for the local defeat-cart action; only intents whose "data" extra equals
        // "refresh" reload the list and call the host's getFragmentDotNum.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    loadListData();
                    ((ManagerCheckActivity) getActivity()).getFragmentDotNum();
                }
            }
        };
        broadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onActivityCreated; the field is nulled
        // so a repeat call does not unregister twice.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroyView();
    }
}
