package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity;
import com.galnovex.dms.cyx.ss.ui.clue.TelFlowListActivity;
import com.galnovex.dms.cyx.ss.ui.search.SearchAllActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two-tab pager (tele-sales tasks and appointments) with shortcut buttons and red dots driven by
 * server counts.
 */
public class IntentionFragmentConsultantTELNew extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Fixed at "wsl", so the BRAND checks below always take the "wsl" path: llJumpOne opens
     * AddArchievActivity and tv3 shows "潜客管理".
     */
    private static final String BRAND = "wsl";
    private View view;
    private ViewPager vpIntention;
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private TextView tvOne;
    private TextView tvTwo;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private TextView tvSearch;
    private LinearLayout ll_main;
    private LinearLayout tvMore;
    private ImageView iv1;
    private TextView tv3;
    private LinearLayout llJumpOne;
    private LinearLayout llJumpThree;
    private static int REFRESH_DATA = 11;
    private TelTaskFragment myWork;
    private TelSubscribeFragment myAppointment;
    private TextView tvIntention;

    /**
     * A JUMP_ACTION passed in the arguments opens the matching tab the first time the fragment
     * becomes visible.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() == null) {
            return;
        }
        String jumpAction = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(jumpAction)) {
            goToPage(jumpAction);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void goToPage(String jumpAction) {
        Bundle bundle = new Bundle();
        bundle.putString("JUMP_ACTION", jumpAction);
        // Membership is a substring test on the comma list, not a split; the first list is checked
        // first, so any text inside it selects page 0.
        if ("6,7,8,9,10,11,12,18,19,20,21,22,23,24,25,26,27".contains(jumpAction)) {
            myWork.setArguments(bundle);
            vpIntention.setCurrentItem(0);
        } else if ("13,14,15,16,17".contains(jumpAction)) {
            myAppointment.setArguments(bundle);
            vpIntention.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        view = inflater.inflate(R.layout.fragment_intention_tel, null);
        initView(view);
        StatusBarUtil.immersive(getActivity());
        // Padding goes on ll_main after immersive mode so content clears the status bar.
        StatusBarUtil.setPadding(getActivity(), ll_main);
        initFragment();
        initListener();
        return view;
    }


    private void initView(View view) {
        vpIntention = (ViewPager) view.findViewById(R.id.vp_intention);
        imgOne = (ImageView) view.findViewById(R.id.img_one);
        imgTwo = (ImageView) view.findViewById(R.id.img_two);
        imgLineOne = (ImageView) view.findViewById(R.id.img_line_one);
        imgLineTwo = (ImageView) view.findViewById(R.id.img_line_two);
        tvOne = (TextView) view.findViewById(R.id.tv_one);
        tvTwo = (TextView) view.findViewById(R.id.tv_two);
        llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        tvMore = (LinearLayout) view.findViewById(R.id.tv_more);
        llJumpOne = (LinearLayout) view.findViewById(R.id.ll_jump_one);
        llJumpThree = (LinearLayout) view.findViewById(R.id.ll_jump_three);
        tv3 = (TextView) view.findViewById(R.id.tv_3);
        tvIntention = (TextView) view.findViewById(R.id.tv_intention);
        iv1 = (ImageView) view.findViewById(R.id.iv_1);
        if ("wsl".equals(BRAND)) {
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_keliudengji);
        } else {
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_xiansuochaxun);
        }
        showPop();
        getNewRedCount();
    }

    /**
     * Tabs are built only for role "10061012"; for any other role the pager is empty and myWork
     * and myAppointment stay null, so goToPage relies on this role.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        String currentRole = sp.getString("currentRole", "");
        if (currentRole.equals("10061012")) {//电销专员
            //我的工作
            Bundle myWorkBundle = new Bundle();
            myWorkBundle.putString("fragmentType","0");
            myWork = new TelTaskFragment();
            myWork.setArguments(myWorkBundle);
            //我的预约
            Bundle myAppointmentBundle = new Bundle();
            myAppointmentBundle.putString("fragmentType","1");
            myAppointment = new TelSubscribeFragment();
            myAppointment.setArguments(myAppointmentBundle);
            fragments.add(myWork);
            fragments.add(myAppointment);
        }
        // The child fragment manager keeps the tab fragments owned by this fragment.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    private void initListener() {
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llJumpOne.setOnClickListener(this);
        llJumpThree.setOnClickListener(this);
        tvIntention.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Title styling follows swipes as well as tab clicks.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            titleColorVisible(0);
        } else if (i == 1) {
            titleColorVisible(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Selected title is 18sp dark with the selected underline; the other is 15sp grey.
     */
    private void titleColorVisible(int index) {
        if (index == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == index) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.tv_search:
                // Every screen opened here uses REFRESH_DATA, so returning from any of them
                // re-fetches the counts.
                startActivityForResult(new Intent(getActivity(), SearchAllActivity.class).putExtra("isCome", "IntentionFragmentConsultantTELNew"), REFRESH_DATA);
                break;
            case R.id.tv_intention:
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(getActivity(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"), REFRESH_DATA);
                }
                break;
            case R.id.ll_jump_one:
                if (!UIUtils.isFastClick()) {
                    if ("wsl".equals(BRAND)) {
                        startActivityForResult(new Intent(getActivity(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"), REFRESH_DATA);
                    } else {
                        startActivityForResult(new Intent(getContext(), SearchClueActivity.class), REFRESH_DATA);
                    }
                }
                break;
            case R.id.ll_jump_three:
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(getContext(), TelFlowListActivity.class), REFRESH_DATA);
                }
                break;
        }
        // Tracking runs after the switch for every click, including ids with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPop() {
        if ("arcfox".equals(BRAND) || "beijing".equals(BRAND) || "bq".equals(BRAND)) {
            tv3.setText("客档管理");
        } else {
            tv3.setText("潜客管理");
        }
    }


    public void getNewRedCount() {
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {
                    @Override
                    public void onNext(AppNewRedDataBean t) {
                        // A failed reply or null data leaves both dots as they were.
                        if (t.isSuccess()) {
                            if (t.getData() == null) {
                                return;
                            } else {
                                // A dot shows only when its count is non-empty and above zero;
                                // empty or zero hides it.
                                if (!TextUtils.isEmpty(t.getData().getTaskCount())) {
                                    if (Integer.parseInt(t.getData().getTaskCount()) > 0) {
                                        imgOne.setVisibility(View.VISIBLE);

                                    } else {
                                        imgOne.setVisibility(View.GONE);
                                    }
                                } else {
                                    imgOne.setVisibility(View.GONE);
                                }
                                if (TextUtils.isEmpty(t.getData().getReservation())) {
                                    imgTwo.setVisibility(View.GONE);

                                } else if (Integer.parseInt(t.getData().getReservation()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(t.getData().getReservation()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);

                                }else {
                                    imgTwo.setVisibility(View.GONE);
                                }

                            }

                        }
                    }
                });
    }

    /**
     * Delivered on the main thread for each posted CustomerInfoDetailBean, so the counts are
     * re-fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean event) {
        Log.e("eventBus", "来来来");
        getNewRedCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, cancel included, refreshes the counts and the host's dot; the host is
        // assumed to be MainActivityNew.
        if (requestCode == REFRESH_DATA) {
            getNewRedCount();
            ((MainActivityNew) getActivity()).getManagerDot();
        }
    }
}
