/*
 * Runs the app's main screen: a bottom navigation bar whose tab positions are used directly as
 * indexes into a fragment list built from the "toFir" flag and the "currentRole" string in sp.
 * onCreate reads those settings, builds tab labels and icons, fragments and bar in that order, and
 * then shows index 0. Network calls started from onCreate, from tab selection and from EventBus
 * handlers turn the bar's red-dot badges on and off. The activity also posts the stored role to
 * the server, saves IM credentials and logs into Rong or Tencent IM, caches the app action list in
 * Hawk, and reports resume and pause to Umeng and JPush.
 */
package com.galnovex.dms.cyx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.event.IMConnectedEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.RongYunUtil;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.app.InitConfig;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.IsHasReadBean;
import com.galnovex.dms.cyx.fragments.FirFragment;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultant;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultantTELNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.ss.bean.CheckDotBean;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.ExitAppUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityNew extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, ScreenAutoTracker {

    private int[] normalIcon; //fragment上面底部标签正常状态使用的图片
    private int[] selectIcon; //fragment上面底部标签选中状态使用的图片
    private String[] tabText; //fragment上面底部标签使用的字体
    /**
     * The three badges are rebuilt by initBottomNavBar and start hidden; only network results and
     * events call show or hide on them.
     */
    ShapeBadgeItem mBadgeYX;     //fragment上面底部标签使角标
    ShapeBadgeItem mBadgeIM;     //fragment上面底部标签使角标
    ShapeBadgeItem mBadgeFirst;     //fragment上面底部标签使角标
    /**
     * Index of the fragment currently shown; it starts at 0, so the first switchFragment(0) hides
     * and then shows the same fragment.
     */
    private int mLastFgIndex;   //管理Fragment的变量
    /**
     * Taken from the launching intent's "position" extra, with 0 when the extra is absent.
     */
    private int positions;

    BottomNavigationBar bottomNavigationBar;

    private IntentionFragmentRecetionNew intentionFragmentRecetion;
    private IntentionFragmentSaleManagerNew intentionFragmentSaleManagerNew;
    private IntentionFragmentTelManager intentionFragmentTelManager;
    private WslIntentionH5Fragment wslIntentionH5Fragment;
    private MineFragment mineFragment;//我的
    private FirFragment firFragment;
    /**
     * Static, so other classes can read it without an instance; onResume sets it true and onPause
     * sets it false.
     */
    public static boolean isForeground = false;

    /**
     * Entry i belongs to tab i; initFragment replaces the whole list each time it runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Loaded from sp; when true, the two-tab layout (first page and mine) is used instead of the
     * three-tab one.
     */
    private boolean toFir = false;
    /**
     * Time of the back press that last showed the exit toast; it stays 0 until the first press.
     */
    private long exitTimeMillis = 0;

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static MainActivityNew mainActivityNew;
    /**
     * MessageReceiver handles only intents with this action and reads the KEY_MESSAGE and
     * KEY_EXTRAS extras from them.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.galnovex.dms.cyx.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_new);
        mainActivityNew = this;
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setTabSelectedListener(this);
        InitConfig.getInstance(this).getAreaData();
        // Must run before iniPager, because toFir decides both the tab set and the fragment list.
        getIntentData();
        iniPager();
        // The badges already exist at this point because iniPager created them, so these
        // asynchronous callbacks can toggle them.
        doSaveAppRoleNew();
        getAppAction();
        getIsHasRead();
        getUserTokenInfo();
        StatusBarUtil.immersive(getWindow());
    }

    private void getIntentData() {
        Intent intent = getIntent();
        positions = intent.getIntExtra("position", 0);
        toFir = sp.getBoolean("toFir", false);
    }

    private void iniPager() {
        // The three arrays are index-aligned: tabText[i] is shown with selectIcon[i] when active
        // and normalIcon[i] when inactive.
        if (toFir) {
            tabText = new String[]{"首页", "我的"};
            normalIcon = new int[]{
                    R.mipmap.icon_tab_first_normal,
                    R.mipmap.me_normal,
            };
            selectIcon = new int[]{
                    R.mipmap.icon_tab_first_select,
                    R.mipmap.me_selected,
            };
        } else {
            tabText = new String[]{"首页", "消息", "我的"};
            normalIcon = new int[]{
                    R.mipmap.icon_tab_first_normal,
                    R.mipmap.im_normal,
                    R.mipmap.me_normal,
            };
            selectIcon = new int[]{
                    R.mipmap.icon_tab_first_select,
                    R.mipmap.im_selected,
                    R.mipmap.me_selected,
            };
        }

        // Fragments must exist before switchFragment(0) indexes them, and the bar is built before
        // that first switch.
        initFragment();
        initBottomNavBar();
        switchFragment(0);
    }

    private void initBottomNavBar() {
        // Clears items already on the bar, so a rebuild does not add duplicate tabs.
        bottomNavigationBar.clearAll();
        // Each badge is an 8dp red oval at the top end of its tab; setHideOnSelect(false) keeps
        // the dot visible even while its tab is selected.
        mBadgeYX = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.library_base_app_red)
                .setSizeInDp(this, 8, 8)
                .setHideOnSelect(false)
                .setGravity(Gravity.END | Gravity.TOP);
        mBadgeIM = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.library_base_app_red)
                .setSizeInDp(this, 8, 8)
                .setHideOnSelect(false)
                .setGravity(Gravity.END | Gravity.TOP);
        mBadgeFirst = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.library_base_app_red)
                .setSizeInDp(this, 8, 8)
                .setHideOnSelect(false)
                .setGravity(Gravity.END | Gravity.TOP);
        mBadgeYX.hide();
        mBadgeIM.hide();
        mBadgeFirst.hide();
        // Fixed mode with a static white background keeps every label visible and the bar colour
        // unchanged when tabs switch.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        //标签主题设置
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        //选中标签的颜色

        bottomNavigationBar.setActiveColor(R.color.zeplin_deep_sky_blue).setBarBackgroundColor(R.color.white);
        //选中标签正常状态底部图标
        if (!Judge.isEmpty(tabText)) {
            // Each label picks its badge: "意向" gets mBadgeYX, "消息" gets mBadgeIM, "首页" gets
            // mBadgeFirst, and any other label gets none. With {"首页","消息","我的"}, tab 0 carries the
            // first-page dot, tab 1 the message dot and tab 2 no dot.
            for (int i = 0; i < tabText.length; i++) {
                if ("意向".equals(tabText[i])) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]).setBadgeItem(mBadgeYX));
                } else if ("消息".equals(tabText[i])) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]).setBadgeItem(mBadgeIM));
                } else if ("首页".equals(tabText[i])) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]).setBadgeItem(mBadgeFirst));
                } else {

                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]));
                }
            }

            // initialise comes after all addItem calls and selects position 0, which matches the
            // switchFragment(0) that follows in iniPager.
            bottomNavigationBar
                    .setFirstSelectedPosition(0)
                    .initialise();
        }
    }

    @Override
    public void onTabSelected(int position) {
        loadPager(position);
        getIsHasRead();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {
    }

    private void getIsHasRead() {
        RetrofitUtils.getInstance()
                .getRetrofit()
                .create(CustomerApi.class)
                .getIsHasRead()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IsHasReadBean>() {
                    @Override
                    public void onNext(IsHasReadBean message) {
                        // An unsuccessful response leaves the message badge as it was; a
                        // successful one shows it only when the count is above 0.
                        if (message.isSuccess()) {
                            if (message.getData() > 0) {
                                mBadgeIM.show();
                            } else {
                                mBadgeIM.hide();
                            }
                        }
                    }
                });
    }

    private void initFragment() {
        // Every fragment is created on each call, even the ones that will not enter the list for
        // the current role.
        intentionFragmentSaleManagerNew = new IntentionFragmentSaleManagerNew();
        intentionFragmentRecetion = new IntentionFragmentRecetionNew();
        intentionFragmentTelManager = new IntentionFragmentTelManager();
        wslIntentionH5Fragment = new WslIntentionH5Fragment();
        mineFragment = new MineFragment();
        firFragment = new FirFragment();
        fragments = new ArrayList<>();
        // With toFir the list is [FirFragment, MineFragment], which matches the two-label tab set.
        if (toFir) {
            fragments.add(firFragment);
        } else {
            // This test uses contains, so a combined role string that includes "10061015" also
            // matches. Such roles get [H5 intention, message list, mine].
            if (sp.getString("currentRole", "").contains("10061015")) {
                fragments.add(wslIntentionH5Fragment);
                // JUMP_ACTION is passed to the H5 fragment exactly as it was read, including null
                // when the intent has no such extra.
                String JUMP_ACTION = getIntent().getStringExtra("JUMP_ACTION");
                Bundle bundle = new Bundle();
                bundle.putString("JUMP_ACTION", JUMP_ACTION);
                wslIntentionH5Fragment.setArguments(bundle);
                fragments.add(MessageListFragment.newInstance(true));
            } else {
                // These tests use exact equality, so the two orders of the combined
                // 10061013/10061019 string are listed separately. When no role matches, no first
                // fragment is added and the list is [message list, mine].
                if (sp.getString("currentRole", "").equals("10061012")) {
                    fragments.add(wslIntentionH5Fragment);
                    String JUMP_ACTION = getIntent().getStringExtra("JUMP_ACTION");
                    Bundle bundle = new Bundle();
                    bundle.putString("JUMP_ACTION", JUMP_ACTION);
                    wslIntentionH5Fragment.setArguments(bundle);
                } else if (sp.getString("currentRole", "").equals("10061011")) {
                    fragments.add(intentionFragmentRecetion);
                } else if (sp.getString("currentRole", "").equals("10061019")) {
                    fragments.add(intentionFragmentTelManager);
                } else if (sp.getString("currentRole", "").equals("10061013") || sp.getString("currentRole", "").equals("10061013,10061019")
                        || sp.getString("currentRole", "").equals("10061019,10061013")) {
                    fragments.add(intentionFragmentSaleManagerNew);
                }
                fragments.add(MessageListFragment.newInstance(true));
            }
        }
        // The mine fragment is always added last.
        fragments.add(mineFragment);
    }

    /***
     * 页面跳转
     *
     * @param position
     */
    private void loadPager(int position) {
        // The fragment switches first, then the status bar style is chosen from the fragment at
        // the same index.
        switchFragment(position);
        setStatusBarMode(position);
    }

    /***
     * 管理Fragment切换 本方法有一个需要初始化的量 mLastFgIndex
     *
     * @param index
     */
    private void switchFragment(int index) {
        //没有那么多 fragment就不去进行任何跳转
        if (index >= fragments.size()) {
            // An index past the end of the list is ignored: nothing is hidden, shown or recorded.
            return;
        }
        // 开启Fragment事物
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 获取新的fragment
        Fragment freshFg = fragments.get(index);
        // Fragment 隐藏
        Fragment mShowingFg = fragments.get(mLastFgIndex);
        // The outgoing fragment is read before the index is updated. Example: while 0 is shown,
        // tapping tab 2 hides fragments[0], stores 2, and shows fragments[2].
        mLastFgIndex = index;
        // 判断Fragment是否添加
        fragmentTransaction.hide(mShowingFg);
        // A fragment that is not yet added is first removed in its own transaction and then added
        // to R.id.fragment_group. After that, later switches only hide and show it, so its view
        // state is kept.
        if (freshFg.isAdded() == false) {
            //首先从容器中移除
            getSupportFragmentManager().beginTransaction().remove(freshFg).commitAllowingStateLoss();
            // 则进行添加
            fragmentTransaction.add(R.id.fragment_group, freshFg);

        }
        // 然后再进行显示
        fragmentTransaction.show(freshFg);
        // 事物提交
        fragmentTransaction.commitAllowingStateLoss();
    }

    /***
     * 通过方法的传递来设置状态栏模式
     */
    private void setStatusBarMode(int position) {
        // On MIUI 6 or later the status bar is painted white before the dark mode choice below.
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1.0F);
        }
        // darkMode gets false for the listed fragment types and true for any other fragment, such
        // as FirFragment, WslIntentionH5Fragment or the message list.
        if (fragments.get(position) instanceof IntentionFragmentTelManager) {
            StatusBarUtil.darkMode(this, false);
        } else if (fragments.get(position) instanceof MineFragment) {
            StatusBarUtil.darkMode(this, false);
        } else if (fragments.get(position) instanceof IntentionFragmentSaleManagerNew) {
            StatusBarUtil.darkMode(this, false);
        } else if (fragments.get(position) instanceof IntentionFragmentConsultantTELNew) {
            StatusBarUtil.darkMode(this, false);
        } else if (fragments.get(position) instanceof IntentionFragmentConsultant) {
            StatusBarUtil.darkMode(this, false);
        } else {
            StatusBarUtil.darkMode(this, true);
        }
    }

    private void doSaveAppRoleNew() {
        DetailNewListBean.DataBean.RolesBean role = (DetailNewListBean.DataBean.RolesBean) Hawk.get("currentRole");
        // When Hawk holds no role, the method returns before the loading dialog is shown and
        // before any badge count is requested.
        if (role == null) return;
        Map<String, Object> param = new HashMap<>();
        param.put("companyCode", role.getCompanyCode());
        param.put("companyId", role.getCompanyId());
        param.put("dataType", role.getDataType());
        param.put("dealerId", role.getDealerId());
        param.put("dealerName", role.getDealerName());
        // dealerOrgId and orgId both take role.getOrgId().
        param.put("dealerOrgId", role.getOrgId());
        param.put("userOrgId", role.getUserOrgId());
        param.put("dealerCode", role.getDealerCode());
        param.put("orgCode", role.getOrgCode());
        param.put("orgId", role.getOrgId());
        param.put("orgIds",role.getOrgIds());
        param.put("orgName", role.getOrgName());
        param.put("role", role.getRole());
        param.put("roleName", role.getRoleName());
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .setUserRole(NetUtil.mapToJsonBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The badge count chosen after the role is posted depends on the exact
                        // role string in sp: the manager codes go to getManagerDot, "10061012"
                        // goes to getTelRedCount, and every other role goes to getNewRedCount.
                        if ("10061013,10061019".equals(sp.getString("currentRole", "")) || "10061019,10061013".equals(sp.getString("currentRole", ""))
                                || "10061019".equals(sp.getString("currentRole", ""))
                                || "10061013".equals(sp.getString("currentRole", ""))) {
                            getManagerDot();
                        } else if ("10061012".equals(sp.getString("currentRole", ""))) {
                            getTelRedCount();
                        } else {
                            getNewRedCount();
                        }
                    }
                });
    }

    public void getNewRedCount() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {
                    @Override
                    public void onNext(AppNewRedDataBean appRedDataBean) {
                        if (appRedDataBean.isSuccess() && appRedDataBean.getData() != null) {
                            // The dot updates only when all three counts are non-empty; if any is
                            // empty, mBadgeYX stays as it was. Example: "0","0","3" parses to a
                            // nonzero reservation, so the dot is shown.
                            if (!TextUtils.isEmpty(appRedDataBean.getData().getReceptionCount()) &&
                                    !TextUtils.isEmpty(appRedDataBean.getData().getTaskCount()) &&
                                    !TextUtils.isEmpty(appRedDataBean.getData().getReservation())) {
                                if (Integer.parseInt(appRedDataBean.getData().getReceptionCount()) == 0 && Integer.parseInt(appRedDataBean.getData().getTaskCount()) == 0 && Integer.parseInt(appRedDataBean.getData().getReservation()) == 0) {
                                    mBadgeYX.hide();
                                } else {
                                    mBadgeYX.show();
                                }
                            }
                        } else {
                            mBadgeYX.hide();
                        }
                        // This runs whatever the result was, so the first-page dot is refreshed as
                        // well; for roles that are not managers, getManagerDot passes the call on
                        // to getTelRedCount.
                        getManagerDot();
                    }
                });
    }
    @Override
    public void onResume() {
        // The flag is set before super.onResume, so it is already true while the rest of resume
        // runs.
        isForeground = true;
        super.onResume();
        // Umeng analytics and JPush track the activity session through these paired resume and
        // pause calls.
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message" + " : " + messge + "\n");
                showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 1000 ms exits; otherwise the timestamp is reset and the toast is
        // shown. Example: a press at 5000 shows the toast, a press at 5600 (600 ms later) exits,
        // and a press at 6200 instead (1200 ms later) shows the toast again. A difference of
        // exactly 0 also counts as a first press.
        if (System.currentTimeMillis() - exitTimeMillis == 0 || System.currentTimeMillis() - exitTimeMillis > 1000) {
            exitTimeMillis = System.currentTimeMillis();
            ToastUtil.s("再按一次退出程序");
        } else {
            ExitAppUtils.getInstance().exit();
        }
    }

    /**
     * 推送消息处理(角标显示与隐藏)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PointEvent event) {
        // "sale" events toggle mBadgeYX only when the sp role contains "10061015"; "imMsg" events
        // set mBadgeIM from the message count; "telSale" and any other role value change nothing.
        if ("sale".equals(event.getRole())) {
            if (event.isMessage()) {
                if (sp.getString("currentRole", "").contains("10061015")) {
                    mBadgeYX.show();
                }
            } else {
                if (sp.getString("currentRole", "").contains("10061015")) {
                    mBadgeYX.hide();
                }
            }
        } else if ("telSale".equals(event.getRole())) {


        } else if ("imMsg".equals(event.getRole())) {
            if (event.getMsgCount() > 0) {
                mBadgeIM.show();
            } else {
                mBadgeIM.hide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean message) {
        getNewRedCount();
    }

    /**
     * 首页红点提示
     */
    public void getManagerDot() {
        Log.e("=getManagerDot", "=getManagerDot");
        // The same exact manager role strings as in doSaveAppRoleNew decide whether the audit
        // count is used or the call passes on to getTelRedCount.
        if ("10061013,10061019".equals(sp.getString("currentRole", "")) || "10061019,10061013".equals(sp.getString("currentRole", ""))
                || "10061019".equals(sp.getString("currentRole", ""))
                || "10061013".equals(sp.getString("currentRole", ""))) {
            //将小红点放在首页
            RetrofitUtils.getInstance(this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getAppAuditCount()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<CheckDotBean>(loading, this) {
                        @Override
                        public void onNext(CheckDotBean auditNumber) {
                            if (auditNumber.isSuccess() && auditNumber.getData() != null) {
                                // The dot is hidden only when all three values are the string "0";
                                // a null value counts as nonzero. Example: "0","0",null shows it.
                                // An unsuccessful response leaves the dot unchanged.
                                if ("0".equals(auditNumber.getData().getReceptionCount()) && "0".equals(auditNumber.getData().getTaskCount()) && "0".equals(auditNumber.getData().getReservation())) {
                                    mBadgeFirst.hide();
                                } else {
                                    mBadgeFirst.show();
                                }
                            }
                        }
                    });
        } else {
            getTelRedCount();
        }
    }

    /**
     * 首页红点提示
     */
    private void getTelRedCount() {
        Log.e("=网销顾问", "sd=");
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppSumCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppNewRedDataBean>() {
                    @Override
                    public void onNext(AppNewRedDataBean appRedDataBean) {
                        if (appRedDataBean.isSuccess() && appRedDataBean.getData() != null) {
                            // Only the task and reservation counts are checked here, and the
                            // reception count is ignored. Example: task "0" with reservation "2"
                            // shows the dot. Unlike getManagerDot, a failed or empty response
                            // hides it.
                            if (!"0".equals(appRedDataBean.getData().getTaskCount()) || !"0".equals(appRedDataBean.getData().getReservation())) {
                                mBadgeFirst.show();
                            } else {
                                mBadgeFirst.hide();
                            }
                        } else {
                            mBadgeFirst.hide();
                        }
                    }
                });
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "MainActivityNew----");
        return properties;
    }

    /**
     * IM 登录：取当前用户名下芯通id，存入 IM 库读取的 userinfo 键，再连接融云或登录腾讯 IM
     */
    private void getUserTokenInfo() {
        RetrofitClient.getApiService()
                .getUserTokenInfo(sp.getString("user_name", ""), sp.getString("user_pic", ""))
                .compose(new NetworkTransformer<UserTokenBean>())
                .subscribe(new RxCallback<UserTokenBean>() {
                    @Override
                    public void onSuccess(@Nullable UserTokenBean userToken) {
                        // The credentials are written and committed synchronously before the IM
                        // connection starts, so IM code that reads these keys finds them already
                        // present.
                        userInfo_editor.putString("platform", userToken.getPlatform());
                        userInfo_editor.putString("user_token", userToken.getUserToken());
                        userInfo_editor.putString("rong_token", userToken.getRongToken());
                        userInfo_editor.putString("app_source", userToken.getAppSource());
                        userInfo_editor.putString("dealer_code", userToken.getDealerCode());
                        userInfo_editor.putString("dealer_name", userToken.getDealerName());
                        userInfo_editor.putString("dealer_id", userToken.getDealerId());
                        userInfo_editor.putString("employee_name", userToken.getEmployeeName());
                        userInfo_editor.putString("address", userToken.getAddress());
                        userInfo_editor.putString("longitude", userToken.getLongitude());
                        userInfo_editor.putString("latitude", userToken.getLatitude());
                        userInfo_editor.commit();
                        // Only "Rong" and "Tencent" lead to an IM login; with any other platform
                        // the values are stored but no connection is made.
                        if ("Rong".equals(userToken.getPlatform())) {
                            RongYunUtil.getInstance().connect(userToken.getRongToken());
                        } else if ("Tencent".equals(userToken.getPlatform())) {
                            TIMManager.getInstance().login(userToken.getUserToken(), userToken.getUserSig(), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("TIMManager", "login error: " + code + " " + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    // Posted as sticky, so subscribers that register after the
                                    // login still receive the connected event.
                                    EventBus.getDefault().postSticky(new IMConnectedEvent());
                                }
                            });
                        }
                    }

                });
    }

    private void getAppAction() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .appAction()
                .compose(new NetworkTransformer<List<String>>())
                .subscribe(new RxCallback<List<String>>() {
                    @Override
                    public void onSuccess(@Nullable List<String> appActions) {
                        // Only the success callback writes here, so each successful response
                        // replaces the cached "appAction" list in Hawk.
                        Hawk.put("appAction", appActions);
                    }

                });
    }


}
