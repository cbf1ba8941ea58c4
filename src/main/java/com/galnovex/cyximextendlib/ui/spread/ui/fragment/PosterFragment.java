/*
 * Shows posters in a looping banner kept in step with a three-tab bar, each tab standing for one
 * template type code. Startup requests the poster list. onPosterResult shows an empty-data view or
 * fills the banner, then moves the tab bar to the first tab whose type is present. Swiping to a
 * page selects the tab of that page's type. Picking a tab jumps to the first poster of its type.
 * Buttons open the user's posters or start creating a poster from the one on screen.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.adapter.PosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.PosterPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

/**
 * 描述 海报Fragment
 *
 */
public class PosterFragment extends RefreshFragment<PosterPresenter> implements PosterContract.View {

    @BindView(R.id.pf_stl_title)
    SegmentTabLayout pfStlTitle;

    @BindView(R.id.pf_vp_viewPager)
    BannerViewPager<PosterBean, PosterPagerAdapter> pfVpViewPager;

    @BindView(R.id.view_error)
    ViewStub mViewError;

    /**
     * Posters from the last non-empty response; null before that, and left unchanged when a later
     * response is empty.
     */
    private List<PosterBean> mData;

    /**
     * Tab i stands for template type 20311001 + i everywhere in this class: 0 for 20311001, 1 for
     * 20311002, 2 for 20311003.
     */
    private String[] mTabTitle = {"品牌", "活动", "节日"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        pfStlTitle.setTabData(mTabTitle);
        pfVpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page events can arrive before any posters are stored; with nothing to look up
                // they are ignored.
                if (Judge.isEmpty(mData)) {
                    return;
                }
                // A page whose type is none of the three codes leaves the current tab as it is.
                switch (mData.get(position).getTemplateType()) {
                    case 20311001:
                        pfStlTitle.setCurrentTab(0);
                        break;
                    case 20311002:
                        pfStlTitle.setCurrentTab(1);
                        break;
                    case 20311003:
                        pfStlTitle.setCurrentTab(2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pfStlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The default applies to any position outside 0 to 2.
                int selectTabType = 20311001;

                switch (position) {
                    case 0:
                        selectTabType = 20311001;
                        break;
                    case 1:
                        selectTabType = 20311002;
                        break;
                    case 2:
                        selectTabType = 20311003;
                        break;
                }

                // Without posters there is nothing to jump to, so the tab change only moves the
                // tab bar.
                if (Judge.isEmpty(mData)) {
                    return;
                }

                // Jumps without animation to the first poster of the chosen type; if no poster has
                // that type the banner stays on its current page.
                for (int i = 0; i < mData.size(); i++) {
                    if (selectTabType == mData.get(i).getTemplateType()) {
                        pfVpViewPager.setCurrentItem(i, false);
                        break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        getPresenter().reqPosterList();
    }

    @OnClick({R.id.pf_ll_goto_myPoster, R.id.pf_ll_created_myPoster})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pf_ll_goto_myPoster) {
            startActivity(MyPosterActivity.class);
        }
        // Creating needs a current poster, so with no posters stored the click does nothing.
        if (id == R.id.pf_ll_created_myPoster) {
            if (Judge.isEmpty(mData)) {
                return;
            }
            int currentItem;
            //控制越界
            if (mData.size() < pfVpViewPager.getCurrentItem()) {
                currentItem = 0;
            } else {
                currentItem = pfVpViewPager.getCurrentItem();
            }
            // The case URL of the poster on screen is handed to CreatePosterActivity under the key
            // imageUrl.
            String caseUrl = mData.get(currentItem).getCaseUrl();
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", caseUrl);
            startActivity(CreatePosterActivity.class, bundle);
        }
    }

    /**
     * 有数据时，隐藏错误页
     */
    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    /**
     * 数据为空，显示错误页
     */
    private void showErrorView() {
        // Making a ViewStub visible inflates its layout, which is why the tip TextView is looked
        // up only afterwards, and in the activity's view tree.
        mViewError.setVisibility(View.VISIBLE);
        TextView toastTips = getActivity().findViewById(R.id.spread_tv_error_toast);
        toastTips.setText(StringUtils.getString(R.string.common_empty_data));
    }

    @Override
    public void onPosterResult(List<PosterBean> data) {
        if (data == null || data.isEmpty()) {
            showErrorView();
        } else {
            hideErrorView();
            mData = data;
            // The banner hides its indicator, does not auto-play, loops and spaces pages 18dp
            // apart; each page is built by a new PosterPagerAdapter and create hands over the
            // list.
            pfVpViewPager.setIndicatorVisibility(View.GONE)
                    .setAutoPlay(false)
                    .setCanLoop(true)
                    .setPageStyle(8)
                    .setPageMargin(BannerUtils.dp2px(18))
                    .setHolderCreator(() -> new PosterPagerAdapter(getActivity())).create(mData);
        }
        // Runs on both branches; when no posters are stored it returns at once.
        initStlPos();
    }

    private void initStlPos() {
        // Picks the first tab, in tab order, whose type occurs anywhere in mData. For example,
        // posters of types 20311003 and 20311002 select tab 1, because 20311002 is checked before
        // 20311003.
        int[] type = {20311001, 20311002, 20311003};
        if (Judge.isEmpty(mData)) {
            return;
        }
        for (int i = 0; i < type.length; i++) {
            for (int j = 0; j < mData.size(); j++) {
                if (type[i] == mData.get(j).getTemplateType()) {
                    pfStlTitle.setCurrentTab(i);
                    return;
                }
            }

        }
    }
}
