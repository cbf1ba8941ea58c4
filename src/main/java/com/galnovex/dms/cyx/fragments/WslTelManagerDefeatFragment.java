/*
 * Shows a paged, selectable list of records awaiting approval and sends approve or reject requests
 * for the selected rows. getListData fetches one page of 10 into the shared mList, and every
 * successful load clears all selections. Refresh resets the page to 1, load-more moves one page
 * ahead, and a failed load steps the page back. Each selection change rebuilds three comma-joined
 * strings (clue ids, data types, action ids), kept aligned by position. The examine button sends
 * those strings to an approve or reject request, or to a sales-picker screen, and a successful
 * audit or detail-screen result reloads from page 1.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.TelManagerDefeatAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Receives pull-to-refresh and load-more events, clicks on the select-all and examine bars, and
 * the adapter's row-check and row-tap callbacks, all on the same fields.
 */
public class WslTelManagerDefeatFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TelManagerDefeatAdapter mAdapter;
    /**
     * Rows from every page loaded so far. initView gives this list to the adapter, and loads add
     * to it and then call notifyDataSetChanged without passing it again.
     */
    List<TelManagerDefeatListBean> mList = new ArrayList<>();
    private View v;
    private LinearLayout ll_no_search;
    private TipView mTipView;
    private TextView tvExamine;
    private LinearLayout llExamine;
    /**
     * Counts rows whose select flag is set. It sets whether the examine button is enabled and the
     * number shown in its label.
     */
    private int selectedCount = 0;
    private LinearLayout llAll;
    private TextView tvAll;
    private ImageView imgAll;
    private boolean isSelectAll = false;
    private LocalBroadcastManager broadcastManager;
    private int size = 10; // 每页条数
    /**
     * Page number, starting at 1. onLoadMore raises it before the request, and a failed request
     * lowers it again.
     */
    int current = 1;// 当前页
    String keyword = "";//关键字
    /**
     * This and the next three filters are null until the callback registered in onCreateView sets
     * them, and they are passed to the list request as they are.
     */
    private String threadHotIdDefeat;//  紧急关注
    private String qualityIdDefeat;// 意向等级
    private String seriesIdDefeat;//车型
    private String salesIdDefeat;// 销售顾问
    /**
     * Comma-joined ids of the selected rows, with no trailing comma. The examine click opens the
     * action sheet only when this is non-empty.
     */
    private String clueRecordIds;// 审批
    /**
     * dataTypes and actionId are built in the same loop as clueRecordIds, so entry i of all three
     * belongs to the same row.
     */
    private String dataTypes;// 审批
    private String actionId;// 审批
    /**
     * Created fresh on every selection change, so earlier selections never carry over.
     */
    private StringBuilder sbClientId, sbDataType, sbActionId;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    @SuppressLint("ValidFragment")
    public WslTelManagerDefeatFragment() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("=DefeatFragment", "1");
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.sale_defeat_fragment, null, false);
        initView(v);
        // Registers the search and filter callback. It stores the keyword and the four filters,
        // then starts again from page 1 with an empty list.
        new WslTelManagerCheckActivity().setDefeatData((search, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat) -> {
            this.keyword = search;
            this.threadHotIdDefeat = threadHotIdDefeat;
            this.qualityIdDefeat = qualityIdDefeat;
            this.seriesIdDefeat = seriesIdDefeat;
            this.salesIdDefeat = salesIdDefeat;
            current = 1;
            mList.clear();
            getListData(keyword);
        });
        // The first load must come after initView, because the response handler uses the views it
        // looks up.
        current = 1;
        mList.clear();
        getListData(keyword);
        return v;
    }

    // 电销-待审批列表
    final void getListData(String keywords) {
        // Sends page size, page number, keyword and the four filters. Each response page is
        // appended to mList.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getTelManagerDefeatChecklist(
                        size, current,
                        keywords,
                        seriesIdDefeat,
                        qualityIdDefeat,
                        salesIdDefeat,
                        threadHotIdDefeat)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, getContext()) {
            @Override
            public void onNext(TelManagerDefeatData response) {
                if (response.isSuccess() && response.getData() != null) {
                    // An empty page tells the refresh layout there is no more data, which stops
                    // further load-more events until a later non-empty page turns it back on.
                    if (response.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        // Each record becomes a bean that starts unselected. Gender is turned into
                        // a string by concatenation.
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            mList.add(new TelManagerDefeatListBean(
                                    response.getData().getRecords().get(i).getClueId(),
                                    response.getData().getRecords().get(i).getApplyDate(),
                                    response.getData().getRecords().get(i).getConsult(),
                                    response.getData().getRecords().get(i).getCustomerName(),
                                    response.getData().getRecords().get(i).getGender() + "",
                                    response.getData().getRecords().get(i).getInteCarType(),
                                    response.getData().getRecords().get(i).getReason(),
                                    response.getData().getRecords().get(i).getDataType(),
                                    response.getData().getRecords().get(i).getActionId(),
                                    false,
                                    response.getData().getRecords().get(i).getLosemodel(),
                                    response.getData().getRecords().get(i).getDefeatParvinceName(),
                                    response.getData().getRecords().get(i).getDefeatCityName(),
                                    response.getData().getRecords().get(i).getDefeatAreaName(),
                                    response.getData().getRecords().get(i).getNoIntention(),
                                    response.getData().getRecords().get(i).getOutOfContact(),
                                    response.getData().getRecords().get(i).getLoseModel()));
                        }
                    }
                    // Chooses between the list and the empty view by the whole list, not the last
                    // page. An empty third page still shows the rows from pages 1 and 2.
                    if (mList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        ll_no_search.setVisibility(View.GONE);
                    }
                    // The tip appears only on the first page and shows the total reported by the
                    // server, not the size of the page.
                    if (current == 1) {
                        if (response.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");

                        } else {
                            mTipView.show("更新了" + response.getData().getTotal() + "条新内容");

                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    // Every successful load clears all selections, including those on earlier
                    // pages. If 3 rows were selected and load-more succeeds, the count drops to 0
                    // and the select-all label resets to match.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    selectedCount = 0;
                    setBtnBackground(selectedCount);
                    tvAll.setText("全选");
                    imgAll.setImageResource(R.mipmap.checkbox_normal);
                    isSelectAll = false;
                    tvExamine.setText("审批(" + String.valueOf(selectedCount) + ")");
                } else {
                    // Rolls the page back so the next load-more asks for the same page again. If
                    // loading page 3 fails, current goes back to 2, and the next onLoadMore
                    // requests page 3.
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
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Network and parse errors roll the page back in the same way as an unsuccessful
                // response.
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

    private void initView(View view) {
        recycleView = view.findViewById(R.id.recycle_view);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mTipView = view.findViewById(R.id.tip_view);
        tvExamine = view.findViewById(R.id.tv_examine);
        llExamine = view.findViewById(R.id.ll_examine);
        ll_no_search = view.findViewById(R.id.ll_no_search);
        // Finds every view the load handlers and click handlers use, builds a vertical list, and
        // connects this fragment to all the listeners.
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearlayoutManager);
        mAdapter = new TelManagerDefeatAdapter(getActivity(), this, keyword);
        recycleView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(mList, false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvAll = view.findViewById(R.id.tv_all);
        imgAll = view.findViewById(R.id.img_all);
        llAll = view.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * Works on the adapter's getMyLiveList rather than on mList directly. After the toggle it
     * rebuilds the three joined strings the same way the row-check handler does.
     */
    private void selectAllMain() {
        if (null == mAdapter) {
            return;
        }
        // Toggles every row of the adapter's list at once, so selectedCount becomes the full count or 0.
        if (!isSelectAll) {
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

        // Each selected row adds its id, data type and action id, each followed by a comma, so the
        // three builders stay aligned by position.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();

        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDataType.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }
        }

        // split drops trailing empty strings, so both "" and "7," give length 1, and removing the
        // only comma yields "" or "7". "7,9," gives length 2, and cutting the last character
        // yields "7,9".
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

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised first, and getListData adds the new page to the existing rows.
        current++;
        getListData(keyword);
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the list and tells the adapter at once, so old rows are gone before the new
        // first page arrives.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData(keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // Sheet choices: 1 approves and 2 rejects. Choice 3 opens the sales picker, which
                // receives the three joined strings and a marker naming this screen as the caller.
                if (!TextUtils.isEmpty(clueRecordIds)) {
                    BottomUIUtils.telManagerSelectView(getActivity(), type -> {
                        if (1 == type) {// 审批
                            postApproval();
                        } else if (2 == type) {// 驳回
                            reject();
                        } else if (3 == type) {// 选择销售
                            startActivity(new Intent(getActivity(), SelectSalesActivity.class)
                                    .putExtra("isFrom", "TelManagerDefeatFragment")
                                    .putExtra("clueRecordIds", clueRecordIds)
                                    .putExtra("dataTypes", dataTypes)
                                    .putExtra("actionId", actionId));
                        }
                    });
                }
                break;
        }
    }

    // 审批
    private void postApproval() {

        String[] cl = clueRecordIds.split(",");
        List<String> clueList = new ArrayList<>();
        for (int i = 0; i < cl.length; i++) {
            clueList.add(cl[i]);
        }
        String[] ty = dataTypes.split(",");
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < ty.length; i++) {
            typeList.add(ty[i]);
        }
        String[] ac = actionId.split(",");
        List<String> actionList = new ArrayList<>();
        for (int i = 0; i < ac.length; i++) {
            actionList.add(ac[i]);
        }

        List<TelManagerDe> details = new ArrayList<TelManagerDe>();
        for (int i = 0; i < clueList.size(); i++) {
            details.add(new TelManagerDe("0", Integer.parseInt(clueList.get(i)), "", typeList.get(i), actionList.get(i)));
        }
        // Sends the details under "clueAuditDetails" with audit type "1" and empty consults, as a
        // JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", "1");
        map.put("clueAuditDetails", details);
        map.put("consults", "");
        Log.e("战败审批入参==批准", map.toString());

        RequestBody body = NetUtil.mapToJsonBody(map);
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .clueAudit(body)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // After a successful audit, the list is reloaded from page 1. getListData then
                // also clears the selection count and the labels.
                current = 1;
                mList.clear();
                getListData(keyword);//刷新数据
            }
        });
    }

    // 驳回
    private void reject() {
        // Nothing is sent until a reason is picked in the reject sheet. The split and pairing then
        // follow the same steps as postApproval.
        BottomUIUtils.telManagerSelectRejectView(getActivity(), reason -> {

            String[] cl = clueRecordIds.split(",");
            List<String> clueList = new ArrayList<>();
            for (int i = 0; i < cl.length; i++) {
                clueList.add(cl[i]);
            }
            String[] ty = dataTypes.split(",");
            List<String> typeList = new ArrayList<>();
            for (int i = 0; i < ty.length; i++) {
                typeList.add(ty[i]);
            }
            String[] ac = actionId.split(",");
            List<String> actionList = new ArrayList<>();
            for (int i = 0; i < ac.length; i++) {
                actionList.add(ac[i]);
            }
            // Same parallel-list rule as in postApproval. "1" marks a rejection and carries the
            // reason picked in the sheet.
            List<TelManagerDe> details = new ArrayList<TelManagerDe>();
            for (int i = 0; i < clueList.size(); i++) {
                details.add(new TelManagerDe("1", Integer.parseInt(clueList.get(i)), reason, typeList.get(i), actionList.get(i)));
            }

            Map<String, Object> map = new HashMap<>();
            map.put("auditType", "1");
            map.put("clueAuditDetails", details);
            map.put("consults", "");
            Log.e("审批入参==驳回", details.toString());

            RequestBody body = NetUtil.mapToJsonBody(map);
            // The body has the same shape as the approval body. A success reloads page 1.
            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                    .clueAudit(body)
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                @Override
                public void onNext(JsonObject jsonObject) {
                    current = 1;
                    mList.clear();
                    getListData(keyword);//刷新数据
                }
            });
        });
    }

    @Override
    public void onCheckClickListener(int position, List<TelManagerDefeatListBean> lists) {
        // Checking a row raises the count and turns on select-all once the count equals the list
        // size. With 3 rows and 2 already checked, checking the third makes the count 3 and sets
        // select-all. Unchecking always turns select-all off.
        TelManagerDefeatListBean bean = lists.get(position);
        if (!bean.isSelect()) {
            selectedCount++;
            bean.setSelect(true);
            if (selectedCount == lists.size()) {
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
        tvExamine.setText("审批(" + String.valueOf(selectedCount) + ")");
        mAdapter.notifyDataSetChanged();

        // Rebuilds the three joined strings from the list the adapter passed in. The split arrays
        // below are used only to count entries before the trailing comma is removed.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).isSelect()) {
                sbClientId.append(lists.get(i).getClueId()).append(",");
                sbDataType.append(lists.get(i).getDataType()).append(",");
                sbActionId.append(lists.get(i).getActionId()).append(",");
            }
        }

        String[] cl = sbClientId.toString().split(",");
        String[] ty = sbDataType.toString().split(",");
        String[] ac = sbActionId.toString().split(",");


        if (cl.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }

        if (ty.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + dataTypes);
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + dataTypes);
        }

        if (ac.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + actionId);
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + actionId);
        }
    }

    /**
     * With nothing selected, the examine bar is greyed and disabled, so the examine click can only
     * fire when at least one row is selected.
     */
    private void setBtnBackground(int selectedCount) {
        if (selectedCount == 0) {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_dark));
        } else {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onItemClickListener(int position, List<TelManagerDefeatListBean> lists) {
        // The fast-click check keeps a double tap from opening two detail screens. The "actionId"
        // extra carries the clue id and "action" carries the action id. Request code 1 matches the
        // check in onActivityResult.
        if (!UIUtils.isFastClick()) {
            startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                    .putExtra("actionId", lists.get(position).getClueId())
                    .putExtra("dataType", lists.get(position).getDataType())
                    .putExtra("action", lists.get(position).getActionId())
                    .putExtra("auditType", "1")
                    .putExtra("isFrom", "StringDefeatWsl"), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 that comes back OK reloads from page 1. Any other
        // result leaves the list and the selections as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("==di", "111");
            current = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getListData(keyword);
        }
    }
}
