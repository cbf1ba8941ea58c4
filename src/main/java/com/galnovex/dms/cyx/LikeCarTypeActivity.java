/*
 * Screen listing car brands, reached by the route "/cyx/LikeCarTypeActivity", where tapping a
 * brand opens CarSeriessdictActivity for that brand. The presenter loads the brands and hands them
 * back through doActionSuccess, which fills the list behind the adapter. The isto_model and
 * isto_color flags pass unchanged to the next screen. When that screen returns RESULT_OK, this one
 * forwards the same result intent to its own caller and closes, so the selection travels back up
 * the chain.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.contract.LikeCarTypeActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.LikeCarTypeActivityPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cyx/LikeCarTypeActivity")
public class LikeCarTypeActivity extends BaseActivity<LikeCarTypeActivityPresenter> implements LikeCarTypeActivityContract.View, View.OnClickListener {
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the same beans as data, appended in step with it.
     */
    private List<BrandsallBean> list = new ArrayList<>();

    /**
     * Read from the intent in onCreate; isto_model defaults to true and isto_color to false when
     * the extras are absent.
     */
    private boolean isto_model;
    private boolean isto_color;

    @Override
    public void doActionSuccess(List<BrandsallBean> beans) {
        // Appends to what is already there without clearing, so each brand becomes one row whose
        // label is its brand name.
        for (int i = 0; i < beans.size(); i++) {
            BrandsallBean bean = beans.get(i);
            data.add(new SingleTextPojo(bean.getBrandName(), bean));
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // data and adapter are created before doAction so the presenter's callback always has a
        // list to fill and an adapter to notify.
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        doAction();
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Views are bound after doAction, which is fine because the callback touches only data and
        // adapter; setAdapter later shows any rows already added.
        ButterKnife.bind(this);
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);

        tvLeft.setOnClickListener(this);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(LikeCarTypeActivity.this, CarSeriessdictActivity.class);
                // The brand goes out twice, as a typed extra and as JSON, and the cast requires
                // the stored pojo to be a BrandsallBean.
                intent.putExtra("brandsall", (BrandsallBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_model", isto_model);
                intent.putExtra("isto_color", isto_color);
                // The request code 50002 is matched in onActivityResult.
                startActivityForResult(intent, 50002);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
    }

    /**
     * Empty, since all setup is done in onCreate.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_car_type;
    }

    private void doAction() {
        getPresenter().doAction();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 50002 is forwarded; a cancelled series screen
        // leaves this list open.
        if (resultCode == Activity.RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
