/*
 * Shows a paged list of defeat-check records in a SmartRefreshLayout, lets the user select rows,
 * and sends the selection for approval, rejection or reassignment to a salesperson. Refresh,
 * filter changes, audit results and broadcasts all go through loadListData, which resets the
 * selection count, the page number and the list before getListData fetches page 1. Load-more only
 * advances the page and appends. Selection lives in each row's select flag and is mirrored into
 * three comma-joined strings (clue ids, data types, action ids) kept in the same order, which
 * postApproval and reject split back apart and pair by index into audit entries. The host activity
 * must be a ManagerCheckActivity, which pushes filter values through a callback.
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
import android.support.annotation.NonNull;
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

import com.google.gson.JsonObject;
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
import com.galnovex.dms.cyx.ss.adapter.TelManagerDefeatAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh and load-more listener, click listener for the select-all and approve
 * bars, and the adapter's check and row listener, so all selection state stays in this class's
 * fields.
 */
public class SaleDefeatFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {
    TextView tvTipViewWsl;
    private View v;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private ImageView imgAll;
    private TextView tvAll, tvExamine;
    private LinearLayout llAll, llExamine;
    /**
     * Rows gathered across pages. Only loadListData clears it, so later pages append to earlier
     * ones.
     */
    private List<TelManagerDefeatListBean> mList = new ArrayList<>();
    private TelManagerDefeatAdapter mAdapter;
    /**
     * Number of selected rows. It sets the approve button's label and enabled state through
     * setBtnBackground, and is compared with the list size to switch select-all on.
     */
    private int selectedCount = 0;
    /**
     * Persists across page loads, so every page that arrives while it is true is selected as a
     * whole in getListData.
     */
    private boolean isSelectAll = false;
    /**
     * Rebuilt on each selection pass. Each builder appends one value plus a trailing comma per
     * selected row, in the same row order, so the three resulting strings stay index-aligned.
     */
    private StringBuilder sbClientId;
    /**
     * Comma-joined clue ids of the selected rows, e.g. "12,15". It is empty when nothing is
     * selected, and that empty value blocks the approve menu in onClick.
     */
    private String clueRecordIds;
    private StringBuilder sbDataType;
    private String dataTypes;
    private StringBuilder sbActionId;
    private String actionId;
    DialogCenterLoading mLoading;
    private LinearLayout ll_no_search;
    private String qualityIdDefeat;
    private String seriesIdDefeat;
    private String threadHotIdDefeat;
    private String salesIdDefeat;
    /**
     * Page size and 1-based page number sent with every list request. current goes back to 1 on
     * reload and is rolled back by one when a later page fails.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Keyword from the host's filter callback. It starts empty and is sent as-is with each
     * request.
     */
    private String search = "";
    /**
     * Kept so onDestroyView can unregister the receiver registered in onActivityCreated.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private TipView mTipView;

    @SuppressLint("ValidFragment")
    public SaleDefeatFragment() {

    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("=DefeatFragment", "1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.sale_defeat_fragment, null, false);
        mLoading = new DialogCenterLoading(getActivity());

        // Views and the adapter must exist before the host callback or getListData touch them. The
        // cast below throws ClassCastException if the host is not a ManagerCheckActivity.
        initView(v);
        //刷新页面
        ((ManagerCheckActivity) getActivity()).setSaleDefeatDataChange((search, threadHotId, qualityIdDefeat, seriesIdDefeat, salesIdDefeat) -> {
            this.search = search;
            this.threadHotIdDefeat = threadHotId;
            this.qualityIdDefeat = qualityIdDefeat;
            this.seriesIdDefeat = seriesIdDefeat;
            this.salesIdDefeat = salesIdDefeat;
            loadListData();
        });
        // First fetch of page 1 with empty filters. Later loads come from refresh, load-more, the
        // filter callback, audit results and broadcasts.
        getListData();
        return v;
    }

    /**
     * Zeroes the count and greys out the approve button, labelled "审批(0)". It leaves isSelectAll
     * and the joined id strings untouched.
     */
    private void resetExamineBtn() {
        selectedCount = 0;
        setBtnBackground(selectedCount);
        tvExamine.setText("审批(" + selectedCount + ")");
    }
    /**
     * Resets in this order: count to zero, page to 1, list emptied, adapter notified so stale rows
     * vanish at once, then page 1 is fetched.
     */
    final void loadListData() {
        resetExamineBtn();
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    /**
     * Requests page current with the stored filters and appends its records to mList. On an
     * unsuccessful reply or an error it rolls current back, so the next load-more asks for the
     * same page again.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getTelManagerDefeatChecklist(size, current, search, seriesIdDefeat, qualityIdDefeat, salesIdDefeat, threadHotIdDefeat)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDefeatData>(mLoading, getContext()) {
            @Override
            public void onNext(TelManagerDefeatData telManagerChaseTheListData) {
                mLoading.close();
                // A reply counts only when it is flagged successful and carries data. Otherwise
                // the else branch treats it as a failure.
                if (telManagerChaseTheListData.isSuccess() && null != telManagerChaseTheListData.getData()) {
                    // An empty page stops paging with a no-more-data footer, until a later
                    // non-empty page turns load-more back on.
                    if (telManagerChaseTheListData.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        // Each record becomes a row bean with its select flag false. Gender is
                        // turned into text by string concatenation.
                        for (int i = 0; i < telManagerChaseTheListData.getData().getRecords().size(); i++) {
                            mList.add(new TelManagerDefeatListBean(
                                    telManagerChaseTheListData.getData().getRecords().get(i).getClueId(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getApplyDate(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getConsult(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getCustomerName(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getGender() + "",
                                    telManagerChaseTheListData.getData().getRecords().get(i).getInteCarType(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getReason(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getDataType(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getActionId(), false,
                                    telManagerChaseTheListData.getData().getRecords().get(i).getLosemodel(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getDefeatParvinceName(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getDefeatCityName(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getDefeatAreaName(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getNoIntention(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getOutOfContact(),
                                    telManagerChaseTheListData.getData().getRecords().get(i).getLoseModel()));
                        }
                    }

                    // The empty view depends on the whole list, not on this page, so an empty
                    // later page keeps earlier rows visible.
                    if (mList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        ll_no_search.setVisibility(View.GONE);
                    }
                    // Only page 1 shows a tip: "无更多新内容" when it is empty, otherwise the server's
                    // total, e.g. a total of 37 gives "更新了37条新内容".
                    if (current == 1) {
                        if (telManagerChaseTheListData.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            tvTipViewWsl.setVisibility(View.VISIBLE);
                            tvTipViewWsl.setText("更新了" + telManagerChaseTheListData.getData().getTotal() + "条新内容");
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    // With select-all on, every row gathered so far, earlier pages included, is
                    // marked selected and the three strings are rebuilt, so a newly loaded page
                    // joins the selection.
                    if (isSelectAll) {
                        sbClientId = new StringBuilder();
                        sbDataType = new StringBuilder();
                        sbActionId = new StringBuilder();
                        for (int j = 0; j < mList.size(); j++) {
                            mList.get(j).setSelect(true);
                            sbClientId.append(mList.get(j).getClueId()).append(",");
                            sbDataType.append(mList.get(j).getDataType()).append(",");
                            sbActionId.append(mList.get(j).getActionId()).append(",");
                        }
                        // Drops the trailing comma, e.g. "12,15," becomes "12,15". An empty
                        // builder gives "".
                        clueRecordIds = sbClientId.length() > 0 ? sbClientId.substring(0, sbClientId.length() - 1) : "";
                        dataTypes = sbDataType.length() > 0 ? sbDataType.substring(0, sbDataType.length() - 1) : "";
                        actionId = sbActionId.length() > 0 ? sbActionId.substring(0, sbActionId.length() - 1) : "";
                        selectedCount = mList.size();
                        setBtnBackground(selectedCount);
                        tvExamine.setText("审批(" + selectedCount + ")");
                    }
                    // Notified after the select flags are set, so checkboxes redraw together with
                    // the new rows.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment made by onLoadMore. Page 1 never drops below 1.
                    if (current > 1) {
                        current--;
                    }
                    if (mList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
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
                // Same rollback for transport errors, after the base subscriber has handled the
                // error.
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

    /**
     * Binds the views and wires the listeners. The adapter is built with the search text current
     * at this moment (still empty) and is handed mList.
     */
    private void initView(View v) {
        tvTipViewWsl = v.findViewById(R.id.tv_tip_view_wsl);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);
        tvExamine = v.findViewById(R.id.tv_examine);
        llExamine = v.findViewById(R.id.ll_examine);
        ll_no_search = v.findViewById(R.id.ll_no_search);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TelManagerDefeatAdapter(getActivity(),  this,search);
        recycleView.setAdapter(mAdapter);
        // Passes the fragment's list to the adapter. The select-all code reads the adapter's list
        // through getMyLiveList.
        mAdapter.notifyAdapter(mList, false);
        mAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvAll = v.findViewById(R.id.tv_all);
        imgAll = v.findViewById(R.id.img_all);
        llAll = v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * Toggles between selecting and clearing every row in the adapter's list, and sets the label
     * and icon to match. It then rebuilds the three strings from the rows whose flag is set.
     */
    private void selectAllMain() {
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            // The local size hides the page-size field within this block.
            int size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            selectedCount = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            int size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            selectedCount = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }

        mAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
        tvExamine.setText("审批(" + String.valueOf(selectedCount) + ")");
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int j = 0; j < mAdapter.getMyLiveList().size(); j++) {
            if (mAdapter.getMyLiveList().get(j).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(j).getClueId()).append(",");
                sbDataType.append(mAdapter.getMyLiveList().get(j).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(j).getActionId()).append(",");
            }
        }
        // String.split drops trailing empty strings, so "12," yields one element and replace
        // strips its comma to give "12". "12,15," yields two, and the last character is cut to
        // give "12,15". An empty builder yields one empty element and stays "".
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }
        if (sbDataType.toString().split(",").length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + dataTypes);
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + dataTypes);
        }
        if (sbActionId.toString().split(",").length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + actionId);
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + actionId);
        }
    }

    /**
     * Called by the refresh layout when the user pulls past the bottom.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching. getListData appends to the list rather than replacing
        // it.
        current++;
        getListData();
    }

    /**
     * Pull-down refresh runs a full reload from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops reload broadcasts from reaching a fragment whose view is gone. Nulling the field
        // makes a second call do nothing.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Click analytics are sent after the switch for every view id.
        switch (v.getId()) {

            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // Acts only when at least one clue id is selected. The bottom sheet reports 1 for
                // approve, 2 for reject and 3 for reassigning to a salesperson.
                if (!TextUtils.isEmpty(clueRecordIds)) {
                    BottomUIUtils.telManagerSelectView(getActivity(), index -> {
                        if (1 == index) {
                            postApproval();
                        } else if (2 == index) {
                            reject();
                        } else if (3 == index) {
                            // Hands the three joined strings to SelectSalesActivity. Request code
                            // 1 is shared with the detail screen, and both reload on RESULT_OK.
                            startActivityForResult(new Intent(getActivity(), SelectSalesActivity.class).putExtra("isFrom", "TelManagerDefeatFragment").putExtra("clueRecordIds", clueRecordIds).putExtra("dataTypes", dataTypes).putExtra("actionId", actionId), 1);
                        }
                    });
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits the joined strings back apart, pairs them by index into TelManagerDe entries, sends
     * them in one clueAudit call and reloads the list on success.
     */
    private void postApproval() {
        mLoading.show();
        // Non-empty joined strings have no trailing comma, so e.g. "12,15" splits into exactly two
        // ids.
        String[] split = clueRecordIds.split(",");
        ArrayList<String> clueIdList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            clueIdList.add(split[i]);
        }
        String[] split1 = dataTypes.split(",");
        ArrayList<String> dataTypeList = new ArrayList<>();
        for (int i = 0; i < split1.length; i++) {
            dataTypeList.add(split1[i]);
        }
        String[] split2 = actionId.split(",");
        ArrayList<String> actionIdList = new ArrayList<>();
        for (int i = 0; i < split2.length; i++) {
            actionIdList.add(split2[i]);
        }
        List<TelManagerDe> telManagerDeList = new ArrayList<>();
        for (int i = 0; i < clueIdList.size(); i++) {
            // The i-th clue id is paired with the i-th data type and action id, which relies on
            // all three strings being built in one pass. Clue ids must parse as int. This method
            // sends "0" with an empty reason, where reject sends "1" with the chosen reason.
            telManagerDeList.add(new TelManagerDe("0", Integer.parseInt(clueIdList.get(i)), "", dataTypeList.get(i), actionIdList.get(i)));
        }
        Map<String, Object> map = new HashMap<>();
        // The same top-level auditType that reject sends and that the row click passes to the
        // detail screen.
        map.put("auditType", "1");
        map.put("clueAuditDetails", telManagerDeList);
        map.put("consults", "");
        Log.e("战败审批入参==批准", map.toString());
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
            @Override
            public void onNext(JsonObject jsonObject) {
                mLoading.close();
                loadListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoading.close();
            }
        });
    }

    /**
     * Asks for a reason in a bottom sheet first. The request is built only inside its callback,
     * with that reason copied into every entry.
     */
    private void reject() {
        BottomUIUtils.telManagerSelectRejectView(getActivity(), reason -> {
            mLoading.show();
            String[] split = clueRecordIds.split(",");
            ArrayList<String> clueIdList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                clueIdList.add(split[i]);
            }
            List<TelManagerDe> telManagerDeList = new ArrayList<>();

            String[] split1 = dataTypes.split(",");
            ArrayList<String> dataTypeList = new ArrayList<>();
            for (int i = 0; i < split1.length; i++) {
                dataTypeList.add(split1[i]);
            }
            String[] split2 = actionId.split(",");
            ArrayList<String> actionIdList = new ArrayList<>();
            for (int i = 0; i < split2.length; i++) {
                actionIdList.add(split2[i]);
            }
            for (int i = 0; i < clueIdList.size(); i++) {
                // Same index pairing as in postApproval, with "1" and the reason in each entry.
                telManagerDeList.add(new TelManagerDe("1", Integer.parseInt(clueIdList.get(i)), reason, dataTypeList.get(i), actionIdList.get(i)));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("auditType", "1");
            map.put("clueAuditDetails", telManagerDeList);
            map.put("consults", "");
            Log.e("审批入参==驳回", telManagerDeList.toString());
            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                @Override
                public void onNext(JsonObject jsonObject) {
                    mLoading.close();
                    loadListData();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mLoading.close();
                }
            });
        });
    }

    /**
     * Toggles one row. Selecting raises the count and turns select-all on once every row is
     * checked; deselecting lowers it and always turns select-all off. The three strings are then
     * rebuilt from the list the adapter passes in.
     */
    @Override
    public void onCheckClickListener(int position, List<TelManagerDefeatListBean> mList) {
        TelManagerDefeatListBean bean = mList.get(position);
        if (!bean.isSelect()) {
            selectedCount++;
            bean.setSelect(true);
            // With 10 rows and 9 checked, checking the last one gives 10 == 10, and the label
            // becomes "取消全选".
            if (selectedCount == mList.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            bean.setSelect(false);
            selectedCount--;
            // Any single uncheck means not all rows are selected, so the next page load will not
            // select everything.
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(selectedCount);
        tvExamine.setText("审批(" + String.valueOf(selectedCount) + ")");
        mAdapter.notifyDataSetChanged();
        // Same joining rule as in selectAllMain: one trailing comma is removed, and nothing
        // selected gives empty strings.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).isSelect()) {
                sbClientId.append(mList.get(j).getClueId()).append(",");
                sbDataType.append(mList.get(j).getDataType()).append(",");
                sbActionId.append(mList.get(j).getActionId()).append(",");
            }
        }
        String[] split = sbClientId.toString().split(",");
        String[] split1 = sbDataType.toString().split(",");
        String[] split2 = sbActionId.toString().split(",");
        if (split.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
        }

        if (split1.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
        }
        if (split2.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
        }

    }

    /**
     * Any non-zero count gives a blue, enabled bar with white text. Zero gives a grey, disabled
     * bar, so the approve bar does not respond with nothing selected.
     */
    private void setBtnBackground(int selectedCount) {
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
    public void onItemClickListener(int position, List<TelManagerDefeatListBean> mList) {
        // isFastClick stops a double tap from opening the detail screen twice. Request code 1
        // makes its RESULT_OK return reload the list.
        if (!UIUtils.isFastClick()) {
            startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", mList.get(position).getClueId()).putExtra("dataType", mList.get(position).getDataType()).putExtra("action", mList.get(position).getActionId()).putExtra("auditType", "1").putExtra("isFrom", "StringDefeat"), 1);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from both the reassign screen and the detail screen. Any OK result
        // reloads from page 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("==di", "111");
            loadListData();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());

        //动态注册广播接收者
        IntentFilter filter = new IntentFilter();//创建意图过滤器
        filter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");

        // Lets other screens trigger a reload through a local broadcast with this action.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                String stringExtra = intent.getStringExtra("data");
                // Only the extra "data" equal to "refresh" counts. It reloads the list and then
                // calls the host's getFragmentDotNum.
                if ("refresh".equals(stringExtra)) {
                    loadListData();
                    ((ManagerCheckActivity) getActivity()).getFragmentDotNum();
                }

            }
        };
        //注册广播
        manager.registerReceiver(broadcastReceiver, filter);
        // Stored for onDestroyView. Each onActivityCreated registers a new receiver, and each
        // onDestroyView unregisters it.
        broadcastManager = manager;
    }
}
