/*
 * Shows a paged, selectable list of follow-up records awaiting assignment, loaded ten at a time
 * from CustomerApi.getDistributeChecklist and held in mList. Pull-to-refresh, a filter callback
 * and a successful return from a started activity all reset to page 1, clear mList and fetch
 * again, while load-more advances the page and appends. Row check taps and the select-all toggle
 * update selectedCount, the select-all label and icon, and the enabled state of the assign button.
 * Both also rebuild comma-joined clue ids, data types and action ids, which the assign button
 * passes to SelectSalesActivity.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;

import java.util.ArrayList;
import java.util.List;

/*
*销售经理回访页面，分配列表的fragment
*
*/
public class WslTelManagerDistributeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener,
        TelManagerDistributeAdapter.OnCheckClickListener, TelManagerDistributeAdapter.OnItemClickListener {
    private View v;
    private LocalBroadcastManager broadcastManager;
    //请求接口用的参数
    private String search = "";
    /**
     * Filter values sent with each list request; search starts empty, while these four stay null
     * until the filter callback supplies them.
     */
    private String threadHotIdDefeat;
    private String qualityIdDefeat;
    private String seriesIdDefeat;
    private String salesIdDefeat;
    private RecyclerView recycleView;
    private List<TelManagerDistributeListBean> mList = new ArrayList<>();
    private TelManagerDistributeAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    /**
     * Kept equal to the number of selected rows; it drives the assign button's enabled state and
     * its count label.
     */
    private int selectedCount = 0;//选中的个数
    private TextView tvAll;
    private TextView tvExamine;
    private LinearLayout llAll;
    private LinearLayout llExamine;
    private ImageView imgAll;
    /**
     * True while every row is selected, so the next select-all tap clears the selections instead
     * of setting them.
     */
    private boolean isSelectAll = false;
    private LinearLayout ll_no_search;

    @SuppressLint("ValidFragment")
    public WslTelManagerDistributeFragment( ) {
    }

    /*
    *销售经理回访分配的列表接口所需参数
    *
    */
    private int size = 10;
    /**
     * The page size above is sent with every request; current is the 1-based page number, raised
     * by load-more and reset to 1 by every reload path.
     */
    private int current = 1;
    /**
     * These builders are rebuilt from scratch on each selection change and trimmed into the three
     * strings below.
     */
    private StringBuilder sbActionId;
    private StringBuilder sbClientId;
    private StringBuilder sbDataType;
    private String actionId;//跳转分配选择销售接口参数
    private String clueRecordIds;//跳转分配选择销售界面所需参数
    private String dataTypes;//跳转分配选择销售界面所需参数

    @Override
    protected void onFragmentFirstVisible() {

    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only logs; a visibility change triggers no reload.
        Log.e("=DefeatFragment","1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.sale_distribute_fragment, null,false);
        initView(v);
        // Hands a filter-change callback to setDistributeData on a new WslTelManagerCheckActivity
        // instance. When invoked, the callback stores the five filter values, returns to page 1,
        // empties mList and fetches. Nothing in this class requests data on creation; the first
        // fetch comes from this callback, a pull gesture or a returned activity result.
        new  WslTelManagerCheckActivity().setDistributeData(new WslTelManagerCheckActivity.DistributeDataChange() {
            @Override
            public void setDistributeFilterChange(String searchKey, String dataType, String quality, String taskCategory, String analysis) {
                search=searchKey;
                threadHotIdDefeat=dataType;
                qualityIdDefeat=quality;
                seriesIdDefeat=taskCategory;
                salesIdDefeat=analysis;
                current=1;
                mList.clear();
                getListData();
            }
        });
        return v;
    }
    /**
     * 请求销售列表数据
     */
    private void getListData() {
        // Arguments go in the API's order: page size, page, search, then the task category,
        // quality, analysis and data type values stored by the filter callback.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getDistributeChecklist(size, current,
                search,seriesIdDefeat,qualityIdDefeat,salesIdDefeat,threadHotIdDefeat).
                compose(RxUtils.<TelManagerDistributeData>rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDistributeData>(loading, getContext()) {
            @Override
            public void onNext(TelManagerDistributeData telManagerDistributeData) {
                if (telManagerDistributeData.isSuccess() && telManagerDistributeData.getData() != null) {
                    // An empty page stops further load-more triggers; a non-empty page re-enables
                    // load-more and appends each record to mList.
                    if (telManagerDistributeData.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    } else {
                        refreshLayout.setEnableLoadMore(true);//重新开启加载更多
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < telManagerDistributeData.getData().getRecords().size(); i++) {
                            // The false argument creates each new row unselected.
                            mList.add(new TelManagerDistributeListBean(telManagerDistributeData.getData().getRecords().get(i).getClueId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getCustomerName(),
                                    telManagerDistributeData.getData().getRecords().get(i).getGender(),
                                    telManagerDistributeData.getData().getRecords().get(i).getSeriesId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getModelId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getPackageId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getColorId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getInteCarType(),
                                    telManagerDistributeData.getData().getRecords().get(i).getReason(),
                                    telManagerDistributeData.getData().getRecords().get(i).getApplyDate(),
                                    telManagerDistributeData.getData().getRecords().get(i).getConsult(),
                                    telManagerDistributeData.getData().getRecords().get(i).getActionId(),
                                    telManagerDistributeData.getData().getRecords().get(i).getDataType(),
                                    false,telManagerDistributeData.getData().getRecords().get(i).getDefeatParvinceName(),telManagerDistributeData.getData().getRecords().get(i).getDefeatCityName()));
                        }
                    }
                    // mList here includes earlier pages, so the empty view appears only when no
                    // page so far has returned rows.
                    if(mList.size()==0){
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    }else {
                        recycleView.setVisibility(View.VISIBLE);
                        ll_no_search.setVisibility(View.GONE);
                    }
                    // The tip appears only for page 1 and reports the server's total rather than
                    // the number of rows received; for example a first page of 10 records with a
                    // total of 37 shows 37.
                    if (current == 1) {
                        if (telManagerDistributeData.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            mTipView.show("更新了"+telManagerDistributeData.getData().getTotal()+"条新内容");
                        }
                    }
                    // Both finish calls run, so whichever gesture started the request has its
                    // indicator stopped.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);

                    }
                    // Each fetch clears every selection, including rows from earlier pages. That
                    // keeps selectedCount and the select-all state below in line with the list.
                    for (int j =0;j<mList.size();j++){
                        mList.get(j).setSelect(false);
                    }
                    // One redraw covers both the appended rows and the cleared checkboxes.
                    mAdapter.notifyDataSetChanged();
                    selectedCount=0;
                    // With selectedCount at 0 this disables the assign button until a row is
                    // selected again.
                    setBtnBackground(selectedCount);
                    tvAll.setText("全选");
                    imgAll.setImageResource(R.mipmap.checkbox_normal);
                    isSelectAll=false;
                    tvExamine.setText("分配("+String.valueOf(selectedCount)+")");
                } else {
                    // A failed or empty response shows the no-result view only when no rows are
                    // loaded. mList keeps whatever it held.
                    if (mList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    }
                    onListDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parsing errors reach here after the base subscriber's own handling,
                // and take the same page rollback as a failed response.
                onListDataFailed();
            }
        });
    }

    /**
     * Undoes the page advance of a failed load-more so the same page is requested next time; for
     * example a failed request for page 3 sets current back to 2, and the next load-more asks for
     * 3 again. Page 1 is never lowered. Both refresh and load-more indicators end as failed.
     */
    private void onListDataFailed() {
        if (current > 1) {
            current--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initView(View v) {
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);
        tvExamine=v.findViewById(R.id.tv_examine);
        llExamine=v.findViewById(R.id.ll_examine);
        ll_no_search=v.findViewById(R.id.ll_no_search);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The adapter reports row taps back to this fragment through onCheckClickListener and
        // onItemClickListener.
        mAdapter = new TelManagerDistributeAdapter(getActivity(),this,search);
        recycleView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(mList,false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvAll=v.findViewById(R.id.tv_all);
        imgAll=v.findViewById(R.id.img_all);
        llAll=v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }
    /**
     * 全选/取消全选
     */
    private void selectAllMain() {
        // Returns quietly if initView has not yet created the adapter.
        if (mAdapter == null) {
            return;
        }
        // Selects or clears every row in the adapter's list depending on isSelectAll, then
        // refreshes the labels and rebuilds the selection strings the same way a single-row tap
        // does.
        if (!isSelectAll) {
            int size=mAdapter.getMyLiveList().size();
            for (int i = 0; i <size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // With every row selected, the count equals the adapter list's size, which keeps the
            // select-all check in onCheckClickListener consistent.
            selectedCount = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        }else {
            int size=mAdapter.getMyLiveList().size();
            for (int i =0;i<size;i++){
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            selectedCount=0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll=false;
        }
        mAdapter.notifyDataSetChanged();
        //设置按钮背景颜色
        setBtnBackground(selectedCount);
        tvExamine.setText("分配("+String.valueOf(selectedCount)+")");
        //将选中的数据组装留作跳转分配选择销售界面参数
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
        // The split test separates one or zero selected rows from several. With nothing selected
        // the builder is empty, split yields one empty element, and the result is an empty string,
        // which stops the assign button from opening SelectSalesActivity. "12," becomes "12";
        // "12,15," splits into two elements, and the substring drops only the trailing comma,
        // giving "12,15".
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        if (sbDataType.toString().split(",").length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");
        }
        if (sbActionId.toString().split(",").length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", actionId + "");
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId + "");
        }
    }
    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves ahead before the request; onListDataFailed moves it back if the request
        // fails.
        current++;
        getListData();
    }
    //刷新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing and notifying before the request empties the visible list while page 1 loads,
        // so the response is not appended to stale rows.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // An empty clueRecordIds means nothing is selected, so the tap starts nothing.
                // Request code 1 brings a successful result back to onActivityResult, which
                // reloads from page 1.
                if(!TextUtils.isEmpty(clueRecordIds)){
                startActivityForResult(new Intent(getActivity(), SelectSalesActivity.class).
                        putExtra("isFrom","WslTelManagerDistributeFragment").
                        putExtra("clueRecordIds",clueRecordIds).
                        putExtra("dataTypes",dataTypes).
                        putExtra("actionId",actionId),1);
                }
                break;
        }
        // Runs after the switch, so every click is reported, including assign taps that start
        // nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 点击设置选中/不选
     * @param position
     */
    @Override
    public void onCheckClickListener(int position, List<TelManagerDistributeListBean> list) {
        // selectedCount counts the selected rows. Reaching the list size switches to the select-all state,
        // and any deselect leaves it.
        TelManagerDistributeListBean data=list.get(position);
        // Worked case: with 3 rows and 2 already selected, selecting the third raises
        // selectedCount to 3, equal to list.size(), so the label switches to cancel-all.
        if(!data.isSelect()){
            selectedCount++;
            data.setSelect(true);
            if(selectedCount==list.size()){
                isSelectAll=true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        }else {
            data.setSelect(false);
            selectedCount--;
            isSelectAll=false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        // 设置按钮背景
        setBtnBackground(selectedCount);
        tvExamine.setText("分配("+String.valueOf(selectedCount)+")");
        // Redraws the whole list so the tapped row's checkbox shows its new state.
        mAdapter.notifyDataSetChanged();
        //将选中的数据组装留作跳转分配选择销售界面参数
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i=0;i<list.size();i++){
            if(list.get(i).isSelect()){
                sbClientId.append(list.get(i).getClueId()).append(",");
                sbDataType.append(list.get(i).getDataType()).append(",");
                sbActionId.append(list.get(i).getActionId()).append(",");
            }
        }
        // Same trimming as in selectAllMain: one or no selected row gives a value with no commas,
        // several give a comma-joined value without the trailing comma.
        String[] id = sbClientId.toString().split(",");
        String[] type = sbDataType.toString().split(",");
        String[] action = sbActionId.toString().split(",");
        if (id.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        if (type.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");
        }
        if (action.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111" , actionId+ "");
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId + "");
        }
    }

    /**
     * 设置按钮背景颜色
     * @param status 选中的个数
     */
    private void setBtnBackground(int status) {
        // Any nonzero count enables the assign button in blue with white text; zero disables it in
        // grey, so taps on it are ignored while nothing is selected.
        if(status!=0){
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        }else {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_dark));
        }

    }


    @Override
    public void onItemClickListener(int position, List<TelManagerDistributeListBean> list) {
        // Taps that UIUtils.isFastClick() reports as fast repeats are dropped, so a double tap
        // opens one detail screen.
        if(!UIUtils.isFastClick()){
        // The "actionId" extra carries the row's clue id and "action" carries its action id.
        // Request code 1 ties a successful return to the reload in onActivityResult.
        startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).
                putExtra("actionId",list.get(position).getClueId()).
                putExtra("dataType",list.get(position).getDataType()).
                putExtra("action",list.get(position).getActionId()).
                putExtra("isFrom","SaleDistributeFragment"),1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens opened by this fragment use request code 1, so a RESULT_OK from either
        // reloads the list from page 1, which through getListData also clears every selection and
        // resets the assign button.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //刷新当前回访列表
            Log.e("==di","333");
            current = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getListData();
        }
    }

}
