package com.galnovex.dms.cyx.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.AddFirActivity;
import com.galnovex.dms.cyx.FirDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.FirFragmentAdapter;
import com.galnovex.dms.cyx.bean.FirListBean;
import com.galnovex.dms.cyx.cjz.contract.FirFragmentContract;
import com.galnovex.dms.cyx.cjz.presenter.FirFragmentPresenter;
import com.galnovex.dms.cyx.cjz.utils.FirFilterDialog;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.TipView;

/**
 * Paged list of FirListBean records with a search box and a filter popup; paging uses mPage and
 * PAGE_COUNT from RefreshFragment, and every new query restarts at page 1.
 */
public class FirFragment extends RefreshFragment<FirFragmentPresenter>
        implements FirFragmentContract.View{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.re_sifting_layout)
    LinearLayout reSiftingLayout;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(com.galnovex.dms.isuzu.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTipView)
    TipView tipView;
    private FirFilterDialog firFilterDialog;

    private Drawable drawableRightSelect, drawableRightNormal;
    /**
     * Holds the text from before each edit so afterTextChanged can skip a reload when the text is
     * unchanged, such as setting the same value again.
     */
    private String beforeInput;

    /**
     * Filter values stay null until the filter dialog is confirmed, so the first queries go out
     * with no date, series or state filter.
     */
    private String dateStart;
    private String dateEnd;


    private String inteCarSeries;
    private String state;
    private FirFragmentAdapter adapter;

    private void getDrawables() {        //筛选按钮的选中/普通图标
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());    //需要设置 图片显示的大小，否则无法显示图片
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    @Override
    protected void initEventAndData() {

        StatusBarUtil.darkMode(getActivity(), true);
        if (!StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setPadding(getContext(), getView());
        }
        firFilterDialog = new FirFilterDialog(getContext());

        getDrawables();
        initRefreshLayout();
        initRecyclerView();

        adapter = new FirFragmentAdapter();
        mRecyclerView.setAdapter(adapter);
        // Empty view shows when a page-1 result has no records.
        adapter.setEmptyView(R.layout.ll_no_search, mRecyclerView);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off when the first page does not fill the screen, so a short list never
        // asks for page 2.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5,10);

        // First fetch runs with the inherited mPage value and the empty filters.
        lazyLoad();

        initListener();
    }


    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FirListBean.RecordsBeans recordsBeans= (FirListBean.RecordsBeans) adapter.getItem(position);
            Intent i = new Intent(getContext(), FirDetailActivity.class);
            i.putExtra("id", recordsBeans.getQualityId());
            startActivity(i);
            adapter.notifyDataSetChanged();
        });
        aboutEditListener();
    }



    private void aboutEditListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String afterInput = s.toString();
                // Any real change, including clearing through tv_close, resets to page 1 and
                // reloads, so each keystroke sends its own request.
                if (!TextUtils.equals(beforeInput, afterInput)) {
                    mPage = 1;
                    lazyLoad();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search key reloads page 1 even when the text is unchanged; returning true
            // consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPage = 1;
                lazyLoad();
                return true;
            }
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fir_fragment_list;
    }


    @Override
    protected void lazyLoad() {
        getListData();
    }

    private void getListData() {
        // An empty search box sends an empty string, not null.
        getPresenter().getQualityInfo(dateStart,dateEnd,inteCarSeries,state,etSearch.getText().toString(),mPage,PAGE_COUNT);
    }
    @OnClick({R.id.tv_close, R.id.tv_tag_search,R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                boolean granted = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION};
                    // Each location permission is checked in turn; a missing one requests both
                    // with code 101.
                    for (String permission:mPermissionList) {
                        int checkPermission = getActivity().checkSelfPermission(permission);
                        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }
                    if (!granted) {
                        requestPermissions(mPermissionList,101);
                    }
                }
                if (granted && !UIUtils.isFastClick()) {
                    // The result returns to onActivityResult under ADD_FIR.
                    startActivityForResult(new Intent(getContext(), AddFirActivity.class), ADD_FIR);
                }
                break;
            case R.id.tv_close:
                etSearch.setText("");
                break;
            case R.id.tv_tag_search:
                toFilter();
                break;
        }
    }

    /**
     * Request code 10, used only to match the add screen's result.
     */
    private static final int ADD_FIR = 0x0000000A;

    /**
     * 弹层可用高度：筛选栏底部到屏幕可见区域底部的距离
     */
    private int getPopHeight() {
        Rect rect = new Rect();
        reSiftingLayout.getGlobalVisibleRect(rect);
        if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
            return getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
        } else {
            return getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
        }
    }

    private void toFilter() {//筛选dialog
        // Shows the selected filter icon while the popup is open.
        tvTagSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightSelect, null);
        // The tint setter exists only from API 23; clearing the tint lets the selected icon keep
        // its own colours.
        if (Build.VERSION.SDK_INT >= 23) {
            tvTagSearch.setCompoundDrawableTintList(null);
        }

        firFilterDialog.initPop(reSiftingLayout, tvTagSearch, getPopHeight());
        // The dialog is refilled from the last confirmed filter each time it opens.
        firFilterDialog.setStartTime(dateStart);
        firFilterDialog.setEndTime(dateEnd);
        firFilterDialog.setInteCarSeries(inteCarSeries);
        firFilterDialog.setState(state);

        // The listener is replaced on every open; only confirming copies the dialog values back
        // and reloads page 1.
        firFilterDialog.setBtnOkIsClickListener((view, filtration) -> {
            dateEnd = firFilterDialog.endTime;
            dateStart = firFilterDialog.startTime;
            inteCarSeries = firFilterDialog.inteCarSeries;
            state = firFilterDialog.stateId;
            mPage = 1;
            lazyLoad();
        });
    }

    @Override
    public void getQualityInfoSuccess(FirListBean bean) {
        // Pages after the first are appended; any other page replaces the list.
        if(mPage>1){
            setLoadMore(adapter,bean.getRecords());
        }else{
            setLoadData(adapter,bean.getRecords());
            // Load-more is rebound after a replace because whether the page fills the screen
            // depends on the new item count.
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            // The update tip shows only for page 1, with the server's total, not the count on this
            // page.
            if(mPage==1){
                tipView.setVisibility(View.VISIBLE);
                tipView.show("更新了"+bean.getTotal()+"条新内容");
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves the list as it is.
        if (requestCode == ADD_FIR && resultCode == Activity.RESULT_OK) {
            mPage = 1;
            lazyLoad();
        }
    }
}
