/*
 * Shows the user's messages as a paged list, with pull-to-refresh, load more, mark one as read on
 * tap, mark all as read, and clear all. The field list is the shared state. onStart, onRefresh and
 * a successful single read each reset currentPage to 1, clear the list and fetch again. onLoadMore
 * advances currentPage so the next page is appended. Each fetch switches between the list and the
 * empty view and stops the refresh indicators. The bulk actions run only after a confirm dialog,
 * and clicks are reported to the analytics helper.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.MessageListActivityAdapter;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {


    /**
     * The back button id comes from the com.galnovex.dms.isuzu R class, not this package's R;
     * onClick matches it by the same qualified id.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    /**
     * Backing list handed to the adapter in onCreate; pages are appended here and resets clear it,
     * each change followed by notifyDataSetChanged so the RecyclerView redraws.
     */
    private List<MessageListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private MessageListActivityAdapter adapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private Object queryCondition;

    // 一个页面需要展示多少条
    private int currentPage = 1;
    /**
     * Sent with every msgRecord call; together with currentPage it picks which records the next
     * fetch appends.
     */
    private int pageSize = 10;
    @BindView(R.id.one_click_read)
    TextView oneClickRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        StatusBarUtil.darkMode(this, true);
        ButterKnife.bind(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter must exist before initListener runs, since initListener registers the item
        // click listener on it.
        adapter = new MessageListActivityAdapter(list, this);
        recycleView.setAdapter(adapter);
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first show and again on every return to this screen, so the list is
        // rebuilt from page 1 each time instead of kept.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }

    /**
     * Appends one page to list, then updates the empty view, the refresh indicators and the
     * adapter. Null data or a failed request leaves the list as it was and stops the indicators.
     */
    private void doGetMessageList() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).msgRecord(currentPage, pageSize, queryCondition).
                compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<MessageListBean>(loading, MessageListActivity.this) {

            @Override
            public void onNext(MessageListBean messageListBean) {
                if (messageListBean != null) {
                    if (messageListBean.getData() == null) {
                        onLoadFailed();
                        return;
                    }

                    // Records are appended, so a caller that wants a fresh list clears it and sets
                    // currentPage to 1 first, as onStart, onRefresh and doReadAction do.
                    list.addAll(messageListBean.getData().getRecords());

                    // The check uses the whole list, not this page. An empty page 1 shows the
                    // empty view, while an empty later page leaves the loaded records visible.
                    if (list.size() == 0) {
                        llNoSearch.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llNoSearch.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                    adapter.notifyDataSetChanged();


                    if (!Judge.isEmpty(list)) {
                        // The item at index 0 is posted as a NoticesRemindEvent with its createdAt
                        // scaled by 1000, so a createdAt of "12" is sent as "12000".
                        NoticesRemindEvent.post(String.valueOf(Long.parseLong(list.get(0).getCreatedAt()) * 1000), list.get(0).getMsgType(), list.get(0).getMsgContent());
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadFailed();
            }
        });
    }

    /**
     * A failed page stops both indicators and is asked for again on the next load more.
     */
    private void onLoadFailed() {
        // Undoes the increment made by onLoadMore: a failed page 3 sets currentPage back to 2. The
        // guard keeps a failed page 1 at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    private void initListener() {


        tvLeft.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        oneClickRead.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        sp.getString("currentRole", "");
        // Only clicks on a view with id R.id.ll act. position indexes list, which matches the
        // adapter's rows because every change to list is followed by notifyDataSetChanged.
        adapter.setOnItemClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    doReadAction(list.get(position).getMsgId());
                    switch (list.get(position).getTemplateCode()) {
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * 更改消息状态为已读
     */
    public void doReadAction(String msgId) {//消息Id

        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).readMsg(msgId)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject response) {
                // On success the whole list is reloaded from page 1 so the read state comes from
                // the server; pages beyond the first must be loaded again by load more.
                if (response.get("success").getAsBoolean()) {
                    currentPage = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // 刷新列表
                    doGetMessageList();

                }
            }
        });

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both bulk actions run only after the user confirms in a dialog that cannot be
            // cancelled by touching outside or pressing back.
            case R.id.one_click_read:
                new IosAlertDialog(this).builder().setCancelable(false).setMsg("确认一键已读").
                        setPositiveButton("确认", v1 -> {
                            oneClickReadAction();
                            // This tracks the click on the dialog's confirm button; the click on
                            // the view that opened the dialog is tracked at the end of onClick.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);

                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.tv_clean:
                new IosAlertDialog(this).builder().setCancelable(false).setMsg("是否清空消息").
                        setPositiveButton("确认", v1 -> {
                            deleteAll();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                        }).setNegativeButton("取消", null).show();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Runs for every click, including the back button, after the switch has acted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void oneClickReadAction() {
        loading.show();
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).readAll()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, this) {
            @Override
            public void onNext(JsonObject response) {
                // The response body is not inspected. Any successful response closes the loading
                // dialog and sets the adapter's read flag, without reloading the list.
                loading.close();
                adapter.notifyDataSetChanged();
                adapter.setOnClickIsRead(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
            }
        });
    }

    private void deleteAll() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).deleteAll()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, MessageListActivity.this) {
            @Override
            public void onNext(JsonObject response) {
                loading.close();
                Toast.makeText(MessageListActivity.this, "列表已经清空", Toast.LENGTH_SHORT).show();
                // Only the local list is cleared; no page is requested again.
                list.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(MessageListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request; onLoadFailed undoes this if the page fails or returns no
        // data.
        currentPage++;
        doGetMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets the same way onStart does, replacing every loaded page with a
        // fresh page 1.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }
}
