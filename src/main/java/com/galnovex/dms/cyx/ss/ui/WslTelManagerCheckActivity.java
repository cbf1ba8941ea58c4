/*
 * Runs a screen with three swipeable list pages (a defeat, an avail and a distribute fragment),
 * one shared search box and a filter popup for each page, and sends each page its own search text
 * and filter ids. Start-up finds the views and starts network requests that fill per-page choice
 * lists of sales users, heat levels and series. It also reads quality codes from the local
 * database, then opens the page named by the "status" extra. Each page keeps its own search
 * string, four comma-joined id strings and its own copies of the choice lists, so a choice made on
 * one page never checks an item on another. Popups are rebuilt on every open over these lasting
 * lists, and OK, dismiss text, reset, keyboard search, clear and page changes each push the page's
 * current values through that page's static callback. Red dots on the three headers come from a
 * count request made after the series response, and getFragmentDotNum can request them again.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.fragments.WslTelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDefeatFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDistributeFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.CheckDotBean;
import com.galnovex.dms.cyx.ss.ui.search.SearchAllActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WslTelManagerCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Views of the avail-page popup. setDialog inflates a fresh popup on every open and reassigns
     * these fields, so they hold the last popup shown and stay null until the first one opens.
     */
    private Button btnOk;
    private Button btnReset;
    private LinearLayout llInner;
    private TextView tvDismiss;
    private PopupWindow popupWindow;
    private ScrollView scrollView;
    /**
     * Per-page search text. It is saved when the keyboard search action fires and written back
     * into the shared box when that page becomes current. It stays null until the first search or
     * clear on that page, and it is passed to the listeners as it is.
     */
    private String searchDefeat;
    private String searchAvail;
    private String searchDistribute;
    /**
     * Holds the most recently initialised instance, assigned in initToolbar and cleared when that
     * instance is closed, so code outside can reach the screen; getFragmentDotNum is one such
     * entry point. An instance the system destroys stays here until the screen is made again,
     * as the screens started from its tabs still call it.
     */
    public static WslTelManagerCheckActivity wslTelManagerCheckActivity;
    /**
     * Twelve adapters, one for each choice list on each page. Each is recreated with its popup
     * over the list field of the matching name, and that list is what carries the checked state
     * from one opening to the next.
     */
    private MultipleChoiceAdapter salesAdapter;
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter salesDistributeAdapter;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter threadHotStatusDefeatAdapter;
    private MultipleChoiceAdapter threadHotStatusDistributeAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter qualityStatusDefeatAdapter;
    private MultipleChoiceAdapter qualityStatusDistributeAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDistributeAdapter;
    /**
     * Header views. The "Two" set belongs to pager page 0, the "One" set to page 1 and the "Three"
     * set to page 2. Which imgLine view is selected is how search and clear find the active page.
     */
    private LinearLayout llOne;
    private ImageView imgOne;
    private TextView tvOne;
    private LinearLayout llTwo;
    private ImageView imgTwo;
    private TextView tvTwo;
    private LinearLayout llThree;
    private ImageView imgThree;
    private TextView tvThree;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private ImageView imgLineThree;
    private ViewPager vpIntention;
    private ImageView searchImgDelete;
    private ImageView tvLeft;
    /**
     * Grids of the avail popup, found again in popInitView on every open.
     */
    private MyGridView salesStatus;
    private MyGridView threadHotStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    private LinearLayout llSearch;
    private ImageView imgFilter;
    private ImageView imgFilterDefeat;
    private ImageView imgFilterDistribute;
    /**
     * Scratch builders for the joined ids. Every grid tap replaces its builder, so no text carries
     * over between taps.
     */
    private StringBuilder sbSalesId;
    private StringBuilder sbSalesIdDefeat;
    private StringBuilder sbSalesIdDistribute;
    private StringBuilder sbThreadHotId;
    private StringBuilder sbThreadHotIdDefeat;
    private StringBuilder sbThreadHotIdDistribute;
    private StringBuilder sbQualityId;
    private StringBuilder sbQualityIdDefeat;
    private StringBuilder sbQualityIdDistribute;
    private StringBuilder sbSeriesId;
    private StringBuilder sbSeriesIdDefeat;
    private StringBuilder sbSeriesIdDistribute;
    /**
     * Comma-joined ids of the checked items for each list on each page. An empty string means no
     * filter; reset writes it, and the filter icon treats all four being empty as unfiltered.
     */
    private String salesId = "";
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";
    private String salesIdDefeat = "";
    private String threadHotIdDefeat = "";
    private String qualityIdDefeat = "";
    private String seriesIdDefeat = "";
    private String salesIdDistribute = "";
    private String threadHotIdDistribute = "";
    private String qualityIdDistribute = "";
    private String seriesIdDistribute = "";
    /**
     * Choice items for each page. Each response row or database row adds a separate PopListBean to
     * each page's list, so checked flags are independent between pages. These lists live as long
     * as the screen and outlive the popups that show them.
     */
    private List<PopListBean> salesList = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDefeat = new ArrayList<>();
    private List<PopListBean> qualityStatusListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();
    private List<PopListBean> salesListDistribute = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDistribute = new ArrayList<>();
    private List<PopListBean> qualityStatusListDistribute = new ArrayList<>();
    private List<PopListBean> seriesStatusListDistribute = new ArrayList<>();
    /**
     * Views of the defeat popup, replaced on each open by popInitViewDefeat.
     */
    private MyGridView qualityStatusDefeat;
    private MyGridView threadHotStatusDefeat;
    private LinearLayout llInnerDefeat;
    private ScrollView scrollViewDefeat;
    private TextView tvDismissDefeat;
    private Button btnResetDefeat;
    private Button btnOkDefeat;
    private PopupWindow popupWindowDefeat;
    private MyGridView salesStatusDefeat;
    private MyGridView seriesStatusDefeat;
    /**
     * The three callbacks are static, so the last listener registered through a setter stays in
     * place until the screen is closed. Each may still be null, which is why every push is guarded.
     */
    private static DefeatDataChange defeatDataChange;

    /**
     * Receives the defeat page's search text followed by the heat, quality, series and sales ids,
     * each comma-joined or empty.
     */
    public interface DefeatDataChange {
        void setFilterChange(String searchText, String threadHotId, String qualityId, String seriesId, String salesId);
    }

    /**
     * The listener for the avail page, called with that page's saved search and ids.
     */
    private static AvailDataChange availDataChange;

    /**
     * Same argument order as the defeat callback, carrying the avail page's values.
     */
    public interface AvailDataChange {
        void setAvailFilterChange(String searchText, String threadHotId, String qualityId, String seriesId, String salesId);
    }


    /**
     * The listener for the distribute page.
     */
    private static DistributeDataChange distributeDataChange;

    /**
     * Same argument order as the other two callbacks, carrying the distribute page's values.
     */
    public interface DistributeDataChange {
        void setDistributeFilterChange(String searchText, String threadHotId, String qualityId, String seriesId, String salesId);
    }


    /**
     * Starting page number parsed from the intent. initSelect acts only on 1, 2 or 3.
     */
    private int status;
    /**
     * Views of the distribute popup, replaced on each open by popInitViewDistribute.
     */
    private Button btnResetDistribute;
    private Button btnOkDistribute;
    private ScrollView scrollViewDistribute;
    private LinearLayout llInnerDistribute;
    private MyGridView salesStatusDistribute;
    private MyGridView threadHotStatusDistribute;
    private MyGridView qualityStatusDistribute;
    private TextView tvDismissDistribute;
    private MyGridView seriesStatusDistribute;
    private PopupWindow popupWindowDistribute;
    /**
     * Written by each of the three sales loaders from the stored currentRole. Only three exact
     * role strings are matched; on any other role it keeps the value it already holds.
     */
    private String positionCode;
    private EditText editSearchCheck;
    /**
     * Pager pages in fixed order: defeat, avail, distribute.
     */
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;

    /**
     * References to the fragments built by initFragment, replaced each time it runs.
     */
    private WslTelManagerDefeatFragment telManagerDefeatFragment;
    private WslTelManagerAvailFragment telManagerAvailFragment;
    private WslTelManagerDistributeFragment telManagerDistributeFragment;

    @Override
    protected void initToolbar() {
        wslTelManagerCheckActivity = this;
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // The "status" extra holds a numeric string; without one (SalesManagerTabFragment passes
        // none) the first tab opens.
        String statusExtra = getIntent().getStringExtra("status");
        // For example, an extra of "3" gives status 3 and opens the distribute page. The string
        // must be an integer, because parseInt accepts nothing else.
        status = Integer.parseInt(statusExtra == null ? "1" : statusExtra);
        // initData must run first because it finds the header views that the red-dot callback and
        // titleColorVisible write to. initView then finds the search box that titleColorVisible
        // fills, so initSelect has to come last.
        initData();
        initView();
        initSelect(status);
    }

    /**
     * Maps the start status to a page: 1 opens page 0 (defeat), 2 opens page 1 (avail) and 3 opens
     * page 2 (distribute). For any other value no header line is selected and no fragments are
     * created.
     */
    private void initSelect(int status) {
        if (1 == status) {
            // titleColorVisible selects this line again and clears the other two, so all three
            // lines end up consistent.
            imgLineTwo.setSelected(true);
            titleColorVisible(0);
            initFragment(1);

        } else if (2 == status) {
            imgLineOne.setSelected(true);
            titleColorVisible(1);
            initFragment(2);


        } else if (3 == status) {
            imgLineThree.setSelected(true);
            titleColorVisible(2);
            initFragment(3);

        }
    }

    /**
     * The setters write static fields, so the activity instance they are called on does not
     * matter. A later call replaces the earlier listener, and closing the screen clears them.
     */
    public void setDefeatData(DefeatDataChange defeatDataChange) {
        WslTelManagerCheckActivity.defeatDataChange = defeatDataChange;
    }

    public void setAvailData(AvailDataChange availDataChange) {
        WslTelManagerCheckActivity.availDataChange = availDataChange;
    }

    public void setDistributeData(DistributeDataChange distributeDataChange) {
        WslTelManagerCheckActivity.distributeDataChange = distributeDataChange;
    }

    /**
     * Looks up the header and pager views, then starts the data loads. The sales, heat and series
     * requests finish later and append to the lists, so a popup opened before they return shows
     * only what has arrived so far.
     */
    private void initData() {
        // The back view's id comes from another module's R class, and onClick matches it against
        // the same class.
        tvLeft = findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        tvOne = findViewById(R.id.tv_one);
        imgOne = findViewById(R.id.img_one);
        llOne = findViewById(R.id.ll_one);
        tvTwo = findViewById(R.id.tv_two);
        imgTwo = findViewById(R.id.img_two);
        llTwo = findViewById(R.id.ll_two);
        tvThree = findViewById(R.id.tv_three);
        imgThree = findViewById(R.id.img_three);
        llThree = findViewById(R.id.ll_three);
        imgFilter = findViewById(R.id.img_filter);
        imgFilterDistribute = findViewById(R.id.img_filter_three);
        llSearch = findViewById(R.id.ll_search);
        imgLineOne = findViewById(R.id.img_line_one);
        imgLineTwo = findViewById(R.id.img_line_two);
        imgLineThree = findViewById(R.id.img_line_three);
        vpIntention = findViewById(R.id.vp_intention);
        imgFilterDefeat = findViewById(R.id.img_filter_defeat);

        // Each page's sales list comes from its own request with the same arguments, so the three
        // lists fill independently and may arrive in any order.
        getDefeatSalesList();
        getAvailSalesList();
        getDistributeSalesList();

        // Quality choices are read synchronously from the local code table with this type. Each
        // row becomes three separate unchecked items, one per page.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            qualityStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
            qualityStatusListDefeat.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
            qualityStatusListDistribute.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
        //线索热度列表
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ThreadHotListBean>() {
            @Override
            public void onNext(ThreadHotListBean threadHotListBean) {
                // A response that is not successful leaves all three heat lists empty. Each row
                // gives an item with the heat name as its label and the row id as its value, added
                // once for each page.
                if (threadHotListBean.isSuccess()) {
                    for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                        threadHotStatusList.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                        threadHotStatusListDefeat.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                        threadHotStatusListDistribute.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                    }
                }

            }
        });

        //车系列表
        getAllSeries();


    }


    /**
     * Picks positionCode from the stored role, requests users for that code and adds one unchecked
     * item per user to salesListDefeat, with the user name as label and the user id as value.
     */
    private void getDefeatSalesList() {
        // The role is compared as a whole string. So the combined value "10061013,10061019"
        // reaches only the third branch and gets the combined position code.
        if ("10061013".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061015";
        } else if ("10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012";
        } else if ("10061013,10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012,10061015";
        }
        // If the response fails or its data is null, nothing is added and the defeat sales grid
        // shows no options.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202050", positionCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    if (listBaseResponse.getData() != null) {
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            salesListDefeat.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same role-to-code choice as the defeat loader, but fills salesList, the avail page's list.
     */
    private void getAvailSalesList() {
        if ("10061013".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061015";
        } else if ("10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012";
        } else if ("10061013,10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012,10061015";
        }
        // Logs the chosen code with a trailing dash, so a null code shows as "null-".
        Log.e("==positionCode", positionCode + "-");
        // Identical request to the other two loaders; only the target list differs.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202050", positionCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    if (listBaseResponse.getData() != null) {
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            salesList.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same role-to-code choice again, filling salesListDistribute.
     */
    private void getDistributeSalesList() {
        if ("10061013".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061015";
        } else if ("10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012";
        } else if ("10061013,10061019".equals(SPUtils.getDmsSP(this).getString("currentRole", ""))) {
            positionCode = "10061012,10061015";
        }
        // Users go to the distribute list only, leaving the other two pages' sales lists to their
        // own requests.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202050", positionCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    if (listBaseResponse.getData() != null) {
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            salesListDistribute.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the series once and adds each series to all three pages' lists, turning the numeric
     * series id into a string with + "". The red-dot request is started from this response, so it
     * runs after the series call returns.
     */
    private void getAllSeries() {
        //车系列表
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AllSeriesBean>() {
            @Override
            public void onNext(AllSeriesBean allSeriesBean) {
                if (allSeriesBean.isSuccess()) {
                    if (allSeriesBean.getData() != null) {
                        for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                            // Concatenating with an empty string gives the text form of the id,
                            // which is what the id joins later append.
                            seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            seriesStatusListDefeat.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            seriesStatusListDistribute.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                        }
                    }
                }
                // This call sits outside the success checks, so any response that reaches onNext
                // starts the dot request, whether it succeeded or not.
                getRedDot();
            }
        });
    }
    /**
     * Shows or hides each header dot from the audit counts. A count of exactly "0" hides the dot;
     * any other value, including null, shows it, because "0".equals(null) is false. The reception
     * count drives imgTwo (page 0), the task count imgOne (page 1) and the reservation count
     * imgThree (page 2).
     */
    private void getRedDot() {

        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAppAuditCount()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CheckDotBean>() {
            @Override
            public void onNext(CheckDotBean checkDotBean) {
                if (checkDotBean.isSuccess()) {
                    if (checkDotBean.getData() != null) {
                        // A response with null data changes no dot, so the dots keep their
                        // previous visibility.
                        if("0".equals(checkDotBean.getData().getReceptionCount())){
                            imgTwo.setVisibility(View.GONE);
                        } else {
                            imgTwo.setVisibility(View.VISIBLE);
                        }
                        // The task count controls the dot on the page-1 header.
                        if("0".equals(checkDotBean.getData().getTaskCount())){
                            imgOne.setVisibility(View.GONE);
                        } else {
                            imgOne.setVisibility(View.VISIBLE);
                        }
                        // The reservation count controls the dot on the page-2 header.
                        if("0".equals(checkDotBean.getData().getReservation())){
                            imgThree.setVisibility(View.GONE);
                        } else {
                            imgThree.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    /**
     * Wires the shared search box, the header, pager, filter icons and clear icon. One box serves
     * all three pages, and the per-page search fields are what keep each page's text separate.
     */
    private void initView() {
        editSearchCheck = findViewById(R.id.edit_search_check);
        searchImgDelete = findViewById(R.id.search_img_delete);
        // 搜索框内容为空时隐藏删除按钮
        editSearchCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after typed edits and also after setText from titleColorVisible and the clear
            // button, so the clear icon follows restored text too. For example, restoring "" hides
            // it.
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        //使用自定义的输入过滤器
        editSearchCheck.setFilters(new InputFilter[]{inputFilter});
        //搜索点击事件
        editSearchCheck.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // inputFilter is an instance field set at construction, so it already exists when
            // initView installs it, even though it is declared further down.
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled, and it returns true to consume it.
                // Other actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The selected header line decides the page. The trimmed text is saved for
                    // that page and sent to its listener along with the page's current ids.
                    if (imgLineTwo.isSelected()) {
                        searchDefeat = editSearchCheck.getText().toString().trim();
                        if(defeatDataChange!=null)
                            defeatDataChange.setFilterChange(searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                    } else if (imgLineOne.isSelected()) {
                        searchAvail = editSearchCheck.getText().toString().trim();
                        if(availDataChange!=null)
                            availDataChange.setAvailFilterChange(searchAvail, threadHotId, qualityId, seriesId, salesId);
                    } else if (imgLineThree.isSelected()) {
                        searchDistribute = editSearchCheck.getText().toString().trim();
                        if(distributeDataChange!=null)
                            distributeDataChange.setDistributeFilterChange(searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute, salesIdDistribute);

                    }
                    return true;
                }
                return false;
            }
        });

        // The activity is its own page listener. onPageSelected restores the header and pushes the
        // page's filters again.
        vpIntention.setOnPageChangeListener(this);//添加滑动监听事件
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // The three filter icons sit in the same header; titleColorVisible shows only the one for
        // the active page.
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
        imgFilterDistribute.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);

    }

    /**
     * 滑动页面同步的初始化
     */
    private void initFragment(int status) {
        // A new list and adapter are built on each call. The order defeat, avail, distribute fixes
        // the page indexes 0, 1 and 2 that the header clicks and onPageSelected rely on.
        fragments = new ArrayList<>();
        telManagerDefeatFragment = new WslTelManagerDefeatFragment();
        telManagerAvailFragment = new WslTelManagerAvailFragment();
        telManagerDistributeFragment = new WslTelManagerDistributeFragment();
        fragments.add(telManagerDefeatFragment);
        fragments.add(telManagerAvailFragment);
        fragments.add(telManagerDistributeFragment);
        // The adapter is given the fragment manager that the pager's fragments are added through.
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
        // With a limit of 3, every page stays within reach of any current page, so all three
        // fragments remain created while swiping.
        vpIntention.setOffscreenPageLimit(3);
        // Same mapping as initSelect: status minus one is the page index.
        if (1 == status) {
            vpIntention.setCurrentItem(0);
        } else if (2 == status) {
            vpIntention.setCurrentItem(1);
        } else if (3 == status) {
            vpIntention.setCurrentItem(2);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_manager_check;
    }

    @Override
    protected void initEventAndData() {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires on swipes and on setCurrentItem calls that change the page. Besides updating the
     * header, it resends the page's saved search and ids to that page's listener, so each page is
     * refreshed with its own filters whenever it becomes current. A listener that is not
     * registered is skipped.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            titleColorVisible(0);
            if(defeatDataChange!=null)
                defeatDataChange.setFilterChange(searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
        } else if (position == 1) {
            titleColorVisible(1);
            if(availDataChange!=null)
                availDataChange.setAvailFilterChange(searchAvail, threadHotId, qualityId, seriesId, salesId);
        } else if (position == 2) {
            titleColorVisible(2);
            if(distributeDataChange!=null)
                distributeDataChange.setDistributeFilterChange(searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute, salesIdDistribute);

        }
    }

    /**
     * @param position
     * 状态保持
     */
    private void titleColorVisible(int position) {
        // Sets the header for a page index: shows that page's filter icon, writes its saved text
        // into the shared box, enlarges and colours its title (18 against 15), and selects only
        // its line. Search and clear read that line selection later, so every page change must
        // pass through here.
        if (position == 0) {
            imgFilter.setVisibility(View.GONE);
            imgFilterDefeat.setVisibility(View.VISIBLE);
            imgFilterDistribute.setVisibility(View.GONE);
            // Restores the page's saved text; a saved value of null leaves the box empty.
            editSearchCheck.setText(searchDefeat);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            // The active title is 18 and the others 15; the other two branches repeat this pattern
            // for their own page.
            tvTwo.setTextSize(18);
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvThree.setTextSize(15);
            // Exactly one line is selected after each branch, which keeps the page lookup in
            // search and clear unambiguous.
            imgLineTwo.setSelected(true);
            imgLineOne.setSelected(false);
            imgLineThree.setSelected(false);
        } else if (1 == position) {
            imgFilter.setVisibility(View.VISIBLE);
            imgFilterDefeat.setVisibility(View.GONE);
            imgFilterDistribute.setVisibility(View.GONE);
            editSearchCheck.setText(searchAvail);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvThree.setTextSize(15);
            imgLineTwo.setSelected(false);
            imgLineOne.setSelected(true);
            imgLineThree.setSelected(false);

        } else if (2 == position) {
            imgFilter.setVisibility(View.GONE);
            imgFilterDefeat.setVisibility(View.GONE);
            imgFilterDistribute.setVisibility(View.VISIBLE);
            editSearchCheck.setText(searchDistribute);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvThree.setTextSize(18);
            imgLineTwo.setSelected(false);
            imgLineOne.setSelected(false);
            imgLineThree.setSelected(true);
        }
    }


    /**
     * Handles header, filter icon and popup clicks in one switch. The popup buttons arrive here
     * because the initListenerPop methods make this activity their listener each time a popup
     * opens. After the switch, every click is reported to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The popup ids match only views of a popup that has been opened, so their cases run only
        // once that popup's fields are set.
        switch (v.getId()) {
            case R.id.img_filter:
                setDialog();
                break;
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            case R.id.img_filter_three:
                setDialogDistribute();
                break;
            case R.id.img_search:
                startActivity(new Intent(getApplicationContext(), SearchAllActivity.class).putExtra("isCome", "TelManagerCheckActivity"));
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.ll_one:
                // The header is set before the page. onPageSelected then repeats the header update
                // and pushes the page's filters.
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.ll_two:
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_three:
                titleColorVisible(2);
                vpIntention.setCurrentItem(2);
                break;
            // The dismiss text and OK share one path. The icon is chosen by whether any id is
            // non-empty, the popup closes, and the avail filters are pushed. The ids were already
            // updated on each grid tap, so nothing is gathered here.
            case R.id.tv_dismiss:
            case R.id.btn_ok:
                // For example, salesId "u1" with the other three empty fails this test and picks
                // the selected icon.
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }


                // Closing also fires the dismiss listener set in setDialog, which makes the same
                // icon choice again.
                popupWindow.dismiss();
                // The saved avail search text goes along, so a filter change keeps the current
                // search.
                if(availDataChange!=null)
                    availDataChange.setAvailFilterChange(searchAvail, threadHotId, qualityId, seriesId, salesId);
                break;
            case R.id.tv_dismiss_defeat:
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if(defeatDataChange!=null)
                    defeatDataChange.setFilterChange(searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                break;
            case R.id.tv_dismiss_distribute:
            case R.id.btn_ok_distribute:
                if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {
                    imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }

                popupWindowDistribute.dismiss();
                if(distributeDataChange!=null)
                    distributeDataChange.setDistributeFilterChange(searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute, salesIdDistribute);
                break;
            // Reset clears the ids and checks and pushes the cleared filters straight away, but
            // leaves the popup open. The icon changes only when the popup closes.
            case R.id.btn_reset:
                // Works on the popup's own buttons and adapters, which exist because this button
                // lives inside the open popup.
                setBtnCannotPress();
                if(availDataChange!=null)
                    availDataChange.setAvailFilterChange(searchAvail, threadHotId, qualityId, seriesId, salesId);
                break;
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if(defeatDataChange!=null)
                    defeatDataChange.setFilterChange(searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                break;
            case R.id.btn_reset_distribute:
                setBtnCannotPressDistribute();
                if(distributeDataChange!=null)
                    distributeDataChange.setDistributeFilterChange(searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute, salesIdDistribute);
                break;
            // Clears only the active page's saved text and the box, then sends that page's filters
            // again with an empty search. The other pages keep their saved text.
            case R.id.search_img_delete:
                //清空搜索内容
                if (imgLineTwo.isSelected()) {
                    // Saving "" rather than null means later pushes for this page send an empty
                    // string.
                    searchDefeat = "";
                    editSearchCheck.setText(searchDefeat);
                    if(defeatDataChange!=null)
                        defeatDataChange.setFilterChange(searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                } else if (imgLineOne.isSelected()) {
                    searchAvail = "";
                    editSearchCheck.setText(searchAvail);
                    if(availDataChange!=null)
                        availDataChange.setAvailFilterChange(searchAvail, threadHotId, qualityId, seriesId, salesId);

                } else if (imgLineThree.isSelected()) {
                    searchDistribute = "";
                    editSearchCheck.setText(searchDistribute);
                    if(distributeDataChange!=null)
                        distributeDataChange.setDistributeFilterChange(searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute, salesIdDistribute);

                }
                break;


            default:
                break;
        }
        // Runs after every case, including default, so each click is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds and shows the defeat popup each time its icon is tapped: it inflates a fresh layout,
     * binds grids to the lasting defeat lists, shows the popup below the search bar, then attaches
     * the button listeners. Because the lists keep their flags, earlier choices reappear checked.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        // Inflated with no parent, so the layout root's own size attributes are not applied; the
        // popup's size comes from the constructor below.
        View inflate = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.tel_manager_check_defeat_list_filter, null);
        popInitViewDefeat(inflate);

        //创建弹窗
        popupWindowDefeat = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹窗进入退出动画
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        // A fully transparent background. Together with setOutsideTouchable it lets a touch
        // outside close the popup without drawing anything visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        // Returning false here swallows no touch, so touches still reach the popup content or the
        // outside-touch handling.
        popupWindowDefeat.setTouchInterceptor((View view, MotionEvent event) -> {
            // 这里如果返回true的话，touch事件将被拦截
            return false;
        });
        popupWindowDefeat.setBackgroundDrawable(dw);
        popupWindowDefeat.setOutsideTouchable(true);
        // Fires on every close, including an outside touch, which sends no filters. The ids chosen
        // before that touch stay stored and go out with the next push for this page.
        popupWindowDefeat.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }

        });
        // Both calls set the popup's soft input mode; the value passed last is the one held.
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On N and later the height is set to the space between the bottom of the search bar and
        // the bottom of the window, less the navigation bar when the device has one. Example:
        // decor height 2000, navigation bar 120, search bar bottom 300 gives 2000 - 120 - 300 =
        // 1580. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // Fills rect with the search bar's visible bounds; only its bottom edge is used.
            llSearch.getGlobalVisibleRect(rect);
            int h;
            //判断手机底部navigationbar显示状态，是否占有底部视图
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                // The decor height is read at show time, so the value follows the current window
                // size.
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            popupWindowDefeat.setHeight(h);
            // The popup is anchored under llSearch in both branches; only the height differs.
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }

        // Listeners are attached after popInitViewDefeat has assigned the new buttons, so they
        // refer to this popup's views.
        initListenerPopDefeat();
    }


    /**
     * All three popup controls route to onClick, where their ids select the defeat cases.
     */
    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     * Binds the fresh popup views, and for each of the four grids creates a new adapter over the
     * matching defeat list with a tap handler. Each tap flips the item's flag, redraws the grid
     * and rebuilds the id string from every checked item in list order.
     */
    private void popInitViewDefeat(View inflate) {
        tvDismissDefeat = inflate.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = inflate.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = inflate.findViewById(R.id.btn_ok_defeat);

        // The scroll view and its inner layout are needed only for the scroll reset posted below.
        scrollViewDefeat = inflate.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = inflate.findViewById(R.id.ll_inner_defeat);


        salesStatusDefeat = (MyGridView) inflate.findViewById(R.id.sales_status_defeat);
        threadHotStatusDefeat = (MyGridView) inflate.findViewById(R.id.thread_hot_status_defeat);
        qualityStatusDefeat = (MyGridView) inflate.findViewById(R.id.quality_status_defeat);
        seriesStatusDefeat = (MyGridView) inflate.findViewById(R.id.series_status_defeat);


        //让scrollView滚动到顶部
        scrollToTopDefeat(scrollViewDefeat, llInnerDefeat);

        // The adapter gets the application context and the list itself, so a tap's flag change
        // shows after notifyDataSetChanged.
        threadHotStatusDefeatAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), threadHotStatusListDefeat);
        threadHotStatusDefeat.setAdapter(threadHotStatusDefeatAdapter);
        // position indexes straight into threadHotStatusListDefeat, the list this grid's adapter
        // shows.
        threadHotStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {

            // Flipping the flag on the list item itself is what makes the choice last after the
            // popup closes.
            threadHotStatusListDefeat.get(position).setType(!threadHotStatusListDefeat.get(position).isType());
            threadHotStatusDefeatAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbThreadHotIdDefeat = new StringBuilder();
            // Appends each checked id followed by a comma, so the builder ends with a comma
            // whenever anything is checked.
            for (int i = 0; i < threadHotStatusListDefeat.size(); i++) {
                if (threadHotStatusListDefeat.get(i).isType()) {
                    sbThreadHotIdDefeat.append(threadHotStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }

            // Turns the trailing-comma text into the stored value. With nothing checked, "" splits
            // into one empty element and stays "". With one item, "7," splits into ["7"] because
            // trailing empty parts are dropped, and the replace gives "7". With two, "7,9," has
            // length 2 and the last character is cut, giving "7,9".
            if (sbThreadHotIdDefeat.toString().split(",").length == 1) {
                threadHotIdDefeat = sbThreadHotIdDefeat.toString().replace(",", "");
                Log.e("followTypeDefeat111", threadHotIdDefeat + "");
            } else {
//                去除遍历生成的逗号
                threadHotIdDefeat = sbThreadHotIdDefeat.substring(0, (sbThreadHotIdDefeat.length() - 1));
                Log.e("followTypeDefeat", threadHotIdDefeat + "");
            }
            // Reports the grid tap after the stored id has been updated.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        qualityStatusDefeatAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), qualityStatusListDefeat);
        qualityStatusDefeat.setAdapter(qualityStatusDefeatAdapter);
        // Same toggle-and-join steps as the heat grid, writing qualityIdDefeat.
        qualityStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {

            qualityStatusListDefeat.get(position).setType(!qualityStatusListDefeat.get(position).isType());
            qualityStatusDefeatAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbQualityIdDefeat = new StringBuilder();
            for (int i = 0; i < qualityStatusListDefeat.size(); i++) {
                if (qualityStatusListDefeat.get(i).isType()) {
                    sbQualityIdDefeat.append(qualityStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbQualityIdDefeat.toString().split(",").length == 1) {
                qualityIdDefeat = sbQualityIdDefeat.toString().replace(",", "");
                Log.e("qualityIdDefeat111", qualityIdDefeat + "");
            } else {
//                去除遍历生成的逗号
                qualityIdDefeat = sbQualityIdDefeat.substring(0, (sbQualityIdDefeat.length() - 1));
                Log.e("qualityIdDefeat", qualityIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        // Same steps over the series list; the stored value is seriesIdDefeat.
        seriesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {

            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", sbSeriesIdDefeat + "");
            } else {
//                去除遍历生成的逗号
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, (sbSeriesIdDefeat.length() - 1));
                Log.e("AllSeriesDefeat", sbSeriesIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        salesDefeatAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Same steps over the sales list, producing salesIdDefeat from the user ids of the checked
        // users.
        salesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {

            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {
                    sbSalesIdDefeat.append(salesListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbSalesIdDefeat.toString().split(",").length == 1) {
                salesIdDefeat = sbSalesIdDefeat.toString().replace(",", "");
                Log.e("sbSalesIdDefeat111", sbSalesIdDefeat + "");
            } else {
//                去除遍历生成的逗号
                salesIdDefeat = sbSalesIdDefeat.substring(0, (sbSalesIdDefeat.length() - 1));
                Log.e("sbSalesIdIdDefeat", sbSalesIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * 让scrollView滚动到顶部
     *
     * @param scrollViewDefeat
     * @param llInnerDefeat
     */
    public static void scrollToTopDefeat(View scrollViewDefeat, View llInnerDefeat) {
        // Posts the scroll to a handler on the calling thread's looper. Since this runs on the
        // main thread during a click, the scroll happens only after the popup has been shown,
        // which is later in the same method.
        new Handler().post(() -> {
            // The check runs inside the posted task, so views given as null make the task do
            // nothing.
            if (scrollViewDefeat == null || llInnerDefeat == null) {
                return;
            }
            scrollViewDefeat.scrollTo(0, 0); // 改变滚动条的位置
        });
    }

    /**
     * Clears the defeat page's four ids to "", swaps the OK and reset colours so reset looks
     * highlighted, and unchecks every item in the four defeat lists, redrawing each grid.
     */
    private void setBtnCannotPressDefeat() {

        // Empty strings match the values the icon test and the listeners treat as no filter.
        salesIdDefeat = "";
        threadHotIdDefeat = "";
        qualityIdDefeat = "";
        seriesIdDefeat = "";

        // OK turns white with blue text and reset turns blue with white text; each popup is built
        // fresh, so these colours last only for the popup that is open.
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(getResources().getColor(R.color.white_ffffff));

        // Flags are cleared on the lasting lists, so the next popup opens with nothing checked.
        for (PopListBean salesBean : salesListDefeat) {
            salesBean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();

        for (PopListBean threadHotStatusBean : threadHotStatusListDefeat) {
            threadHotStatusBean.setType(false);
        }
        threadHotStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean qualityStatusBean : qualityStatusListDefeat) {
            qualityStatusBean.setType(false);
        }
        qualityStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean seriesStatusBean : seriesStatusListDefeat) {
            seriesStatusBean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();

    }

    /**
     * Avail-page popup, built the same way as setDialogDefeat, but inflated through the activity
     * and bound to the avail lists, ids and icon.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // The avail layout, with its own ids for the close, reset and OK controls, matched in
        // onClick.
        View inflate = LayoutInflater.from(this).inflate(R.layout.tel_manager_check_list_filter, null);
        popInitView(inflate);

        //创建弹窗
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹窗进入退出动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((View view, MotionEvent event) -> {
            // 这里如果返回true的话，touch事件将被拦截
            return false;
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Updates imgFilter on every close, using the avail ids.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }

        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Same height rule as the defeat popup: window height less the navigation bar, if the
        // device has one, less the search bar's bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            //判断手机底部navigationbar显示状态，是否占有底部视图
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        // Attached last so that tvDismiss, btnReset and btnOk already point at this popup's views.
        initListenerPop();
    }

    /**
     * Makes the activity the click listener for the avail popup's close, reset and OK controls.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    /**
     * Binds the avail popup's views and gives each of its four grids a new adapter and tap handler
     * over the lasting avail lists.
     */
    private void popInitView(View inflate) {
        tvDismiss = inflate.findViewById(R.id.tv_dismiss);
        btnReset = inflate.findViewById(R.id.btn_reset);
        btnOk = inflate.findViewById(R.id.btn_ok);

        scrollView = inflate.findViewById(R.id.scrollView);
        llInner = inflate.findViewById(R.id.ll_inner);

        salesStatus = (MyGridView) inflate.findViewById(R.id.sales_status);
        threadHotStatus = (MyGridView) inflate.findViewById(R.id.thread_hot_status);
        qualityStatus = (MyGridView) inflate.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) inflate.findViewById(R.id.series_status);

        //让scrollView滚动到顶部
        scrollToTop(scrollView, llInner);

        // The heat grid for the avail page shows threadHotStatusList.
        threadHotStatusAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Toggles the tapped heat item and rebuilds threadHotId, stripping the trailing comma as
        // in the defeat popup.
        threadHotStatus.setOnItemClickListener((parent, view, position, id) -> {

            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            // One checked id, or none, gives a single split element, so the comma is removed with
            // replace. Two or more drop the last character instead.
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", threadHotId + "");
            } else {
//                去除遍历生成的逗号
                threadHotId = sbThreadHotId.substring(0, (sbThreadHotId.length() - 1));
                Log.e("followType", threadHotId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        qualityStatusAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Quality taps rebuild qualityId the same way.
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {

            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
//                去除遍历生成的逗号
                qualityId = sbQualityId.substring(0, (sbQualityId.length() - 1));
                Log.e("qualityId", qualityId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Series taps rebuild seriesId from the string series ids stored when the series list
        // loaded.
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {

            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
//                去除遍历生成的逗号
                seriesId = sbSeriesId.substring(0, (sbSeriesId.length() - 1));
                Log.e("AllSeries", sbSeriesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        salesAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        // Sales taps rebuild salesId from the user ids of the checked users.
        salesStatus.setOnItemClickListener((parent, view, position, id) -> {

            salesList.get(position).setType(!salesList.get(position).isType());
            salesAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSalesId = new StringBuilder();
            for (int i = 0; i < salesList.size(); i++) {
                if (salesList.get(i).isType()) {
                    sbSalesId.append(salesList.get(i).getEmployeeNo()).append(",");
                }
            }

            // Same trailing-comma rule; for example, "a,b," becomes "a,b".
            if (sbSalesId.toString().split(",").length == 1) {
                salesId = sbSalesId.toString().replace(",", "");
                Log.e("sbSalesId111", sbSalesId + "");
            } else {
//                去除遍历生成的逗号
                salesId = sbSalesId.substring(0, (sbSalesId.length() - 1));
                Log.e("sbSalesIdId", sbSalesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

    }

    /**
     * 让scrollView滚动到顶部
     *
     * @param scrollView
     * @param llInner
     */
    public static void scrollToTop(View scrollView, View llInner) {
        // Same posted scroll as scrollToTopDefeat, applied to the avail popup's scroll view.
        new Handler().post(() -> {
            if (scrollView == null || llInner == null) {
                return;
            }
            scrollView.scrollTo(0, 0); // 改变滚动条的位置
        });
    }

    /**
     * Clears the avail page's ids and every avail check, swaps the button colours and redraws the
     * four grids. The popup stays open.
     */
    private void setBtnCannotPress() {
        salesId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        // Only the open popup's buttons change colour; a newly inflated popup starts with its
        // layout's colours.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean salesBean : salesList) {
            salesBean.setType(false);
        }

        salesAdapter.notifyDataSetChanged();

        for (PopListBean threadHotStatusBean : threadHotStatusList) {
            threadHotStatusBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean qualityStatusBean : qualityStatusList) {
            qualityStatusBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean seriesStatusBean : seriesStatusList) {
            seriesStatusBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Distribute-page popup, built like the defeat one over the distribute lists, ids and icon.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDistribute() {
        // Inflated without a parent, so the size given to the PopupWindow below decides its
        // layout.
        View inflate = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.tel_manager_check_distribute_list_filter, null);
        popInitViewDistribute(inflate);

        //创建弹窗
        popupWindowDistribute = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹窗进入退出动画
        popupWindowDistribute.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDistribute.setTouchable(true);
        popupWindowDistribute.setTouchInterceptor((View view, MotionEvent event) -> {
            // 这里如果返回true的话，touch事件将被拦截
            return false;
        });
        popupWindowDistribute.setBackgroundDrawable(dw);
        popupWindowDistribute.setOutsideTouchable(true);
        // Sets imgFilterDistribute from the four distribute ids on every close, outside touches
        // included.
        popupWindowDistribute.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {
                imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }

        });
        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Same height rule; for example, window height 1800 with no navigation bar and a search
        // bar bottom of 250 gives 1550.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            //判断手机底部navigationbar显示状态，是否占有底部视图
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            popupWindowDistribute.setHeight(h);
            popupWindowDistribute.showAsDropDown(llSearch);
        } else {
            popupWindowDistribute.showAsDropDown(llSearch);
        }

        // Listeners go on after popInitViewDistribute has assigned this popup's buttons.
        initListenerPopDistribute();
    }

    /**
     * Routes the distribute popup's close, reset and OK clicks to onClick.
     */
    private void initListenerPopDistribute() {
        tvDismissDistribute.setOnClickListener(this);
        btnResetDistribute.setOnClickListener(this);
        btnOkDistribute.setOnClickListener(this);
    }

    /**
     * Binds the distribute popup's views and gives each grid a new adapter and tap handler over
     * the lasting distribute lists.
     */
    private void popInitViewDistribute(View inflate) {
        tvDismissDistribute = inflate.findViewById(R.id.tv_dismiss_distribute);
        btnResetDistribute = inflate.findViewById(R.id.btn_reset_distribute);
        btnOkDistribute = inflate.findViewById(R.id.btn_ok_distribute);

        scrollViewDistribute = inflate.findViewById(R.id.scrollView_distribute);
        llInnerDistribute = inflate.findViewById(R.id.ll_inner_distribute);


        salesStatusDistribute = (MyGridView) inflate.findViewById(R.id.sales_status_distribute);
        threadHotStatusDistribute = (MyGridView) inflate.findViewById(R.id.thread_hot_status_distribute);
        qualityStatusDistribute = (MyGridView) inflate.findViewById(R.id.quality_status_distribute);
        seriesStatusDistribute = (MyGridView) inflate.findViewById(R.id.series_status_distribute);


        //让scrollView滚动到顶部
        scrollToTopDistribute(scrollViewDistribute, llInnerDistribute);

        // The adapter wraps threadHotStatusListDistribute, so earlier choices on this page show as
        // checked.
        threadHotStatusDistributeAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), threadHotStatusListDistribute);
        threadHotStatusDistribute.setAdapter(threadHotStatusDistributeAdapter);
        // Toggles the heat item and rebuilds threadHotIdDistribute from all checked items in list
        // order.
        threadHotStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {

            threadHotStatusListDistribute.get(position).setType(!threadHotStatusListDistribute.get(position).isType());
            threadHotStatusDistributeAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbThreadHotIdDistribute = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDistribute.size(); i++) {
                if (threadHotStatusListDistribute.get(i).isType()) {
                    sbThreadHotIdDistribute.append(threadHotStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }

            // Same trailing-comma rule as the other popups; no checks gives "".
            if (sbThreadHotIdDistribute.toString().split(",").length == 1) {
                threadHotIdDistribute = sbThreadHotIdDistribute.toString().replace(",", "");
                Log.e("hotDistribute111", threadHotIdDistribute + "");
            } else {
//                去除遍历生成的逗号
                threadHotIdDistribute = sbThreadHotIdDistribute.substring(0, (sbThreadHotIdDistribute.length() - 1));
                Log.e("hotDistribute", threadHotIdDistribute + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        qualityStatusDistributeAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), qualityStatusListDistribute);
        qualityStatusDistribute.setAdapter(qualityStatusDistributeAdapter);
        // Quality taps rebuild qualityIdDistribute.
        qualityStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {

            qualityStatusListDistribute.get(position).setType(!qualityStatusListDistribute.get(position).isType());
            qualityStatusDistributeAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbQualityIdDistribute = new StringBuilder();
            for (int i = 0; i < qualityStatusListDistribute.size(); i++) {
                if (qualityStatusListDistribute.get(i).isType()) {
                    sbQualityIdDistribute.append(qualityStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbQualityIdDistribute.toString().split(",").length == 1) {
                qualityIdDistribute = sbQualityIdDistribute.toString().replace(",", "");
                Log.e("qualityIdDistribute111", qualityIdDistribute + "");
            } else {
//                去除遍历生成的逗号
                qualityIdDistribute = sbQualityIdDistribute.substring(0, (sbQualityIdDistribute.length() - 1));
                Log.e("qualityIdDistribute", qualityIdDistribute + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusDistributeAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), seriesStatusListDistribute);
        seriesStatusDistribute.setAdapter(seriesStatusDistributeAdapter);
        // Series taps rebuild seriesIdDistribute.
        seriesStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {

            seriesStatusListDistribute.get(position).setType(!seriesStatusListDistribute.get(position).isType());
            seriesStatusDistributeAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSeriesIdDistribute = new StringBuilder();
            for (int i = 0; i < seriesStatusListDistribute.size(); i++) {
                if (seriesStatusListDistribute.get(i).isType()) {
                    sbSeriesIdDistribute.append(seriesStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbSeriesIdDistribute.toString().split(",").length == 1) {
                seriesIdDistribute = sbSeriesIdDistribute.toString().replace(",", "");
                Log.e("AllSeriesDistribute111", sbSeriesIdDistribute + "");
            } else {
//                去除遍历生成的逗号
                seriesIdDistribute = sbSeriesIdDistribute.substring(0, (sbSeriesIdDistribute.length() - 1));
                Log.e("AllSeriesDistribute", sbSeriesIdDistribute + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        salesDistributeAdapter = new MultipleChoiceAdapter(this.getApplicationContext(), salesListDistribute);
        salesStatusDistribute.setAdapter(salesDistributeAdapter);
        // Sales taps rebuild salesIdDistribute from the checked users' ids.
        salesStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {

            salesListDistribute.get(position).setType(!salesListDistribute.get(position).isType());
            salesDistributeAdapter.notifyDataSetChanged();
            //选中项遍历拼接
            sbSalesIdDistribute = new StringBuilder();
            for (int i = 0; i < salesListDistribute.size(); i++) {
                if (salesListDistribute.get(i).isType()) {
                    sbSalesIdDistribute.append(salesListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }

            if (sbSalesIdDistribute.toString().split(",").length == 1) {
                salesIdDistribute = sbSalesIdDistribute.toString().replace(",", "");
                Log.e("sbSalesIdDistribute111", sbSalesIdDistribute + "");
            } else {
//                去除遍历生成的逗号
                salesIdDistribute = sbSalesIdDistribute.substring(0, (sbSalesIdDistribute.length() - 1));
                Log.e("sbSalesIdIdDefeat", sbSalesIdDistribute + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * 让scrollView滚动到顶部
     *
     * @param scrollViewDefeat
     * @param llInnerDefeat
     */
    public static void scrollToTopDistribute(View scrollViewDefeat, View llInnerDefeat) {
        // Takes its parameters under the defeat names but works on whatever views it is given,
        // here the distribute popup's.
        new Handler().post(() -> {
            if (scrollViewDefeat == null || llInnerDefeat == null) {
                return;
            }
            scrollViewDefeat.scrollTo(0, 0); // 改变滚动条的位置
        });
    }

    /**
     * Clears the distribute ids and checks, swaps the button colours and redraws the four
     * distribute grids; the popup stays open.
     */
    private void setBtnCannotPressDistribute() {

        salesIdDistribute = "";
        threadHotIdDistribute = "";
        qualityIdDistribute = "";
        seriesIdDistribute = "";

        // Same colour swap as the other two reset helpers.
        btnOkDistribute.setBackgroundResource(R.color.white);
        btnOkDistribute.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDistribute.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDistribute.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean salesBean : salesListDistribute) {
            salesBean.setType(false);
        }
        salesDistributeAdapter.notifyDataSetChanged();

        for (PopListBean threadHotStatusBean : threadHotStatusListDistribute) {
            threadHotStatusBean.setType(false);
        }
        threadHotStatusDistributeAdapter.notifyDataSetChanged();

        for (PopListBean qualityStatusBean : qualityStatusListDistribute) {
            qualityStatusBean.setType(false);
        }
        qualityStatusDistributeAdapter.notifyDataSetChanged();

        for (PopListBean seriesStatusBean : seriesStatusListDistribute) {
            seriesStatusBean.setType(false);
        }
        seriesStatusDistributeAdapter.notifyDataSetChanged();

    }

    /*隐藏软件盘*/
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on finger-down. When UIUtils.isShouldHideKeyBord returns true for the focused
        // view and this touch, the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus returns the focused view in this window.
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event always goes on to super, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the keyboard tied to the given window token.
     */
    public void hideSoftInput(IBinder token) {
        // A null token is ignored and no input method call is made.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with the forced flag.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Refreshes this screen's header dots and asks the main screen to refresh its own dot. Outside
     * code reaches it through the static wslTelManagerCheckActivity field.
     */
    public void getFragmentDotNum() {
        Log.e("==getFragmentDotNum", "getFragmentDotNum");
        // Starts a new audit-count request; the dots change when the response arrives.
        getRedDot();
        // Reads MainActivityNew.mainActivityNew directly, so that instance must be set when this
        // runs.
        MainActivityNew.mainActivityNew.getManagerDot();

    }

    /**
     * 输入表情过滤器
     */
    InputFilter inputFilter = new InputFilter() {

        // A match of any one of the listed character ranges anywhere in the inserted text is
        // enough to reject the whole insertion.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Returning "" drops the whole inserted chunk, not only the matching characters, and shows
        // a toast; returning null accepts the chunk unchanged. For example, pasting plain letters
        // together with one matching character inserts nothing.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher runs over all of source, so it does not use start and end.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Replaces the inserted text with nothing, leaving the box as it was before.
                return "";
            }
            // Null tells the framework to keep the inserted text as typed.
            return null;
        }
    };

    /**
     * Clears the static instance and the three callbacks only when the screen is finishing.
     */
    @Override
    protected void onDestroy() {
        // A destroy that is not finishing leaves the statics untouched.
        if (isFinishing()) {
            // The identity check stops an older instance from clearing a newer instance's
            // registration.
            if (wslTelManagerCheckActivity == this) {
                wslTelManagerCheckActivity = null;
            }
            // All three listeners are cleared together, so the next instance starts with none
            // until the fragments register again.
            defeatDataChange = null;
            availDataChange = null;
            distributeDataChange = null;
        }
        // The superclass teardown runs after the statics are cleared.
        super.onDestroy();
    }

    /**
     * Only forwards to super; in the support library that also passes results to fragments that
     * started activities.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Keeping this call lets fragment-started requests still get their results.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
