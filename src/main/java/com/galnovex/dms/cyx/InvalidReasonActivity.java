/*
 * Bottom-anchored activity that loads a list of reasons, lets the user tick one, and returns that
 * reason's id and text to the caller. onCreate reads the "what" extra, getIncalidReason picks a
 * loader from it, and each loader's network callback fills a list and attaches an adapter.
 * onItemClick copies the tapped row into cancelCauseId and cancelExplain, and tv_ok returns both
 * with RESULT_OK. reason_wx finishes without setting a result, so the caller gets RESULT_CANCELED.
 * whatType decides both which list is loaded and which list and adapter onItemClick reads.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.InvalidReasonAdapter;
import com.galnovex.dms.cyx.adapters.InvalidReasonAdapterDefeat;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanNew;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.Utility;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InvalidReasonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.list_view_wx)
    MyListView listViewWx;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private InvalidReasonAdapter adapter;
    private InvalidReasonAdapterDefeat adapterDefeat;
    /**
     * Rows for the "无效" mode; its positions match the InvalidReasonAdapter rows because that
     * adapter is built from this same list.
     */
    List<InvalidReasonBean.DataBean.RecordsBean> list;
    private List<DefeatReasonBeanNew.DataBean> defeatReasonBeanList = new ArrayList<>();
    /**
     * Both values start empty, so tapping OK before picking a row returns two empty strings.
     */
    private String cancelCauseId = "";
    private String cancelExplain = "";
    /**
     * Only page 1 is requested with a limit of 100, so at most 100 records are ever offered.
     */
    private int pageNum = 1;
    private int limit = 100;

    private String whatType;
    private Object param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invalid_reason_activity);
        ButterKnife.bind(this);
        tvOk.setSelected(true);
        // Height is three quarters of nowheight from the base class, using integer division first:
        // for 1922 px, 1922/4 = 480, then 480*3 = 1440.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Must be set before getIncalidReason and onItemClick run, since both call equals on it
        // and a missing extra would make it null.
        whatType = getIntent().getStringExtra("what");
        list = new ArrayList<>();
        getIncalidReason();
        listViewWx.setOnItemClickListener(this);
        reasonWx.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * 根据类型加载原因列表
     */
    private void getIncalidReason() {
        // "无效" loads invalid reasons; "战败" and "下表" share the defeat loader; any other value sets
        // no title and loads nothing.
        if (whatType.equals("无效")) {
            //表示无效
            getInvalidReason();
            tvReasonTitle.setText("无效原因");
            Utility.setListViewHeightBasedOnChildren(listViewWx);
        } else if (whatType.equals("战败") || whatType.equals("下表")) {
            // Title is built from the type itself, e.g. "战败" gives "战败原因".
            tvReasonTitle.setText(whatType + "原因");
            getDefeatReason();
            Utility.setListViewHeightBasedOnChildren(listViewWx);
        }
    }

    /**
     * 处理无效原因
     */
    private void getInvalidReason() {
        loading.show();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.causeOfInvalidity(limit, pageNum, param).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<InvalidReasonBean>(loading, this) {

            @Override
            public void onNext(InvalidReasonBean invalidReasonBean) {
                if (invalidReasonBean.isSuccess() && invalidReasonBean.getData() != null) {
                    for (InvalidReasonBean.DataBean.RecordsBean records : invalidReasonBean.getData().getRecords()) {
                        // Keeps only records whose isValid equals 10041001; others are dropped
                        // before the adapter sees them.
                        if (records.getIsValid().equals("10041001")) {
                            list.add(records);
                        }
                    }
                    // The adapter is created only once data arrives, so taps before then find no
                    // adapter.
                    adapter = new InvalidReasonAdapter(InvalidReasonActivity.this, list);
                    listViewWx.setAdapter(adapter);
                }
            }

        });
    }


    /**
     * 处理战败或下表功能
     */
    private void getDefeatReason() {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getDefeatReasonNew().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<DefeatReasonBeanNew>(loading, this) {

            @Override
            public void onNext(DefeatReasonBeanNew defeatReasonBean) {
                if (defeatReasonBean.getData() != null) {
                    // Copies each returned reason into the field list, appending to anything
                    // already there.
                    for (int i = 0; i < defeatReasonBean.getData().size(); i++) {
                        defeatReasonBeanList.add(defeatReasonBean.getData().get(i));
                    }
                    adapterDefeat = new InvalidReasonAdapterDefeat(InvalidReasonActivity.this, defeatReasonBeanList);
                    listViewWx.setAdapter(adapterDefeat);
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // The caller reads these two extras by these exact keys.
                intent.putExtra("cancelCauseId", cancelCauseId);
                intent.putExtra("cancelExplain", cancelExplain);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // Tracking runs for every click, after the switch has handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The else branch serves both "战败" and "下表", reading from defeatReasonBeanList instead of
        // list.
        if (whatType.equals("无效")) {
            adapter.setChecked(position);
            cancelCauseId = list.get(position).getBasedataId();
            cancelExplain = list.get(position).getBasedataName();
            // Redraws the list so the checked mark set by setChecked moves to the tapped row.
            adapter.notifyDataSetChanged();
        } else {
            adapterDefeat.setChecked(position);
            cancelCauseId = defeatReasonBeanList.get(position).getDefeatReasonId();
            cancelExplain = defeatReasonBeanList.get(position).getDrDesc();
            adapterDefeat.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
