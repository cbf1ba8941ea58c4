/*
 * Shows a one-column list of flow types and returns the one the user taps to the calling activity.
 * onCreate binds the views and calls initListener, which wires up the adapter. If the local
 * dictionary for type "1516" has entries, it fills the list from them; if not, doAction requests
 * the base data dictionary over the network. itembeanList holds the dictionary beans and data
 * holds their display rows, and both are appended together, so a row's position also indexes its
 * bean. Clicking tv_left closes the screen without a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;



    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;

    private LinearLayoutManager layoutManager;

    /**
     * Runs parallel to data: entry j is the bean behind display row j, so the click handler reads
     * it by adapter position.
     */
    private List<Dictdata_TCCodeBean> itembeanList=new ArrayList<>();

    /**
     * Scratch holder reused by the local-dictionary loop; after the loop it still holds the last
     * bean read.
     */
    private Dictdata_TCCodeBean itembean=new Dictdata_TCCodeBean();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_type_activity);
        // Must run before initListener, which dereferences recycleView and tvLeft.
        ButterKnife.bind(this);

        initListener();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishing here sets no result, so the caller receives Activity's default
            // RESULT_CANCELED with no extras.
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, tv_left included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void initListener() {

        data = new ArrayList<>();

        adapter = new SingleTextAdapter(this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.library_base_item_single_click_layout:
                        Intent intent = new Intent();
                        // Sends the bean's getCodeCnDesc value as flowType and its getCodeId value
                        // as actionWayId. For example, tapping row 2 sends itembeanList.get(2),
                        // which relies on both lists having been filled in the same order.
                        intent.putExtra("flowType",itembeanList.get(position).getCodeCnDesc());
                        intent.putExtra("actionWayId",itembeanList.get(position).getCodeId());
                        setResult(RESULT_OK, intent);
                        FlowTypeActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        recycleView.setLayoutManager(layoutManager);
        //设置分割线
        recycleView.addItemDecoration(new CustomDecoration(this, OrientationHelper.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));

        recycleView.setAdapter(adapter);

        //本地字典无数据时从网络获取，否则直接读取本地字典
        if (SqlLiteUtil.getTcCodeListByType(this,"1516").size()==0){
            doAction();
        }else{
            // The dictionary is queried again on each pass and read by index j; every entry is
            // appended to both lists together.
            for (int j = 0; j < SqlLiteUtil.getTcCodeListByType(this,"1516").size(); j++) {
                itembean=SqlLiteUtil.getTcCodeListByType(this,"1516").get(j);
                itembeanList.add(itembean);
                data.add(new SingleTextPojo(itembean.getCodeCnDesc(), itembean));
            }
        }

        tvLeft.setOnClickListener(this);


    }


    public void doAction() {


        // The same loading object is handed to CommonSubscriber below, together with this
        // activity.
        loading.show();

        // Requests the dictionary with argument "wsl" and applies the RxUtils.rxSchedulerHelper
        // transform before subscribing.
        RetrofitUtils.getInstance(this).getRetrofit().create(PublicsApi.class).getBaseDataDict("wsl")
        .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading,this) {
                        @Override
                        public void onNext(NormalListResult<Dictdata_TCCodeBean> stringNormalResult) {
                            // A null result, null data or an empty list leaves both lists and the
                            // screen unchanged.
                            if (stringNormalResult==null || stringNormalResult.getData()==null
                                    ||stringNormalResult.getData().size()==0) {

                            } else {

                                for (int j = 0; j < stringNormalResult.getData().size(); j++) {
                                    Dictdata_TCCodeBean bean=stringNormalResult.getData().get(j);
                                    itembeanList.add(bean);
                                    data.add(new SingleTextPojo(bean.getCodeCnDesc(), bean));
                                }

                                // The fetched beans go to SqlLiteUtil.resetDictDataTCCode before
                                // the adapter is told to redraw with the new rows.
                                SqlLiteUtil.resetDictDataTCCode(FlowTypeActivity.this, stringNormalResult.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                });
    }
}
