/*
 * Lets the user search potential customers in a paged list, pick one and link that customer to the
 * openId received in the intent extras. Searching and paging go through loadPotentialUser with the
 * search text, a manage flag taken from the stored current role, and the base class's page
 * counters. Results replace the list on page 1 and are appended on later pages. Picking a row
 * stores its id and phone and makes the link button clickable; its click sends them to the
 * presenter, and success shows a toast and closes the screen.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.ui.im.adapter.CorrelationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.ui.im.presenter.CorrelateionPresenter;

import java.util.List;

public class CorrelationActivity extends RefreshActivity<CorrelateionPresenter> implements CorrelateionContract.View {
    @BindView(R2.id.btn_cancel)
    TextView mCancelTv;
    @BindView(R2.id.et_search)
    EditText mSearchEt;
    @BindView(R2.id.btn_card)
    Button mCardBtn;

    CorrelationAdapter mAdapter;
    List<PotentialUserBean.CustomerListBean.RecordsBean> mList;
    /**
     * Read from the extras and passed unchanged with the link request; it stays null when there
     * are no extras.
     */
    private String openId;
    private String businessID;
    /**
     * Set to 2 when a row is picked and sent with the link request.
     */
    private int businessType;
    private String mobilePhone;
    /**
     * 0 or 1, recomputed on every query from the stored role.
     */
    private int isManage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correlation;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openId");
        }
    }


    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mAdapter = new CorrelationAdapter();
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.line, 0.5f);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps the load-more footer from firing while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void loadData() {
        // Uses the current trimmed search text, so refresh and paging keep the same filter.
        getPotentialUser(mSearchEt.getText().toString().trim());
    }

    private void initListener() {
        mCancelTv.setOnClickListener(v -> {
            CorrelationActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PotentialUserBean.CustomerListBean.RecordsBean item = (PotentialUserBean.CustomerListBean.RecordsBean) adapter.getItem(position);
            // Marks the row as selected in the adapter; picking another row replaces the stored id
            // and phone.
            mAdapter.setItemSelectPos(true, position);
            businessID = item.getId();
            mobilePhone = item.getMobilePhone();
            businessType = 2;
            mCardBtn.setBackgroundResource(R.drawable.shape_share_card);
            mCardBtn.setClickable(true);
        });

        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Only the Enter key-down starts a search, so one press does not search twice.
            // Returning false lets the text field still handle the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 执行搜索操作
                mPage = 1;
                getPotentialUser(mSearchEt.getText().toString().trim());
                KeyBoardUtils.closeKeybord(CorrelationActivity.this.getContext(), mSearchEt);
            }
            return false;
        });
        mCardBtn.setOnClickListener(v -> {
            // Nothing is sent until a picked row has supplied a non-empty phone number.
            if (!Judge.isEmpty(mobilePhone)) {
                getPotentialUserRelate();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void getPotentialUserRelate() {
        getPresenter().loadPotentialUserRelate(mobilePhone, openId, businessType, businessID);
    }

    private void getPotentialUser(String Keyword) {
        String currentRole = SPUtils.getDmsSP(this).getString("currentRole", "");
        //获取当前角色
        if ("10061013,10061019,10061014".contains(currentRole)) {
            isManage=0;
        } else {
            isManage=1;
        }
        getPresenter().loadPotentialUser(Keyword, 0, isManage,mPage,PAGE_COUNT);
    }

    @Override
    public void showPotentialUserRelateSuccess(String s) {
        ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_correlation_success));
        CorrelationActivity.this.finish();
    }

    @Override
    public void showPotentialUserSuccess(PotentialUserBean potentialUserBean) {
        // A null result leaves the current list untouched.
        if (potentialUserBean == null) return;
        // Passes the trimmed search word to the adapter before the new rows are set.
        mAdapter.setWord(mSearchEt.getText().toString().trim());
        mList = potentialUserBean.getCustomerList().getRecords();
        // Pages after the first are appended; page 1 replaces the adapter's data.
        if (mPage > 1) {
            setLoadMore(mAdapter, mList);
        } else {
            setLoadData(mAdapter, mList);
        }
    }
}
