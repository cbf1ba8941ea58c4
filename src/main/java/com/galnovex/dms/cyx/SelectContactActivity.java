/*
 * Lists the contacts that CustomerApi.queryContactinfoByPhone returns for the phone and customer
 * type in the starting intent, with a checkbox image on each selected row. The confirm button maps
 * the adapter's selected positions back to mData and returns them, in the order getSelectedList
 * gives them, as a serializable list. mData holds the last successful response and is also the
 * adapter's data, so positions in the adapter and in mData line up.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.SelectedAdapter;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Existing contacts known for the customer's phone ("potentialCustomerPhone", "customerType"):
 * tick some and confirm to return them as "data" with result code 10, as the contact list expects.
 */
public class SelectContactActivity extends BaseActivity {

    private SelectedAdapter<CustomerContactBean.DataBean> mAdapter;
    /**
     * Starts empty, so confirming before the query returns, or after a failed one, yields an empty
     * result.
     */
    private List<CustomerContactBean.DataBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("选择联系人");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new SelectedAdapter<CustomerContactBean.DataBean>(R.layout.item_option_layout) {
            @Override
            public void onBindVH(BaseRVHolder holder, CustomerContactBean.DataBean item, int position) {
                holder.setText(R.id.item_option_name, item.getContactName() + "  " + item.getContactorPhone());
                // Resource 0 clears the ImageView, so only selected rows show the checkbox mark.
                holder.setImageResource(R.id.item_option_select, holder.itemView.isSelected() ? R.mipmap.checkbox_selected : 0);
            }
        };
        mAdapter.setSelectMode(true, true);
        mAdapter.setDefSelectedIndex(-1);
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mAdapter);
        findViewById(R.id.tv_ok).setOnClickListener((View v) -> {
            List<CustomerContactBean.DataBean> result = new ArrayList<>();
            // Each selected position indexes mData; with nothing ticked the result is an empty
            // list, still returned with code 10.
            for (int index : mAdapter.getSelectedList()) {
                result.add(mData.get(index));
            }
            Intent data = new Intent();
            // The cast picks the Serializable overload of putExtra; ArrayList is serializable, and
            // the DataBean items must be too for the extra to be written.
            data.putExtra("data", (Serializable) result);
            setResult(10, data);
            finish();
        });
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryContactinfoByPhone(getIntent().getStringExtra("potentialCustomerPhone"), getIntent().getStringExtra("customerType"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerContactBean>() {
                    @Override
                    public void onNext(CustomerContactBean bean) {
                        // A failed call or missing data keeps the current list unchanged.
                        if (bean.isSuccess() && bean.getData() != null) {
                            mData = bean.getData();
                            mAdapter.setNewData(mData);
                        }
                    }
                });
    }
}
