/*
 * Lists competing brands or competing series and returns the one the user taps. The 'title' extra
 * picks the mode: 竞争品牌 loads the brand list at level 1, 竞争车系 loads the series list for the
 * 'brandId' extra at level 2, and any other title starts no request and leaves the list empty.
 * Both requests append to competList, which the ListView adapter built in initView renders, and
 * they switch between the list and a no-records view. A tap sends back the entry's failModelId,
 * its brand or series text and the whole bean as RESULT_OK, then closes the screen.
 */
package com.galnovex.dms.cyx.ss.ui.carSource;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompeteBrandActivity extends BaseActivity {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_search)
    LinearLayout viewNoRecords;
    private CommonAdapter<CompetBean.DataBean> commonAdapter;
    /**
     * Shared by both requests, the adapter and the click handler; a position in the ListView
     * indexes straight into this list.
     */
    private List<CompetBean.DataBean> competList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();
    private String title;
    private String brandId;
    /**
     * Hold the last tapped entry's id and text until they are put into the result intent.
     */
    private String failModelId;
    private String failModelDesc;
    private String level;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_compete_brand;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CompeteBrandActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(CompeteBrandActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(CompeteBrandActivity.this, true);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        level = getIntent().getStringExtra("level");
        brandId = getIntent().getStringExtra("brandId");
        params.put("failModelId", "");
        // The mode is chosen by an exact match on the title string. The same two literals are
        // compared again in the row renderer and the click handler, so all three places must stay
        // in step.
        if ("竞争品牌".equals(title)) {
            params.put("level", "1");
            params.put("brandId", brandId);
            competList.clear();
            getBrandListData();
        } else if ("竞争车系".equals(title)) {
            params.put("level", "2");
            params.put("brandId", brandId);
            competList.clear();
            getCheXiListData();
        }

        // Runs after the request is subscribed. onNext calls commonAdapter.notifyDataSetChanged,
        // so the adapter built here has to exist by the time a response is delivered.
        initView();
    }

    /*车系列表接口*/
    private void getCheXiListData() {
        // Asks for level 2 entries of the given brand; the third argument is always passed as
        // empty here.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryFailModelList("2", brandId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CompetBean>() {
                    @Override
                    public void onNext(CompetBean data) {
                        if (data.isSuccess() && data.getData() != null) {
                            // A successful but empty result shows the no-records view, while a
                            // non-empty one shows the list; for example, three entries hide the
                            // placeholder and add three rows.
                            if(data.getData().size()>0){
                                viewNoRecords.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                            }else {
                                viewNoRecords.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.GONE);
                            }
                            // Appends rather than replaces, and relies on initToolbar having
                            // cleared competList first.
                            competList.addAll(data.getData());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // A failed response, or one without data, also shows the no-records
                            // view.
                            viewNoRecords.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /*品牌列表*/
    private void getBrandListData() {
        // A level 1 request with an empty brand id, so the brand list does not depend on the
        // 'brandId' extra.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryFailModelList("1", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CompetBean>() {
                    @Override
                    public void onNext(CompetBean data) {
                        // Unlike the series request, an unsuccessful or data-less response here
                        // changes no visibility.
                        if (data.isSuccess() && data.getData() != null) {
                            if(data.getData().size()>0){
                                viewNoRecords.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                            }else {
                                viewNoRecords.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.GONE);
                            }
                            competList.addAll(data.getData());
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void initView() {
        commonAdapter = new CommonAdapter<CompetBean.DataBean>(CompeteBrandActivity.this, competList, R.layout.complete_brand_item) {
            @Override
            public void convert(ViewHolder holder, CompetBean.DataBean bean, int position) {
                if ("竞争品牌".equals(title)) {
                    if (!TextUtils.isEmpty(bean.getFailBrand())) {
                        holder.setText(R.id.tv_brand, bean.getFailBrand());
                    } else {
                        holder.setText(R.id.tv_brand, "暂无");
                    }
                } else if ("竞争车系".equals(title)) {
                    if (!TextUtils.isEmpty(bean.getFailSeries())) {
                        holder.setText(R.id.tv_brand, bean.getFailSeries());
                    } else {
                        holder.setText(R.id.tv_brand, "暂无");
                    }
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("竞争品牌".equals(title)) {
                    // In brand mode the description is the brand name and in series mode it is the
                    // series name; the id comes from the same field in both modes.
                    failModelId = competList.get(position).getFailModelId();
                    failModelDesc = competList.get(position).getFailBrand();
                } else if ("竞争车系".equals(title)) {
                    failModelId = competList.get(position).getFailModelId();
                    failModelDesc = competList.get(position).getFailSeries();
                }
                Intent intent = new Intent();
                intent.putExtra("failModelId", failModelId);
                intent.putExtra("failModelDesc", failModelDesc);
                // The caller also receives the whole DataBean, so it must be serializable or
                // parcelable for putExtra to accept it.
                intent.putExtra("data",competList.get(position));
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
