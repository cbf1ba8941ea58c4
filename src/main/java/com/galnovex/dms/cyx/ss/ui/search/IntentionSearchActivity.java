/*
 * One keyword search fills four sections from a single reply, asking for page 1 with SIZE rows per
 * section. Each section goes through fill, which hides it when its rows are empty and otherwise
 * binds a fresh adapter and click handler. The scroll view and the no-result view swap depending
 * on whether any section had rows. The "all" links pass on the last submitted keyword.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueIndexActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 搜索 of the consultant's intention list: one search by name or phone shows the first rows of the
 * to-dos, walk-ins, appointments and clues; "查看全部" opens one section in
 * IntentionSearchSecondActivity (type 1 to-dos, 2 walk-ins, 3 appointments, 4 clues). A walk-in row
 * opens its record for editing, the other rows the customer's clue card.
 */
public class IntentionSearchActivity extends BaseActivity {
    /**
     * Passed as the page size with page 1 of the search.
     */
    static final int SIZE = 3;

    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_task_title)
    LinearLayout llTaskTitle;
    @BindView(R.id.lv_task)
    ListViewForScrollView lvTask;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_all_task)
    LinearLayout llAllTask;
    @BindView(R.id.ll_reception_title)
    LinearLayout llReceptionTitle;
    @BindView(R.id.lv_reception)
    ListViewForScrollView lvReception;
    @BindView(R.id.ll_reception)
    LinearLayout llReception;
    @BindView(R.id.ll_all_reception)
    LinearLayout llAllReception;
    @BindView(R.id.ll_subscribe_title)
    LinearLayout llSubscribeTitle;
    @BindView(R.id.lv_subscribe)
    ListViewForScrollView lvSubscribe;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.ll_all_subscribe)
    LinearLayout llAllSubscribe;
    @BindView(R.id.ll_thread_title)
    LinearLayout llThreadTitle;
    @BindView(R.id.lv_thread)
    ListViewForScrollView lvThread;
    @BindView(R.id.ll_thread)
    LinearLayout llThread;
    @BindView(R.id.ll_all_thread)
    LinearLayout llAllThread;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;
    @BindView(R.id.sc_view)
    ScrollView sc_view;

    /**
     * The last submitted keyword, not the live box text. Before any search, the "all" links pass
     * an empty string.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_search;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }

    @Override
    protected void initEventAndData() {
        llCancel.setOnClickListener(v -> finish());
        // Clears the box only; the sections and the keyword stay until the next search.
        searchImgDelete.setOnClickListener(v -> editSearchFlow.setText(""));
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action stores the keyword and searches.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = editSearchFlow.getText().toString().trim();
                search();
                return true;
            }
            return false;
        });
        // These numbers are the type codes IntentionSearchSecondActivity receives.
        llAllTask.setOnClickListener(v -> openAll(1));
        llAllReception.setOnClickListener(v -> openAll(2));
        llAllSubscribe.setOnClickListener(v -> openAll(3));
        llAllThread.setOnClickListener(v -> openAll(4));
    }

    private void openAll(int type) {
        startActivity(new Intent(this, IntentionSearchSecondActivity.class).putExtra("type", type).putExtra("search", keyword));
    }

    private void search() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryClueTaskFlowReception(keyword, 1, SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentionSearchBean>() {
                    @Override
                    public void onNext(IntentionSearchBean bean) {
                        // A null data block skips all four fills. Every section then keeps its
                        // state from the last search, and the no-result view appears.
                        IntentionSearchBean.DataBean data = bean.getData();
                        // The non-short-circuit | runs every fill, so each section is updated even
                        // after an earlier one found rows; with || a later section would keep the
                        // previous search's rows. For example, with task rows only, the task
                        // section shows, the other three hide, and any is true.
                        boolean any = data != null
                                && (fill(llTask, lvTask, data.getOutputTaskDTO(), false)
                                | fill(llReception, lvReception, data.getOutputReceptionistDTO(), true)
                                | fill(llSubscribe, lvSubscribe, data.getOutputSubscribeDTO(), false)
                                | fill(llThread, lvThread, data.getOutputClueDTO(), false));
                        // The results area and the no-result view are never both visible.
                        sc_view.setVisibility(any ? View.VISIBLE : View.GONE);
                        ll_no_search.setVisibility(any ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * All four sections share this one row type, layout and click logic; reception only chooses
     * the click target.
     */
    private boolean fill(LinearLayout section, ListViewForScrollView lv, List<IntentionSearchBean.DataBean.OutputReceptionistDTOBean> rows, boolean reception) {
        // Null and empty both hide the section and report no rows.
        boolean has = rows != null && !rows.isEmpty();
        section.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) {
            return false;
        }
        // A new adapter per search replaces the previous search's rows outright.
        lv.setAdapter(new ArrayAdapter<IntentionSearchBean.DataBean.OutputReceptionistDTOBean>(this, R.layout.item_search_row, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates only otherwise.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_search_row, parent, false);
                IntentionSearchBean.DataBean.OutputReceptionistDTOBean item = getItem(position);
                ((TextView) row.findViewById(R.id.tv_search_name)).setText(item.getCustomerName());
                ((TextView) row.findViewById(R.id.tv_search_phone)).setText(item.getMobilePhone());
                ((TextView) row.findViewById(R.id.tv_search_info)).setText(item.getRemark());
                return row;
            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Reads from the same rows the adapter shows, captured for this search.
            IntentionSearchBean.DataBean.OutputReceptionistDTOBean item = rows.get(position);
            if (reception) {
                // A walk-in passes the whole row as the "data" extra, with isFrom "Search". The
                // other sections pass only the customerBusinessId.
                startActivity(new Intent(this, EditCustomerActivity.class).putExtra("isFrom", "Search").putExtra("data", item));
            } else {
                startActivity(new Intent(this, SearchClueIndexActivity.class).putExtra("customerBusinessId", item.getCustomerBusinessId()));
            }
        });
        // True tells search that this section has rows.
        return true;
    }
}
