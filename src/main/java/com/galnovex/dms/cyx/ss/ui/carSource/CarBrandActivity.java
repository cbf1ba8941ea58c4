/*
 * Shows a vertical list of car brands and opens the series screen for the brand the user taps.
 * initToolbar builds the row list and adapter, then doAction empties the rows and asks the
 * presenter for brands. onCarBrandData, the contract callback, turns each BrandsallBean into a
 * SingleTextPojo row holding its name and the bean itself. A tap starts CarSeriesActivity with
 * request code 50002. When that activity returns RESULT_OK, its result Intent is passed up
 * unchanged and this screen closes, so a choice made further along reaches whoever opened the
 * brand list.
 */
package com.galnovex.dms.cyx.ss.ui.carSource;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarBrandContract;
import com.galnovex.dms.cyx.ss.ui.carSource.present.CarBrandPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CarBrandActivity extends BaseActivity<CarBrandPresenter> implements View.OnClickListener, CarBrandContract.IView {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private boolean isto_model = false;
    private boolean isto_color = false;
    private List<BrandsallBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_car_type;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);


        // This must exist before doAction, which clears it, and before the adapter, which shows
        // this same list instance.
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(CarBrandActivity.this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The cast holds because onCarBrandData stores each BrandsallBean as its row's
                // pojo, and position indexes data directly.
                startActivityForResult(new Intent(CarBrandActivity.this, CarSeriesActivity.class).putExtra("brandsall", (BrandsallBean) data.get(position).getPojo()), 50002);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out of the series screen, leaves this list open for
        // another choice; here data is the returned Intent, not the row list.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        // The rows are emptied before the request, so the adapter starts blank until brands are
        // delivered.
        data.clear();
        getPresenter().getCarBrand();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // finish() only schedules closing, so the tracking call still runs for every click, the
        // back button included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCarBrandData(@Nullable List<? extends BrandsallBean> carBrandData) {
        // A null list adds nothing and skips the refresh; an empty list adds nothing but still
        // refreshes.
        if (carBrandData != null) {
            for (int i = 0; i < carBrandData.size(); i++) {
                BrandsallBean carBrandBean = carBrandData.get(i);
                String brandName = carBrandBean.getBrandName();
                data.add(new SingleTextPojo(brandName, carBrandBean));
                list.add(carBrandBean);
            }

            adapter.notifyDataSetChanged();

        }
    }
}
