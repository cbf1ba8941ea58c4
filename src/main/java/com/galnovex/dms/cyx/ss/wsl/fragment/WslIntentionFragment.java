/*
 * Builds a three-page screen: a ViewPager of three child fragments, a header row that marks the
 * selected page with text size, color and an underline, and red dots driven by a count request.
 * onCreateView binds the views and starts the count request, then creates the pages, wires the
 * listeners and lays out the shortcut row from the stored role; each step reads fields that the
 * one before it set. Every activity started here uses request code REFRESH_DATA, and returning
 * from any of them re-runs the count request. So does a CustomerInfoDetailBean event. A
 * JUMP_ACTION argument can choose which page opens first.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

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
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.ui.search.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.ui.WslManagerJiPanActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 潜客
 */
public class WslIntentionFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {


    /**
     * Root view inflated in onCreateView; the same object is returned to the framework.
     */
    private View view;
    private ViewPager vpIntention;
    /**
     * Red dots for header tabs 0, 1 and 2, shown or hidden only by getNewRedCount.
     */
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;
    /**
     * Underlines under the three header tabs; titleColorVisible gives exactly one of them the
     * select drawable.
     */
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private ImageView imgLineThree;
    /**
     * Header titles; the selected one is drawn at 18sp in color_2f2f2f and the other two at 15sp
     * in grey.
     */
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    /**
     * Header click targets; onClick maps ll_one, ll_two and ll_three to pages 0, 1 and 2.
     */
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private LinearLayout llThree;
    /**
     * Pages in pager index order: 0 myWork, 1 jiPanFragment, 2 myAppointment. goToPage, onClick
     * and titleColorVisible all depend on this order.
     */
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private TextView tvSearch;
    private LinearLayout ll_main;
    /**
     * Page references are kept next to the list so goToPage can hand a JUMP_ACTION bundle to one
     * specific page.
     */
    private WslJiPanFragment jiPanFragment;
    private WslTaskFragment myWork;
    private WslSubscribeFragment myAppointment;
    /**
     * Request code 11. onActivityResult matches on this value alone and ignores resultCode, so
     * coming back from any launched screen, even after a cancel, refreshes the dots.
     */
    private static int REFRESH_DATA = 11;
    //图片
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    //文字
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    //按钮点击事件需要的控件
    private LinearLayout llJumpOne;
    private LinearLayout llJumpTwo;
    private LinearLayout llJumpThree;
    /**
     * llJumpFour gets a click listener in every role layout, but no code here changes its
     * visibility, so the layout file decides whether it shows.
     */
    private LinearLayout llJumpFour;
    //分隔线
    private View viewLine1;
    private View viewLine2;
    private View viewLine3;
    /**
     * Hidden by each of the four role layout methods that showPop chooses between.
     */
    private TextView tvIntention;

    @Override
    protected void onFragmentFirstVisible() {
        // With no arguments there is no jump request, and the pager stays on its default first
        // page.
        if (getArguments() == null)
            return;
        // A null or empty action is skipped, so goToPage only receives a non-empty code.
        String jumpAction = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(jumpAction))
            goToPage(jumpAction);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hide and show transactions keep the existing view, so onCreateView does not run again.
     * Reapplying immersive mode here restores the status bar look each time the fragment comes
     * back into view.
     */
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
        // Inflated without a parent, so the root element's layout attributes have no parent to
        // resolve against. The framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_intention_wsl, null);
        // initView must run first: it binds vpIntention, ll_main and the header views that every
        // later call uses, and it starts the dot request.
        initView(view);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPadding(getActivity(), ll_main);
        // initFragment needs vpIntention from initView to attach the adapter.
        initFragment();
        initListener();

