/*
 * Hosts a three-page ViewPager of approval lists with one shared search box and one filter popup
 * per page, and sends each page's search text and filter selections to that page's fragment
 * through a static callback. initToolbar first starts loading the filter choices into three
 * parallel sets of PopListBean lists: sales users, heat levels and series come over the network,
 * and quality codes come from the local database. It then builds the tabs and the search box.
 * Tapping a filter icon inflates a new PopupWindow whose grids toggle items in that page's lists
 * and rebuild a comma-joined id string for each group. The OK, reset and dismiss controls, a tab
 * change, a search action and clearing the search each push the page's current search text and id
 * strings to the registered callback, if one is set. Each page keeps its own lists, id strings and
 * search text, so a selection on one page does not change another page.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.fragments.WslTelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDefeatFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDistributeFragment;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.adapter.MyFragmentPagerAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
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

/**
 * A single onClick handles the toolbar back icon, the three filter icons, the search clear icon
 * and every button inside the popups, and it chooses the action by view id.
 */
@Deprecated
public class TestTabLayoutActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tabs are re-added by hand in initView after setupWithViewPager, so their order must stay in
     * step with fragmentList and titles.
     */
    private TabLayout tab_layout;
    /**
     * Bound to the title view inside the custom layout of the second tab only;
     * MyTabSelectedListener recolors this one view when a tab with a custom view changes
     * selection.
     */
    private TextView tv_tab_title;

    private ViewPager mViewPager;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Index-aligned with fragmentList: position 0 pairs with WslTelManagerDefeatFragment, 1 with
     * WslTelManagerAvailFragment and 2 with WslTelManagerDistributeFragment. The pager index is
     * what onClick and the search action use to choose which page's state to touch.
     */
    private ArrayList<String> titles;

    private ArrayList<Fragment> fragmentList;

    /**
     * imgFilterOne, imgFilterTwo and imgFilterThree open the popups for pages 0, 1 and 2. Each
     * switches between the plain and the selected icon to show whether its page has any filter id
     * set.
     */
    private ImageView imgFilterOne, imgFilterTwo, imgFilterThree;
    /**
     * Anchor for every popup; the popup drops down from it, and its bottom edge on screen is used
     * to size the popup on newer systems.
     */
    private LinearLayout llSearch;

    /**
     * Page 1 popup and its controls; every tap on imgFilterTwo creates a new popup and rebinds
     * these fields to the views of the newly inflated layout.
     */
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;

    /**
     * Page 0 popup and its controls, rebound on each tap on imgFilterOne in the same way as the
     * page 1 set.
     */
    private PopupWindow popupWindowDefeat;
    private TextView tvDismissDefeat;
    private Button btnResetDefeat;
    private Button btnOkDefeat;
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;

    /**
     * Page 2 popup and its controls, rebound on each tap on imgFilterThree.
     */
    private PopupWindow popupWindowDistribute;
    private TextView tvDismissDistribute;
    private Button btnResetDistribute;
    private Button btnOkDistribute;
    private ScrollView scrollViewDistribute;
    private LinearLayout llInnerDistribute;

    /**
     * Grids inside the page 0 popup: sales, heat, quality and series, each fed by the matching
     * Defeat list.
     */
    private MyGridView salesStatusDefeat;
    private MyGridView threadHotStatusDefeat;
    private MyGridView qualityStatusDefeat;
    private MyGridView seriesStatusDefeat;

    /**
     * Grids inside the page 2 popup, each fed by the matching Distribute list.
     */
    private MyGridView salesStatusDistribute;
    private MyGridView threadHotStatusDistribute;
    private MyGridView qualityStatusDistribute;
    private MyGridView seriesStatusDistribute;

    /**
     * Grids inside the page 1 popup; searchOtherStatus is the one that shows the series list.
     */
    private MyGridView searchSalesStatus;
    private MyGridView searchThreadHotStatus;
    private MyGridView searchQualityStatus;
    private MyGridView searchOtherStatus;
    private ScrollView scrollView;
    private LinearLayout llInner;

    /**
     * Search text for pages 1, 0 and 2. Each stays null until the user runs a search or clears the
     * box on that page, so callbacks fired earlier, for example by a tab change, receive null as
     * the search argument.
     */
    private String searchAvail;
    private String searchDefeat;
    private String searchDistribute;

/**
 * This field is static, so it is shared by every instance of this activity. Whichever listener
 * registered last receives the calls, and it is cleared when the activity is destroyed.
 */
