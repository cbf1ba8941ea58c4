/*
 * Shows a consultant's to-do screen: a three-page ViewPager of NeedToDoFragmentTwoSales lists,
 * created with fragmentType "0", "1" and "2", under a tab strip whose text size, color and
 * underline follow the selected page. A row of up to three shortcut slots is filled by one of
 * several layout methods, chosen from the currentRole string read from sp, and each slot opens
 * another screen with startActivityForResult under the shared request code REFRESH_DATA. When such
 * a screen returns, onActivityResult re-fetches the badge counts and tells the fragment on the
 * page held in positionFragment to refresh. The badge dots imgOne, imgTwo and imgThree are set by
 * getNewRedCount, which runs at view creation, on each CustomerInfoDetailBean event and after each
 * returned screen. goToPage can switch to a page and hand it a JUMP_ACTION code from the
 * arguments.
 */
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
import android.widget.PopupWindow;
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
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.ui.search.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own page-change listener and as the click listener for the three tab cells, tvSearch
 * and tvMore; the shortcut slots get their own anonymous listeners from the role layout methods
 * instead.
 */
public class IntentionFragmentConsultant extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * The three badge dots are looked up with findViewById in onCreateView rather than bound, and
     * only getNewRedCount changes them: imgOne follows the task count, imgTwo the reception or
     * undisposed count, imgThree the reservation count.
     */
    ImageView imgOne;
    ImageView imgTwo;
    ImageView imgThree;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.img_line_three)
    ImageView imgLineThree;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_3)
    ImageView iv3;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bindings of
     * that view.
     */
    Unbinder unbinder;

    /**
     * Holds the three page fragments in page order; the adapter is built from this list, so
     * indexes 0, 1 and 2 match ViewPager positions.
     */
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private PopupWindow mPopupWindow;

    /**
     * Direct handles to the same three fragments as the list, so onActivityResult and goToPage can
     * call inputRefreshReception or setJumpAction on one page without going through the adapter.
     */
    private NeedToDoFragmentTwoSales fragmentOne;
    private NeedToDoFragmentTwoSales fragmentTwo;
    private NeedToDoFragmentTwoSales fragmentThree;
    /**
     * Index of the page last chosen by swipe or tab tap, 0 to 2; it starts at 0, the pager's first
     * page, and decides which fragment onActivityResult refreshes.
     */
    private int positionFragment;


    @BindView(R.id.ll_jump_one)
    LinearLayout llJumpOne;
    @BindView(R.id.ll_jump_two)
    LinearLayout llJumpTwo;
    @BindView(R.id.ll_jump_three)
    LinearLayout llJumpThree;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;

    @BindView(R.id.tv_intention)
    TextView tvIntention;

    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * Argument bundles for the three pages; each carries only fragmentType, "0", "1" or "2", equal
     * to the page's position.
     */
    private Bundle bundleToday;
    private Bundle bundleNext;
    private Bundle bundleOver;


    /**
     * Used for the search launch in onClick; the shortcut listeners build their own intents
     * inline.
     */
    private Intent intent;
    /**
     * Passed to inputRefreshReception as the search text on each refresh; it starts empty and
     * nothing in this class assigns another value.
     */
    private String input = "";
    /**
     * Request code for every startActivityForResult call in this class, so onActivityResult
     * handles a return from any of those screens the same way.
     */
    private static int REFRESH_DATA = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the fragment is shown or hidden through a fragment transaction; on becoming
     * visible again it re-applies the immersive status bar, so the bar is set each time the
     * fragment returns into view and not only when the view is created.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    /**
     * Left empty, so visibility changes reported by BaseFragment start no refresh; refreshes come
     * from view creation, bus events and returned screens.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Applies the JUMP_ACTION from the arguments the first time the fragment is shown. goToPage
     * uses fragmentOne and fragmentThree, so initFragment must have run first or those fields are
     * still null.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() == null) {
            return;
        }
        String jumpAction = getArguments().getString("JUMP_ACTION");
        // TextUtils.isEmpty is true for null and for an empty string, so a bundle without the key
        // leaves the pager on page 0.
        if (!TextUtils.isEmpty(jumpAction)) {
            //显示某个fragment
            goToPage(jumpAction);
        }
    }


    /**
     * Builds the screen in a fixed order: bind views, set up the status bar, find the badge dots,
     * fill the shortcut row for the role, start the badge request, then create the pages and
     * attach listeners.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_need_to_do_consultant, null);
        // Has to run before any bound field such as ll_main or vpIntention is used below; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.immersive(getActivity());
        // Adjusts ll_main for the immersive status bar applied on the line above.
        StatusBarUtil.setPadding(getContext(), ll_main);

        // These dots are not @BindView fields, so they are found here; this must happen before
        // getNewRedCount below, whose response handler sets their visibility.
        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgThree = view.findViewById(R.id.img_three);

        mPopupWindow = new PopupWindow(getActivity());

        // Reads the role and chooses which shortcut slots, icons, labels and click targets appear;
        // it only touches bound views, so it can run before the pager exists.
        showPop();
        getNewRedCount();

        initFragment();
        initListener();

        return view;
    }

    /**
     * Creates three NeedToDoFragmentTwoSales that differ only in fragmentType and gives them, in
     * order, to a BaseViewpagerAdapter on the child fragment manager, since the pages are nested
     * inside this fragment.
     */
    private void initFragment() {
        fragments = new ArrayList<Fragment>();

        bundleToday = new Bundle();
        bundleToday.putString("fragmentType", "0");
        fragmentOne = new NeedToDoFragmentTwoSales();
        fragmentOne.setArguments(bundleToday);


        bundleNext = new Bundle();
        bundleNext.putString("fragmentType", "1");
        fragmentTwo = new NeedToDoFragmentTwoSales();
        fragmentTwo.setArguments(bundleNext);

        bundleOver = new Bundle();
        bundleOver.putString("fragmentType", "2");
        fragmentThree = new NeedToDoFragmentTwoSales();
        fragmentThree.setArguments(bundleOver);

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
        // With three pages no page has more than two neighbours, so a limit of 3 keeps every page
        // created once built and the fragment fields stay attached for refresh calls.
        vpIntention.setOffscreenPageLimit(3);
    }

    /**
     * setOnPageChangeListener replaces any earlier page listener. The shortcut slots are not wired
     * here; the role method chosen in showPop sets their listeners.
     */
    private void initListener() {
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }


    /**
     * Keeps positionFragment and the tab styling in step with swipes; with three pages only
     * positions 0, 1 and 2 arrive.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            positionFragment = 0;
            titleColorVisible(0);
        } else if (position == 1) {
            positionFragment = 1;
            titleColorVisible(1);
        } else if (position == 2) {
            positionFragment = 2;
            titleColorVisible(2);
        }
    }

    /**
     * Highlights one tab: the chosen label gets color_2f2f2f at 18 and the select underline, the
     * other two get zeplin_battle_ship_grey at 15 and the normal underline; setTextSize with a
     * float uses scaled pixels. Any other position leaves all three tabs unchanged.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18.0F);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15.0F);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15.0F);

            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));

        } else if (1 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15.0F);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18.0F);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15.0F);

            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));

        } else if (2 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15.0F);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15.0F);
            tvThree.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvThree.setTextSize(18.0F);

            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));

        }
    }

    /**
     * Scroll progress and scroll state are not needed; only onPageSelected drives the tab styling
     * and positionFragment.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Releases the ButterKnife bindings made in onCreateView; a new view created later binds again
     * and stores a new Unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A tab tap styles the tab, moves the pager and stores the position itself. setCurrentItem
     * fires onPageSelected only when the page actually changes, so tapping the tab that is already
     * current still restyles it and records the position.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_one) {
            titleColorVisible(0);
            vpIntention.setCurrentItem(0);
            positionFragment = 0;
        } else if (id == R.id.ll_three) {
            titleColorVisible(2);
            vpIntention.setCurrentItem(2);
            positionFragment = 2;
        } else if (id == R.id.ll_two) {
            titleColorVisible(1);
            vpIntention.setCurrentItem(1);
            positionFragment = 1;
        } else if (id == R.id.tv_search) {
            // The search screen returns through onActivityResult under REFRESH_DATA, which reloads
            // the badges and refreshes the current page.
            intent = new Intent(getContext(), IntentionSearchActivity.class);
            startActivityForResult(intent, REFRESH_DATA);
        }
        // Tracking runs for every tap that reaches this handler, whichever branch matched,
        // including ids that match none.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks a shortcut layout from currentRole in sp using exact string equality. A two-role value
     * is accepted in either order, e.g. "10061011,10061015" and "10061015,10061011" both take the
     * third branch; the empty default and any other value fall to the last branch. The inner
     * chains compare fixed literals, so for a given role the same layout method is chosen on every
     * call.
     */
    private void showPop() {
        // Only the exact single value "10061015" matches here; a longer value that contains it is
        // handled by the later branches or the fallback.
        if ("10061015".equals(sp.getString("currentRole", ""))) {
            if ("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")) {
                beiqiUIAction();
            } else if ("wsl".equals("wsl")) {
                isuzuUIAction();
            } else {
                cyxUIAction();
            }
        } else if ("10061012,10061015".equals(sp.getString("currentRole", "")) ||
                "10061015,10061012".equals(sp.getString("currentRole", ""))) {
            if ("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")) {
                zhanWangBeiqiUIAction();
            } else {
                zhanWangIsuzuAndCyxUIAction();
            }
        } else if ("10061011,10061015".equals(sp.getString("currentRole", "")) ||
                "10061015,10061011".equals(sp.getString("currentRole", ""))) {
            if ("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")) {
                zhanQianBeiqiUIAction();
            } else if ("wsl".equals("wsl")) {
                zhanQianIsuzuUIAction();
            } else {
                zhanQianCYXUIAction();
            }
        } else {
            if ("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")) {
                zhanWangQianBeiqiUIAction();
            } else if ("wsl".equals("wsl")) {
                zhanWangQianIsuzuUIAction();
            } else {
                zhanWangQianCYXUIAction();
            }
        }

    }

    /**
     * Three-slot layout: slot one opens SearchClueActivity, slot two
     * CustomerManagementGWActivityNew and slot three InventoryQueryActivity, with both dividers
     * shown, rlNext hidden and tvIntention visible.
     */
    private void zhanWangQianCYXUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);

        tv1.setText("线索查询");

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv2.setText("潜客管理");

        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv3.setText("库存查询");

        if ("hh".equals("wsl")) {
            llJumpThree.setVisibility(View.GONE);
        }

        // setOnClickListener replaces any earlier listener on the same view, so running a role
        // method again rewires the slots instead of stacking handlers.
        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The screen opens only when UIUtils.isFastClick returns false, so a tap it
                // reports as too quick opens nothing; the tracking call below runs either way.
                if (!UIUtils.isFastClick()) {//线索查询
                    startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpThree.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvIntention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                UIUtils.isFastClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Three-slot layout: slot one opens a bottom chooser between adding a lead and adding a visit,
     * slot two opens CustomerManagementGWActivityNew and slot three InventoryQueryActivity;
     * tvIntention is hidden and gets no listener here.
     */
    private void zhanWangQianIsuzuUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);
        tv1.setText("潜客录入");
        tv2.setText("潜客管理");
        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
        tv3.setText("库存查询");

        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The chooser itself opens on every tap with no fast-click check; the check is
                // applied on the choice. Index 1 opens AddCustomerActivityWsl, index 2 opens
                // AddArchievActivity, and any other index does nothing.
                BottomUIUtils.wslSelectView(getActivity(), new BottomUIUtils.OnWSLSelectViewClick() {
                    @Override
                    public void onClick(int index) {
                        if (1 == index) {//新增线索
                            if (!UIUtils.isFastClick()) {
                                // The launch carries an isFrom string extra and uses REFRESH_DATA,
                                // so its return refreshes badges and the current page like the
                                // other slots.
                                startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                            }
                        } else if (2 == index) {//新增来店
                            if (!UIUtils.isFastClick()) {
                                startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpThree.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {//潜客管理
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Two-slot layout: slot one opens SearchClueActivity and slot two
     * CustomerManagementGWActivityNew; viewLine2 and slot three are hidden. llJumpOne's visibility
     * is not set here, so it keeps the value from the layout.
     */
    private void zhanWangQianBeiqiUIAction() {
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.VISIBLE);

        iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);

        tv1.setText("线索查询");

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv2.setText("客档管理");

        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//线索查询
                    startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//客档管理/潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvIntention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                UIUtils.isFastClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Two-slot layout: slot one opens CustomerManagementGWActivityNew and slot two
     * InventoryQueryActivity; slot three and its divider are hidden and tvIntention is shown.
     */
    private void zhanQianCYXUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv1.setText("潜客管理");

        iv2.setImageResource(R.mipmap.icon_intention_kucunchaxun);

        tv2.setText("库存查询");

        if ("hh".equals("wsl")) {
            llJumpTwo.setVisibility(View.GONE);
        }


        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvIntention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                UIUtils.isFastClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Three-slot layout matching zhanWangQianIsuzuUIAction: a lead-or-visit chooser, customer
     * management and inventory query, with both dividers shown and tvIntention hidden.
     */
    private void zhanQianIsuzuUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);

        tv1.setText("潜客录入");

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv2.setText("潜客管理");

        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);

        tv3.setText("库存查询");

        // As elsewhere, the chooser opens without a fast-click check and only the chosen launch is
        // guarded; the chooser calls back with index 1 or 2.
        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                //选择跳转到新增线索或者新增来店
                BottomUIUtils.wslSelectView(getActivity(), new BottomUIUtils.OnWSLSelectViewClick() {
                    @Override
                    public void onClick(int index) {
                        if (1 == index) {//新增线索
                            if (!UIUtils.isFastClick()) {
                                startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                            }
                        } else if (2 == index) {//新增来店
                            if (!UIUtils.isFastClick()) {
                                startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpThree.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Single-slot layout: only slot one, opening CustomerManagementGWActivityNew, plus rlNext;
     * both dividers and slots two and three are hidden. llJumpOne's visibility comes from the
     * layout.
     */
    private void zhanQianBeiqiUIAction() {
        viewLine1.setVisibility(View.GONE);
        llJumpTwo.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.VISIBLE);
        tvIntention.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv1.setText("客档管理");

        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//客档管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvIntention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The first check compares two equal literals, so slot one is hidden while slots two and three
     * stay visible; slot one still gets its SearchClueActivity listener, which applies only if the
     * slot is shown.
     */
    private void zhanWangIsuzuAndCyxUIAction() {
        if ("wsl".equals("wsl")) {
            llJumpOne.setVisibility(View.GONE);
        } else {
            llJumpOne.setVisibility(View.VISIBLE);
        }
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        llJumpThree.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);

        tv1.setText("线索查询");

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv2.setText("潜客管理");

        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);

        tv3.setText("库存查询");


        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//线索查询
                    startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpThree.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Two-slot layout: slot one opens SearchClueActivity and slot two
     * CustomerManagementGWActivityNew; slot three, viewLine2 and tvIntention are hidden and
     * tvIntention gets no listener.
     */
    private void zhanWangBeiqiUIAction() {
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.GONE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);

        tv1.setText("线索查询");

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv2.setText("客档管理");

        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//线索查询
                    startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//客档管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Two-slot layout: slot one opens CustomerManagementGWActivityNew and slot two
     * InventoryQueryActivity. tvIntention is set INVISIBLE rather than GONE, so it still takes its
     * space in the row while hidden.
     */
    private void cyxUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);

        tv1.setText("潜客管理");

        tvIntention.setVisibility(View.INVISIBLE);
        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvIntention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if ("hh".equals("wsl")) {
            viewLine1.setVisibility(View.GONE);
            llJumpTwo.setVisibility(View.GONE);
        } else {
            viewLine1.setVisibility(View.VISIBLE);
            llJumpTwo.setVisibility(View.VISIBLE);
        }
        // Slot three and its divider are hidden regardless of the checks around them, so this
        // layout shows at most two slots.
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.GONE);
        if ("hh".equals("wsl")) {
            llJumpTwo.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        }
        iv2.setImageResource(R.mipmap.icon_intention_kucunchaxun);

        tv2.setText("库存查询");

        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Slot one opens the lead-or-visit chooser, slot two CustomerManagementGWActivityNew and slot
     * three InventoryQueryActivity. viewLine2 is hidden while slot three stays visible, so no
     * divider separates slots two and three.
     */
    private void isuzuUIAction() {
        llJumpOne.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.mipmap.icon_intention_keliudengji);
        tv1.setText("潜客录入");
        tvIntention.setVisibility(View.GONE);
        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                BottomUIUtils.wslSelectView(getActivity(), new BottomUIUtils.OnWSLSelectViewClick() {
                    @Override
                    public void onClick(int index) {
                        if (1 == index) {//新增线索
                            if (!UIUtils.isFastClick()) {
                                startActivityForResult(new Intent(getContext(), AddCustomerActivityWsl.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                            }
                        } else if (2 == index) {//新增来店
                            if (!UIUtils.isFastClick()) {
                                startActivityForResult(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"), REFRESH_DATA);
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewLine1.setVisibility(View.VISIBLE);
        llJumpTwo.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);

        iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);

        iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);

        tv2.setText("潜客管理");

        tv3.setText("库存查询");


        llJumpTwo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//客档管理/潜客管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llJumpThree.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//库存查询
                    startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Single-slot layout: slot one opens CustomerManagementGWActivityNew and rlNext is shown; the
     * other slots, both dividers and tvIntention are hidden. llJumpOne's visibility comes from the
     * layout.
     */
    private void beiqiUIAction() {
        viewLine1.setVisibility(View.GONE);
        llJumpTwo.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        llJumpThree.setVisibility(View.GONE);
        rlNext.setVisibility(View.VISIBLE);
        tvIntention.setVisibility(View.GONE);
        iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);
        tv1.setText("客档管理");
        llJumpOne.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!UIUtils.isFastClick()) {//客档管理
                    startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Requests the summary counts through CustomerApi.getAppSumCount and sets the three dots from
     * the reply. When isSuccess is false or data is null nothing changes, so the dots keep their
     * previous state. Each count is a string: empty or null hides its dot, and a non-numeric value
     * makes Integer.parseInt throw inside onNext. Example: taskCount "2", receptionCount "0",
     * undisposedCount "5" and reservation "0" give imgOne shown, imgTwo shown through
     * undisposedCount and imgThree hidden.
     */
    public void getNewRedCount() {
        RetrofitUtils
                .getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {
                    @Override
                    public void onNext(AppNewRedDataBean appNewRedDataBean) {
                        if (appNewRedDataBean.isSuccess() && appNewRedDataBean.getData() != null) {
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount())) {
                                // Only a value above zero shows the dot; "0" or a negative number
                                // hides it.
                                if (Integer.parseInt(appNewRedDataBean.getData().getTaskCount()) > 0) {
                                    imgOne.setVisibility(View.VISIBLE);
                                } else {
                                    imgOne.setVisibility(View.GONE);
                                }
                            } else {
                                imgOne.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getReservation())) {
                                if (Integer.parseInt(appNewRedDataBean.getData().getReservation()) > 0) {
                                    imgThree.setVisibility(View.VISIBLE);
                                } else {
                                    imgThree.setVisibility(View.GONE);
                                }
                            } else {
                                imgThree.setVisibility(View.GONE);
                            }

                            // The second dot reflects two counts: it is shown when receptionCount
                            // parses above zero or, failing that, undisposedCount does. Example:
                            // receptionCount "0" and undisposedCount "3" show it; both "0", or
                            // both missing, hide it.
                            if (!TextUtils.isEmpty(appNewRedDataBean.getData().getReceptionCount()) || !TextUtils.isEmpty(appNewRedDataBean.getData().getUndisposedCount())) {
                                if (!TextUtils.isEmpty(appNewRedDataBean.getData().getReceptionCount()) && Integer.parseInt(appNewRedDataBean.getData().getReceptionCount()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);
                                } else if (!TextUtils.isEmpty(appNewRedDataBean.getData().getUndisposedCount()) && Integer.parseInt(appNewRedDataBean.getData().getUndisposedCount()) > 0) {
                                    imgTwo.setVisibility(View.VISIBLE);
                                } else {
                                    imgTwo.setVisibility(View.GONE);
                                }
                            } else {
                                imgTwo.setVisibility(View.GONE);
                            }

                            // Hides all three badges together when every count present is zero.
                            if ((!TextUtils.isEmpty(appNewRedDataBean.getData().getReceptionCount())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getReservation())
                                    || !TextUtils.isEmpty(appNewRedDataBean.getData().getUndisposedCount()))
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getReceptionCount()) || Integer.parseInt(appNewRedDataBean.getData().getReceptionCount()) == 0)
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getUndisposedCount()) || Integer.parseInt(appNewRedDataBean.getData().getUndisposedCount()) == 0)
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getTaskCount()) || Integer.parseInt(appNewRedDataBean.getData().getTaskCount()) == 0)
                                    && (TextUtils.isEmpty(appNewRedDataBean.getData().getReservation()) || Integer.parseInt(appNewRedDataBean.getData().getReservation()) == 0)) {
                                // The first clause needs at least one count present, so with all
                                // four missing this block is skipped and the dots keep the GONE
                                // states set by the checks above.
                                imgOne.setVisibility(View.GONE);
                                imgTwo.setVisibility(View.GONE);
                                imgThree.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * Each posted CustomerInfoDetailBean starts a new badge request; the event's own fields are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onMessageEvent(CustomerInfoDetailBean event) {
        Log.e("eventBus", "来来来");
        getNewRedCount();
    }

    /**
     * Runs for any result code, a cancelled return included, whenever the request code is
     * REFRESH_DATA. It reloads the badges and refreshes only the fragment at positionFragment,
     * passing input and that page's own fragmentType string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA) {
            getNewRedCount();
            if (positionFragment == 0) {
                fragmentOne.inputRefreshReception(input, "0");
            } else if (positionFragment == 1) {
                fragmentTwo.inputRefreshReception(input, "1");
            } else if (positionFragment == 2) {
                fragmentThree.inputRefreshReception(input, "2");
            }
        }
    }

    /**
     * Matching uses String.contains on comma-joined lists, so a code matches when it appears
     * anywhere in the text. Example: "16" is not in the first list and is in the second, so page 2
     * is shown; "2" is found inside "12", so it goes to page 0; "28" is in neither and nothing
     * changes.
     */
    public void goToPage(String jumpAction) {
        if ("6,7,8,9,10,11,12,18,19,20,21,22,23,24,25,26,27".contains(jumpAction)) {
            // The code is passed to the page's fragment before the pager moves, so that fragment
            // holds it by the time its page is selected.
            fragmentOne.setJumpAction(jumpAction);
            vpIntention.setCurrentItem(0);
        } else if ("13,14,15,16,17".contains(jumpAction)) {
            fragmentThree.setJumpAction(jumpAction);
            vpIntention.setCurrentItem(2);
        }
    }
}
