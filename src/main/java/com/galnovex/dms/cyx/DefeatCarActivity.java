/*
 * Shows the defeated-car models that the presenter loads for the "subBrandCode" extra, and hands
 * the tapped model back to the caller. initEventAndData creates the adapter and click listener
 * before asking the presenter, so the adapter exists before that request can answer. A tap puts
 * the adapter's item under "resultData", sets RESULT_OK and closes the screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;
import com.galnovex.dms.cyx.followup.bean.SeriesBean;
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract;
import com.galnovex.dms.cyx.followup.presenter.DefeatModelPresenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Defeat (战败) car models of one series ("subBrandCode"); a tap returns the model as the
 * Parcelable "resultData".
 */
public class DefeatCarActivity extends BaseActivity<DefeatModelPresenter> implements DefeatModelContract.IView {

    private BaseRVAdapter<DefeatModelBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defeat_model;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("战败车型");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new BaseRVAdapter<DefeatModelBean>(R.layout.item_option_layout) {
            @Override
            public void onBindVH(BaseRVHolder holder, DefeatModelBean item, int position) {
                // Each row joins brand name and series with a hyphen: brand X and series Y give
                // "X-Y".
                holder.setText(R.id.item_option_name, item.getBrandName() + "-" + item.getFailSeries());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("resultData", mAdapter.getItem(position));
            setResult(RESULT_OK, data);
            finish();
        });
        // A missing extra passes null through to the presenter unchanged.
        getPresenter().getDefeatModel(getIntent().getStringExtra("subBrandCode"));
    }

    /**
     * This screen requests only defeat models, so it leaves series results unhandled.
     */
    @Override
    public void onWslSeries(List<? extends SeriesBean> data) {
    }

    @Override
    public void onResult(List<? extends DefeatModelBean> data) {
        // The copy turns the List<? extends DefeatModelBean> into a List<DefeatModelBean> that the
        // adapter accepts. It replaces any rows shown before.
        mAdapter.setNewData(new ArrayList<>(data));
    }
}
