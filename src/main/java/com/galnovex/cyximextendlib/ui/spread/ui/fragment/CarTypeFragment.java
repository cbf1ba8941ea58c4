/*
 * Lists the car series of one brand, picked from a dropdown. Startup only requests the brand list.
 * onBrandResult fills the dropdown, makes the first brand the selection and requests its series.
 * onCarSeriesResult then replaces the list. Picking another dropdown entry stores its id in
 * selBrandId and requests that brand's series. Tapping a series opens its detail page in
 * WebViewActivity. Tapping its share icon builds a share link and opens a share dialog.
 * Pull-to-refresh is off, and lazyLoad re-requests series for the stored selBrandId.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ui.spread.adapter.CarTypeAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CarTypePresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.DropdownButton;
import com.galnovex.dms.cyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 车型集合Fragment
 *
 */
public class CarTypeFragment extends RefreshFragment<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R.id.ctf_ll_layout)
    LinearLayout ctfLlLayout;

    @BindView(R.id.ctf_db_brand_select)
    DropdownButton ctfDbBrandSelect;

    @BindView(R.id.refresh_list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private CarTypeAdapter mAdapter;
    /**
     * Dropdown entries in display order; the position the dropdown reports is used directly as an
     * index into this list.
     */
    private List<DropBean> brandItems;
    /**
     * Brand id sent with every series request; empty until onBrandResult or a dropdown pick sets
     * it.
     */
    private String selBrandId;

    /**
     * Both fields are set up front, so lazyLoad or a brand callback can run before any brand data
     * arrives without hitting null.
     */
    public CarTypeFragment() {
        brandItems = new ArrayList<>();
        selBrandId = "";
    }

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.fragment_car_type;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initListener();
        getPresenter().reqBrandList();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initRefreshLayout();
        // With refresh disabled, the list only changes when a brand is picked, when brands first
        // arrive or when lazyLoad runs.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new CarTypeAdapter(com.galnovex.cyximextendlib.R.layout.item_car_type_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // pos indexes brandItems, where index 0 is the "-1" placeholder and brands follow in response
        // order. Picking the placeholder sends "-1" as the brand id.
        ctfDbBrandSelect.setOnDropItemSelectListener((pos) -> {
            selBrandId = brandItems.get(pos).getId();
            ctfDbBrandSelect.setText(brandItems.get(pos).getName());
            getPresenter().reqCarSeriesList(selBrandId);
        });

        // Opens the tapped series' detail page with the stored user token, the series id and the
        // app source appended as query parameters to its todetailUrl.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarSeriesBean entity = (CarSeriesBean) adapter.getData().get(position);
                String reqUrl = entity.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") +
                        "&carserialId=" + entity.getCarserialId() + "&appId=" + SPUtils.get("app_source");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl", reqUrl);
                bundle.putInt("fromType", 54);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share icon inside an item reacts; clicks on any other child view are
                // ignored.
                if (view.getId() == com.galnovex.cyximextendlib.R.id.iv_carType_share) {
                    CarSeriesBean item = (CarSeriesBean) adapter.getItem(position);
                    SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                    // Besides token, series id and app source, the share link carries the role
                    // code and role name from the GalnoVexCarOwner preferences (empty strings when
                    // absent), a fixed imChannel and the current time in milliseconds.
                    String shareUrl = item.getShareUrl() + "?userToken=" + SPUtils.get("user_token") +
                            "&carserialId=" + item.getCarserialId() + "&appId=" + SPUtils.get("app_source") +
                            "&roleCode=" + sp.getString("sp_key_user_role_code", "") +
                            "&roleName=" + sp.getString("sp_key_user_roleName", "") +
                            "&imChannel=Client" + "&shareTime=" + System.currentTimeMillis();
                    // The dialog shows the series name, picture and introduction alongside the
                    // share link.
                    CustomDialogUtils.getInstance(mContext)
                            .ShowCustomeShareDialog(false, "", "", item.getName(), item.getCarserialPic(), item.getIntroduction(), shareUrl);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Before any brand has been chosen this sends an empty brand id.
        getPresenter().reqCarSeriesList(selBrandId);
    }

    @Override
    public void onBrandResult(List<BrandBean> data) {
        // Each call appends to brandItems and nothing here clears it. The placeholder is added even
        // when data is empty.
        brandItems.add(new DropBean("-1", "品牌"));
        // An empty response adds only the placeholder; the dropdown then gets no data, no default
        // brand is set and no series request goes out.
        if (!data.isEmpty()) {
            for (BrandBean bean : data) {
                brandItems.add(new DropBean(bean.getBrandId(), bean.getBrandName()));
            }
            ctfDbBrandSelect.setData(brandItems, ctfLlLayout);
            // The first brand is the default selection. It comes from data.get(0), which sits at
            // index 1 in brandItems because of the placeholder.
            ctfDbBrandSelect.setText(data.get(0).getBrandName());
            selBrandId = data.get(0).getBrandId();
            // Loads the series for the default brand straight away, so the list is filled without
            // a user pick.
            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    @Override
    public void onCarSeriesResult(List<CarSeriesBean> data) {
        // Every series result replaces the list; there is no paging here.
        setLoadData(mAdapter, data);
    }
}
