/*
 * Search screen for choosing an introducing customer. The user enters a certificate number or
 * phone and searches with the keyboard's search key or the search button. queryCustomerOne runs
 * with that text and type "1", and the matches fill a list shown by IntroduceAdapter. Tapping a
 * row returns its customer id, name and phone with RESULT_OK and closes the screen. Delete clears
 * the text and results and shows the empty state.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.IntroduceAdapter;
import com.galnovex.dms.cyx.bean.IndroduceBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private IntroduceAdapter adapter;
    /**
     * The list is handed to the adapter and afterwards only cleared or appended to, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<IndroduceBean.DataBean> list = new ArrayList<>();
    /**
     * Set from the trimmed search text in onEditorAction; doAction sends it as the first query
     * argument.
     */
    private String certificateNoAndPhone = "";
    /**
     * Sent as the second query argument; no code here changes it from "1".
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_activity);

        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);//对状态栏文字更改为深色
        // The adapter gets the field's text at creation only; later searches do not pass the new
        // text to it.
        adapter=new IntroduceAdapter(this,list,etSearch.getText().toString());
        recycleView.setAdapter(adapter);
        initListener();
    }

    private void doAction() {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryCustomerOne(certificateNoAndPhone,type)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IndroduceBean>(loading,this) {
                    @Override
                    public void onNext(IndroduceBean indroduceBean) {
                        // Both a success flag and non-null data are needed. A failed response
                        // leaves the list and both layouts as they were.
                        if (indroduceBean.isSuccess() && indroduceBean.getData()!=null) {
                            list.addAll(indroduceBean.getData());
                            // onEditorAction clears the list before each request, so the size
                            // reflects this response alone. For example, a success with an empty
                            // data list shows the no-result layout.
                            if (list.size()==0){
                                llHaveData.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }  else {
                                llHaveData.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        tvTagSearch.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        adapter.setOnItemClickListener(new IntroduceAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only clicks on the row's ll_item_introduce view return a result; clicks on other
                // ids are ignored.
                if (view.getId()==R.id.ll_item_introduce) {
                    Intent intent = new Intent();
                    // position indexes the activity's list directly, so it relies on the adapter
                    // showing this list in the same order.
                    intent.putExtra("introducCustomerId", list.get(position).getPotentialCustomersId());
                    intent.putExtra("introducCustomerName", list.get(position).getCustomerName());
                    intent.putExtra("introducCustomerPhone", list.get(position).getMobilePhone());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_tag_search:
                // the search text runs the same query as the keyboard's search key
                onEditorAction(etSearch, EditorInfo.IME_ACTION_SEARCH, null);
                break;
            case R.id.tv_delete:
                // Clearing the text does not reset certificateNoAndPhone; the next search sets it
                // again.
                etSearch.setText("");
                list.clear();
                llHaveData.setVisibility(View.GONE);
                llNoSearch.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled. It returns true even when the trimmed text is empty,
        // so the key is consumed but no request runs. For example, "  " trims to "" and leaves the
        // list as it was.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            certificateNoAndPhone = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(certificateNoAndPhone)) {
                // The old results are cleared and shown as empty before the request, so new
                // matches do not append to earlier ones.
                list.clear();
                adapter.notifyDataSetChanged();
                doAction();
            }
            return true;
        }
        return false;
    }


}
