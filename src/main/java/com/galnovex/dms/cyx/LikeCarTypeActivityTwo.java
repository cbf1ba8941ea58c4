/*
 * Shows a vertical list of car brands fetched through the presenter and lets the user pick one to
 * see its series. onCreate builds the backing list and adapter, asks the presenter for brands,
 * then binds views and wires the RecyclerView. doActionSuccess appends each returned brand and
 * refreshes the list. Tapping a row opens the series screen for a result, and a confirmed result
 * is handed straight back to this screen's caller before it closes.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class LikeCarTypeActivityTwo extends BaseActivity<LikeCarTypeActivityPresenter> implements LikeCarTypeActivityContract.View , View.OnClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /*
     * 左边的title
     * */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Rows shown by the adapter; each pairs a brand's name with the brand object itself, which the
     * item click reads back through getPojo.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<BrandsallBean> list=new ArrayList<>();
    /**
     * Read from the launching intent (default true) and passed on unchanged to the series screen.
     */
    private boolean isto_model;
    /**
     * Read from the launching intent (default false) and passed on unchanged, like isto_model.
     */
    private boolean isto_color;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_car_type;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void doActionSuccess(List<BrandsallBean> list) {
        // Rows are appended to what is already shown; nothing is cleared first, so each call adds
        // its brands after any earlier ones.
        for (int i = 0; i < list.size(); i++) {
            BrandsallBean brandsallBean = list.get(i);

            data.add(new SingleTextPojo(brandsallBean.getBrandName(), brandsallBean));

            // this.list is the field; the parameter of the same name is only the incoming batch.
            this.list.add(brandsallBean);
        }
        // A full refresh, since the number of rows inserted varies with each batch.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are created before doAction so that doActionSuccess finds both
        // non-null whenever it runs.
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        doAction();

        UIUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        // Binding must come before the tvLeft and recycleView calls below, which are null until
        // then.
        ButterKnife.bind(this);
        isto_model=getIntent().getBooleanExtra("isto_model",true);
        isto_color=getIntent().getBooleanExtra("isto_color",false);

        tvLeft.setOnClickListener(this);

        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // For example, tapping row 2 sends data.get(2)'s brand both as an object extra and
                // as a JSON string, plus both flags; the request code 50002 is matched in
                // onActivityResult.
                Intent intent = new Intent(LikeCarTypeActivityTwo.this,CarSeriessdictActivityTwo.class);
                intent.putExtra("brandsall",((BrandsallBean)data.get(position).getPojo()));
                intent.putExtra("brandsallJson",GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_model",isto_model);
                intent.putExtra("isto_color",isto_color);
                startActivityForResult(intent,50002);


            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
    }

    private void doAction() {
        getPresenter().doAction();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the left title closes the screen; the click is tracked for every view either way.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Here data is the returned Intent, hiding the row list field. On RESULT_OK for 50002, the
     * child's intent becomes this screen's result and the screen finishes, so the choice travels
     * one level further back; a cancelled child leaves this list open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode==50002) {
            this.setResult(RESULT_OK,data);
            finish();

        }
    }
}
