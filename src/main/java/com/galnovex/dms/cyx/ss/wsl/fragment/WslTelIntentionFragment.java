/*
 * Hosts a two-page intention list: a ViewPager with a task page at index 0 and a subscribe page at
 * index 1, plus two tab headers whose styling follows the selected page. onCreateView binds the
 * views, builds the pages and wires the listeners, and initView also starts a request for badge
 * counts that toggles the red dots over the two tabs. The jump entries, search and add buttons
 * open other screens with one shared request code, and any result for that code refetches the
 * counts and asks the host activity to refresh its own dot. A JUMP_ACTION argument read on first
 * visibility is passed to one page, and that page is selected.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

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
 * @Description: 意向清单
 */
public class WslTelIntentionFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager vpIntention;

    private ImageView imgOne;

    private ImageView imgTwo;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private TextView tvOne;
    private TextView tvTwo;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private LinearLayout llJumpOne;
    private LinearLayout llJumpThree;
    private TextView tvSearch;

    /**
     * Page order in this list is the ViewPager index order, myWork at 0 and myAppointment at 1;
     * goToPage, onPageSelected and the tab clicks all rely on it.
     */
    private List<Fragment> fragments;
    private WslTelTaskFragment myWork;
    private WslTelSubscribeFragment myAppointment;

    private BaseViewpagerAdapter adapter;
    private LinearLayout ll_main;
    private LinearLayout tvMore;
    private TextView tvIntention;
    private ImageView iv1;
    private TextView tv3;
    private View view;


    @Override
    protected void onFragmentFirstVisible() {
        // Without arguments there is no jump action to forward.
        if (getArguments() == null) {
            return;
        }
        String jumpAction = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(jumpAction)) {
            goToPage(jumpAction);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the immersive status bar each time the fragment becomes visible again
            // after being hidden.
            StatusBarUtil.immersive(getActivity());
        }
    }

    /**
     * 跳转页面
     *
     * @param jumpAction
     */
    public void goToPage(String jumpAction) {
        // The action is matched as a substring of the comma-separated list, so for example "19" is
        // found inside "...18,19,20..." and routes to the task page; an action found in neither
        // list changes nothing. myWork and vpIntention must already exist, so this works only
        // after onCreateView has run.
        if ("6,7,8,9,10,11,12,18,19,20,21,22,23,24,25,26,27".contains(jumpAction)) {
            Bundle bundle = new Bundle();
            bundle.putString("JUMP_ACTION", jumpAction);
            // The new bundle holds only JUMP_ACTION and takes the place of the one set in
            // initFragment.
            myWork.setArguments(bundle);
            vpIntention.setCurrentItem(0);
        } else if ("13,14,15,16,17".contains(jumpAction)) {
            Bundle bundle = new Bundle();
            bundle.putString("JUMP_ACTION", jumpAction);
            myAppointment.setArguments(bundle);
            vpIntention.setCurrentItem(2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        view = inflater.inflate(R.layout.fragment_intention_tel_wsl, null);
        // initView must run first, because the status bar padding, initFragment and initListener
        // all use the views it binds.
        initView(view);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPadding(getActivity(), ll_main);
        initFragment();
        initListener();

        return view;
    }

    private void initView(View view) {
        vpIntention = view.findViewById(R.id.vp_intention);
        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgLineOne = view.findViewById(R.id.img_line_one);
        imgLineTwo = view.findViewById(R.id.img_line_two);
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        llOne = view.findViewById(R.id.ll_one);
        llTwo = view.findViewById(R.id.ll_two);
        tvSearch = view.findViewById(R.id.tv_search);
        ll_main = view.findViewById(R.id.ll_main);
        tvMore = view.findViewById(R.id.tv_more);
        llJumpOne = view.findViewById(R.id.ll_jump_one);
        llJumpThree = view.findViewById(R.id.ll_jump_three);
        tv3 = view.findViewById(R.id.tv_3);
        tvIntention = view.findViewById(R.id.tv_intention);
        iv1 = view.findViewById(R.id.iv_1);
        // Compares two fixed literals, so the first branch is the one taken; both branches show
        // the jump entry and differ only in its icon.
        if ("wsl".equals("wsl")) {
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_keliudengji);
        } else {
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_xiansuochaxun);
        }

        // The label and the badge request run only after every view above is bound, so the
        // request's callback finds imgOne and imgTwo set.
        showPop();
        getNewRedCount();

    }

    private void initFragment() {
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentType", "0");
        myWork = new WslTelTaskFragment();
        myWork.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("fragmentType", "1");
        myAppointment = new WslTelSubscribeFragment();
        myAppointment.setArguments(bundle2);

        fragments.add(myWork);
        fragments.add(myAppointment);

        // The child fragment manager keeps the two pages scoped to this fragment rather than to
        // the activity.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps header styling in step with swipes; a position other than 0 or 1 leaves the
        // headers unchanged.
        switch (position) {
            case 0://我的任务
                titleColorVisible(0);
                break;
            case 1:
                titleColorVisible(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * A single request code for every screen launched from onClick, so onActivityResult refreshes
     * after any of them returns.
     */
    private static int REFRESH_DATA = 11;//刷新数据 标记

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_jump_one://跳转一
                // The screen is launched only when UIUtils.isFastClick returns false.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), SearchClueActivity.class);
                    startActivityForResult(intent, REFRESH_DATA);
                }

                break;
            case R.id.ll_jump_three:
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), TelFlowListActivity.class);
                    startActivityForResult(intent, REFRESH_DATA);
                }
                break;
            case R.id.ll_one:
                // Styling is applied directly because setCurrentItem on the page already shown
                // does not fire onPageSelected; when the page does change, onPageSelected applies
                // the same styling again.
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            // Unlike the other launches, this one has no fast-click check.
            case R.id.tv_search:
                Intent intent = new Intent(getActivity(), SearchAllActivity.class).putExtra("isCome", "IntentionFragmentConsultantTELNew");
                startActivityForResult(intent, REFRESH_DATA);
                break;

            case R.id.tv_intention:
                if (!UIUtils.isFastClick()) {
                    Intent intent1 = new Intent(getActivity(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew");
                    startActivityForResult(intent1, REFRESH_DATA);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including tv_more, which has no case and falls through to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The selected header gets the dark colour at size 18 and the select underline shape, the
     * other gets the grey colour at size 15 and the normal shape; setTextSize(float) takes sp
     * units, and any value other than 0 or 1 does nothing.
     */
    private void titleColorVisible(int i) {
        if (0 == i) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == i) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }

    }

    private void showPop() {

        // Each comparison is between two different literals, so the else text is the one shown.
        if ("arcfox".equals("wsl") || "beijing".equals("wsl") || "bq".equals("wsl")) {
            tv3.setText("客档管理");
        } else {
            tv3.setText("潜客管理");
        }
    }

    /**
     * 获取新小红点
     */
    public void getNewRedCount() {
        // The API object is created from the shared Retrofit instance on every call.
        CustomerApi businessApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        (businessApi.getAppSumCount()).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AppNewRedDataBean>() {

            @Override
            public void onNext(AppNewRedDataBean bean) {
                // A failed response or missing data leaves both dots as they were.
                if (bean.isSuccess() && bean.getData() != null) {
                    if (!TextUtils.isEmpty(bean.getData().getTaskCount())) {//我的任务
                        // parseInt throws on a non-numeric count, and the exception escapes
                        // onNext; a count of "3" shows the task dot, "0" hides it.
                        if (Integer.parseInt(bean.getData().getTaskCount()) > 0) {
                            imgOne.setVisibility(View.VISIBLE);
                        } else {
                            imgOne.setVisibility(View.GONE);
                        }
                    }else {
                        imgOne.setVisibility(View.GONE);
                    }
                    // imgTwo is hidden when reservation is empty. Otherwise it
                    // follows whether reservation is above zero.
                    if (TextUtils.isEmpty(bean.getData().getReservation())) {
                        imgTwo.setVisibility(View.GONE);
                    } else {
                        if (Integer.parseInt(bean.getData().getReservation()) > 0) {//预约
                            imgTwo.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(bean.getData().getReservation()) > 0) {

                            imgTwo.setVisibility(View.VISIBLE);
                        } else {
                            imgTwo.setVisibility(View.GONE);
                        }
                    }
                    // When all five counts are empty nothing more is done; otherwise, with
                    // taskCount "0" and reservation "0", the check below hides both dots.
                    if (TextUtils.isEmpty(bean.getData().getReceptionCount()) && TextUtils.isEmpty(bean.getData().getTaskCount()) && TextUtils.isEmpty(bean.getData().getReservation()) && TextUtils.isEmpty(bean.getData().getUndisposedCount()) && TextUtils.isEmpty(bean.getData().getBasalTaskCount())) {
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.getData().getTaskCount()) && !TextUtils.isEmpty(bean.getData().getReservation())
                            && Integer.parseInt(bean.getData().getTaskCount()) == 0 && Integer.parseInt(bean.getData().getReservation()) == 0) {
                        imgOne.setVisibility(View.GONE);
                        imgTwo.setVisibility(View.GONE);


                    }
                }

            }
        });

    }

    /**
     * Any posted CustomerInfoDetailBean refetches the counts on the main thread; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean result) {
        Log.e("eventBus", "来来来");
        getNewRedCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so returning by the back key still refreshes; the
        // cast below needs the host activity to be a MainActivityNew, or it throws
        // ClassCastException.
        if (requestCode == REFRESH_DATA) {//刷新数据  ---------   获取消息角标
            getNewRedCount();
            ((MainActivityNew) getActivity()).getManagerDot();
        }
    }
}
