/*
 * Shows a monthly distribution ranking sorted by one of four counters. It uses the same layout,
 * headers and parameter building as RankingContentFragment, but with a single endpoint,
 * reqSelfCount, and with TeamRankingAdapter. initEventAndData sets type 1 and the current year and
 * month, sends the first request, then attaches the adapter and its empty-data observer. Responses
 * replace the adapter data, and the observer shows or hides the error stub based on the row count.
 * Header clicks and the public reqSelfCount both reuse the stored sort key, type, year and month.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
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
import com.galnovex.cyximextendlib.ui.spread.adapter.TeamRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 分销排名监测
 */

public class RankingTeamFragment extends BaseFragment {
    @BindView(R2.id.rpf_tv_type) TextView rpfTvType;
    @BindView(R2.id.rpf_tv_fxl) TextView rpfTvFxl;
    @BindView(R2.id.rpf_tv_lll) TextView rpfTvLll;
    @BindView(R2.id.rpf_tv_fkl) TextView rpfTvFkl;
    @BindView(R2.id.rpf_tv_zxl) TextView rpfTvZxl;
    @BindView(R2.id.rpf_rv_recyclerView) RecyclerView rpfRvRecyclerView;
    @BindView(R2.id.view_error) ViewStub mViewError;

    private TeamRankingAdapter mAdapter;
    /**
     * Sort key for the next request; onViewClicked switches it among "share", "browse", "visit"
     * and "consult".
     */
    private String mDescField = "share";
    /**
     * Type and period of the last request, reused by header clicks; mMonth runs from 1 to 12.
     */
    private int mType;
    private int mYear;
    private int mMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so in December it yields 11, which is sent as 12.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        reqSelfCount(mDescField, mType, mYear, mMonth);
        // Each row uses item_ranking_layout; initListener registers the data observer on this same
        // instance.
        mAdapter = new TeamRankingAdapter(R.layout.item_ranking_layout);
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A whole-list change with no rows shows the error stub and message; otherwise the
                // stub is hidden.
                if (mAdapter.getData().size() == 0) {
                    showErrorView();
                } else {
                    hideErrorView();
                }
            }
        });
    }

    /**
     * Public way to change type and period; they are stored before requesting so the next header
     * tap keeps them, while the sort key stays as last chosen.
     */
    public void reqSelfCount(int type, int year, int month) {
        this.mType = type;
        this.mYear = year;
        this.mMonth = month;
        reqSelfCount(mDescField, type, year, month);
    }

    private void reqSelfCount(final String desField, final int type, final int year, final int month) {
        final HashMap<String, Object> map = commonParamBuild(desField, type, year, month);

        // There is no manager flag here, so this endpoint is always used; bindToLifecycle ties the
        // subscription to the fragment's lifecycle.
        RetrofitClient.getApiService().reqSelfCount(map)
                .compose(bindToLifecycle())
                .compose(new NetworkNoViewTransformer<>())
                .subscribe(new RxCallback<SelfCountBean>() {
                    @Override
                    public void onSuccess(@Nullable SelfCountBean selfCountBean) {
                        // A null body or null rows leave the current list and the empty-view state
                        // unchanged.
                        if (selfCountBean != null && selfCountBean.getRows() != null) {
                            mAdapter.setNewData(selfCountBean.getRows());
                        }
                    }
                });
    }

    @NotNull
    private HashMap<String, Object> commonParamBuild(String desField, int type, int year, int month) {
        HashMap<String, Object> map = new HashMap<>();
        // One descending flag per known key; any other key adds no sort flag.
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
        // Always page 1 with page size 500, so only a single page is fetched.
        map.put("currentPage", 1);
        map.put("pageSize", 500);
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        return map;
    }

    /**
     * Same mapping as in RankingContentFragment: fxl to "share", lll to "browse", fkl to "visit",
     * zxl to "consult". The tapped header is highlighted and given the sort icon, the rest are
     * reset, and then the ranking reloads.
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
        // The reload uses the stored type, year and month with the newly chosen key.
        reqSelfCount(mDescField, mType, mYear, mMonth);
    }

    /**
     * Bounds must be set because setCompoundDrawables uses them as given; passing 0 removes any
     * right drawable.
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
     * On the first VISIBLE, the ViewStub inflates its layout; the text goes to a view found in the
     * host activity, not in this fragment's layout.
     */
    private void showErrorView() {
        if (mViewError != null) {
            mViewError.setVisibility(View.VISIBLE);
        }
        TextView textView = getActivity().findViewById(R.id.spread_tv_error_toast);
        textView.setText(StringUtils.getString(R.string.common_empty_data));
    }
}
