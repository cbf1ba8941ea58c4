/*
 * Runs a two-tab reception and appointment screen whose ViewPager holds two ReceptionFragmenNew
 * pages, told apart by a "fragmentType" argument of "0" or "1". Tapping a tab header or swiping
 * the pager both update positionFragment and restyle the headers through titleColorVisible, so the
 * field always names the page on screen. getNewRedCount asks CustomerApi.getAppSumCount for
 * pending counts and shows or hides a red dot on each tab header. Activities started with request
 * code REFRESH_DATA lead, on return, to a new badge fetch and a refresh of the page named by
 * positionFragment. A posted CustomerInfoDetailBean event also triggers a new badge fetch.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.QitanTaiSearchActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要做的--》接待页面
 */
public class IntentionFragmentRecetionNew extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.img_line_three)
    ImageView imgLineThree;
    @BindView(R.id.ll_line_three)
    LinearLayout llLineThree;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    Unbinder unbinder;
    /**
     * Pager pages in adapter order: index 0 is the reception list and index 1 the appointment
     * list, matching the tab headers.
     */
    private List<Fragment> fragments;
    /**
     * Kept as fields so onActivityResult can refresh the page that is on screen without looking it
     * up in the adapter.
     */
    private ReceptionFragmenNew fragmentOne, fragmentTwo;
    private BaseViewpagerAdapter adapter;
    private Bundle bundleToday, bundleNext;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.rb_base)
    LinearLayout rbBase;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Index of the visible pager page, written by onPageSelected and by tab clicks and read by
     * onActivityResult; only 0 and 1 occur.
     */
    private int positionFragment = 0;
    private String todayTaskSum;
    /**
     * Request code shared by the search screen and the customer entry screen, so onActivityResult
     * treats a return from either the same way.
     */
    private static int REFRESH_DATA = 11;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied;
        // the view is returned as is for the host to attach.
        View view = inflater.inflate(R.layout.activity_need_to_do_recption_new, null);
        // Binding must come before any use of the @BindView fields below, since they are null
        // until this call fills them.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.immersive(getActivity());
        // Padding ll_main after switching to an immersive status bar keeps the content from
        // drawing under the status bar.
        StatusBarUtil.setPadding(getContext(), ll_main);
        imgOne = (ImageView) view.findViewById(R.id.img_one);
        imgTwo = (ImageView) view.findViewById(R.id.img_two);
        imgThree = (ImageView) view.findViewById(R.id.img_three);
        // The layout has three tab headers; this and the next lines hide the third header with its
        // dot and underline, leaving two tabs.
        llThree.setVisibility(View.GONE);
        tvOne.setText("接待");
        tvTwo.setText("预约");
        imgThree.setVisibility(View.GONE);
        imgLineThree.setVisibility(View.GONE);
        llLineThree.setVisibility(View.GONE);
        ll_main.setBackgroundResource(R.drawable.bg_white_rect);
        llTitleLayout.setVisibility(View.GONE);

        showPop();

        getNewRedCount();
        // Builds the pager pages; initListener follows, so the pager listener is added only after
        // its adapter exists.
        initFragment();
        initListener();

        return view;
    }


    /**
     * 获取红点接口
     */
    public void getNewRedCount() {
        //获取红点
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {
                    // The response callback; a badge is shown only when the matching count parses
                    // to a number above zero.
                    @Override
                    public void onNext(AppNewRedDataBean bean) {
                        // The view may already be destroyed and unbound when the response arrives.
                        if (imgOne == null || imgTwo == null) {
                            return;
                        }
                        // A failed response or missing data leaves both dots as they already are
                        // rather than hiding them.
                        if (bean.isSuccess() && bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getReservation())) {
                                // Example: a reservation count of "3" parses to 3 and shows the
                                // dot on tab two, "0" hides it, and an empty or null string hides
                                // it without parsing. A non-numeric string makes Integer.parseInt
                                // throw NumberFormatException here.
                                if (Integer.parseInt(bean.getData().getReservation()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);
                                } else {
                                    imgTwo.setVisibility(View.GONE);
                                }
                            } else {
                                imgTwo.setVisibility(View.GONE);
                            }

                            // Same rule for the first tab, driven by the reception count.
                            if (!TextUtils.isEmpty(bean.getData().getReceptionCount())) {
                                if (Integer.parseInt(bean.getData().getReceptionCount()) > 0) {
                                    imgOne.setVisibility(View.VISIBLE);
                                } else {
                                    imgOne.setVisibility(View.GONE);
                                }
                            } else {
                                imgOne.setVisibility(View.GONE);
                            }
                        }
                    }


                });
    }

    /**
     * Both pages are the same fragment class; the "fragmentType" string ("0" for the first, "1"
     * for the second) is the only thing that sets them apart.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        bundleToday = new Bundle();
        bundleToday.putString("fragmentType", "0");
        fragmentOne = new ReceptionFragmenNew();
        fragmentOne.setArguments(bundleToday);
        bundleNext = new Bundle();
        bundleNext.putString("fragmentType", "1");
        fragmentTwo = new ReceptionFragmenNew();
        fragmentTwo.setArguments(bundleNext);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    private void initListener() {
        // Registers this class for page changes so swiping keeps the header styling and
        // positionFragment in step with the pager.
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        // llThree is hidden in onCreateView, and onClick has no case for it, tv_more or
        // tv_intention, so clicks on those are only tracked.
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvIntention.setOnClickListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 are ignored; the adapter holds only two pages.
        if (position == 0) {
            positionFragment = 0;
            titleColorVisible(0);
        } else if (position == 1) {
            positionFragment = 1;
            titleColorVisible(1);
        }
    }

    /**
     * Marks one header as selected: its label turns color_2f2f2f at 18sp with the selected
     * underline, and the others get grey 15sp text with the normal underline. For position 1,
     * tvTwo becomes 18sp and tvOne and tvThree drop to 15sp. A position outside 0 to 2 changes
     * nothing.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));

        } else if (1 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (2 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvThree.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }


    private Intent intent;
    /**
     * Search text handed to the current page's inputRefreshReception in onActivityResult.
     */
    private String input = "";// 要搜索的内容

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab clicks restyle the headers, move the pager and record the position;
            // setCurrentItem also fires onPageSelected when the page actually changes.
            case R.id.ll_one:
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                positionFragment = 0;
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                positionFragment = 1;
                break;

            // The search screen is started for a result so its return runs onActivityResult and
            // refreshes counts and the current page.
            case R.id.tv_search:
                intent = new Intent(getContext(), QitanTaiSearchActivity.class);
                startActivityForResult(intent, REFRESH_DATA);
                break;

        }
        // Runs after the switch for every click, including views with no case, so each tap on a
        // registered view is reported to Sensors Data.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 弹框
     */
    private void showPop() {
        // Both sides of the comparison are the same literal, so this condition is true and the
        // first branch runs: the registration icon is shown and tvIntention is hidden.
        if ("wsl".equals("wsl")) {
            rlNext.setVisibility(View.VISIBLE);
            tvIntention.setVisibility(View.GONE);
            ivNext.setBackgroundResource(R.mipmap.icon_intention_keliudengji);
            // Created with the host activity; it is not shown from within this method.
            TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());

            List<MenuItem> menuItems = new ArrayList<>();
            String finalContent;
            if ("wsl".equals("wsl")) {
                menuItems.add(new MenuItem(R.mipmap.icon_potential_clue_add, "潜客录入"));
                // Records which menu entry was added so the click listener below can branch on the
                // same label.
                finalContent = "潜客录入";
            } else {
                menuItems.add(new MenuItem(R.mipmap.icon_potential_clue_add, "客流登记"));
                finalContent = "客流登记";
            }

            // Chooses the action from finalContent: the passenger registration label opens
            // AddCustomerActivityWsl for a result, and the potential customer entry label opens a
            // bottom selector.
            tvIntention.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    if ("客流登记".equals(finalContent)) {
                        // UIUtils.isFastClick filters out rapid repeated taps so one tap does not
                        // start the screen twice.
                        if (!UIUtils.isFastClick()) {
                            startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                        }
                    } else if ("潜客录入".equals(finalContent)) {
                        //弹框
                        BottomUIUtils.wslSelectView(getActivity(), new BottomUIUtils.OnWSLSelectViewClick() {
                            @Override
                            public void onClick(int position) {
                                //弹框监听
                                if (1 == position) {
                                    if (!UIUtils.isFastClick()) {

                                    }
                                } else if (2 == position) {
                                    if (!UIUtils.isFastClick()) {
                                        // Started without a result code, so returning from
                                        // AddArchievActivity does not reach onActivityResult.
                                        startActivity(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentRecetionNew"));
                                    }
                                }
                            }
                        });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Unbinding clears the bound view fields; a badge response that arrives afterwards sees null
     * views, which onNext checks for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean customerInfoDetailBean) {
        // Delivered on the main thread because of ThreadMode.MAIN, so getNewRedCount can update
        // views once the response arrives; the event's contents are not read.
        getNewRedCount();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REFRESH_DATA counts, whatever resultCode is and even when data is null,
        // so cancelling the search still refreshes.
        if (REFRESH_DATA == requestCode) {
            getNewRedCount();
            // Only the page on screen is refreshed, with type "0" or "1" matching the fragmentType
            // it was given in initFragment.
            if (positionFragment == 0) {
                fragmentOne.inputRefreshReception(input, "0");
            } else if (positionFragment == 1) {
                fragmentTwo.inputRefreshReception(input, "1");
            }

        }
    }

}
