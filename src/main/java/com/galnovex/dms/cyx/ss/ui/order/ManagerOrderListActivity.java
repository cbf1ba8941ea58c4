/*
 * Hosts a two-page manager order list and keeps a separate filter for each page: a date range, a
 * multi-select of responsible users and a multi-select of vehicle series. initEventAndData loads
 * the option lists, wires the tab headers and builds the pager, and orderType from the launching
 * intent can hide one header and open the matching page. Tapping a page's filter icon inflates a
 * new PopupWindow below llSearch. Grid taps in that popup rebuild comma-joined id strings, its
 * date rows start TimerSelectActivity with request codes 1 to 4, and onActivityResult checks the
 * picked dates. Confirm, reset and page switches push that page's four filter values to the
 * callback registered through setAvailData (first page) or setData (second page).
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.fragments.ManagerOrderClientFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.CustomViewPager;
import com.galnovex.dms.cyx.views.MyGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 经理订单列表：两个标签页，各自带筛选弹窗（日期、负责人、意向车系）
 */
public class ManagerOrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vp_intention)
    CustomViewPager vpIntention;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_filter_defeat)
    ImageView imgFilterDefeat;
    /**
     * Bound with an id from a different R class; onClick matches that same id and finishes the
     * screen.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    ImageView tvLeft;
    /**
     * Pages are served in list order, so position 0 is ManagerOrderCheckFragment and position 1 is
     * ManagerOrderClientFragment; every position and select check in this class relies on that
     * order.
     */
    private BaseViewpagerAdapter adapter;
    private ManagerOrderCheckFragment managerOrderCheckFragment;
    private ManagerOrderClientFragment managerOrderClientFragment;
    /**
     * Rebuilt each time a filter icon is tapped; the confirm, reset and dismiss branches in
     * onClick dereference these, so they only work after setDialog or setDialogDefeat has run at
     * least once.
     */
    private PopupWindow popupWindow, popupWindowDefeat;//下拉菜单，放下数
    /**
     * These popup views are reassigned by popInitView or popInitViewDefeat on every opening, so
     * they always refer to the popup most recently built.
     */
    private Button btnReset, btnOk, btnResetDefeat, btnOkDefeat;//重置，确定    放下数
    private TextView tvDismiss, tvDismissDefeat;//消失按钮  放下数
    public static final String ORDER_TYPE = "ORDER_TYPE";
    private ScrollView scrollView, scrollViewDefeat;//goval scrollview需要的
    private LinearLayout llInner, llStartTime, llEndTime, llInnerDefeat, llStartTimeDefeat, llEndTimeDefeat;//rootviewgroup
    private MyGridView salesStatus, seriesStatus, salesStatusDefeat, seriesStatusDefeat;//负责人，意向车系  放下数
    private MultipleChoiceAdapter salesAdapter, seriesStatusAdapter, salesDefeatAdapter, seriesStatusDefeatAdapter;//多选菜单选项  放下数
    private TextView tvStartTime, tvEndTime, tvStartTimeDefeat, tvEndTimeDefeat;//开始日期，结束日期   放下数
    /**
     * Holds "0" or "1" for the visible page; the search branch uses it to tell
     * OrderSearchAllActivity which fragment the search comes from.
     */
    private String select = "0";//tab 选择为客户单还是客户    放下数
    private List<Fragment> fragments;
    /**
     * First page's filter. The dates are the text returned by TimerSelectActivity and stay null
     * until one is picked. The ids are comma-joined lists such as "a,b", with "" meaning nothing
     * is selected. All four persist for the activity's life, so reopening the popup restores them.
     */
    private String startDate, endDate, salesId = "", seriesId = "";//开始日期  结束日期  负责人   意向车系
    /**
     * Receive DateUtil.dateToStamp1 of each picked date; if parsing throws, the assignment is
     * skipped and the earlier value remains.
     */
    private String startDateC, endDateC;//开始日期  结束日期
    /**
     * Second page's copy of the same filter, kept apart so the two pages never share a selection.
     */
    private String startDateDefeat, endDateDefeat, salesIdDefeat = "", seriesIdDefeat = "";//放下数   开始日期  结束日期  负责人   意向车系
    private String startDateDefeatC, endDateDefeatC;//放下数   开始日期  结束日期
    /**
     * Recreated on every grid tap and used only to assemble the matching id string.
     */
    private StringBuilder sbSalesId, sbSeriesId, sbSalesIdDefeat, sbSeriesIdDefeat;//负责人  意向车系  放下数
    /**
     * Option lists whose PopListBean type flag records whether an option is checked. They outlive
     * the popups, so a new adapter over the same list shows the earlier picks again.
     */
    private List<PopListBean> salesList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    /**
     * Filled with separate PopListBean instances built from the same data as salesList and
     * seriesStatusList, so toggling an option in one page's popup leaves the other page's flags
     * untouched.
     */
    private List<PopListBean> salesListDefeat = new ArrayList<>();//放下数
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();//放下数
    /**
     * Read from the ORDER_TYPE extra. "0" keeps only the first header, "1" keeps only the second,
     * and any other value, including a missing extra, shows both.
     */
    String orderType;//0为客户单，1为客户
    /**
     * Receives the second page's filter. It is null until setData is called, and every call site
     * checks for null first.
     */
    private DataChange dataChange;
    /**
     * Receives the first page's filter. It is null until setAvailData is called, and every call
     * site checks for null first.
     */
    private AvailDataChange availDataChange;






    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        orderType = getIntent().getStringExtra(ORDER_TYPE);

    }

    @Override
    protected void initToolbar() {
        //白底黑字
        UIUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
    }

    @Override
    protected void initEventAndData() {
        // Order matters. initView adds the page listener before initFragment sets the adapter and
        // before the setCurrentItem calls below. Moving to page 1 therefore runs onPageSelected,
        // which sets select and the filter icons to match.
        initData();
        initView();
        initFragment();
        if ("0".equals(orderType)) {
            llTwo.setVisibility(View.GONE);
            vpIntention.setCurrentItem(0);
        } else if ("1".equals(orderType)) {
            llOne.setVisibility(View.GONE);
            vpIntention.setCurrentItem(1);
        }
        vpIntention.setCanScroll(false);

    }
