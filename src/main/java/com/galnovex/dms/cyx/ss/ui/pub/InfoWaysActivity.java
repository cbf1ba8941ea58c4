/*
 * Lets the user pick an information channel from the top level of a tree fetched through
 * CustomerApi. The list is loaded into infoWaysSourceList and shown through commonAdapter. A
 * tapped entry that has children starts InfoWaysSecondActivity with a one-element path of id and
 * name, while a leaf returns its id and name to the caller at once. When a deeper level ends with
 * RESULT_OK, onActivityResult passes that result straight up and closes, so a pick made at any
 * depth reaches the activity that opened this one.
 */
package com.galnovex.dms.cyx.ss.ui.pub;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CluePutBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息渠道一级页面
 *
 */
public class InfoWaysActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    private CommonAdapter<ClueSourceBean> commonAdapter;
    /**
     * Backing list of commonAdapter. It is only cleared and refilled, never reassigned, because
     * the adapter holds this same reference.
     */
    private List<ClueSourceBean> infoWaysSourceList = new ArrayList<>();
    /**
     * tv_left comes from the com.galnovex.dms.isuzu R class, as in the binding class. Keep both in
     * step if the id moves.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Path handed to the next level. It is rebuilt on every tap, so it holds only the entry just
     * chosen.
     */
    private List<CluePutBean> infoWaysPutList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_ways;
    }

    @Override
    protected void initToolbar() {

        // The adapter is created before the request is sent, so commonAdapter is already set when
        // onNext calls notifyDataSetChanged.
        initView();
        doGetThreadList("");
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private void initView() {
        commonAdapter = new CommonAdapter<ClueSourceBean>(this, infoWaysSourceList, R.layout.clue_source_list_item) {
            @Override
            public void convert(ViewHolder holder, ClueSourceBean cluePutBean, final int i) {

                holder.setText(R.id.tv_name, cluePutBean.getClueName());
                // ck_compete is shown only for entries with a deeper level, marking rows that open
                // another page rather than finish the pick.
                if (cluePutBean.isHasNext()) {
                    holder.setVisible(R.id.ck_compete, true);
                } else {
                    holder.setVisible(R.id.ck_compete, false);
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing first keeps a path from an earlier tap, for example one whose child
                // screen was backed out of, from leaking into this one.
                infoWaysPutList.clear();

                infoWaysPutList.add(new CluePutBean(infoWaysSourceList.get(i).getId(), infoWaysSourceList.get(i).getClueName()));
                if (infoWaysSourceList.get(i).isHasNext()) {
                    // Request code 50002 must match the check in onActivityResult, or the child's
                    // result would not be passed on.
                    startActivityForResult(new Intent(ContextHelper.getContext(), InfoWaysSecondActivity.class)
                            .putExtra("cluePutBean", (Serializable) infoWaysPutList)
                            , 50002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ids", infoWaysSourceList.get(i).getId());
                    intent.putExtra("clueName", infoWaysSourceList.get(i).getClueName());
                    // Leaf case: the caller receives the entry's own id and name, with no path
                    // joined in.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out of the child, leaves this screen open so the user
        // can choose again.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(String id) {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getInfoWaysNext(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<InfoWaysSourceBean>() {
                    @Override
                    public void onNext(InfoWaysSourceBean bean) {
                        // On a failed response or null data the current list is kept unchanged.
                        // Otherwise each returned item's wayName becomes the row's clue name.
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                infoWaysSourceList.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    infoWaysSourceList.add(new ClueSourceBean(bean.getData().get(i).getId(), bean.getData().get(i).getWayName(), bean.getData().get(i).isHasNext()));
                                }
                                commonAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }
}
