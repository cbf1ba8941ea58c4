/*
 * Pages through clues matching one search term into a shared list that the RecyclerView adapter
 * reads. doSearch and onRefresh reset the page to 1, and load then replaces the list. onLoadMore
 * bumps the page and load appends, stepping the page back when a request fails. Load more stays on
 * only while pages remain, and an empty result swaps the list for the no-result view.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 线索搜索：按客户姓名或手机号分页查线索。点一行打开该客户的线索卡片（SearchClueIndexActivity）；
 * 由订单页（comeFrom "SaleOrderAddActivity"）打开时，点一行把客户作为 searchOrderAdd 交回。
 */
public class SearchClueActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private EditText editSearchFlow;
    private View searchImgDelete;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNoSearch;
    /**
     * The adapter shows this same list instance and onPick indexes it by position, so it is only
     * ever changed in place.
     */
    private final List<SearchClueDataBean.DataBean.RecordsBean> clues = new ArrayList<>();
    private BaseQuickAdapter<SearchClueDataBean.DataBean.RecordsBean, BaseViewHolder> adapter;
    private String comeFrom;
    /**
     * The last submitted term. Refresh and load more reuse it even if the box text has changed
     * since.
     */
    private String search = "";
    /**
     * The one-based page last requested. On 1 the list is replaced rather than appended.
     */
    private int current = 1;
    private final int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_clue;
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        editSearchFlow = findViewById(R.id.edit_search_flow);
        searchImgDelete = findViewById(R.id.search_img_delete);
        refreshLayout = findViewById(R.id.refresh_layout);
        llNoSearch = findViewById(R.id.ll_no_search);
        // Null when the caller sets no extra, which sends taps to the clue card.
        comeFrom = getIntent().getStringExtra("comeFrom");
        findViewById(R.id.ll_cancel).setOnClickListener(v -> finish());
        // Clears the box only. The shown results, the stored term and the delete icon stay until
        // the next search.
        searchImgDelete.setOnClickListener(v -> editSearchFlow.setText(""));
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search; other actions fall through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(editSearchFlow.getText().toString().trim());
                return true;
            }
            return false;
        });
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BaseQuickAdapter<SearchClueDataBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_search_clue, clues) {
            @Override
            protected void convert(BaseViewHolder helper, SearchClueDataBean.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                helper.setText(R.id.tv_user_phone, item.getMobilePhone());
                // The intent level arrives as a code and is shown through the local code table.
                helper.setText(R.id.tv_intent_level, SqlLiteUtil.getTcNameByCode(SearchClueActivity.this, item.getIntentLevel()));
                helper.setText(R.id.tv_consultant, item.getConsultantName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onPick(clues.get(position)));
        recycleView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initEventAndData() {
        // Lets the caller open with a term already searched. Without it, nothing loads until the
        // user searches.
        String first = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(first)) {
            editSearchFlow.setText(first);
            doSearch(first);
        }
    }

    /**
     * A blank term still loads; it only hides the delete icon.
     */
    private void doSearch(String text) {
        search = text;
        current = 1;
        searchImgDelete.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        load();
    }

    private void load() {
        // Only the term, the page and the page size of 10 are filled; the other filters go as
        // empty strings.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryClueListByCustomerOrPhone("", current, size, search, "", "", "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SearchClueDataBean>() {
                    @Override
                    public void onNext(SearchClueDataBean bean) {
                        // Both spinners stop whatever the outcome, whether this was a refresh or a
                        // load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!bean.isSuccess() || bean.getData() == null) {
                            // An unsuccessful reply undoes onLoadMore's increment, so the next
                            // pull asks for the same page again. For example, page 3 failing puts
                            // current back to 2.
                            if (current > 1) {
                                current--;
                            }
                            return;
                        }
                        // Page 1 replaces the rows; later pages append.
                        if (current == 1) {
                            clues.clear();
                        }
                        clues.addAll(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // With 4 pages, loading page 4 turns load more off, while page 3 leaves it
                        // on.
                        refreshLayout.setEnableLoadMore(current < bean.getData().getPages());
                        llNoSearch.setVisibility(clues.isEmpty() ? View.VISIBLE : View.GONE);
                        // The refresh layout is hidden when nothing matches, so the no-result view
                        // takes its place.
                        refreshLayout.setVisibility(clues.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same step back as for an unsuccessful reply.
                        if (current > 1) {
                            current--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void onPick(SearchClueDataBean.DataBean.RecordsBean clue) {
        if ("SaleOrderAddActivity".equals(comeFrom)) {
            // Only the consultant, name, phone, potential-customer id and customer type come from
            // the clue; the other slots are empty strings.
            setResult(RESULT_OK, new Intent().putExtra("searchOrderAdd", new SearchOrderAddBean(clue.getConsultantName(),
                    clue.getCustomerName(), clue.getMobilePhone(), "", "", "", "", clue.getPotentialCustomersId(), "", "",
                    clue.getCustomerType())));
            finish();
        } else {
            // Any other caller gets the customer's clue card, and this screen stays open beneath
            // it.
            startActivity(new Intent(this, SearchClueIndexActivity.class).putExtra("customerBusinessId", clue.getCustomerBusinessId()));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Keeps the stored term, so a refresh repeats the last search from page 1.
        current = 1;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; load steps it back if the request fails.
        current++;
        load();
    }
}