        // showPop runs last because it reads sp and fills the iv, tv and llJump views that
        // initView bound.
        showPop();
        return view;
    }

    /**
     * 根据跳转动作切换到对应的页签
     */
    public void goToPage(String jumpAction) {
        // An action is routed by a substring test on the list text, not by splitting on commas.
        // For example, "7" matches the first list and goes to page 0. "15" does not appear in the
        // first string, matches the second and goes to page 2. An action found in neither string
        // changes nothing. myWork, myAppointment and vpIntention are read without null checks, so
        // initFragment must already have run.
        if ("6,7,8,9,10,11,12,18,19,20,21,22,23,24,25,26,27".contains(jumpAction)) {
            // This bundle replaces the one set in initFragment, so the page loses fragmentType "0"
            // and holds only JUMP_ACTION.
            Bundle bundle = new Bundle();
            bundle.putString("JUMP_ACTION", jumpAction);
            myWork.setArguments(bundle);
            // Changing the page fires onPageSelected, which restyles the header.
            vpIntention.setCurrentItem(0);
        } else if ("13,14,15,16,17".contains(jumpAction)) {
            Bundle bundle = new Bundle();
            bundle.putString("JUMP_ACTION", jumpAction);
            myAppointment.setArguments(bundle);
            vpIntention.setCurrentItem(2);
        }
    }

    private void initView(View view) {
        // Every lookup assumes the id exists in fragment_intention_wsl. A missing id leaves a null
        // field, and the later listener or setText calls on it fail.
        vpIntention = (ViewPager) view.findViewById(R.id.vp_intention);
        imgOne = (ImageView) view.findViewById(R.id.img_one);
        imgTwo = (ImageView) view.findViewById(R.id.img_two);
        imgThree = (ImageView) view.findViewById(R.id.img_three);
        imgLineOne = (ImageView) view.findViewById(R.id.img_line_one);
        imgLineTwo = (ImageView) view.findViewById(R.id.img_line_two);
        imgLineThree = (ImageView) view.findViewById(R.id.img_line_three);
        tvOne = (TextView) view.findViewById(R.id.tv_one);
        tvTwo = (TextView) view.findViewById(R.id.tv_two);
        tvThree = (TextView) view.findViewById(R.id.tv_three);
        llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        llThree = (LinearLayout) view.findViewById(R.id.ll_three);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        //图片
        iv1 = (ImageView) view.findViewById(R.id.iv_1);
        iv2 = (ImageView) view.findViewById(R.id.iv_2);
        iv3 = (ImageView) view.findViewById(R.id.iv_3);
        iv4 = (ImageView) view.findViewById(R.id.iv_4);
        //文字
        tv1 = (TextView) view.findViewById(R.id.tv_1);
        tv2 = (TextView) view.findViewById(R.id.tv_2);
        tv3 = (TextView) view.findViewById(R.id.tv_3);
        tv4 = (TextView) view.findViewById(R.id.tv_4);
        //分隔线
        viewLine1 = (View) view.findViewById(R.id.view_line1);
        viewLine2 = (View) view.findViewById(R.id.view_line2);
        viewLine3 = (View) view.findViewById(R.id.view_line3);
        llJumpOne = (LinearLayout) view.findViewById(R.id.ll_jump_one);
        llJumpTwo = (LinearLayout) view.findViewById(R.id.ll_jump_two);
        llJumpThree = (LinearLayout) view.findViewById(R.id.ll_jump_three);
        llJumpFour = (LinearLayout) view.findViewById(R.id.ll_jump_four);
        tvIntention = (TextView) view.findViewById(R.id.tv_intention);


        // Called after all lookups so that the onNext handler finds imgOne, imgTwo and imgThree
        // already bound.
        getNewRedCount();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Each page gets its own bundle whose fragmentType "0", "1" or "2" equals its pager index.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentType", "0");
        myWork = new WslTaskFragment();
        myWork.setArguments(bundle);
        Bundle jiPanBundle = new Bundle();
        jiPanBundle.putString("fragmentType", "1");
        jiPanFragment = new WslJiPanFragment();
        jiPanFragment.setArguments(jiPanBundle);
        Bundle myAppointmentBundle = new Bundle();
        myAppointmentBundle.putString("fragmentType", "2");
        myAppointment = new WslSubscribeFragment();
        myAppointment.setArguments(myAppointmentBundle);
        // The order of these adds fixes the pager indices. Reordering them would send goToPage's
        // setCurrentItem(0) and setCurrentItem(2) to other pages and break the header mapping.
        fragments.add(myWork);
        fragments.add(jiPanFragment);
        fragments.add(myAppointment);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    private void initListener() {
        // setOnPageChangeListener holds a single listener, so a later call would replace this one.
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        // Search is launched with REFRESH_DATA, so returning from it refreshes the dots.
        tvSearch.setOnClickListener(this);
        tvIntention.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each position maps to the header index of the same number; any other position leaves the
     * header as it is.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            titleColorVisible(0);
        } else if (position == 1) {
            titleColorVisible(1);
        } else if (position == 2) {
            titleColorVisible(2);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Any position other than 0, 1 or 2 changes nothing. Each branch sets all three titles and all
     * three underlines, so no styling from the previous selection is left behind.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            // setTextSize(float) is in sp, so this is 18sp against 15sp for the unselected titles.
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

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The header is styled here as well as in onPageSelected, because ViewPager reports a
            // selection only when the current item actually changes. Tapping the tab that is
            // already current still restyles it.
            case R.id.ll_one:
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.ll_three:
                titleColorVisible(2);
                vpIntention.setCurrentItem(2);
                break;
            case R.id.tv_search:
                Intent intentSearch = new Intent(getContext(), IntentionSearchActivity.class);
                startActivityForResult(intentSearch, REFRESH_DATA);
                break;
        }
        // Tracking runs for every click, including ids that have no case above, such as
        // tv_intention.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Maps three counts from the summary to the header dots: taskCount to imgOne (page 0),
     * basalTaskCount to imgTwo (page 1), reservation to imgThree (page 2). A dot shows only when
     * its count is non-empty and parses above zero, so "3" shows it while "0" or an empty value
     * hides it. Integer.parseInt throws NumberFormatException for non-integer text such as "3.0".
     * An unsuccessful response or null data leaves every dot as it was.
     */
    public void getNewRedCount() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {

                    @Override
                    public void onNext(AppNewRedDataBean appNewRedDataBean) {
                        if (appNewRedDataBean.isSuccess() && appNewRedDataBean.getData() != null ) {
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount())) {
                                if (Integer.parseInt(appNewRedDataBean.getData().getTaskCount()) > 0) {
                                    imgOne.setVisibility(View.VISIBLE);
                                } else {
                                    imgOne.setVisibility(View.GONE);
                                }
                            } else {
                                imgOne.setVisibility(View.GONE);
                            }
                            // The reservation count drives the third tab's dot, not the second.
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getReservation())) {
                                if (Integer.parseInt(appNewRedDataBean.getData().getReservation()) > 0) {
                                    imgThree.setVisibility(View.VISIBLE);
                                } else {
                                    imgThree.setVisibility(View.GONE);
                                }
                            } else {
                                imgThree.setVisibility(View.GONE);
                            }

                            // basalTaskCount drives the middle dot; it is checked after
                            // reservation, but each check touches only its own dot.
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getBasalTaskCount())) {
                                if (Integer.parseInt(appNewRedDataBean.getData().getBasalTaskCount()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);
                                } else {
                                    imgTwo.setVisibility(View.GONE);
                                }
                            } else {
                                imgTwo.setVisibility(View.GONE);
                            }
                            // Runs after the per-count checks and can only hide dots, never show
                            // them. Once any of the five fields is non-empty, it treats an empty
                            // basalTaskCount, taskCount or reservation as zero and parses the
                            // others, so those must then hold integers. With "0", "0", "0" every
                            // dot is hidden.
                            if ((!TextUtils.isEmpty(appNewRedDataBean.getData().getReceptionCount())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getReservation())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getUndisposedCount())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getBasalTaskCount()))
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getBasalTaskCount()) || Integer.parseInt(appNewRedDataBean.getData().getBasalTaskCount()) == 0)
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount()) || Integer.parseInt(appNewRedDataBean.getData().getTaskCount()) == 0)
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getReservation()) || Integer.parseInt(appNewRedDataBean.getData().getReservation()) == 0)) {
                                imgOne.setVisibility(View.GONE);
                                imgTwo.setVisibility(View.GONE);
                                imgThree.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; resultCode and data are not read.
        if (requestCode == REFRESH_DATA) {
            // Refreshes this fragment's dots, then asks the host for its own dot refresh. The
            // following cast requires the host activity to be MainActivityNew; any other host
            // throws ClassCastException.
            getNewRedCount();
            ((MainActivityNew) getActivity()).getManagerDot();
        }
    }

    /**
     * Delivered on the main thread, so view updates from getNewRedCount are allowed here. The
     * event's content is not read; it only triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean customerInfoDetailBean) {
        getNewRedCount();
    }

    // 根据当前角色配置右侧入口
    private void showPop() {
        // currentRole is compared by exact string equality and read once per check. A two-role
        // value is accepted in either order ("A,B" or "B,A"). Any other value, including a missing
        // one that defaults to "", falls to the last layout.
        if ("10061015".equals(sp.getString("currentRole", ""))) {
            isuzuZhanUIAction();
        } else if ("10061012,10061015".equals(sp.getString("currentRole", ""))
                || "10061015,10061012".equals(sp.getString("currentRole", ""))) {
            zhanWangIsuzuAndCyxUIAction();
        } else if ("10061011,10061015".equals(sp.getString("currentRole", ""))
                || "10061015,10061011".equals(sp.getString("currentRole", ""))) {
            zhanQianIsuzuUIAction();
        } else {
            zhanWangQianIsuzuUIAction();
        }
    }

    /**
     * Single-role layout: shows the first three entries, with a creation sheet behind the first
     * one.
     */
    private void isuzuZhanUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);
        tv1.setText("潜客录入");
        tvIntention.setVisibility(View.GONE);
        // A tap opens a bottom selection: selectNum 1 opens AddCustomerActivityWsl, 2 opens
        // AddArchievActivity, and any other value does nothing. The fast-click guard is checked
        // only after a choice, so the sheet itself can open on every tap.
        llJumpOne.setOnClickListener(v -> {
            BottomUIUtils.wslSelectView(getActivity(), selectNum -> {
                if (1 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 潜客创建
                        startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                    }

                } else if (2 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 电子建档
                        startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                    }

                }
            });
            // Tracking records the tap that opened the sheet, not the choice made inside it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv2.setText("潜客管理");
        tv3.setText("库存查询");
        llJumpTwo.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpThree.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpFour.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), WslManagerJiPanActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void zhanWangIsuzuAndCyxUIAction() {
        // llJumpOne is hidden in this layout, so the SearchClueActivity icon, text and listener
        // set below stay out of sight.
        llJumpOne.setVisibility(View.GONE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);
        tv1.setText("线索查询");
        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
        tv2.setText("潜客管理");
        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv3.setText("库存查询");
        // This layout has no creation sheet; the first entry would open clue search directly.
        llJumpOne.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpTwo.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpThree.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpFour.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), WslManagerJiPanActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void zhanQianIsuzuUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);
        tv1.setText("潜客录入");
        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
        tv2.setText("潜客管理");
        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv3.setText("库存查询");
        // Same sheet as the single-role layout, with a different isFrom tag for the create screen.
        llJumpOne.setOnClickListener(v -> {
            BottomUIUtils.wslSelectView(getActivity(), selectNum -> {
                if (1 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 潜客创建
                        startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                    }

                } else if (2 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 电子建档
                        startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                    }

                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpTwo.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpThree.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpFour.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), WslManagerJiPanActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Fallback for any role value not matched above, including none stored; it shows the same
     * entries and tags as the single-role layout.
     */
    private void zhanWangQianIsuzuUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);
        tv1.setText("潜客录入");
        tv2.setText("潜客管理");
        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv3.setText("库存查询");
        // The sheet and its fast-click guard work as in the single-role layout: selectNum 1
        // creates, 2 archives, anything else is ignored.
        llJumpOne.setOnClickListener(v -> {
            BottomUIUtils.wslSelectView(getActivity(), selectNum -> {
                if (1 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 潜客创建
                        startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                    }

                } else if (2 == selectNum) {
                    if (!UIUtils.isFastClick()) {
                        // 电子建档
                        startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                    }

                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Listeners are set in a different order than in the other layouts, but each view still
        // ends up with exactly one listener.
        llJumpThree.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpTwo.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llJumpFour.setOnClickListener(v -> {
            if (!UIUtils.isFastClick()) {
                startActivityForResult(new Intent(getActivity(), WslManagerJiPanActivity.class), REFRESH_DATA);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