/**
     *
 * 请求负责人列表
     */
    private void getSalesList() {
        // The request is asynchronous. onNext appends entries without notifying any adapter, so
        // new entries appear in popups built after the response arrives.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("223001", "10061015")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {

                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                        // A failed or null-data response leaves both lists unchanged. Each
                        // returned user adds one unchecked entry to each list, and its user id is
                        // the value later joined into salesId or salesIdDefeat.
                        if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                            for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                salesList.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                                salesListDefeat.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));

                            }
                        }
                    }

                });
    }

    /**
     * 设置放下数筛选条件变化的回调
     */
    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }
    public void setAvailData(AvailDataChange availDataChange) {
        this.availDataChange = availDataChange;
    }

    /**
     * Arguments arrive as start date, end date, series ids and sales ids. The dates can be null
     * before any date is picked, while the ids start as "".
     */
    public interface DataChange{
         void setFilterChange(String startDate, String endDate, String seriesId, String salesId);
    }
    /**
     * Same argument order as DataChange, but it carries the first page's values.
     */
    public interface  AvailDataChange{
        void setAvailFilterChange(String startDate, String endDate, String seriesId, String salesId);
    }
    /**
     * Runs before initView, so both series lists are filled before any popup can open; the sales
     * lists depend on the network call started here.
     */
    private void initData() {
        //负责人
        getSalesList();


        //意向车系
        seriesStatusList = new ArrayList<>();
        seriesStatusListDefeat = new ArrayList<>();

        // Series options come from the local dictionary through SqlLiteUtil, not from the network.
        List<Dictdata_TCCodeBean> list_series = SqlLiteUtil.getTcCodeListByType(getActivity(), "1404");
        //只取状态为10011001的车系
        for (int y = 0; y < list_series.size(); y++) {
            if ("10011001".equals(list_series.get(y).getStatus())) {
                seriesStatusList.add(new PopListBean(list_series.get(y).getCodeCnDesc(), false, list_series.get(y).getCodeId()));
                seriesStatusListDefeat.add(new PopListBean(list_series.get(y).getCodeCnDesc(), false, list_series.get(y).getCodeId()));

            }
        }

    }

    private void initView() {
        vpIntention.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Besides updating select and the pair of filter icons, selecting a page re-sends
                // that page's stored filter to its callback, so the listener always receives the
                // values of the page now shown.
                Log.e("==onPageSelected", "onPageSelected" + position);
                if (position == 0) {
                    select = "0";
                    imgFilter.setVisibility(View.VISIBLE);
                    imgFilterDefeat.setVisibility(View.GONE);
                    if (availDataChange != null)
                    {
                        availDataChange.setAvailFilterChange(startDate,endDate,seriesId,salesId);
                    }
                } else if (position == 1) {
                    select = "1";
                    imgFilter.setVisibility(View.GONE);
                    imgFilterDefeat.setVisibility(View.VISIBLE);
                    if (dataChange != null)
                    {
                        dataChange.setFilterChange(startDateDefeat,endDateDefeat,seriesIdDefeat,salesIdDefeat);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Every click, including those later wired inside the popups, is handled by the single
        // onClick below.
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);

    }

    private void initFragment() {
        fragments = new ArrayList<>();
        managerOrderCheckFragment = new ManagerOrderCheckFragment();
        managerOrderClientFragment = new ManagerOrderClientFragment();
        fragments.add(managerOrderCheckFragment);
        fragments.add(managerOrderClientFragment);

        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    /**
     * A value of 0 highlights the first header (blue, size 18) and dims the second (size 15); 1
     * does the reverse; any other value changes nothing. Only the header clicks call this, not
     * onPageSelected.
     */
    private void titleColorVisible(int visible) {
        if (visible == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));

        } else if (1 == visible) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // One switch covers the main layout and both popups. Popup ids only arrive here after that
        // popup's listeners have been set.
        switch (view.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok_defeat:
                // The selected icon is shown when any of the four values is non-empty. The dismiss
                // listener repeats this check, so the icon ends in the same state either way.
                if (TextUtils.isEmpty(seriesIdDefeat)
                        && TextUtils.isEmpty(salesIdDefeat)
                        && TextUtils.isEmpty(startDateDefeat)
                        && TextUtils.isEmpty(endDateDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                // The popup is dismissed first, which runs its icon update, and only then does the
                // listener receive the confirmed values.
                popupWindowDefeat.dismiss();
                if (dataChange != null)
                {
                    dataChange.setFilterChange(startDateDefeat,endDateDefeat,seriesIdDefeat,salesIdDefeat);
                }
                break;

            // Reset clears the fields first, so the listener is told that all four values are "".
            // The dismiss that follows then shows the plain icon.
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if (dataChange != null)
                {
                    dataChange.setFilterChange(startDateDefeat,endDateDefeat,seriesIdDefeat,salesIdDefeat);
                }
                popupWindowDefeat.dismiss();
                break;
            case R.id.ll_start_time_defeat:
                // Request codes 3 and 4 route the picked date to the second page's start and end
                // in onActivityResult; 1 and 2 do the same for the first page.
                startActivityForResult(new Intent(this, TimerSelectActivity.class), 3);
                break;
            case R.id.ll_end_time_defeat:
                startActivityForResult(new Intent(this, TimerSelectActivity.class), 4);
                break;
            case R.id.tv_dismiss_defeat:
                popupWindowDefeat.dismiss();
                break;
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(salesId)
                        && TextUtils.isEmpty(startDate)
                        && TextUtils.isEmpty(endDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null)
                {
                    availDataChange.setAvailFilterChange(startDate,endDate,seriesId,salesId);
                }
                break;
            case R.id.btn_reset:
                setBtnCannotPress();
                if (availDataChange != null)
                {
                    availDataChange.setAvailFilterChange(startDate,endDate,seriesId,salesId);
                }
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:
                startActivityForResult(new Intent(this, TimerSelectActivity.class), 1);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(this, TimerSelectActivity.class), 2);
                break;
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            case R.id.img_filter:
                setDialog();
                break;
           // The extra names the fragment class that matches the current page. If select is
           // neither "0" nor "1", nothing starts.
           case R.id.img_search:
                if ("0".equals(select)) {
                    startActivity(new Intent(getApplicationContext(), OrderSearchAllActivity.class).putExtra("isCome", "ManagerOrderCheckFragment"));
                } else if ("1".equals(select)) {
                    startActivity(new Intent(getApplicationContext(), OrderSearchAllActivity.class).putExtra("isCome", "ManagerOrderClientFragment"));
                }
                break;
            // Header clicks set select and the icons directly as well as moving the pager, because
            // they also restyle the headers, which onPageSelected does not.
            case R.id.ll_one:
                select = "0";
                imgFilter.setVisibility(View.VISIBLE);
                imgFilterDefeat.setVisibility(View.GONE);
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                select = "1";
                imgFilter.setVisibility(View.GONE);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;

            default:
                break;
        }
        // The analytics hook runs after every click, whichever case handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * setDialog:放下数
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {

        // A new view and PopupWindow are built on every tap, so the fields reassigned in
        // popInitViewDefeat always point at the popup being shown. The filter state itself lives
        // in the activity's lists and strings.
        View popView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.manager_order_client_list_filter, null);
        popInitViewDefeat(popView);
        // The last argument makes the popup focusable. Its size stays full until the height is
        // recomputed below on API 24 and later.
        popupWindowDefeat = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background together with setOutsideTouchable lets a tap outside the popup
        // close it, which then runs the dismiss listener.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindowDefeat.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindowDefeat.setTouchInterceptor((view, motionEvent) -> false);
        popupWindowDefeat.setBackgroundDrawable(colorDrawable);
        popupWindowDefeat.setOutsideTouchable(true);
        // Every way of closing (outside tap, back, the dismiss text, confirm or reset) sets the
        // icon from the current values, using the same rule as the confirm branch.
        popupWindowDefeat.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(seriesIdDefeat)
                    && TextUtils.isEmpty(salesIdDefeat)
                    && TextUtils.isEmpty(startDateDefeat)
                    && TextUtils.isEmpty(endDateDefeat)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }

        });
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and later the height is the space below llSearch: the decor height minus
        // llSearch's bottom edge on screen, minus the navigation bar when there is one. For
        // example, decor 1920, bottom 300 and bar 126 give 1494. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取可见区域高度
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);

            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                height = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                int navigationBarHeight = DeviceUtils.getNavigationBarHeight (this);
                height = getWindow().getDecorView().getHeight() - navigationBarHeight - rect.bottom;
            }
            popupWindowDefeat.setHeight(height);
            popupWindowDefeat.showAsDropDown(llSearch);
        }else{
            popupWindowDefeat.showAsDropDown(llSearch);
        }
        // Listeners are attached only after popInitViewDefeat has found the views; attached
        // earlier, they would meet null fields on the first opening.
        initListenerPopDefeat();

    }


    /**
     * initListenerPopDefeat: 初始化弹出菜单点击事件
     */
    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
        llStartTimeDefeat.setOnClickListener(this);
        llEndTimeDefeat.setOnClickListener(this);
    }

    private void popInitViewDefeat(View popView) {
        tvDismissDefeat = popView.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = popView.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = popView.findViewById(R.id.btn_ok_defeat);

        scrollViewDefeat = popView.findViewById(R.id.scrollView_defeat);
        //rootViewGroup
        llInnerDefeat = popView.findViewById(R.id.ll_inner_defeat);
        //放下数负责人
        salesStatusDefeat = popView.findViewById(R.id.sales_status_defeat);
        //放下数车系
        seriesStatusDefeat = popView.findViewById(R.id.series_status_defeat);

        llStartTimeDefeat = popView.findViewById(R.id.ll_start_time_defeat);
        llEndTimeDefeat = popView.findViewById(R.id.ll_end_time_defeat);
        tvStartTimeDefeat = popView.findViewById(R.id.tv_start_time_defeat);
        tvEndTimeDefeat = popView.findViewById(R.id.tv_end_time_defeat);
        // Each label shows the stored date or the placeholder text, so a reopened popup shows the
        // saved range.
        if (TextUtils.isEmpty(startDateDefeat)) {
            tvStartTimeDefeat.setText("开始日期");
        } else {
            tvStartTimeDefeat.setText(startDateDefeat);
        }
        if (TextUtils.isEmpty(endDateDefeat)) {
            tvEndTimeDefeat.setText("结束日期");
        } else {
            tvEndTimeDefeat.setText(endDateDefeat);
        }
        scrollToTopDefeat(scrollViewDefeat, llInnerDefeat);//滚动到顶部

        //车系
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        //车系 放下数
        seriesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();
            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");

                }
            }
            if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", "" + sbSeriesIdDefeat);
            } else {
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", "" + sbSeriesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent,  view, position) ;
        });
        //负责人 放下数
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Uses the same toggle-and-join steps as the series grid, producing salesIdDefeat from the
        // checked user ids.
        salesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();
            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {
                    sbSalesIdDefeat.append(salesListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSalesIdDefeat.toString().split(",").length == 1) {
                salesIdDefeat = sbSalesIdDefeat.toString().replace(",", "");
                Log.e("sbSalesIdDefeat111", "" + sbSalesIdDefeat);
            } else {
                salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                Log.e("sbSalesIdIdDefeat", "" + sbSalesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent,  view, position) ;
        });
    }

    /**
     * Posting to a Handler on the calling thread runs the scroll after the current call, including
     * showAsDropDown, has finished. The null check covers views that were not found in the layout.
     */
    public static void scrollToTopDefeat(final View scrollView, final View inner) {
        new Handler().post(() -> {
            if (scrollView == null || inner == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * setBtnCannotPressDefeat:重置下拉菜单放下数
     */
    private void setBtnCannotPressDefeat() {
        // Sets all four values to "" rather than null, restores the placeholders, restyles the two
        // buttons and unchecks every option in both of this page's lists. The first page's state
        // is untouched.
        salesIdDefeat = "";
        seriesIdDefeat = "";
        startDateDefeat = "";
        endDateDefeat = "";
        tvStartTimeDefeat.setText("开始日期");
        tvEndTimeDefeat.setText("结束日期");
        //不可按状态
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        //可按状态
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean popListBean : salesListDefeat) {
            popListBean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : seriesStatusListDefeat) {
            popListBean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    /**
     * setDialog:显示第一个标签页的筛选弹窗
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {

        // Same construction as setDialogDefeat but with the first page's layout, views and fields,
        // and it inflates with the activity as the context.
        View popView = LayoutInflater.from(this).inflate(R.layout.manager_order_check_list_filter, null);
        popInitView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((view, motionEvent) -> {
            return false;
        });
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        // The plain icon appears only when seriesId, salesId, startDate and endDate are all empty.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(seriesId)
                    && TextUtils.isEmpty(salesId)
                    && TextUtils.isEmpty(startDate)
                    && TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }

        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Uses the same height arithmetic as the second page's popup: the space between llSearch's
        // bottom edge and the navigation bar or screen bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取可见区域高度
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);

            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                height = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                int navigationBarHeight =  DeviceUtils.getNavigationBarHeight (this);
                height = getWindow().getDecorView().getHeight() - navigationBarHeight - rect.bottom;
            }
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        }else{
            popupWindow.showAsDropDown(llSearch);
        }
        // Must follow popInitView, which assigns the views that get these listeners.
        initListenerPop();

    }


    /**
     * initListenerPop: 初始化弹出菜单点击事件
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }


    private void popInitView(View popView) {
        tvDismiss = popView.findViewById(R.id.tv_dismiss);
        btnReset = popView.findViewById(R.id.btn_reset);
        btnOk = popView.findViewById(R.id.btn_ok);

        scrollView = popView.findViewById(R.id.scrollView);
        //rootViewGroup
        llInner = popView.findViewById(R.id.ll_inner);
        //负责人
        salesStatus = popView.findViewById(R.id.sales_status);
        //车系数据
        seriesStatus = popView.findViewById(R.id.series_status);

        llStartTime = popView.findViewById(R.id.ll_start_time);
        llEndTime = popView.findViewById(R.id.ll_end_time);
        tvStartTime = popView.findViewById(R.id.tv_start_time);
        tvEndTime = popView.findViewById(R.id.tv_end_time);
        if (TextUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期");
        } else {
            tvStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            tvEndTime.setText("结束日期");
        } else {
            tvEndTime.setText(endDate);
        }
        scrollToTop(scrollView, llInner);//滚动到顶部

        //车系
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        //车系 意向
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");

                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent,  view, position) ;
        });
        //负责人 意向
        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        // Builds salesId the same way from the checked user ids, so "a,b" means two users and ""
        // means none.
        salesStatus.setOnItemClickListener((parent, view, position, id) -> {
            salesList.get(position).setType(!salesList.get(position).isType());
            salesAdapter.notifyDataSetChanged();
            sbSalesId = new StringBuilder();
            for (int i = 0; i < salesList.size(); i++) {
                if (salesList.get(i).isType()) {
                    sbSalesId.append(salesList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSalesId.toString().split(",").length == 1) {
                salesId = sbSalesId.toString().replace(",", "");
                Log.e("sbSalesId111", "" + sbSalesId);
            } else {
                salesId = sbSalesId.substring(0, sbSalesId.length() - 1);
                Log.e("sbSalesIdId", "" + sbSalesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent,  view, position) ;
        });
    }

    /**
     * Same as scrollToTopDefeat: the scroll to the top is posted so it runs after the popup has
     * been shown.
     */
    public static void scrollToTop(final View scrollView, final View inner) {
        new Handler().post(() -> {
            if (scrollView == null || inner == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * setBtnCannotPress:重置下拉菜单
     */
    private void setBtnCannotPress() {
        // Clears the first page's four values to "", restores the date placeholders, restyles the
        // buttons and unchecks every sales and series option; the second page's state is
        // untouched.
        salesId = "";
        seriesId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        //不可按状态
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        //可按状态
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean popListBean : salesList) {
            popListBean.setType(false);
        }
        salesAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : seriesStatusList) {
            popListBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picked text is stored before it is checked. A parse failure in dateToStamp1 only
            // prints the stack trace.
            startDate = data.getStringExtra("time");
            try {
                startDateC = DateUtil.dateToStamp1(startDate);

            } catch (ParseException e) {

                e.printStackTrace();
            }
            // When an end date exists, a compareDate result of 1 is treated as the start being
            // later than the end: startDate is cleared, the placeholder returns and a toast says
            // the start must come before the end. A result of -1 or 0 shows the new start.
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    startDate = "";
                    tvStartTime.setText("开始日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            endDate = data.getStringExtra("time");
            try {
                endDateC = DateUtil.dateToStamp1(endDate);

            } catch (ParseException e) {

                e.printStackTrace();
            }
            // Mirrors the start case. When compareDate(startDate, endDate) returns 1, the new end
            // is the one cleared and the start date is kept.
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    endDate = "";
                    tvEndTime.setText("结束日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {//放下数
            // Second page's start date, checked against endDateDefeat with the same rule as
            // request code 1.
            startDateDefeat = data.getStringExtra("time");
            try {
                startDateDefeatC = DateUtil.dateToStamp1(startDateDefeat);

            } catch (ParseException e) {

                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(endDateDefeat)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDateDefeat, endDateDefeat));
                if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == 1) {
                    startDateDefeat = "";
                    tvStartTimeDefeat.setText("开始日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == -1 || DateUtil.compareDate(startDateDefeat, endDateDefeat) == 0) {
                    tvStartTimeDefeat.setText(startDateDefeat);
                }
            } else {
                tvStartTimeDefeat.setText(startDateDefeat);
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {//放下数
            // Second page's end date; when compareDate returns 1, endDateDefeat is cleared and
            // startDateDefeat is kept.
            endDateDefeat = data.getStringExtra("time");
            try {
                endDateDefeatC = DateUtil.dateToStamp1(endDateDefeat);

            } catch (ParseException e) {

                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(startDateDefeat)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDateDefeat, endDateDefeat));
                if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == 1) {
                    endDateDefeat = "";
                    tvEndTimeDefeat.setText("结束日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == -1 || DateUtil.compareDate(startDateDefeat, endDateDefeat) == 0) {
                    tvEndTimeDefeat.setText(endDateDefeat);
                }
            } else {
                tvEndTimeDefeat.setText(endDateDefeat);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the @BindView fields above, including
        // llSearch, which anchors both popups.
        return R.layout.activity_manager_order_list;
    }


}
