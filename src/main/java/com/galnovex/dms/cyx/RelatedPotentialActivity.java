/*
 * Shows the potential customers linked to a phone number and business id, in a window that covers
 * the lower two thirds of the screen. Both keys come from the launching intent and are passed to
 * the presenter when loadData runs. Each loaded page comes back through
 * loadRelatedPotentialDataSuccess. Tapping a row opens CustomerInfoDetailActivity for that row's
 * business id, and the image button closes the screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.dms.cyx.adapters.RelatedPotentialAdapter;
import com.galnovex.dms.cyx.bean.RelatedPotentialBean;
import com.galnovex.dms.cyx.cjz.contract.RelatedPotentialContract;
import com.galnovex.dms.cyx.cjz.presenter.RelatedPotentialPresenter;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.util.List;

/**
 * 相关的潜客信息
 */
public class RelatedPotentialActivity extends RefreshActivity<RelatedPotentialPresenter> implements RelatedPotentialContract.View {

    @BindView(R.id.rv_related_potential)
    RecyclerView mRecyclerView;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    private RelatedPotentialAdapter adapter;
    private String customerBusinessId;
    private String mobilePhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_potential;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // getStringExtra returns null when the extra is absent, and loadData passes these nulls to
        // the presenter unchanged.
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        mobilePhone = getIntent().getStringExtra("mobilePhone");

    }


    @Override
    protected void initToolbar() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before dividing, so a 1920 px screen gives 1920 * 2 / 3 = 1280
        // px.
        int height = AppUtil.getScreenHeightPx(this) * 2 / 3;
        getWindow().setLayout(width, height);
        // The gravity is set on the window attributes so that the shortened window sits at the
        // bottom of the screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelatedPotentialAdapter();
        adapter.setEmptyView(R.layout.ll_no_search, mRecyclerView);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5, 10);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initEventAndData() {
        // finish only schedules the close, so the tracking call after it still runs.
        reasonWx.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        initListener();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // Needs the adapter field to exist, so initToolbar must have run before initEventAndData.
        // The lambda parameter named adapter shadows that field, and getItem returns Object, which
        // is why the cast is needed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RelatedPotentialBean item = (RelatedPotentialBean) adapter.getItem(position);
            Intent intent = new Intent(RelatedPotentialActivity.this, CustomerInfoDetailActivity.class);
            // isFrom tells the detail screen which screen opened it, and the row's business id is
            // passed as potentialCustomersId.
            intent.putExtra("isFrom", "RelatedPotentialActivity");
            intent.putExtra("potentialCustomersId", item.getCustomerBusinessId());
            startActivity(intent);

        });
    }

    @Override
    public void loadRelatedPotentialDataSuccess(List<RelatedPotentialBean> list) {

        setLoadData(adapter, list);

        // Both load-more settings are applied again after every page, so they follow the data that
        // was just set.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }


    @Override
    public void loadData() {
        getPresenter().loadRelatedPotentialData(mobilePhone, customerBusinessId);

    }
}
