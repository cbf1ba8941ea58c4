/*
 * Shows notifications as a paged list with pull-to-refresh and load-more, fetching ten rows per
 * page from CustomerApi.notificationList. currentPage and list are shared by every path. onStart,
 * onRefresh, doReadAction and oneClickReadAction each go back to page 1 and call doGetMessageList,
 * while onLoadMore raises the page first. Tapping a row sends a read request, which reloads the
 * list when it answers, and opens NotificationDetailActivity with the row's id. After a successful
 * load with rows, the first row is posted as an AnnouncementEvent.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.NotificationListActivityAdapter;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener and refresh/load-more listener. The adapter holds the list
 * instance itself, so every clear or addAll must be followed by notifyDataSetChanged.
 */
public class NotificationListActivity extends BaseActivity implements View.OnClickListener , OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.one_click_read)
    TextView oneClickRead;
    private Intent intent;
    private Object queryCondition;

    private List<NotificationBean.DataBean.RecordsBean> list = new ArrayList<>();
    private NotificationListActivityAdapter adapter;
    /**
     * currentPage counts from 1, and pageSize sets 10 rows per request.
     */
    private int currentPage = 1, pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        StatusBarUtil.darkMode(this, true);
        // Must run before any bound view is used below, initListener included, since the @BindView
        // fields are null until then.
        ButterKnife.bind(this);
        tvTitle.setText("公告");
        tvClean.setVisibility(View.GONE);
        //创建默认的线性LayoutManager
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置适配器
        adapter = new NotificationListActivityAdapter(list, this);
        recycleView.setAdapter(adapter);
        initListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first show and again on each return, for example back from
        // NotificationDetailActivity, so the list is rebuilt from page 1 every time.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }

    /**
     * Appends the rows of currentPage to list; page 1 replaces them. Nothing changes unless the
     * response is successful and carries data; otherwise the indicators stop and a failed later
     * page is asked for again on the next load more.
     */
    private void doGetMessageList() {
        // Captures the requested page, because currentPage can change before the response arrives,
        // for instance through a refresh. The failure paths roll back only if currentPage still
        // equals it.
        final int page = currentPage;
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(CustomerApi.class)
                .notificationList(currentPage,pageSize,queryCondition)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotificationBean>(loading,this) {
                    @Override
                    public void onNext(NotificationBean value) {
                        if(value.isSuccess() &&  value.getData() !=null){
                            // Clearing again here keeps a second page-1 response from adding
                            // duplicate rows after the caller's own clear.
                            if(page == 1) list.clear();
                            list.addAll(value.getData().getRecords());
                            // The empty view appears only when no rows are held at all, so a later
                            // page returning zero rows leaves the earlier rows on screen.
                            if(list.size()==0) {
                                llNoSearch.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                            else{
                                llNoSearch.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            if(smartRefreshLayout!=null) {
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                            adapter.notifyDataSetChanged();
                            if(!Judge.isEmpty(list)){
                                // Posts the top row's publish date, its dataType mapped to a name
                                // by SqlLiteUtil, and its title.
                                AnnouncementEvent.post(list.get(0).getPublishDate(),SqlLiteUtil.getTcNameByCode(NotificationListActivity.this,list.get(0).getDataType()),list.get(0).getNotificationTitle());
                            }
                        } else {
                            // For example, a load more moves currentPage from 2 to 3, and if page
                            // 3 fails it drops back to 2, so the next load more asks for 3 again.
                            // Page 1 is never lowered, so currentPage stays at 1 or above.
                            if(page > 1 && currentPage == page) {
                                currentPage--;
                            }
                            if(smartRefreshLayout!=null) {
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Calls super.onError first so that CommonSubscriber's own error handling,
                        // given loading, runs before the rollback.
                        super.onError(e);
                        if(page > 1 && currentPage == page) {
                            currentPage--;
                        }
                        if(smartRefreshLayout!=null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        oneClickRead.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only clicks on the view with id R.id.ll act. position indexes list directly, so the
        // adapter must show list in the same order.
        adapter.setOnItemClickListener((view, position) -> {
            switch (view.getId()){
                case  R.id.ll:
                    if(!Judge.isEmpty(list)) {
                        // The read request and the detail screen start together. When the read
                        // response arrives, doReadAction reloads the list from page 1.
                        doReadAction(list.get(position).getNotificationId());
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("msgId", list.get(position).getNotificationId());
                        startActivity(intent);
                    }
                    break;
            }
        });
    }
    //阅读状态
    public void doReadAction(String msgId){
        // Uses getInstance() without a context and a subscriber without the loading dialog, so no
        // progress is shown while a row is marked read.
        RetrofitUtils.getInstance()
                .getRetrofit().create(CustomerApi.class)
                .readMsg( msgId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject value) {
                        //重新刷新适配器: from the first page again, as the list appends
                        currentPage = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        doGetMessageList();
                    }
                });
    }


    /**
     * Sends recordsBean under the key "msgRecordDTO" as a JSON body along with datatype. It shows
     * loading first, and its success handler does nothing more.
     */
    private void doReceiveAction(String datatype, NotificationBean.DataBean.RecordsBean recordsBean){
        loading.show();
        Map<String, Object> map = new HashMap<>();
        map.put("msgRecordDTO",recordsBean);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .noticeReceive(datatype,NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject value) {

                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.one_click_read:
                // The read-all request is sent only after the user confirms. setCancelable(false)
                // leaves the user the two buttons as the only way out.
                new IosAlertDialog(NotificationListActivity.this).builder().setCancelable(false).setMsg("确认一键已读?").setPositiveButton("确认",(v) -> {
                    oneClickReadAction();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }).setNegativeButton("取消" ,null).show();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
        }
        // Every click handled here is also reported to SensorsData. The dialog's confirm button
        // reports its own view separately.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * On success it closes the loading dialog and reloads list from the first page. On error it
     * closes the loading dialog as well.
     */
    private void oneClickReadAction() {
                loading.show();
                RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class)
                        .readAllNotification()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                            @Override
                            public void onNext(JsonObject value) {
                                loading.close();
                                adapter.notifyDataSetChanged();
                                // No clear is needed first: a successful page-1 response clears
                                // list inside doGetMessageList, so the rows are replaced rather
                                // than appended.
                                currentPage = 1;
                                doGetMessageList();
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                loading.close();
                            }
                        });
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request is sent. doGetMessageList rolls it back if this page fails or
        // comes back unsuccessful.
        currentPage++;
        doGetMessageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The same reset as in onStart. Clearing at once empties the screen while page 1 loads.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }
}
