/*
 * Runs a two-tab approval screen: a ViewPager holds two list fragments, one search box sits above
 * them, and each tab has its own drop-down filter popup with four multi-choice grids. At start the
 * activity fills the grid options into separate lists for each tab: two sales-staff lists, heat
 * and series lists from the network, and quality codes from local SQLite. It then fetches the tab
 * badge counts. Each tab keeps its own search text and four comma-joined id strings. Whenever a
 * search, page change, confirm, reset or clear changes them, the tab's full set goes to the
 * listener registered through the matching setter. Selection lives in the shared PopListBean
 * objects, so a popup rebuilt on each filter tap shows the earlier choices again.
 */
package com.galnovex.dms.cyx.ss.ui.check;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.galnovex.dms.cyx.fragments.SaleDefeatFragment;
import com.galnovex.dms.cyx.fragments.SaleDistributeFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.CheckDotBean;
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
 * Tab 0 is the SaleDefeatFragment page and tab 1 the SaleDistributeFragment page. Most fields and
 * methods below come in a Defeat/Distribute pair, and each pair keeps separate lists, ids and
 * search text so each tab filters on its own.
 */
public class ManagerCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView tvLeft;
    private TextView tvTwo;
    private ImageView imgTwo;
    private LinearLayout llTwo;
    private TextView tvThree;
    private ImageView imgThree;
    private LinearLayout llThree;
    private LinearLayout llSearch;
    private EditText editSearchCheck;
    private ImageView imgLineTwo;
    private ImageView imgLineThree;
    private ViewPager vpIntention;
    private ImageView imgFilterDefeat;
    private ImageView imgFilterDistribute;
    private List<Fragment> fragments; // fragments集合
    private SaleDefeatFragment saleDefeatFragment;
    private SaleDistributeFragment saleDistributeFragment;
    private PopupWindow popupWindowDefeat;
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter threadHotStatusDefeatAdapter;
    private MultipleChoiceAdapter qualityStatusDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    /**
     * Selected ids per filter group for the distribute tab, comma-joined in list order. An empty
     * string means nothing is selected in that group, and the filter icon switches to its selected
     * image when any of the four is non-empty.
     */
    private String salesIdDistribute = "";
    private String threadHotIdDistribute = "";
    private String qualityIdDistribute = "";
    private String seriesIdDistribute = "";
    /**
     * Defeat-tab counterparts of the ids above. The item-click handlers in popInitViewDefeat
     * rebuild them and setBtnCannotPressDefeat clears them.
     */
    private String salesIdDefeat = "";
    private String threadHotIdDefeat = "";
    private String qualityIdDefeat = "";
    private String seriesIdDefeat = "";
    /**
     * Option lists for the grids. Each tab gets its own bean objects even when both are built from
     * the same source, so toggling an option in one popup leaves the other tab's copy untouched.
     * The lists outlive every popup, which is why earlier selections reappear when a popup is
     * rebuilt.
     */
    private List<PopListBean> salesListDistribute = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDistribute = new ArrayList<>();
    private List<PopListBean> qualityStatusListDistribute = new ArrayList<>();
    private List<PopListBean> seriesStatusListDistribute = new ArrayList<>();
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDefeat = new ArrayList<>();
    private List<PopListBean> qualityStatusListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();
    private MyGridView salesStatusDefeat;
    private MyGridView threadHotStatusDefeat;
    private MyGridView qualityStatusDefeat;
    private MyGridView seriesStatusDefeat;
    private TextView tvDismissDefeat;
    private Button btnResetDefeat;
    private Button btnOkDefeat;
    private PopupWindow popupWindowDistribute;
    private ScrollView scrollViewDistribute;
    private LinearLayout llInnerDistribute;
    private MultipleChoiceAdapter salesDistributeAdapter;
    private MultipleChoiceAdapter threadHotStatusDistributeAdapter;
    private MultipleChoiceAdapter qualityStatusDistributeAdapter;
    private MultipleChoiceAdapter seriesStatusDistributeAdapter;
    private MyGridView salesStatusDistribute;
    private MyGridView threadHotStatusDistribute;
    private MyGridView qualityStatusDistribute;
    private MyGridView seriesStatusDistribute;
    private TextView tvDismissDistribute;
    private Button btnResetDistribute;
    private Button btnOkDistribute;
    /**
     * The condition compares two equal literals, so it is always true and the tab title is always
     * the first string.
     */
    private String defeat = "wsl".equals("wsl") ? "下表审批" : "战败审批";
    private BaseViewpagerAdapter adapter;
    /**
     * Scratch buffers for the comma-joined id lists. Each click handler replaces its buffer with a
     * new StringBuilder before refilling it, so nothing carries over between clicks.
     */
    private StringBuilder sbThreadHotIdDistribute;
    private StringBuilder sbThreadHotIdDefeat;
    private StringBuilder sbQualityIdDistribute;
    private StringBuilder sbQualityIdDefeat;
    private StringBuilder sbSeriesIdDistribute;
    private StringBuilder sbSeriesIdDefeat;
    private StringBuilder sbSalesIdDistribute;
    private StringBuilder sbSalesIdDefeat;
    /**
     * Position filter sent with both sales-staff requests, chosen from the stored currentRole
     * value. If the role matches none of the three exact strings, the field keeps its previous
     * value, which is null on first use.
     */
    private String positionCode;
    /**
     * Listener for distribute-tab filter changes. It stays null until setSaleDistributeData is
     * called, so every push below checks it first.
     */
    private SaleDistributeDataChange distributeDataChange;

    /**
     * Besides styling the status bar, this is where the whole screen is set up.
     */
    @Override

    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        //设置状态栏字体颜色
        UIUtils.setStatusBarFontColor(this, true);
        // Order matters here. initView must run before any page callback, because onPageSelected
        // and titleColorVisible write to editSearchCheck, and initView is what binds that view.
        initData();
        initView();
        initFragment();
    }
    /**
     * Callback for the distribute tab. It receives the search text, which is null until the first
     * search or clear on that tab, then the heat, quality, series and sales id strings, each
     * comma-joined or empty.
     */
    public interface SaleDistributeDataChange{
        void setSaleDistributeFilterChange(String str, String hotIdDistribute, String qualityId, String seriesIdDistribute, String salesIdDistribute);
    }
    /**
     * Replaces any earlier listener; only one listener is kept per tab.
     */
    public void  setSaleDistributeData(SaleDistributeDataChange change){
        distributeDataChange=change;
    }
    /**
     * Defeat-tab counterpart of SaleDistributeDataChange with the same argument order: search
     * text, then heat, quality, series and sales ids.
     */
    public interface SaleDefeatDataChange{
        void setDefeatFilterChange(String str, String threadHotId, String qualityIdDefeat, String seriesIdDefeat, String salesIdDefeat);
    }
    private SaleDefeatDataChange defeatDataChange;
    /**
     * Like setSaleDistributeData, this keeps only the latest listener for the defeat tab.
     */
    public void  setSaleDefeatDataChange(SaleDefeatDataChange change){
        defeatDataChange=change;
    }
    /**
     * Binds the tab header views and starts filling all eight option lists. Only the quality lists
     * are filled synchronously here; the others arrive in network callbacks after this method
     * returns.
     */
    private void initData() {
        // The back button id comes from a different R class than the other views, and onClick
        // matches that same id.
        tvLeft = (ImageView) findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvTwo.setText(defeat);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        tvThree = (TextView) findViewById(R.id.tv_three);
        imgThree = (ImageView) findViewById(R.id.img_three);
        llThree = (LinearLayout) findViewById(R.id.ll_three);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        imgLineTwo = (ImageView) findViewById(R.id.img_line_two);
        // The first tab's underline starts selected. The search and clear handlers decide the
        // active tab from these underline flags, not from the ViewPager.
        imgLineTwo.setSelected(true);
        imgLineThree = (ImageView) findViewById(R.id.img_line_three);
        vpIntention = (ViewPager) findViewById(R.id.vp_intention);
        imgFilterDefeat = (ImageView) findViewById(R.id.img_filter_defeat);
        imgFilterDistribute = (ImageView) findViewById(R.id.img_filter_three);
        getDefeatSalesList();
        getDistributeSalesList();
        // Quality options come from the local code table for type "1519". Each row yields one bean
        // for each tab.
        List<Dictdata_TCCodeBean> qualityBeans = SqlLiteUtil.getTcCodeListByType(ManagerCheckActivity.this, "1519");
        for (int i = 0; i < qualityBeans.size(); i++) {
            qualityStatusListDistribute.add(new PopListBean(qualityBeans.get(i).getCodeCnDesc(), false, qualityBeans.get(i).getCodeId()));
            qualityStatusListDefeat.add(new PopListBean(qualityBeans.get(i).getCodeCnDesc(), false, qualityBeans.get(i).getCodeId()));
        }
        // Heat options arrive asynchronously. On an unsuccessful response or null data nothing is
        // added, and both heat grids stay empty.
        RetrofitUtils.getInstance(ManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getAllHeatUp("10041001").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ThreadHotListBean>() {
            @Override
            public void onNext(ThreadHotListBean threadHotListBean) {
                if(threadHotListBean.isSuccess()&&threadHotListBean.getData()!=null){
                    for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                        threadHotStatusListDistribute.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                        threadHotStatusListDefeat.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                    }
                }
            }
        });
        // getAllSeries also triggers the badge fetch once its response arrives.
        getAllSeries();

    }

    /**
     * Fills salesListDefeat only. getDistributeSalesList repeats the same role mapping and request
     * for the other tab's list.
     */
    private void getDefeatSalesList() {
        // Each of the three exact currentRole strings selects a fixed position code. The combined
        // role matches only in exactly this order, and a missing key reads as the default.
        if ("10061013".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061015";
        } else if ("10061019".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061012";
        } else if ("10061013,10061019".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061012,10061015";
        }
        // Rows from the response are appended to whatever salesListDefeat already holds.
        RetrofitUtils.getInstance(ManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202050", positionCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                    for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                        salesListDefeat.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                    }
                }
            }
        });
    }

    /**
     * Same role mapping and request as getDefeatSalesList, but it fills salesListDistribute so the
     * distribute popup keeps its own selection flags.
     */
    private void getDistributeSalesList() {
        if ("10061013".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061015";
        } else if ("10061019".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061012";
        } else if ("10061013,10061019".equals(SPUtils.getDmsSP(ManagerCheckActivity.this).getString("currentRole", ""))) {
            positionCode = "10061012,10061015";
        }
        RetrofitUtils.getInstance(ManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202050", positionCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                    for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                        salesListDistribute.add(new PopListBean(listBaseResponse.getData().get(i).getUserName(), false, listBaseResponse.getData().get(i).getUserId()));
                    }
                }

            }
        });
    }


    /**
     * Fills both series lists. Each series id is turned into a string with +"" so it can be joined
     * like the other ids.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(ManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getAllSeries().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AllSeriesBean>() {
            @Override
            public void onNext(AllSeriesBean bean) {
                if(bean.isSuccess()&&bean.getData()!=null){
                    for (int i = 0; i < bean.getData().size(); i++) {
                        seriesStatusListDistribute.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId()+""));
                        seriesStatusListDefeat.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId()+""));
                    }
                }
                // Called inside onNext regardless of isSuccess, so on this path the badge counts
                // are fetched only after the series response has been delivered.
                getRedDot();
            }
        });
    }
    /**
     * Shows or hides the two tab badges from the audit counts. getFragmentDotNum also calls this
     * to refresh them.
     */
    private void getRedDot() {
        RetrofitUtils.getInstance(ManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getAppAuditCount().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CheckDotBean>() {
            @Override
            public void onNext(CheckDotBean bean) {
                if(bean.isSuccess()&&bean.getData()!=null){
                    // Only the exact string "0" hides the badge. Any other value shows it, and so
                    // does a null count, since "0".equals(null) is false.
                    if("0".equals(bean.getData().getReceptionCount())){
                        imgTwo.setVisibility(View.GONE);
                    }else{
                        imgTwo.setVisibility(View.VISIBLE);
                    }
                    // The second tab's badge follows the reservation count in the same way.
                    if("0".equals(bean.getData().getReservation())){
                        imgThree.setVisibility(View.GONE);
                    }else{
                        imgThree.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Binds the search box and wires every header listener. The popup buttons get their listeners
     * later, each time a popup is built.
     */
    private void initView() {
        editSearchCheck = (EditText) findViewById(R.id.edit_search_check);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        searchImgDelete.setOnClickListener(this);
        // The clear icon shows only while the box has text. The setText calls made on tab switches
        // also pass through this watcher, so the icon follows the restored text.
        editSearchCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Rejects any inserted text that contains a character matched by the filter's pattern.
        editSearchCheck.setFilters(new InputFilter[]{inputFilter});
        editSearchCheck.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; other
                // actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The active tab is read from the underline flags. The trimmed text is stored
                    // for that tab, and the tab's full filter set is pushed.
                    if(imgLineTwo.isSelected()){
                        searchDefeat=editSearchCheck.getText().toString().trim();
                        if(defeatDataChange!=null){
                            defeatDataChange.setDefeatFilterChange(searchDefeat,threadHotIdDefeat,qualityIdDefeat,seriesIdDefeat,salesIdDefeat);
                        }
                    }else if(imgLineThree.isSelected()){
                        searchDistribute=editSearchCheck.getText().toString().trim();
                        if(distributeDataChange!=null){
                            distributeDataChange.setSaleDistributeFilterChange(searchDistribute,threadHotIdDistribute,qualityIdDistribute,seriesIdDistribute,salesIdDistribute);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Page changes go to onPageSelected, which syncs the header and pushes the new tab's
        // filters.
        vpIntention.setOnPageChangeListener(this);
        // 设置监听
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // imgFilterDistribute was bound from R.id.img_filter_three, which is the id onClick
        // matches for it.
        imgFilterDistribute.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
    }


    /**
     * The add order fixes the page order: index 0 is the defeat fragment and index 1 the
     * distribute fragment, matching the position checks in onPageSelected and titleColorVisible.
     */
    private void initFragment() {
        // 初始化Fragment并且添加到集合中
        fragments = new ArrayList<>();
        saleDefeatFragment = new SaleDefeatFragment();
        saleDistributeFragment = new SaleDistributeFragment();
        fragments.add(saleDefeatFragment);
        fragments.add(saleDistributeFragment);
        // 给ViewPager设置适配器
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);

        // 指定缓存条目数
        vpIntention.setOffscreenPageLimit(2);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on swipes and on setCurrentItem to a different page. It shows only the current tab's
     * filter icon, restyles the header and restores the tab's search text, then pushes that tab's
     * filters so its page reloads with them.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            imgFilterDefeat.setVisibility(View.VISIBLE);
            imgFilterDistribute.setVisibility(View.GONE);
            titleColorVisible(0);
            if(defeatDataChange!=null){
                defeatDataChange.setDefeatFilterChange(searchDefeat,threadHotIdDefeat,qualityIdDefeat,seriesIdDefeat,salesIdDefeat);
            }
        } else if (position == 1) {

            imgFilterDefeat.setVisibility(View.GONE);
            imgFilterDistribute.setVisibility(View.VISIBLE);
            titleColorVisible(1);
            if(distributeDataChange!=null){
                distributeDataChange.setSaleDistributeFilterChange(searchDistribute,threadHotIdDistribute,qualityIdDistribute,seriesIdDistribute,salesIdDistribute);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //标题栏tab显示
    private void titleColorVisible(int position) {
        // Besides colours and text sizes, this puts the tab's saved search text back into the
        // shared box and moves the underline selection that later search and clear actions rely
        // on. A null saved text shows an empty box.
        if (position == 0) {
            editSearchCheck.setText(searchDefeat);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvThree.setTextSize(15);

            imgLineTwo.setSelected(true);
            imgLineThree.setSelected(false);

        } else if (1 == position) {
            editSearchCheck.setText(searchDistribute);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvThree.setTextSize(18);

            imgLineTwo.setSelected(false);
            imgLineThree.setSelected(true);
        }
    }

    /**
     * Search text for each tab. It stays null until the tab's first search action or clear, and it
     * is the value pushed to the listeners.
     */
    private String searchDefeat;
    private String searchDistribute;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Header tab taps do the same header work as onPageSelected. setCurrentItem then fires
            // onPageSelected only when the page actually changes, and that call pushes the
            // filters; tapping the tab already shown pushes nothing.
            case R.id.ll_two:
                editSearchCheck.setText(searchDefeat);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                imgFilterDistribute.setVisibility(View.GONE);
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_three:
                editSearchCheck.setText(searchDistribute);
                imgFilterDefeat.setVisibility(View.GONE);
                imgFilterDistribute.setVisibility(View.VISIBLE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // Each tap builds a fresh popup over the same option lists.
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            case R.id.img_filter_three:
                setDistributeDialog();
                break;
            // Tapping the dismiss text and confirming are handled the same way: set the icon,
            // close, push the current ids. dismiss() also runs the popup's dismiss listener, which
            // sets the same icon again. Closing by touching outside runs only that listener, so
            // the chosen ids are kept but not pushed until a later action.
            case R.id.tv_dismiss_defeat:
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat)&& TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if(defeatDataChange!=null){
                    defeatDataChange.setDefeatFilterChange(searchDefeat,threadHotIdDefeat,qualityIdDefeat,seriesIdDefeat,salesIdDefeat);
                }
                break;
            // Distribute counterpart of the case above, with the same behaviour for outside-touch
            // closing.
            case R.id.btn_ok_distribute:
            case R.id.tv_dismiss_distribute:
                if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {

                    imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDistribute.dismiss();
                if(distributeDataChange!=null){
                    distributeDataChange.setSaleDistributeFilterChange(searchDistribute,threadHotIdDistribute,qualityIdDistribute,seriesIdDistribute,salesIdDistribute);
                }
                break;
            // Reset clears the tab's ids and selection flags and pushes at once, but leaves the
            // popup open.
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if(defeatDataChange!=null){
                    defeatDataChange.setDefeatFilterChange(searchDefeat,threadHotIdDefeat,qualityIdDefeat,seriesIdDefeat,salesIdDefeat);
                }
                break;
            case R.id.btn_reset_distribute:
                setBtnDistributeCannotPress();
                if(distributeDataChange!=null){
                    distributeDataChange.setSaleDistributeFilterChange(searchDistribute,threadHotIdDistribute,qualityIdDistribute,seriesIdDistribute,salesIdDistribute);
                }
                break;
            // Clears only the active tab's search, chosen by the underline flag, then pushes the
            // tab's filters with the empty text.
            case R.id.search_img_delete:
                if (imgLineTwo.isSelected()) {
                    searchDefeat = "";
                    editSearchCheck.setText(searchDefeat);
                    if(defeatDataChange!=null){
                        defeatDataChange.setDefeatFilterChange(searchDefeat,threadHotIdDefeat,qualityIdDefeat,seriesIdDefeat,salesIdDefeat);
                    }
                } else if (imgLineThree.isSelected()) {
                    searchDistribute = "";
                    editSearchCheck.setText(searchDistribute);
                    if(distributeDataChange!=null){
                        distributeDataChange.setSaleDistributeFilterChange(searchDistribute,threadHotIdDistribute,qualityIdDistribute,seriesIdDistribute,salesIdDistribute);
                    }
                }
                break;

            default:
                break;
        }
        // Every click, handled or not, is reported to the analytics helper after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds and shows the defeat filter popup below llSearch. It runs on every filter tap, so
     * views and adapters are recreated each time while the option lists and their flags persist.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        View itemDefeat = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tel_manager_check_defeat_list_filter, null);
        // This must run before the listeners are attached at the end, since it binds
        // tvDismissDefeat and the two buttons.
        popInitViewDefeat(itemDefeat);
        // The popup is focusable. With the transparent background and outside touch enabled, a tap
        // outside closes it and fires the dismiss listener.
        popupWindowDefeat = new PopupWindow(itemDefeat, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        // The interceptor returns false, so it never consumes a touch and events reach the popup
        // as usual.
        popupWindowDefeat.setTouchInterceptor((v, event) -> false);
        popupWindowDefeat.setBackgroundDrawable(dw);
        popupWindowDefeat.setOutsideTouchable(true);
        // Refreshes the filter icon whenever the popup closes, including after outside taps, which
        // do not push the filters.
        popupWindowDefeat.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        // The second setSoftInputMode call replaces the first, so ADJUST_RESIZE is the mode in
        // effect.
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int maxHeight;
        // On API 24 and later, the height is set to the space from llSearch's bottom to the window
        // bottom, minus the navigation bar when one exists. For example, decor height 1920,
        // navigation bar 126 and llSearch bottom 300 give 1920 - 126 - 300 = 1494. Earlier
        // versions keep the MATCH_PARENT height.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            maxHeight = h;
            popupWindowDefeat.setHeight(maxHeight);
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }

        initListenerPopDefeat();

    }

    /**
     * Registers this activity as click handler for the popup's three controls. It relies on
     * popInitViewDefeat having bound them just before.
     */
    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     * Binds the popup's views and gives each grid a new adapter over the shared defeat lists.
     * Every grid uses the same click logic: toggle the tapped bean, refresh the grid, then rebuild
     * that group's id string from all selected beans.
     */
    private void popInitViewDefeat(View viewDefeat) {
        tvDismissDefeat = viewDefeat.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = viewDefeat.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = viewDefeat.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = viewDefeat.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = viewDefeat.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = (MyGridView) viewDefeat.findViewById(R.id.sales_status_defeat);
        threadHotStatusDefeat = (MyGridView) viewDefeat.findViewById(R.id.thread_hot_status_defeat);
        qualityStatusDefeat = (MyGridView) viewDefeat.findViewById(R.id.quality_status_defeat);
        seriesStatusDefeat = (MyGridView) viewDefeat.findViewById(R.id.series_status_defeat);
        // The scroll is posted, so the popup opens scrolled to the top once pending layout has
        // run.
        scrollToTopDefeat(scrollViewDefeat, llInnerDefeat);
        threadHotStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusListDefeat);
        threadHotStatusDefeat.setAdapter(threadHotStatusDefeatAdapter);
        threadHotStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusListDefeat.get(position).setType(!threadHotStatusListDefeat.get(position).isType());
            threadHotStatusDefeatAdapter.notifyDataSetChanged();
            // Joins the selected ids in list order, each followed by a comma. For example, ids 3
            // and 7 selected give "3,7,".
            sbThreadHotIdDefeat = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDefeat.size(); i++) {
                if (threadHotStatusListDefeat.get(i).isType()) {
                    sbThreadHotIdDefeat.append(threadHotStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            // split drops trailing empty strings, so "" splits to one empty element and "3," to
            // ["3"]. One element therefore means zero or one selection, and removing commas yields
            // "" or "3". Otherwise, for example, "3,7," splits into two elements and the last
            // character is cut, giving "3,7".
            if (sbThreadHotIdDefeat.toString().split(",").length == 1) {
                threadHotIdDefeat = sbThreadHotIdDefeat.toString().replace(",", "");
                Log.e("followTypeDefeat111", "" + threadHotIdDefeat);
            } else {
                threadHotIdDefeat = sbThreadHotIdDefeat.substring(0, sbThreadHotIdDefeat.length() - 1);
                Log.e("followTypeDefeat", "" + threadHotIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        qualityStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusListDefeat);
        qualityStatusDefeat.setAdapter(qualityStatusDefeatAdapter);
        // Same toggle-and-join logic as the heat grid, but it writes qualityIdDefeat.
        qualityStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusListDefeat.get(position).setType(!qualityStatusListDefeat.get(position).isType());
            qualityStatusDefeatAdapter.notifyDataSetChanged();
            sbQualityIdDefeat = new StringBuilder();
            for (int i = 0; i < qualityStatusListDefeat.size(); i++) {
                if (qualityStatusListDefeat.get(i).isType()) {
                    sbQualityIdDefeat.append(qualityStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityIdDefeat.toString().split(",").length == 1) {
                qualityIdDefeat = sbQualityIdDefeat.toString().replace(",", "");
                Log.e("qualityIdDefeat111", "" + qualityIdDefeat);
            } else {
                qualityIdDefeat = sbQualityIdDefeat.substring(0, sbQualityIdDefeat.length() - 1);
                Log.e("qualityIdDefeat", "" + qualityIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        // Same toggle-and-join logic, writing seriesIdDefeat; series ids were stored as strings
        // when the list was filled.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Same toggle-and-join logic, writing salesIdDefeat from the staff entries loaded for the
        // defeat tab.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Posts the scroll to the calling thread's Looper so it runs after pending layout. It returns
     * without scrolling if either view is null, and inner is used only for that check.
     */
    public static void scrollToTopDefeat(final View scrollView, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scrollView == null || inner == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * Clears the four defeat ids and every selection flag, refreshes the four grids and restyles
     * the two buttons. It uses the popup's adapters and buttons, so it can run only after
     * setDialogDefeat has built them.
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
        for (PopListBean bean : salesListDefeat) {
            bean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : threadHotStatusListDefeat) {
            bean.setType(false);
        }
        threadHotStatusDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusListDefeat) {
            bean.setType(false);
        }
        qualityStatusDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusListDefeat) {
            bean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    /**
     * Distribute counterpart of setDialogDefeat, with the same popup settings, height rule and
     * listener order. Its layout is inflated from the activity rather than the application
     * context.
     */
    @SuppressLint("WrongConstant")
    private void setDistributeDialog() {
        View itemDistribute = LayoutInflater.from(ManagerCheckActivity.this).inflate(R.layout.sale_manager_distribute_list_filter, null);
        popInitView(itemDistribute);
        popupWindowDistribute = new PopupWindow(itemDistribute, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindowDistribute.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDistribute.setTouchable(true);
        popupWindowDistribute.setTouchInterceptor((v, event) -> false);
        popupWindowDistribute.setBackgroundDrawable(dw);
        popupWindowDistribute.setOutsideTouchable(true);
        popupWindowDistribute.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadHotIdDistribute) && TextUtils.isEmpty(qualityIdDistribute) && TextUtils.isEmpty(seriesIdDistribute) && TextUtils.isEmpty(salesIdDistribute)) {
                imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDistribute.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDistribute.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int maxHeight;
        // Same height rule as the defeat popup: the space between llSearch's bottom and the window
        // bottom, minus any navigation bar.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            }
            maxHeight = h;
            popupWindowDistribute.setHeight(maxHeight);
            popupWindowDistribute.showAsDropDown(llSearch);
        } else {
            popupWindowDistribute.showAsDropDown(llSearch);
        }

        initListenerPop();
    }

    /**
     * Hooks the distribute popup's three controls to onClick. It relies on popInitView having
     * bound them first.
     */
    private void initListenerPop() {
        tvDismissDistribute.setOnClickListener(this);
        btnResetDistribute.setOnClickListener(this);
        btnOkDistribute.setOnClickListener(this);
    }

    /**
     * Binds the distribute popup views and gives each grid a new adapter over the shared
     * distribute lists, using the same toggle-and-join click logic as the defeat popup.
     */
    private void popInitView(View view) {
        tvDismissDistribute = view.findViewById(R.id.tv_dismiss_distribute);
        btnResetDistribute = view.findViewById(R.id.btn_reset_distribute);
        btnOkDistribute = view.findViewById(R.id.btn_ok_distribute);
        scrollViewDistribute = view.findViewById(R.id.scrollView_distribute);
        llInnerDistribute = view.findViewById(R.id.ll_inner_distribute);
        salesStatusDistribute = (MyGridView) view.findViewById(R.id.sales_status_distribute);
        threadHotStatusDistribute = (MyGridView) view.findViewById(R.id.thread_hot_status_distribute);
        qualityStatusDistribute = (MyGridView) view.findViewById(R.id.quality_status_distribute);
        seriesStatusDistribute = (MyGridView) view.findViewById(R.id.series_status_distribute);
        scrollToTop(scrollViewDistribute, llInnerDistribute);


        threadHotStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusListDistribute);
        threadHotStatusDistribute.setAdapter(threadHotStatusDistributeAdapter);
        threadHotStatusDistribute.setOnItemClickListener((parent, view1, position, id) -> {
            threadHotStatusListDistribute.get(position).setType(!threadHotStatusListDistribute.get(position).isType());
            threadHotStatusDistributeAdapter.notifyDataSetChanged();
            sbThreadHotIdDistribute = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDistribute.size(); i++) {
                if (threadHotStatusListDistribute.get(i).isType()) {
                    sbThreadHotIdDistribute.append(threadHotStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            // Same single-element split check as the defeat popup: "" or "5," becomes "" or "5",
            // while "5,9," loses its last comma to give "5,9".
            if (sbThreadHotIdDistribute.toString().split(",").length == 1) {
                threadHotIdDistribute = sbThreadHotIdDistribute.toString().replace(",", "");
                Log.e("hotIdDistribute111", "" + threadHotIdDistribute);
            } else {
                threadHotIdDistribute = sbThreadHotIdDistribute.substring(0, sbThreadHotIdDistribute.length() - 1);
                Log.e("hotIdDistribute", "" + threadHotIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        qualityStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusListDistribute);
        qualityStatusDistribute.setAdapter(qualityStatusDistributeAdapter);
        // Quality grid for the distribute tab, writing qualityIdDistribute with the same rules.
        qualityStatusDistribute.setOnItemClickListener((parent, view1, position, id) -> {
            qualityStatusListDistribute.get(position).setType(!qualityStatusListDistribute.get(position).isType());
            qualityStatusDistributeAdapter.notifyDataSetChanged();
            sbQualityIdDistribute = new StringBuilder();
            for (int i = 0; i < qualityStatusListDistribute.size(); i++) {
                if (qualityStatusListDistribute.get(i).isType()) {
                    sbQualityIdDistribute.append(qualityStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityIdDistribute.toString().split(",").length == 1) {
                qualityIdDistribute = sbQualityIdDistribute.toString().replace(",", "");
                Log.e("qualityId111", "" + qualityIdDistribute);
            } else {
                qualityIdDistribute = sbQualityIdDistribute.substring(0, sbQualityIdDistribute.length() - 1);
                Log.e("qualityId", "" + qualityIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        seriesStatusDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDistribute);
        seriesStatusDistribute.setAdapter(seriesStatusDistributeAdapter);
        // Series grid for the distribute tab, writing seriesIdDistribute with the same rules.
        seriesStatusDistribute.setOnItemClickListener((parent, view1, position, id) -> {
            seriesStatusListDistribute.get(position).setType(!seriesStatusListDistribute.get(position).isType());
            seriesStatusDistributeAdapter.notifyDataSetChanged();
            sbSeriesIdDistribute = new StringBuilder();
            for (int i = 0; i < seriesStatusListDistribute.size(); i++) {
                if (seriesStatusListDistribute.get(i).isType()) {
                    sbSeriesIdDistribute.append(seriesStatusListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesIdDistribute.toString().split(",").length == 1) {
                seriesIdDistribute = sbSeriesIdDistribute.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesIdDistribute);
            } else {
                seriesIdDistribute = sbSeriesIdDistribute.substring(0, sbSeriesIdDistribute.length() - 1);
                Log.e("AllSeries", "" + sbSeriesIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        salesDistributeAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDistribute);
        salesStatusDistribute.setAdapter(salesDistributeAdapter);
        // Sales grid for the distribute tab, writing salesIdDistribute from salesListDistribute.
        salesStatusDistribute.setOnItemClickListener((parent, view1, position, id) -> {
            salesListDistribute.get(position).setType(!salesListDistribute.get(position).isType());
            salesDistributeAdapter.notifyDataSetChanged();
            sbSalesIdDistribute = new StringBuilder();
            for (int i = 0; i < salesListDistribute.size(); i++) {
                if (salesListDistribute.get(i).isType()) {
                    sbSalesIdDistribute.append(salesListDistribute.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSalesIdDistribute.toString().split(",").length == 1) {
                salesIdDistribute = sbSalesIdDistribute.toString().replace(",", "");
                Log.e("sbSalesId111", "" + sbSalesIdDistribute);
            } else {
                salesIdDistribute = sbSalesIdDistribute.substring(0, sbSalesIdDistribute.length() - 1);
                Log.e("sbSalesIdId", "" + sbSalesIdDistribute);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    /**
     * Same behaviour as scrollToTopDefeat, used for the distribute popup.
     */
    public static void scrollToTop(final View scrollView, final View inner) {
        // Posting defers the scroll until the current UI work has finished.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scrollView == null || inner == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * Distribute counterpart of setBtnCannotPressDefeat. It needs the distribute popup's adapters
     * and buttons to exist.
     */
    private void setBtnDistributeCannotPress() {
        salesIdDistribute = "";
        threadHotIdDistribute = "";
        qualityIdDistribute = "";
        seriesIdDistribute = "";
        btnOkDistribute.setBackgroundResource(R.color.white);
        btnOkDistribute.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDistribute.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDistribute.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : salesListDistribute) {
            bean.setType(false);
        }
        salesDistributeAdapter.notifyDataSetChanged();
        for (PopListBean bean : threadHotStatusListDistribute) {
            bean.setType(false);
        }
        threadHotStatusDistributeAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusListDistribute) {
            bean.setType(false);
        }
        qualityStatusDistributeAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusListDistribute) {
            bean.setType(false);
        }
        seriesStatusDistributeAdapter.notifyDataSetChanged();
    }

    private ImageView searchImgDelete;
    /**
     * Rejects any inserted chunk that contains a match. Returning an empty string drops the whole
     * inserted text and shows a short toast; returning null keeps the input unchanged. For
     * example, pasting text with one matched character inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Left empty; setup happens in initToolbar instead.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, hides the keyboard for the focused view when UIUtils reports that
        // the touch calls for it. The event is always passed to super, so normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void hideSoftInput(IBinder token) {
        // Does nothing for a null token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Public refresh hook that reloads this screen's badges, then asks the static MainActivityNew
     * instance to run its own badge refresh.
     */
    public void getFragmentDotNum() {
        Log.e("=getFragmentDotNum", "getFragmentDotNum");
        getRedDot();
        MainActivityNew.mainActivityNew.getManagerDot();
    }
    /**
     * The layout that initData and initView search for their views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_check;
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
