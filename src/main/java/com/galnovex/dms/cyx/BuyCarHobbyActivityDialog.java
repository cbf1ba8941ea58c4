/*
 * Shows the buying factors as a multi-select list in a window anchored at the bottom of the
 * screen. The list is fetched once at start, kept in mData and copied into the adapter in the same
 * order. Because of that shared order, the adapter's selected positions index straight into mData
 * when OK builds the result. Both the close icon and OK finish the page, but only OK sets
 * RESULT_OK.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.OptionSelectedAdapter;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with the buying factors (竞品关注点) to tick; OK returns the ticked ones as "guanzhu"
 * (List of BuyCarReasonBeanNew.DataBean).
 */
public class BuyCarHobbyActivityDialog extends BaseActivity implements View.OnClickListener {

    private OptionSelectedAdapter mAdapter;
    /**
     * Starts empty, and a successful response replaces it rather than adding to it.
     */
    private List<BuyCarReasonBeanNew.DataBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_list_dialog;
    }

    @Override
    protected void initToolbar() {
        // The window fills the width and three quarters of the screen height. The division runs
        // first, so 1921 px gives 1921/4 = 480, and 480 times 3 = 1440 px.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, AppUtil.getScreenHeightPx(this) / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ((TextView) findViewById(R.id.olad_tv_title)).setText(getIntent().getStringExtra("title"));
        // The remark box of the shared dialog layout is not used here.
        findViewById(R.id.olad_et_remark).setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new OptionSelectedAdapter(R.layout.item_option_layout);
        mAdapter.setSelectMode(true, true);
        mAdapter.setDefSelectedIndex(-1);
        ((RecyclerView) findViewById(R.id.olad_recyclerView)).setAdapter(mAdapter);
        findViewById(R.id.olad_iv_close).setOnClickListener(this);
        findViewById(R.id.olad_tv_ok).setOnClickListener(this);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).carBuyingFactor()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BuyCarReasonBeanNew>() {
                    @Override
                    public void onNext(BuyCarReasonBeanNew bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            mData = bean.getData();
                            // The ArrayList copy keeps the adapter's list separate from mData
                            // while holding the same beans in the same order.
                            mAdapter.setNewData(new ArrayList<OptionEntity>(mData));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.olad_tv_ok) {
            List<BuyCarReasonBeanNew.DataBean> result = new ArrayList<>();
            for (int index : mAdapter.getSelectedList()) {
                // Each selected index comes from the adapter and matches mData, because both lists
                // hold the same order.
                result.add(mData.get(index));
            }
            Intent data = new Intent();
            // The list is stored as a Serializable extra; ArrayList is Serializable, but the beans
            // must be Serializable too for the intent to carry them.
            data.putExtra("guanzhu", (Serializable) result);
            setResult(Activity.RESULT_OK, data);
        }
        // Runs for both the close icon and OK, and closing without OK leaves the result at
        // RESULT_CANCELED.
        finish();
    }
}
