/*
 * Shows a ranked list for one month, sorted by one of four counters that the user picks by tapping
 * a column header. A manager flag passed through newInstance decides which of two endpoints serves
 * the data. onCreate reads the flag, sets type 1 and the current year and month, and sends the
 * first request, while initEventAndData attaches the adapter and its empty-data observer. Every
 * request is built by commonParamBuild and puts the returned rows into the adapter, whose change
 * callback shows or hides the error stub. Header clicks and the public reqRoleRSpread both reuse
 * the stored sort key, type, year and month.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.adapter.ContentRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 担任或专员 排名监测
 */

public class RankingContentFragment extends BaseFragment {

    @BindView(R2.id.rpf_tv_type) TextView rpfTvType;
    @BindView(R2.id.rpf_tv_fxl) TextView rpfTvFxl;
    @BindView(R2.id.rpf_tv_lll) TextView rpfTvLll;
    @BindView(R2.id.rpf_tv_fkl) TextView rpfTvFkl;
    @BindView(R2.id.rpf_tv_zxl) TextView rpfTvZxl;
    @BindView(R2.id.rpf_rv_recyclerView) RecyclerView rpfRvRecyclerView;
    @BindView(R2.id.view_error) ViewStub mViewError;

    private ContentRankingAdapter mAdapter;
    /**
     * Sort key for the next request; onViewClicked sets it to "share", "browse", "visit" or
     * "consult", and it starts as "share".
     */
    private String mDescField = "share";
    /**
     * Type and period of the last request, kept so a header click can repeat it with a new sort
     * key; mMonth runs from 1 to 12.
     */
    private int mType;
    private int mYear;
    private int mMonth;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Set from the arguments in onCreate; true sends requests to reqCommissionerRSpread, false to
     * reqRSpread.
     */
    private boolean isManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        // Each row is drawn with item_ranking_layout; initListener registers its observer on this
        // same instance, so the adapter must exist before that call.
        mAdapter = new ContentRankingAdapter(R.layout.item_ranking_layout);
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
        initListener();
    }


    /**
     * The manager flag goes into the argument bundle rather than a field, so onCreate can read it
     * back, including when the fragment is recreated from saved state.
     */
    public static RankingContentFragment newInstance(boolean isManager) {
        RankingContentFragment fragment = new RankingContentFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isManager = getArguments().getBoolean(ARG_PARAM1);
        }

        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; in March this is 2 + 1 = 3.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The first load uses the default "share" sort.
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    private void initListener() {
        // Only onChanged is overridden, so the empty view follows whole-list changes and not
        // item-range notifications.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // An empty list shows the error stub and message; any rows hide it.
                if (mAdapter.getData().size() == 0) {
                    showErrorView();
                } else {
                    hideErrorView();
                }
            }
        });
    }

    /**
     * Callers use this to change type or period; storing them first lets later header clicks reuse
     * them, and the current sort key is kept.
     */
    public void reqRoleRSpread(int type, int year, int month, boolean isManager) {
        this.mType = type;
        this.mYear = year;
        this.mMonth = month;
        reqRoleRSpread(mDescField, type, year, month, isManager);
    }

    private void reqRoleRSpread(final String desField, final int type, final int year, final int month, boolean isManager) {
        // The manager flag only picks the endpoint, and the same parameter map goes to either one;
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        final HashMap<String, Object> map = commonParamBuild(desField, type, year, month);
        (isManager ? RetrofitClient.getApiService().reqCommissionerRSpread(map) : RetrofitClient.getApiService().reqRSpread(map))
                .compose(new NetworkNoViewTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new RxCallback<RSpreadBean>() {
                    @Override
                    public void onSuccess(@Nullable RSpreadBean rSpreadBean) {
                        // A null body or null rows leave the current list and the empty-view state
                        // as they were.
                        if (rSpreadBean != null && rSpreadBean.getRows() != null) {
                            mAdapter.replaceData(rSpreadBean.getRows());
                        }
                    }
                });
    }

    @NotNull
    private HashMap<String, Object> commonParamBuild(String desField, int type, int year, int month) {
        HashMap<String, Object> map = new HashMap<>();
        // At most one descending-sort flag is set per request; an unrecognised key adds none.
        switch (desField) {
            case "share":
                map.put("shareCountDesc", true);
                break;
            case "browse":
                map.put("browerCountDesc", true);
                break;
            case "consult":
                map.put("consultCountDesc", true);
                break;
            case "visit":
                map.put("visitCountDesc", true);
                break;
        }
        // Always the first page with size 500, so only a single page of up to 500 rows is
        // requested.
        map.put("currentPage", 1);
        map.put("pageSize", 500);
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        return map;
    }

    /**
     * Each header maps to a sort key: fxl to "share", lll to "browse", fkl to "visit", zxl to
     * "consult". The tapped header gets color_1B75F7 and the sort icon, and the other three get
     * color_70767F and no icon. The list then reloads with the stored period.
     */
    @OnClick({R2.id.rpf_tv_fxl, R2.id.rpf_tv_lll, R2.id.rpf_tv_fkl, R2.id.rpf_tv_zxl})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rpf_tv_fxl) {
            mDescField = "share";
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvFxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (viewId == R.id.rpf_tv_lll) {
            mDescField = "browse";
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvLll, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (viewId == R.id.rpf_tv_fkl) {
            mDescField = "visit";
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvFkl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (viewId == R.id.rpf_tv_zxl) {
            mDescField = "consult";
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvZxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvFxl, 0);
        }
        // Runs for every bound header, so even an unmatched id would resend with the unchanged
        // key.
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so these are set to its minimum
     * size first; a res of 0 clears the right drawable.
     */
    private void drawRight(TextView textView, int res) {
        if (res != 0) {
            Drawable drawable = getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    private void hideErrorView() {
        if (mViewError != null) {
            mViewError.setVisibility(View.GONE);
        }
    }

    /**
     * Making a ViewStub visible inflates its layout on first use. The message view is looked up in
     * the host activity, so the activity layout must contain spread_tv_error_toast.
     */
    private void showErrorView() {
        if (mViewError != null) {
            mViewError.setVisibility(View.VISIBLE);
        }
        TextView textView = getActivity().findViewById(R.id.spread_tv_error_toast);
        textView.setText(StringUtils.getString(R.string.common_empty_data));
    }

}