private static AvailDataChange availDataChange;

    /**
     * Callback for page 1. Callers pass, in order, the search text, heat ids, quality ids, series
     * ids and sales ids, each id argument a comma-joined string or "".
     */
    public interface AvailDataChange{
        void setAvailFilterChange( String searchAvailKey, String threadHotKey, String lineScreenKey, String seriesKey, String auditStatus );
    }
    /**
     * Replaces any listener set before. Every call site checks for null, so with no listener set
     * the pushes are simply skipped.
     */
    public void setAvailData(AvailDataChange availData){
        availDataChange = availData;
    }

    /**
     * Static holder for the page 2 listener; it follows the same single-listener rule as
     * availDataChange.
     */
    private static DistributeDataChange distributeDataChange;

    /**
     * Callback for page 2, with the same argument order as AvailDataChange: search text, heat,
     * quality, series, sales.
     */
    public interface DistributeDataChange{
        void setDistributeFilterChange( String searchAvailKey, String threadHotKey, String lineScreenKey, String seriesKey, String auditStatus );
    }
    /**
     * Replaces any earlier page 2 listener.
     */
    public void setDistributeData(DistributeDataChange distributeData){
        distributeDataChange = distributeData;
    }

    /**
     * Static holder for the page 0 listener.
     */
    private static DefeatDataChange defeatDataChange;

    /**
     * Callback for page 0, with the same argument order as the other two interfaces.
     */
    public interface DefeatDataChange{
        void setFilterChange( String searchAvailKey, String threadHotKey, String lineScreenKey, String seriesKey, String auditStatus );
    }
    /**
     * Replaces any earlier page 0 listener.
     */
    public void setDefeatData(DefeatDataChange defeatData){
        defeatDataChange = defeatData;
    }

    /**
     * Page 1 selections as comma-joined ids, "" when nothing is chosen; salesId, the fourth of the
     * set, is declared further down. The four empty checks together decide which icon imgFilterTwo
     * shows.
     */
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";

    /**
     * Page 0 selections; these are the values passed to defeatDataChange and tested for the
     * imgFilterOne icon.
     */
    private String salesIdDefeat = "";
    private String threadHotIdDefeat = "";
    private String qualityIdDefeat = "";
    private String seriesIdDefeat = "";

    /**
     * Page 2 selections; these are the values passed to distributeDataChange and tested for the
     * imgFilterThree icon.
     */
    private String salesIdDistribute = "";
    private String threadHotIdDistribute = "";
    private String qualityIdDistribute = "";
    private String seriesIdDistribute = "";

    /**
     * Page 1 adapters are created anew each time the popup opens, over the lists below. Because
     * the lists persist for the whole activity, checked flags survive closing and reopening the
     * popup.
     */
    private MultipleChoiceAdapter salesAdapter;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    /**
     * Page 1 choice lists, filled asynchronously from initData. Each PopListBean is built with a
     * label, an unchecked flag and an id; the id builders toggle the flag with setType and isType
     * and read the id back through getEmployeeNo.
     */
    private List<PopListBean> salesList = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();

    /**
     * Page 0 adapters and lists. Items are separate objects from the page 1 and page 2 items, so
     * their checked flags are independent.
     */
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter threadHotStatusDefeatAdapter;
    private MultipleChoiceAdapter qualityStatusDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDefeat = new ArrayList<>();
    private List<PopListBean> qualityStatusListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();

    /**
     * Page 2 adapters and lists, kept separate from the other pages in the same way.
     */
    private MultipleChoiceAdapter salesDistributeAdapter;
    private MultipleChoiceAdapter threadHotStatusDistributeAdapter;
    private MultipleChoiceAdapter qualityStatusDistributeAdapter;
    private MultipleChoiceAdapter seriesStatusDistributeAdapter;
    private List<PopListBean> salesListDistribute = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDistribute = new ArrayList<>();
    private List<PopListBean> qualityStatusListDistribute = new ArrayList<>();
    private List<PopListBean> seriesStatusListDistribute = new ArrayList<>();

    /**
     * One search box serves all three pages. Which page's search field gets updated depends on the
     * current pager item at the moment the action fires, and the text is not swapped when the tab
     * changes.
     */
    private EditText editSearchCheck;

    private ImageView searchImgDelete;
    private ImageView tvLeft;

    /**
     * Initial pager index passed to initView; 1 opens the screen on the second page.
     */
    private int status = 1;
    /**
     * Scratch buffers, rebuilt from nothing on every grid click. Only the id strings derived from
     * them are read anywhere else.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSalesId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbThreadHotIdDefeat;
    private StringBuilder sbQualityIdDefeat;
    private StringBuilder sbSalesIdDefeat;
    private StringBuilder sbSeriesIdDefeat;
    private StringBuilder sbThreadHotIdDistribute;
    private StringBuilder sbQualityIdDistribute;
    private StringBuilder sbSalesIdDistribute;
    private StringBuilder sbSeriesIdDistribute;
    /**
     * Supplies the content layout for this screen to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_tab_layout;
    }

    /**
     * Used as the screen's setup hook: sets a white status bar with dark icons, then loads data
     * and builds views.
     */
    @Override
    protected void initToolbar() {
        //设置状态栏颜色
        UIUtils.setStatusBarColor(TestTabLayoutActivity.this,getResources().getColor(R.color.white));
        //设置状态栏字体颜色为深色
        UIUtils.setStatusBarFontColor(TestTabLayoutActivity.this,true);
        // initData comes first so the network requests are already running while the views are
        // built. Their results are appended to the lists later, whenever they arrive.
        initData();
        initView(status);
    }

    /**
     * Sets up the pager with three fragments, rebuilds the tabs by hand, wires the filter icons
     * and back icon to onClick, and configures the search box. The status argument chooses the
     * page shown first.
     */
    private void initView(int status) {

        tab_layout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        titles = new ArrayList<>();
        titles.add("战败审批");
        titles.add("无效审批");
        titles.add("激活再分配");

        fragmentList = new ArrayList<>();
        fragmentList.add(new WslTelManagerDefeatFragment());
        fragmentList.add(new WslTelManagerAvailFragment());
        fragmentList.add(new WslTelManagerDistributeFragment());

        // The adapter takes the same fragmentList and titles, so pager position i shows
        // fragmentList.get(i).
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        tab_layout.setupWithViewPager(mViewPager);

        // Drops the tabs that setupWithViewPager generated so they can be re-added with the second
        // tab using a custom view. The pager and tab link that setupWithViewPager installed stays
        // attached, which keeps swipes and tab taps in step.
        tab_layout.removeAllTabs();

        TabLayout.Tab tab = tab_layout.newTab().setText(titles.get(0));
        tab_layout.addTab(tab);

        TabLayout.Tab tab1 = tab_layout.newTab();
        // Only this tab gets the custom title layout; tv_tab_title keeps a reference to its text
        // view for later recoloring.
        tab1.setCustomView(R.layout.title_text_layout);
        tv_tab_title = (TextView)tab1.getCustomView().findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(titles.get(1));
        tab_layout.addTab(tab1);

        tab_layout.addTab(tab_layout.newTab().setText(titles.get(2)));

        // Runs before MyTabSelectedListener is added, so moving to the starting page does not push
        // any filter to a fragment.
        mViewPager.setCurrentItem(status);
        tab_layout.addOnTabSelectedListener(new MyTabSelectedListener());

        imgFilterOne = findViewById(R.id.img_filter_one);
        imgFilterTwo = findViewById(R.id.img_filter_two);
        imgFilterThree = findViewById(R.id.img_filter_three);
        llSearch = findViewById(R.id.ll_search);
        // This id comes from the com.galnovex.dms.isuzu R class instead of this app's R class; the
        // tv_left case in onClick uses the same class, and the two must match for the back action
        // to fire.
        tvLeft = findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        imgFilterOne.setOnClickListener(this);
        imgFilterTwo.setOnClickListener(this);
        imgFilterThree.setOnClickListener(this);
        tvLeft.setOnClickListener(this);

        editSearchCheck = findViewById(R.id.edit_search_check);
        searchImgDelete = findViewById(R.id.search_img_delete);

        // Only afterTextChanged does anything: the clear icon is visible while the box has text
        // and hidden when it is empty. That includes the moment the clear icon itself empties the
        // box.
        editSearchCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Any inserted text that contains a character matched by inputFilter's pattern is refused
        // as a whole.
        editSearchCheck.setFilters(new InputFilter[]{inputFilter});

        editSearchCheck.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed. Other actions return
                // false so the default editor behavior still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    // 输入完成，搜索

                    if (mViewPager.getCurrentItem() == 0) {
                        Log.e("==战败审批", "是滴");
                        // Trimmed before storing, so "  abc " is sent as "abc" and input made only
                        // of spaces becomes "".
                        searchDefeat = editSearchCheck.getText().toString().trim();
                        if (defeatDataChange != null) {
                            defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                        }
                    }
                    else if (mViewPager.getCurrentItem() == 1){
                        Log.e("==无效审批", "是滴");
                        // Page 1 path: stores the trimmed text in searchAvail and pushes it with
                        // page 1's current ids.
                        searchAvail = editSearchCheck.getText().toString().trim();
                        if (availDataChange != null) {
                            availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                        }
                    }else if (mViewPager.getCurrentItem() == 2){
                        Log.e("==激活再分配", "是滴");
                        // Page 2 path: stores the trimmed text in searchDistribute and pushes it
                        // with page 2's current ids.
                        searchDistribute = editSearchCheck.getText().toString().trim();
                        if (distributeDataChange != null) {
                            distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                        }
                    }

                    return true;
                }
                return false;
            }
        });
        // The clear icon shares the activity's onClick, which resets only the current page's
        // search text.
        searchImgDelete.setOnClickListener(this);
    }

    /**
     * Loads users for the page 0 sales grid. The second argument concatenates to
     * "10061015,10061012", while pages 1 and 2 send only "10061012". Each item is appended without
     * clearing the list first, and an unsuccessful or empty response leaves the list as it was.
     */
    private void getDefeatSalesList() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("202050",""+10061015+","+10061012+"")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                        // A response with success set but null data adds nothing; the grid then
                        // shows whatever the list already holds.
                        if (response.isSuccess() && response.getData() != null) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    salesListDefeat.add(new PopListBean(response.getData().get(i).getUserName(), false, response.getData().get(i).getUserId()));
                                }
                        }
                    }
                });
    }

    /**
     * Loads users for the page 1 sales grid into salesList. Only onNext is overridden here, so
     * failures are left to CommonSubscriber.
     */
    private void getAvailSalesList() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("202050",""+10061012+"")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                salesList.add(new PopListBean(response.getData().get(i).getUserName(), false, response.getData().get(i).getUserId()));
                            }
                        }
                    }
                });
    }

    /**
     * Loads users for the page 2 sales grid with the same request arguments as page 1, but into a
     * separate list, so checks there stay independent.
     */
    private void getDistributeSalesList() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("202050",""+10061012+"")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                salesListDistribute.add(new PopListBean(response.getData().get(i).getUserName(), false, response.getData().get(i).getUserId()));
                            }
                        }
                    }
                });
    }

    /**
     * Fetches all series once and builds three separate PopListBean objects per series, one for
     * each page's list. The numeric series id becomes a String through + "".
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>() {
                    @Override
                    public void onNext(AllSeriesBean bean) {
                        // Nothing is added unless the response reports success and carries data.
                        if (bean.isSuccess() && bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId()+ ""));
                                    seriesStatusListDefeat.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId()+ ""));
                                    seriesStatusListDistribute.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId()+ ""));
                                }
                        }
                    }
                });
    }

    /**
     * Quality codes are read synchronously from local storage, unlike the network-backed lists.
     * Items keep the order in which the source returns them.
     */
    private void initData() {
        getDefeatSalesList();
        getAvailSalesList();
        getDistributeSalesList();
        // Looks up codes of type "1519". The result is copied into three lists so each page has
        // its own checked flags.
        List<Dictdata_TCCodeBean> qualityStatusLists = SqlLiteUtil.getTcCodeListByType(TestTabLayoutActivity.this, "1519");
        for (int i = 0; i < qualityStatusLists.size(); i++) {
            qualityStatusList.add(new PopListBean(qualityStatusLists.get(i).getCodeCnDesc(), false, qualityStatusLists.get(i).getCodeId()));
            qualityStatusListDefeat.add(new PopListBean(qualityStatusLists.get(i).getCodeCnDesc(), false, qualityStatusLists.get(i).getCodeId()));
            qualityStatusListDistribute.add(new PopListBean(qualityStatusLists.get(i).getCodeCnDesc(), false, qualityStatusLists.get(i).getCodeId()));
        }

        // Loads heat levels with the argument "10041001" and fans each result out into the three
        // page lists, as getAllSeries does for series.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean bean) {
                        // Only the success flag is tested here, not getData().
                        if (bean.isSuccess()) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    threadHotStatusList.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false, bean.getData().get(i).getId()));
                                    threadHotStatusListDefeat.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false, bean.getData().get(i).getId()));
                                    threadHotStatusListDistribute.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false, bean.getData().get(i).getId()));
                                }
                        }
                    }
                });

        // Last of the series of loads; like the others it fills its lists asynchronously.
        getAllSeries();

    }

    /**
     * Page 1 sales id string; it is used the same way as threadHotId, qualityId and seriesId.
     */
    private String salesId = "";


    /**
     * Routes clicks by view id. For each page, dismiss and OK update that page's filter icon,
     * close its popup and push its state; reset clears the page's selections before pushing.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){

            // Sets the icon here and again in the popup's dismiss listener, both from the same
            // empty test on the four page 1 ids, so either route leaves the icon correct.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                }
                break;
            // setBtnCannotPress empties the four ids first, so the page receives its search text
            // with four "" filters. The dismiss that follows triggers the dismiss listener, which
            // then shows the plain icon.
            case R.id.btn_reset:
                setBtnCannotPress();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                }
                popupWindow.dismiss();
                break;
            // Selections are already stored by the grid click listeners, so OK only refreshes the
            // icon, closes the popup and pushes the stored values.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadHotId)
                        && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(salesId)
                ) {
                    imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                }
                break;
            // Builds and shows a new page 1 popup each time.
            case R.id.img_filter_two:
                setDialog();
                break;
            // Page 0 counterpart of tv_dismiss, using the Defeat ids and imgFilterOne.
            case R.id.tv_dismiss_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (defeatDataChange != null) {
                    defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                }
                break;
            // Page 0 reset: clears the selections, pushes the empty filters, then closes the
            // popup.
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if (defeatDataChange != null) {
                    defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                }
                popupWindowDefeat.dismiss();
                break;
            // Page 0 OK: refreshes imgFilterOne, closes the popup and pushes the stored Defeat
            // values.
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat)
                        && TextUtils.isEmpty(qualityIdDefeat)
                        && TextUtils.isEmpty(seriesIdDefeat)
                        && TextUtils.isEmpty(salesIdDefeat)
                ) {
                    imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (defeatDataChange != null) {
                    defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                }
                break;
            case R.id.img_filter_one:
                // Each open replaces the popupWindowDefeat field, so dismiss calls act only on the
                // most recent popup.
                setDialogDefeat();
                break;
            // Page 2 counterpart of tv_dismiss, using the Distribute ids and imgFilterThree.
            case R.id.tv_dismiss_distribute:
                if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {
                    imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDistribute.dismiss();
                if (distributeDataChange != null) {
                    distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                }
                break;
            // Page 2 reset, in the same order as the other two pages: clear, push, dismiss.
            case R.id.btn_reset_distribute:
                setBtnCannotPressDistribute();
                if (distributeDataChange != null) {
                    distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                }
                popupWindowDistribute.dismiss();
                break;
            // Page 2 OK, mirroring the other two pages.
            case R.id.btn_ok_distribute:
                if (TextUtils.isEmpty(threadHotIdDistribute)
                        && TextUtils.isEmpty(qualityIdDistribute)
                        && TextUtils.isEmpty(seriesIdDistribute)
                        && TextUtils.isEmpty(salesIdDistribute)
                ) {
                    imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDistribute.dismiss();
                if (distributeDataChange != null) {
                    distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                }
                break;
            // Builds and shows a new page 2 popup each time.
            case R.id.img_filter_three:
                setDialogDistribute();
                break;
            // Clears only the current page's stored search text and pushes it with that page's
            // current ids. setText("") also fires the TextWatcher, which hides this icon.
            case R.id.search_img_delete:
                if (mViewPager.getCurrentItem() == 0){
                    searchDefeat = "";
                    editSearchCheck.setText(searchDefeat);
                    if (defeatDataChange != null) {
                        defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                    }
                }
                else if (mViewPager.getCurrentItem() == 1){
                    searchAvail = "";
                    editSearchCheck.setText(searchAvail);
                    if (availDataChange != null) {
                        availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                    }
                }else if (mViewPager.getCurrentItem() == 2){
                    searchDistribute = "";
                    editSearchCheck.setText(searchDistribute);
                    if (distributeDataChange != null) {
                        distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                    }
                }
                break;
            // Closes the screen; onDestroy then drops all three static listeners.
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Runs after every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Returning "" discards the whole inserted chunk when any character in it matches, so pasting
     * "ab" followed by one matching character inserts nothing. Returning null keeps the insertion
     * unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern= Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE |Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // find() looks for a match anywhere in the inserted text, not just at its start.
            Matcher matcher=pattern.matcher(charSequence);
            if(matcher.find()){
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Builds a fresh page 0 popup on every call. It inflates the layout, rebinds the fields
     * through popInitViewDefeat, configures and shows the popup under llSearch, and only then
     * attaches the button listeners. The fields always point at the views of the newest popup.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        //加载布局
        View popupWindowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tel_manager_check_defeat_list_filter, null);
        //初始化视图
        popInitViewDefeat(popupWindowView);
        // Full-width and full-height, and focusable, so the popup takes key input and the back key
        // can dismiss it.
        popupWindowDefeat = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //设置进入退出动画
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        //各种初始化
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // The interceptor returns false, so touches are not swallowed and reach the popup's views.
        // A background drawable is set so outside touches can dismiss it; the transparent color
        // keeps the list behind visible.
        popupWindowDefeat.setTouchable(true);
        popupWindowDefeat.setTouchInterceptor((v, event) -> false);
        popupWindowDefeat.setBackgroundDrawable(dw);
        popupWindowDefeat.setOutsideTouchable(true); // 点击外部消失
        // Runs on every way of closing, including taps outside and the back key, so the icon
        // reflects the stored ids even when OK was never pressed.
        popupWindowDefeat.setOnDismissListener(() -> {

            if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });

        //设置软键盘相关

        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The soft-input mode is applied before showing so it takes effect for this popup's
        // window.
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //适配全面屏，根据底部栏高度变化而变化popupWindowDefeat高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On newer systems the height is measured explicitly. For example, a decor height of
            // 2340 with llSearch bottom at 400 gives 1940, or 1820 when a navigation bar of 120 is
            // present.
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            // 适配全面屏
            int popupHeight ;
            if(!DeviceUtils.checkDeviceHasNavigationBar(this)){
                popupHeight =  getWindow().getDecorView().getHeight()-visibleFrame.bottom;
            }else{
                popupHeight =  getWindow().getDecorView().getHeight()-DeviceUtils.getNavigationBarHeight(this)-visibleFrame.bottom;
            }
            popupWindowDefeat.setHeight(popupHeight);
            // Drops below llSearch, so the search bar stays visible above the popup.
            popupWindowDefeat.showAsDropDown(llSearch);
            // 7.0以下版本
        } else {
            // Older systems keep the MATCH_PARENT height given to the constructor.
            popupWindowDefeat.showAsDropDown(llSearch);
        }
        // Must follow popInitViewDefeat, because the listener targets are the views bound there.
        initListenerPopDefeat();
    }

    /**
     *
     * pop点击事件
     */
    private void initListenerPopDefeat() {
        // All three popup controls route back to the activity's onClick.
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     *
     * 初始化视图
     */
    private void popInitViewDefeat(View popupWindowView) {
        // Binds page 0's popup views, resets the scroll position, and attaches a new adapter and
        // toggle listener to each of the four grids. Checked state lives in the Defeat lists, so
        // reopening the popup shows earlier picks.
        tvDismissDefeat = popupWindowView.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = popupWindowView.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = popupWindowView.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = popupWindowView.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = popupWindowView.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = popupWindowView.findViewById(R.id.sales_status_defeat);
        threadHotStatusDefeat = popupWindowView.findViewById(R.id.thread_hot_status_defeat);
        qualityStatusDefeat = popupWindowView.findViewById(R.id.quality_status_defeat);
        seriesStatusDefeat = popupWindowView.findViewById(R.id.series_status_defeat);

        // The scroll reset is posted, so it runs after this method returns and after the popup is
        // shown.
        scrollToTopDefeat(scrollViewDefeat, llInnerDefeat);
        // 线索热度
        threadHotStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(),threadHotStatusListDefeat);
        // A new adapter wraps the persistent list, so items that arrived before this open are
        // shown.
        threadHotStatusDefeat.setAdapter(threadHotStatusDefeatAdapter);
        threadHotStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            // Flips the tapped item's checked flag; position indexes the same list the adapter
            // displays.
            threadHotStatusListDefeat.get(position).setType(!threadHotStatusListDefeat.get(position).isType());
            threadHotStatusDefeatAdapter.notifyDataSetChanged();

            // Rebuilds from every checked item, not only the tapped one, so the string always
            // matches the full selection in list order.
            sbThreadHotIdDefeat = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDefeat.size(); i++) {
                if (threadHotStatusListDefeat.get(i).isType()) {
                    sbThreadHotIdDefeat.append(threadHotStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            // Split drops trailing empty strings. "" gives [""] of length 1, which stays ""; "5,"
            // gives ["5"], and removing commas leaves "5"; "5,7," gives length 2, and cutting the
            // last character leaves "5,7".
            String[] ss1 = p1.split(sbThreadHotIdDefeat.toString());
            if (ss1.length == 1){
                threadHotIdDefeat = sbThreadHotIdDefeat.toString().replace(",","");
                Log.e("followTypeDefeat111", "" + threadHotIdDefeat);
            }else{
                threadHotIdDefeat = sbThreadHotIdDefeat.substring(0, sbThreadHotIdDefeat.length() - 1);
                Log.e("followTypeDefeat", "" + threadHotIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 分类
        qualityStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(),qualityStatusListDefeat);
        qualityStatusDefeat.setAdapter(qualityStatusDefeatAdapter);
        // Same toggle-and-join steps as the heat grid, writing qualityIdDefeat.
        qualityStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusListDefeat.get(position).setType(!qualityStatusListDefeat.get(position).isType());
            qualityStatusDefeatAdapter.notifyDataSetChanged();

            sbQualityIdDefeat = new StringBuilder();
            for (int i = 0; i < qualityStatusListDefeat.size(); i++) {
                if (qualityStatusListDefeat.get(i).isType()) {
                    sbQualityIdDefeat.append(qualityStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbQualityIdDefeat.toString());
            if (ss1.length == 1){
                qualityIdDefeat = sbQualityIdDefeat.toString().replace(",","");
                Log.e("qualityIdDefeat111", "" + qualityIdDefeat);
            }else{
                qualityIdDefeat = sbQualityIdDefeat.substring(0, sbQualityIdDefeat.length() - 1);
                Log.e("qualityIdDefeat", "" + qualityIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        //车系
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(),seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        // Same steps for series, writing seriesIdDefeat.
        seriesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();

            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSeriesIdDefeat.toString());
            if (ss1.length == 1){
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",","");
                Log.e("AllSeriesDefeat111", "" + sbSeriesIdDefeat);
            }else{
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", "" + sbSeriesIdDefeat);
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 销售归属
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(),salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Same steps for sales, writing salesIdDefeat.
        salesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();

            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {
                    sbSalesIdDefeat.append(salesListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSalesIdDefeat.toString());
            if (ss1.length == 1){
                salesIdDefeat = sbSalesIdDefeat.toString().replace(",","");
                Log.e("sbSalesIdDefeat111", "" + sbSalesIdDefeat);
            }else{
                salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                Log.e("sbSalesIdIdDefeat", "" + sbSalesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /*
     * 滚动视图回到顶部
     * */
    public static void scrollToTopDefeat(final View scroll, final View inner) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. Posting delays scrollTo until the current message
        // finishes. inner is only checked for null.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            // Scrolls back to the top, so each new popup starts at its first section.
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Clears the four page 0 id strings and every checked flag, refreshes the four grids, and
     * swaps the OK and reset colors. It uses the adapters and buttons of the most recently opened
     * popup, which is why it is reached only from that popup's reset button.
     */
    private void setBtnCannotPressDefeat() {
        salesIdDefeat = "";
        threadHotIdDefeat = "";
        qualityIdDefeat = "";
        seriesIdDefeat = "";
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean entry : salesListDefeat) {
            entry.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();

        for (PopListBean entry : threadHotStatusListDefeat) {
            entry.setType(false);
        }
        threadHotStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean entry : qualityStatusListDefeat) {
            entry.setType(false);
        }
        qualityStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean entry : seriesStatusListDefeat) {
            entry.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();

    }

    /**
     * Page 1 version of setDialogDefeat, with the same order of steps: inflate, bind, configure,
     * show, then attach listeners. This one inflates with the activity as context rather than the
     * application context.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        //加载布局
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.tel_manager_check_list_filter, null);
        //初始化视图
        popInitView(popupWindowView);
        // Full-screen and focusable, like the page 0 popup.
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //各种初始化
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        // Same touch settings as the page 0 popup: the interceptor passes events through, and the
        // background allows outside-tap dismissal.
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true); // 点击外部消失
        // Keeps imgFilterTwo in sync with the page 1 ids on every dismissal path.
        popupWindow.setOnDismissListener(() -> {

            if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });

        //设置软键盘相关

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //适配全面屏，根据底部栏高度变化而变化popupWindow高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            // 适配全面屏
            int popupHeight ;
            // Without a navigation bar the popup fills from llSearch's bottom to the bottom of the
            // decor view; with one, the bar's height is also subtracted.
            if(!DeviceUtils.checkDeviceHasNavigationBar(this)){
                popupHeight =  getWindow().getDecorView().getHeight()-visibleFrame.bottom;
            }else{
                popupHeight =  getWindow().getDecorView().getHeight()-DeviceUtils.getNavigationBarHeight(this)-visibleFrame.bottom;
            }
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(llSearch);
            // 7.0以下版本
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Attached after popInitView so the listeners land on the new popup's views.
        initListenerPop();
    }

    /**
     *
     * pop点击事件
     */
    private void initListenerPop() {
        // Routes dismiss, reset and OK back to onClick.
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     *
     * 初始化视图
     */
    private void popInitView(View popupWindowView) {
        // Binds page 1's popup views and sets up the four grids over the page 1 lists, in the same
        // way as popInitViewDefeat.
        tvDismiss = popupWindowView.findViewById(R.id.tv_dismiss);
        btnReset = popupWindowView.findViewById(R.id.btn_reset);
        btnOk = popupWindowView.findViewById(R.id.btn_ok);
        scrollView = popupWindowView.findViewById(R.id.scrollView);
        llInner = popupWindowView.findViewById(R.id.ll_inner);
        searchSalesStatus = popupWindowView.findViewById(R.id.sales_status);
        searchThreadHotStatus = popupWindowView.findViewById(R.id.thread_hot_status);
        searchQualityStatus = popupWindowView.findViewById(R.id.quality_status);
        searchOtherStatus = popupWindowView.findViewById(R.id.series_status);

        // Posted reset to the top of the new popup's scroll view.
        scrollToTop(scrollView, llInner);
        // 线索热度
        threadHotStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(),threadHotStatusList);
        searchThreadHotStatus.setAdapter(threadHotStatusAdapter);
        // Toggles the tapped heat item, then rebuilds threadHotId from all checked items with the
        // same split rule as page 0.
        searchThreadHotStatus.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();

            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbThreadHotId.toString());
            if (ss1.length == 1){
                threadHotId = sbThreadHotId.toString().replace(",","");
                Log.e("followType111", "" + threadHotId);
            }else{
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 分类
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(),qualityStatusList);
        searchQualityStatus.setAdapter(qualityStatusAdapter);
        // Same steps for quality, writing qualityId.
        searchQualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();

            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbQualityId.toString());
            if (ss1.length == 1){
                qualityId = sbQualityId.toString().replace(",","");
                Log.e("qualityId111", "" + qualityId);
            }else{
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", "" + qualityId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 车系
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(),seriesStatusList);
        searchOtherStatus.setAdapter(seriesStatusAdapter);
        // Same steps for series, writing seriesId.
        searchOtherStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();

            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSeriesId.toString());
            if (ss1.length == 1){
                seriesId = sbSeriesId.toString().replace(",","");
                Log.e("AllSeries111", "" + sbSeriesId);
            }else{
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 销售归属
        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(),salesList);
        searchSalesStatus.setAdapter(salesAdapter);
        // Same steps for sales, writing salesId.
        searchSalesStatus.setOnItemClickListener((parent, view, position, id) -> {
            salesList.get(position).setType(!salesList.get(position).isType());
            salesAdapter.notifyDataSetChanged();

            sbSalesId = new StringBuilder();
            for (int i = 0; i < salesList.size(); i++) {
                if (salesList.get(i).isType()) {
                    sbSalesId.append(salesList.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSalesId.toString());
            if (ss1.length == 1){
                salesId = sbSalesId.toString().replace(",","");
                Log.e("sbSalesId111", "" + sbSalesId);
            }else{
                salesId = sbSalesId.substring(0, sbSalesId.length() - 1);
                Log.e("sbSalesIdId", "" + sbSalesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /*
     * 滚动视图回到顶部
     * */
    public static void scrollToTop(final View scroll, final View inner) {
        // Same as scrollToTopDefeat: the handler uses the caller's Looper, and the scroll is
        // deferred to a later message.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Page 1 reset: empties threadHotId, qualityId, seriesId and salesId, unchecks every item and
     * refreshes the grids. It needs the adapters and buttons from an opened popup.
     */
    private void setBtnCannotPress() {
        salesId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean entry : salesList) {
            entry.setType(false);
        }
        salesAdapter.notifyDataSetChanged();

        for (PopListBean entry : threadHotStatusList) {
            entry.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean entry : qualityStatusList) {
            entry.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean entry : seriesStatusList) {
            entry.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

    }

    /**
     * Page 2 version of setDialogDefeat, building a new popup, inflated with the application
     * context, on every call.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDistribute() {
        //加载布局
        View popupWindowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tel_manager_check_distribute_list_filter, null);
        //初始化视图
        popInitViewDistribute(popupWindowView);
        // Full-screen and focusable, like the other popups.
        popupWindowDistribute = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //设置进入退出动画
        popupWindowDistribute.setAnimationStyle(R.style.AnimationTopFade);
        //各种初始化
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindowDistribute.setTouchable(true);
        popupWindowDistribute.setTouchInterceptor((v, event) -> false);
        popupWindowDistribute.setBackgroundDrawable(dw);
        popupWindowDistribute.setOutsideTouchable(true); // 点击外部消失
        // Keeps imgFilterThree in sync with the page 2 ids whenever the popup closes.
        popupWindowDistribute.setOnDismissListener(() -> {

            if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {
                imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });

        //设置软键盘相关

        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //适配全面屏，根据底部栏高度变化而变化popupWindowDistribute高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            // 适配全面屏
            int popupHeight ;
            // Same height rule as the other popups, measured from llSearch's bottom edge.
            if(!DeviceUtils.checkDeviceHasNavigationBar(this)){
                popupHeight =  getWindow().getDecorView().getHeight()-visibleFrame.bottom;
            }else{
                popupHeight =  getWindow().getDecorView().getHeight()-DeviceUtils.getNavigationBarHeight(this)-visibleFrame.bottom;
            }
            popupWindowDistribute.setHeight(popupHeight);
            popupWindowDistribute.showAsDropDown(llSearch);
            // 7.0以下版本
        } else {
            popupWindowDistribute.showAsDropDown(llSearch);
        }
        // Attached after popInitViewDistribute has bound the new views.
        initListenerPopDistribute();
    }

    /**
     *
     * pop点击事件
     */
    private void initListenerPopDistribute() {
        // Routes page 2's dismiss, reset and OK to onClick.
        tvDismissDistribute.setOnClickListener(this);
        btnResetDistribute.setOnClickListener(this);
        btnOkDistribute.setOnClickListener(this);
    }

    /**
     *
     * 初始化视图
     */
    private void popInitViewDistribute(View popupWindowView) {
        // Binds page 2's popup views and sets up its four grids over the Distribute lists.
        tvDismissDistribute = popupWindowView.findViewById(R.id.tv_dismiss_distribute);
        btnResetDistribute = popupWindowView.findViewById(R.id.btn_reset_distribute);
        btnOkDistribute = popupWindowView.findViewById(R.id.btn_ok_distribute);
        scrollViewDistribute = popupWindowView.findViewById(R.id.scrollView_distribute);
        llInnerDistribute = popupWindowView.findViewById(R.id.ll_inner_distribute);
        salesStatusDistribute = popupWindowView.findViewById(R.id.sales_status_distribute);
        threadHotStatusDistribute = popupWindowView.findViewById(R.id.thread_hot_status_distribute);
        qualityStatusDistribute = popupWindowView.findViewById(R.id.quality_status_distribute);
        seriesStatusDistribute = popupWindowView.findViewById(R.id.series_status_distribute);

        scrollToTopDistribute(scrollViewDistribute, llInnerDistribute);
        // 线索热度
        threadHotStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(),threadHotStatusListDistribute);
        threadHotStatusDistribute.setAdapter(threadHotStatusDistributeAdapter);
        // Toggles the tapped heat item and rebuilds threadHotIdDistribute from all checked items.
        threadHotStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusListDistribute.get(position).setType(!threadHotStatusListDistribute.get(position).isType());
            threadHotStatusDistributeAdapter.notifyDataSetChanged();

            sbThreadHotIdDistribute = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDistribute.size(); i++) {
                if (threadHotStatusListDistribute.get(i).isType()) {
                    sbThreadHotIdDistribute.append(threadHotStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbThreadHotIdDistribute.toString());
            if (ss1.length == 1){
                threadHotIdDistribute = sbThreadHotIdDistribute.toString().replace(",","");
                Log.e("hotDistribute111", "" + threadHotIdDistribute);
            }else{
                threadHotIdDistribute = sbThreadHotIdDistribute.substring(0, sbThreadHotIdDistribute.length() - 1);
                Log.e("hotDistribute", "" + threadHotIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 分类
        qualityStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(),qualityStatusListDistribute);
        qualityStatusDistribute.setAdapter(qualityStatusDistributeAdapter);
        // Same steps for quality, writing qualityIdDistribute.
        qualityStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusListDistribute.get(position).setType(!qualityStatusListDistribute.get(position).isType());
            qualityStatusDistributeAdapter.notifyDataSetChanged();

            sbQualityIdDistribute = new StringBuilder();
            for (int i = 0; i < qualityStatusListDistribute.size(); i++) {
                if (qualityStatusListDistribute.get(i).isType()) {
                    sbQualityIdDistribute.append(qualityStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbQualityIdDistribute.toString());
            if (ss1.length == 1){
                qualityIdDistribute = sbQualityIdDistribute.toString().replace(",","");
                Log.e("qualityIdDistribute111", "" + qualityIdDistribute);
            }else{
                qualityIdDistribute = sbQualityIdDistribute.substring(0, sbQualityIdDistribute.length() - 1);
                Log.e("qualityIdDistribute", "" + qualityIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        //车系
        seriesStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(),seriesStatusListDistribute);
        seriesStatusDistribute.setAdapter(seriesStatusDistributeAdapter);
        // Same steps for series, writing seriesIdDistribute.
        seriesStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusListDistribute.get(position).setType(!seriesStatusListDistribute.get(position).isType());
            seriesStatusDistributeAdapter.notifyDataSetChanged();

            sbSeriesIdDistribute = new StringBuilder();
            for (int i = 0; i < seriesStatusListDistribute.size(); i++) {
                if (seriesStatusListDistribute.get(i).isType()) {
                    sbSeriesIdDistribute.append(seriesStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSeriesIdDistribute.toString());
            if (ss1.length == 1){
                seriesIdDistribute = sbSeriesIdDistribute.toString().replace(",","");
                Log.e("AllSeriesDistribute111", "" + sbSeriesIdDistribute);
            }else{
                seriesIdDistribute = sbSeriesIdDistribute.substring(0, sbSeriesIdDistribute.length() - 1);
                Log.e("AllSeriesDistribute", "" + sbSeriesIdDistribute);
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // 销售归属
        salesDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(),salesListDistribute);
        salesStatusDistribute.setAdapter(salesDistributeAdapter);
        // Same steps for sales, writing salesIdDistribute.
        salesStatusDistribute.setOnItemClickListener((parent, view, position, id) -> {
            salesListDistribute.get(position).setType(!salesListDistribute.get(position).isType());
            salesDistributeAdapter.notifyDataSetChanged();

            sbSalesIdDistribute = new StringBuilder();
            for (int i = 0; i < salesListDistribute.size(); i++) {
                if (salesListDistribute.get(i).isType()) {
                    sbSalesIdDistribute.append(salesListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            String re1 = "[,]";      // 正则表达式
            Pattern p1 = Pattern.compile(re1);
            String[] ss1 = p1.split(sbSalesIdDistribute.toString());
            if (ss1.length == 1){
                salesIdDistribute = sbSalesIdDistribute.toString().replace(",","");
                Log.e("sbSalesIdDistribute111", "" + sbSalesIdDistribute);
            }else{
                salesIdDistribute = sbSalesIdDistribute.substring(0, sbSalesIdDistribute.length() - 1);
                Log.e("sbSalesIdIdDefeat", "" + sbSalesIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /*
     * 滚动视图回到顶部
     * */
    public static void scrollToTopDistribute(final View scroll, final View inner) {
        // Same deferred scroll reset used for the page 2 popup; it needs a Looper on the calling
        // thread.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Page 2 reset: clears the four Distribute ids and all checked flags, then refreshes the grids
     * and restyles the buttons of the latest popup.
     */
    private void setBtnCannotPressDistribute() {
        salesIdDistribute = "";
        threadHotIdDistribute = "";
        qualityIdDistribute = "";
        seriesIdDistribute = "";
        btnOkDistribute.setBackgroundResource(R.color.white);
        btnOkDistribute.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDistribute.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDistribute.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean entry : salesListDistribute) {
            entry.setType(false);
        }
        salesDistributeAdapter.notifyDataSetChanged();

        for (PopListBean entry : threadHotStatusListDistribute) {
            entry.setType(false);
        }
        threadHotStatusDistributeAdapter.notifyDataSetChanged();

        for (PopListBean entry : qualityStatusListDistribute) {
            entry.setType(false);
        }
        qualityStatusDistributeAdapter.notifyDataSetChanged();

        for (PopListBean entry : seriesStatusListDistribute) {
            entry.setType(false);
        }
        seriesStatusDistributeAdapter.notifyDataSetChanged();

    }

    /**
     * On each finger-down, hides the keyboard when UIUtils reports that the touch should hide it
     * for the focused view. The event is always passed on to super afterwards, so the touch still
     * reaches its target.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(view, event)) {
                // Reached only after the helper approves; the focused view's window token
                // identifies which window's keyboard to hide.
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    public void hideSoftInput(IBinder token) {
        // A null token, for example when nothing has focus, does nothing. HIDE_NOT_ALWAYS leaves a
        // keyboard that was opened with SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Left empty; this screen's setup runs from initToolbar.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onDestroy() {
        // These fields are static, so clearing them here also drops listeners registered through
        // any other instance of this activity.
        availDataChange = null;
        distributeDataChange = null;
        defeatDataChange = null;
        super.onDestroy();
    }


    /**
     * Restyles the custom tab title and pushes the newly selected page's stored search text and
     * ids to that page's callback, so each fragment gets its filters again when its tab is
     * selected.
     */
    class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // Only the second tab has a custom view, so the color change happens only when that
            // tab gains or loses selection.
            if (tab.getCustomView() != null) {
                tv_tab_title.setTextColor(getResources().getColor(R.color.color_17212E));
                tv_tab_title.setTextSize(15);
            }
            // The tab position matches the fragmentList index, so each case pushes the state of
            // the page that just came into view.
            switch (tab.getPosition()) {
                case 0:
                    Fragment f = fragmentList.get(tab.getPosition());
                    if (defeatDataChange != null) {
                        defeatDataChange.setFilterChange( searchDefeat, threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                    }
                    break;
                case 1:
                    Fragment fragment2 = fragmentList.get(tab.getPosition());
                    if (availDataChange != null) {
                        availDataChange.setAvailFilterChange( searchAvail, threadHotId, qualityId, seriesId,salesId);
                    }
                    break;
                case 2:
                    Fragment fragment3 = fragmentList.get(tab.getPosition());
                    if (distributeDataChange != null) {
                        distributeDataChange.setDistributeFilterChange( searchDistribute, threadHotIdDistribute, qualityIdDistribute, seriesIdDistribute,salesIdDistribute);
                    }
                    break;
                default:
                    break;
            }
            // Reports the tab selection to the analytics helper after the filter push.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the unselected color on the second tab's title when that tab loses
            // selection.
            if (tab.getCustomView() != null) {
                tv_tab_title.setTextColor(getResources().getColor(R.color.color_70767F));
                tv_tab_title.setTextSize(15);
            }
        }

        /**
         * Reselecting the current tab pushes nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
