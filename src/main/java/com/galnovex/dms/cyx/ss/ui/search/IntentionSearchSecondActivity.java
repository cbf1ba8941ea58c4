/*
 * Shows every row of one section of a consultant search and loads it a page at a time. initToolbar
 * reads the section type and keyword from the intent. initEventAndData wires the search bar, list
 * and refresh layout, then calls load(1). load sends type, page, SIZE and keyword to
 * queryClueTaskFlowReceptionMore. On success it replaces or appends rows in list, which the
 * adapter reads directly, and records the page in current so that load-more asks for the next one.
 * Tapping a row opens the walk-in editor when type is 2 and the clue card for any other type.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueIndexActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * All rows of one section of the consultant's search ("type": 1 to-dos, 2 walk-ins, 3 appointments,
 * 4 clues; "search": the name or phone), paged by pulling up.
 */
public class IntentionSearchSecondActivity extends BaseActivity {
    /**
     * Page size sent with every request; load-more stays enabled until list.size() reaches the
     * server's total.
     */
    private static final int SIZE = 10;
    /**
     * Indexed directly by type, so type 1 maps to the first title; index 0 only pads the array.
     */
    private static final String[] TITLES = {"", "待办", "接待", "预约", "线索"};

    @BindView(R.id.img_qc)
    ImageView imgQc;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.lv_title)
    TextView lvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;

    /**
     * Section code from the "type" extra, default 1; it is sent with each query and also decides
     * where a row tap goes.
     */
    private int type;
    /**
     * Page of the last successful response; it changes only in onNext, so a failed load-more
     * leaves it as it was and the next pull asks for the same page again.
     */
    private int current = 1;
    /**
     * Search term sent with each page; it is null if the extra was absent, and each keyboard
     * search replaces it with the trimmed bar text.
     */
    private String keyword;
    /**
     * Backing list shared with mAdapter; it is cleared and appended in place, and then
     * notifyDataSetChanged is called.
     */
    private final List<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX> list = new ArrayList<>();
    private BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_search_second;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        // Both values are read from the launching intent, and initEventAndData uses both, so they
        // must be set before it runs.
        type = getIntent().getIntExtra("type", 1);
        keyword = getIntent().getStringExtra("search");
    }

    @Override
    protected void initEventAndData() {
        // type must stay within 0–4, or indexing TITLES fails.
        lvTitle.setText(TITLES[type]);
        editSearchFlow.setText(keyword);
        llCancel.setOnClickListener(v -> finish());
        searchImgDelete.setOnClickListener(v -> editSearchFlow.setText(""));
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The new keyword is used for this page and every later one, so paging continues
                // the new search; load(1) clears the old rows only when the response arrives.
                keyword = editSearchFlow.getText().toString().trim();
                load(1);
                return true;
            }
            return false;
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX, BaseViewHolder>(R.layout.item_search_row, list) {
            @Override
            protected void convert(BaseViewHolder helper, GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX item) {
                helper.setText(R.id.tv_search_name, item.getCustomerName());
                helper.setText(R.id.tv_search_phone, item.getMobilePhone());
                helper.setText(R.id.tv_search_info, item.getRemark());
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes list directly because the adapter was built on the same list.
            GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX item = list.get(position);
            // Walk-in rows open EditCustomerActivity with the whole record as "data" and "isFrom"
            // set to "SearchSecond"; every other section opens the clue card by
            // customerBusinessId.
            if (type == 2) {
                startActivity(new Intent(this, EditCustomerActivity.class).putExtra("isFrom", "SearchSecond").putExtra("data", item));
            } else {
                startActivity(new Intent(this, SearchClueIndexActivity.class).putExtra("customerBusinessId", item.getCustomerBusinessId()));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Asks for the page after the last one received; after pages 1 and 2 have arrived,
                // current is 2, so this loads page 3.
                load(current + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryClueTaskFlowReceptionMore(type, page, SIZE, keyword)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetIntentionSearchMoreData>() {
                    @Override
                    public void onNext(GetIntentionSearchMoreData bean) {
                        // Both indicators are stopped before the data check, so neither a refresh
                        // nor a load-more keeps spinning when the response is empty and returns
                        // early.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A missing data or DTO block leaves list, current and the views
                        // unchanged.
                        if (bean.getData() == null || bean.getData().getOutputReceptionistDTO() == null) {
                            return;
                        }
                        current = page;
                        // Page 1 (first load, pull-to-refresh or a new keyword search) replaces
                        // the rows; later pages append to them.
                        if (page == 1) {
                            list.clear();
                        }
                        GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean dto = bean.getData().getOutputReceptionistDTO();
                        list.addAll(dto.getRecords());
                        mAdapter.notifyDataSetChanged();
                        // With a total of 23 and SIZE 10, pages 1 and 2 leave 20 rows, so
                        // load-more stays on; page 3 brings the count to 23 and turns it off.
                        refreshLayout.setEnableLoadMore(list.size() < dto.getTotal());
                        // An empty result hides the list and shows the no-result view instead.
                        recycleView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_no_search.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps CommonSubscriber's own error handling; stopping both
                        // indicators lets the user pull again.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
