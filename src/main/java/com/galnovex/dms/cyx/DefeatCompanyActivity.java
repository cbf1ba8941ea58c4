/*
 * Lists dealers from getDealerByParam, lets the user filter them by name, and returns the tapped
 * dealer to the caller. The list loads once at start with a null name. It loads again whenever the
 * keyboard's search action fires, and each successful response replaces the rows. A tap returns
 * the dealer name as "dealerName" and the company id as "defeatReasonsIdThree" with RESULT_OK,
 * then closes the screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.DefeatCompanyBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * Dealer the defeated customer bought from (战败经销商): search by name, a tap returns dealerName
 * and the dealer's id as defeatReasonsIdThree.
 */
public class DefeatCompanyActivity extends BaseActivity {

    /**
     * Holds the rows of the latest successful response. A failed or data-less response leaves the
     * previous rows in place.
     */
    private BaseRVAdapter<DefeatCompanyBean.DataBean.RecordsBean> mAdapter;
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defeat_company;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("战败经销商");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new BaseRVAdapter<DefeatCompanyBean.DataBean.RecordsBean>(R.layout.item_option_layout) {
            @Override
            public void onBindVH(BaseRVHolder holder, DefeatCompanyBean.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.item_option_name, item.getDealerName());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("dealerName", mAdapter.getItem(position).getDealerName());
            // The company id travels under the defeatReasonsIdThree key, so callers must read it
            // by that name.
            data.putExtra("defeatReasonsIdThree", mAdapter.getItem(position).getCompanyId());
            setResult(RESULT_OK, data);
            finish();
        });
        etSearch = findViewById(R.id.et_search);
        // Only IME_ACTION_SEARCH starts a request; other editor actions are ignored.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box sends an empty string here, unlike the first load, which sends
                // null.
                getDealers(etSearch.getText().toString().trim());
            }
            // Returning false leaves the event unconsumed, so the default editor-action handling
            // still runs.
            return false;
        });
        // The first load happens before any search text exists, so the name is null.
        getDealers(null);
    }

    /**
     * Each call subscribes on its own. If two searches overlap, whichever response arrives last
     * sets the rows.
     */
    private void getDealers(String dealerName) {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDealerByParam(1, 50, dealerName)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DefeatCompanyBean>() {
                    @Override
                    public void onNext(DefeatCompanyBean bean) {
                        // Rows change only when success is true and data is non-null. Otherwise
                        // the list keeps its current content.
                        if (bean.isSuccess() && bean.getData() != null) {
                            mAdapter.setNewData(bean.getData().getRecords());
                        }
                    }
                });
    }
}
