/*
 * Shows a paged list of follow-up task records fetched from CustomerApi.queryClueTaskList, with a
 * call button on each row and a tap that opens a detail screen, and lets the user narrow the list
 * with today/future tabs, a task-category panel and a filter panel. Every filter choice lives in a
 * string field (comma-joined codes, empty meaning no filter) that getListData sends on every
 * request, so changing a filter means resetting current to 1, clearing list and calling
 * getListData. Start-up chains requests: initData loads the option lists, getAllSeries then calls
 * getListDataAmount, and that call fills the tab counts and loads the first page. A JUMP_ACTION
 * argument makes initJump preset filters when the fragment first becomes visible. Both popups, and
 * the results from the date pickers and detail screens, feed back into the same fields.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One onClick serves the main bar and both popups, dispatching on view id. The fragment itself is
 * the refresh and load-more listener, so pull-to-refresh restarts at page 1 and load-more asks for
 * the next page with the same filters.
 */
public class TelTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener,View.OnClickListener {
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Row binder created in initBind; it is null until onCreateView has run, and every reload path
     * calls notifyDataSetChanged on it after changing list.
     */
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean,BaseViewHolder> mAdapter;
    private TipView mTipView;
    private ImageView imgFilter;
    private LinearLayout llSearch;
    private TextView tvFilter;
    private LinearLayout llFilter;
    /**
     * popupWindow holds the filter panel and popupWindowTask the task-category panel; setDialog
     * and setTaskCategoryDialog rebuild them on every opening, so these fields point at the latest
     * instance.
     */
    private PopupWindow popupWindow,popupWindowTask;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView threadHotStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    private MyGridView completeStatus;
    private MyGridView overStatus;
    private MyGridView clearStatus;
    /**
     * Selected filter codes, each a comma-joined list such as "a,b" built from the checked rows of
     * one grid, or empty when nothing is chosen; getListData sends all six as they stand on every
     * request.
     */
    private String threadHotId="";
    private String qualityId="";
    private String seriesId="";
    private String completeId="";
    private String overId="";
    private String clearId="";
    /**
     * Options for the heat grid, filled in the background from getAllHeatUp in initData; the
     * filter panel shows whatever has arrived by the time it opens, and a failed call leaves the
     * list empty.
     */
    private List<PopListBean> threadHotStatusList=new ArrayList<>();
    private MultipleChoiceAdapter threadHotStatusAdapter;
    /**
     * Quality options come from the local dictionary in initData and series options from
     * getAllSeries. Each PopListBean's boolean is the row's checked state, and getEmployeeNo()
     * gives the code that is joined into the matching id field.
     */
    private List<PopListBean> qualityStatusList=new ArrayList<>();
    private List<PopListBean> seriesStatusList=new ArrayList<>();
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    /**
     * Page number for queryClueTaskList, starting at 1; every filter change resets it to 1,
     * load-more increments it, and a failed request steps it back when it is above 1.
     */
    private int current = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int size = 10;
    /**
     * The adapter is built over this same list object, so rows change only through clear() and
     * add() followed by a notify call; assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list= new ArrayList<>();
    /**
     * Empty public constructor; start-up input comes through getArguments(), which
     * onFragmentFirstVisible reads.
     */
    @SuppressLint("ValidFragment")
    public TelTaskFragment() {
    }
    @Override
    protected void onFragmentFirstVisible() {
        // Needs the arguments to be set, because a null from getArguments() would throw here. The
        // value picks one preset in initJump, and an empty or absent key leaves the default
        // filters.
        status = getArguments().getString("JUMP_ACTION");
        if(!TextUtils.isEmpty(status)) {
            // initJump writes into tvToday, imgFilter and other views, so initView must have run
            // before this point.
            initJump();
        }
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("分配111", "onFragmentVisibleChange");
    }
    /**
     * JUMP_ACTION value from the arguments, compared as a string in initJump; a value outside its
     * branches changes nothing except the three flag lists, which it leaves empty.
     */
    private String status;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the day after the fragment was created. The future tab and the filter panel's
        // apply step both format it with getTimeNoHour. It is computed only once, so a fragment
        // kept past midnight still uses the original day plus one.
        calendar=Calendar.getInstance();
        calendar.add(Calendar.DATE,1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        // Inflated without a parent and not attached; the returned view becomes the fragment's
        // root.
        view= inflater.inflate(R.layout.tel_task_fragment,null,false);
        // Created before initData because the start-up request chain ends in getListData, which
        // calls mLoading.show().
        mLoading= new DialogCenterLoading(getContext());
        // Order matters here. initBind needs recycleView and refreshLayout from initView, and
        // initData's responses touch tvToday, tvFuture and mAdapter, which the two earlier calls
        // set.
        initView(view);
        initBind();
        initData();
        return view;
    }

    /**
     * Presets the filters for one JUMP_ACTION value. Each branch rebuilds the completion, overdue
     * and clear lists, sets actionType and marks the category tab, and may choose the today or
     * future tab, a date range and a preselected row with its matching id. It only sets state and
     * never calls getListData, so the presets take effect on the next request built from these
     * fields.
     */
    private void initJump() {
        // The lists are replaced rather than cleared, so an adapter built earlier by popInitView
        // keeps the old instances; the next setDialog builds new adapters over these lists.
        completeStatusList=new ArrayList<>();
        overStatusList=new ArrayList<>();
        clearStatusList=new ArrayList<>();
        Log.e("=status", status);
        // Five action codes, today tab, end date today and no checked flag row; this branch also
        // sets the filter icon to its plain style, unlike most other branches.
        if("6".equals(status)){
            actionType="70211001,70211010,70211011,70211012,70211013";
            // While taskCategoryList is still empty (only getTaskCateGoryItem fills it), this call
            // marks nothing. popInitTaskCategoryView calls it again once the panel's rows exist,
            // and the codes in actionType get checked then.
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
            // With startDate left empty, the range is open at the start and ends today, the same
            // pair the today tab sets in onClick.
            endDate= DateUtils.getToday();
        }else if("9".equals(status)){
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            endDate= DateUtils.getToday();
        }else if("10".equals(status)){
            overId="10041001";
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",true,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("7".equals(status)){
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            startDate=DateUtils.getFutureDate(1);
            endDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("8".equals(status)){
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            startDate=DateUtils.getFutureDate(1);
            actionType="70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("18".equals(status)){
            todayOrFuture="0";
            tvToday.setSelected(true);
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            endDate=DateUtils.getToday();
        }else if("21".equals(status)){
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            endDate= DateUtils.getToday();
        }else if("22".equals(status)){
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overId="10041001";
            overStatusList.add(new PopListBean("是",true,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("19".equals(status)){
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            startDate=DateUtils.getFutureDate(1);
            endDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("20".equals(status)){
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            startDate=DateUtils.getFutureDate(1);
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }  else if("23".equals(status)) {
            todayOrFuture="0";
            tvToday.setSelected(true);
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            endDate = DateUtils.getToday();
        }else if("26".equals(status)) {
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId="";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            endDate=DateUtils.getToday();
        }else if("27".equals(status)) {
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId="10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        }else if("24".equals(status)) {
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="10041002";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate=DateUtils.getFutureDate(1);
            endDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        }else if("25".equals(status)) {
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId="10041002";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        }else if("11".equals(status)) {
            actionType="70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId="10041001";
            clearStatusList.add(new PopListBean("是", true, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("12".equals(status)) {
            actionType="70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId="10041002";
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", true, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }

    /**
     * Sets up the list: a vertical layout manager, the row binder over list, item taps that open a
     * screen chosen by action type, and the refresh listener.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // convert binds one record to item_tel_task_list. Rows are recycled, so each visibility
        // set here depends on the record being bound.
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, final TelTaskListData.DataBean.PageBean.RecordsBean item) {
                // Shows 暂无 (none) in place of the name when the record is null; otherwise
                // toValidateString formats the name.
                if(item==null){
                    helper.setText(R.id.tv_user_name,"暂无");
                }else {
                    helper.setText(R.id.tv_user_name, StringUtil.toValidateString(item.getCustomerName()));
                }
                // The gender code picks the icon: 10021001 shows icon_male, 10021002 shows
                // icon_female, and 10021003 or an empty value hides ll_sex.
                if(TextUtils.isEmpty(item.getGender())){
                    helper.setGone(R.id.ll_sex,false);
                }else {
                    if ("10021001".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex,true);
                        helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex,true);
                        helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex,false);
                    }
                }
                helper.setText(R.id.tv_phone, item.getMobilePhone());
                // A null car name shows 暂无; an empty string goes through toValidateString instead.
                if(item.getInteCarName()==null){
                    helper.setText(R.id.tv_car_style, "暂无");
                } else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(item.getInteCarName()));
                }

                // planActionDate is parsed with Long.valueOf as epoch milliseconds, so a
                // non-numeric value throws. For clue status 70001011 the row shows a time: a plan
                // on the current day shows only HH:mm, one on another day of the same year shows
                // MM-dd HH:mm, and any other shows the full date and time. All other records show
                // only yyyy-MM-dd.
                if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                    if (!TextUtils.isEmpty(item.getClueStatus()) && "70001011".equals(item.getClueStatus())) {
                        if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "HH:mm"));
                        } else if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                        } else {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                        }
                    }else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                // Records with action type 70211007 use the ll_ji_pan_layout block and hide
                // ll_car_index. The three counters are written only when they are nonempty and not
                // "0", so a zero or empty value leaves the TextView untouched.
                if (!TextUtils.isEmpty(item.getActionType())&&item.getActionType().equals("70211007")){
                    helper.setGone(R.id.ll_ji_pan_layout,true);
                    helper.setGone(R.id.ll_car_index,false);
                    if(!TextUtils.isEmpty(item.getPurchased()) && !"0".equals(item.getPurchased())){
                        helper.setText(R.id.tv_aready_buy,item.getPurchased());
                    }
                    if(!TextUtils.isEmpty(item.getRenewal()) && !"0".equals(item.getRenewal())){
                        helper.setText(R.id.tv_continued_buy,item.getRenewal());
                    }
                    if(!TextUtils.isEmpty(item.getIntroduction()) && !"0".equals(item.getIntroduction())){
                        helper.setText(R.id.tv_introduce,item.getIntroduction());
                    }

                    // The level badge text comes from SqlLiteUtil.getTcNameByCode on getLevel(),
                    // always in the neutral quality_shape style.
                    if(!TextUtils.isEmpty(item.getLevel())){
                        helper.setGone(R.id.ll_level,true);
                        helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),String.valueOf(item.getLevel())));
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));

                    }else{
                        helper.setGone(R.id.ll_level,false);
                    }

                } else {
                    helper.setGone(R.id.ll_ji_pan_layout,false);
                    helper.setGone(R.id.ll_car_index,true);
                    if(TextUtils.isEmpty(item.getIntentLevel())) {
                        if (!TextUtils.isEmpty(item.getTemperature())) {
                            helper.setGone(R.id.ll_level,true);
                            helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),String.valueOf(item.getTemperature())));
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));

                        } else {
                            helper.setGone(R.id.ll_level,false);
                        }
                    }else{
                        helper.setGone(R.id.ll_level,true);
                        // The looked-up level name, not the raw code, decides the style. H, A, B,
                        // C and D each get their own shape with white text, and any other name
                        // gets quality_shape with color_level_tv.
                        String  levelTv = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                        helper.setText(R.id.tv_level, levelTv);
                        if ("H".equals(levelTv)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        } else if ("A".equals(levelTv)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        } else if ("B".equals(levelTv)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        } else if ("C".equals(levelTv)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        } else if ("D".equals(levelTv)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else{
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));
                        }
                    }
                }

                    // img_status shows only for overdue code 10041001. Code 10041002 and an empty
                    // value hide it, and any other value leaves its visibility unchanged.
                    if (!TextUtils.isEmpty(item.getIsOverdue())) {
                        if ("10041002".equals(item.getIsOverdue())) {
                            helper.setGone(R.id.img_status,false);
                        } else if ("10041001".equals(item.getIsOverdue())) {
                            helper.setGone(R.id.img_status,true);
                        }
                    }else{
                        helper.setGone(R.id.img_status,false);
                    }

                // ll_reach follows the same pattern on getIsReach().
                if (!TextUtils.isEmpty(item.getIsReach())) {
                    if ("10041002".equals(item.getIsReach())) {
                        helper.setGone(R.id.ll_reach,false);
                    } else if ("10041001".equals(item.getIsReach())) {
                        helper.setGone(R.id.ll_reach,true);
                    }
                }else{
                    helper.setGone(R.id.ll_reach,false);
                }
                  // The task label shows the dictionary name for the action code and is hidden
                  // when the record has no action type.
                  if (!TextUtils.isEmpty(item.getActionType())) {
                      helper.setGone(R.id.ll_task,true);
                      helper.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(),item.getActionType()));
                  }else{
                      helper.setGone(R.id.ll_task,false);
                  }

                // The call button builds a CallUserBean and passes it to
                // DuDuManager.openCallPhone. The caller is the signed-in user's mobile number from
                // the superclass's sp and the callee is the record's phone. With no phone number
                // nothing is dialled, though the click is still tracked.
                helper.setOnClickListener(R.id.tv_call, v -> {
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean bean = new CallUserBean();
                        bean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE,""));
                        bean.setCalled(item.getMobilePhone());
                        bean.setName(item.getCustomerName());
                        bean.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), bean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // isFastClick drops rapid repeat taps. Action types 70211006 and 70211007 open
        // JiPanIndexActivity with the record's ids, and every other type opens
        // CustomerInfoDetailActivityConsultantTel. Both use request code 1, so onActivityResult
        // reloads page 1 on any return.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(!UIUtils.isFastClick()) {
                if (!"70211006".equals(list.get(position).getActionType()) && !"70211007".equals(list.get(position).getActionType())) {
                    startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class).putExtra("actionId", list.get(position).getCustomerBusinessId()).putExtra("clueType", list.get(position).getClueType()).putExtra("isFrom", "String"),1);
                } else {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType", list.get(position).getActionType());
                    intent.putExtra("actionId", list.get(position).getActionId());
                    intent.putExtra("isVisible","1");
                    startActivityForResult(intent, 1);
                }
            }

        });
        // Registers this fragment for pull-to-refresh and load-more, which onRefresh and
        // onLoadMore handle.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
    /**
     * Builds the filter options that need no server call, starts the heat-option request, and
     * begins the chain getAllSeries → getListDataAmount → getListData that loads the first page.
     */
    private void initData() {
        // Quality options come from the local dictionary table, one unchecked row per code of type
        // 1519.
        List<Dictdata_TCCodeBean> allTcCodeListByParentId = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        for (int i = 0; i < allTcCodeListByParentId.size(); i++) {
            qualityStatusList.add(new PopListBean(allTcCodeListByParentId.get(i).getCodeCnDesc(), false,allTcCodeListByParentId.get(i).getCodeId()));
        }
        // The flag lists are replaced with the default rows: not-completed checked in the panel
        // and everything else unchecked. completeId is not changed, so the checked row is only
        // display state until the user taps a row.
        completeStatusList=new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成",true,"10041002"));
        completeStatusList.add(new PopListBean("已完成",false,"10041001"));
        overStatusList=new ArrayList<>();
        overStatusList.add(new PopListBean("是",false,"10041001"));
        overStatusList.add(new PopListBean("否",false,"10041002"));
        clearStatusList=new ArrayList<>();
        clearStatusList.add(new PopListBean("是",false,"10041001"));
        clearStatusList.add(new PopListBean("否",false,"10041002"));
        // Heat options load in the background with no loading dialog. Rows are appended only on a
        // success response, so opening the panel before this returns shows an empty heat grid.
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false,threadHotListBean.getData().get(i).getId()));
                            }
                        }
                    }
                });
        // Continues the start-up chain; the first list request waits until the series request
        // succeeds.
        getAllSeries();
    }

    /**
     * Appends one row per series, with the numeric id converted to a string. Only a success
     * response with non-null data calls getListDataAmount, so if this request fails, start-up
     * loads no tab counts and no first page.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        if (allSeriesBean.isSuccess()) {
                            if (allSeriesBean.getData() != null) {
                                for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                    seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false,allSeriesBean.getData().get(i).getSeriesId()+""));
                                }
                                getListDataAmount();
                            }
                        }
                    }
                });
    }
    /**
     * Fetches the counts for the today and future tabs; server values 5 and 12, for example, give
     * the labels 今日(5) and 将来(12). Whatever the success flag, any response that reaches onNext
     * then clears list and loads page 1.
     */
    private void getListDataAmount() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .queryClueTaskAmount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(loading, getActivity()) {
                    @Override
                    public void onNext(GetClueTaskAmount getClueTaskAmount) {
                        if (getClueTaskAmount.isSuccess()) {
                            if (getClueTaskAmount.getData() != null) {
                                tvToday.setText("今日("+getClueTaskAmount.getData().getToday()+")");
                                tvFuture.setText("将来("+getClueTaskAmount.getData().getFuture()+")");
                            }
                        }
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        current = 1;
                        getListData();}
                });
    }
    private Calendar calendar;


    /**
     * Shown at the start of getListData and closed in both onNext and onError; it is separate from
     * the superclass's loading dialog that is passed to the subscribers.
     */
    private DialogCenterLoading mLoading;

    /**
     * Requests page current with every filter field, passed by position: series, quality, tab
     * value, heat, action types, date range, completion, overdue and clear, then four fixed
     * values. Results are appended to list, so a caller that wants a fresh list clears it and
     * resets current first.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .queryClueTaskList(current, size,seriesId,qualityId,todayOrFuture,threadHotId,actionType,startDate,endDate,completeId,overId,clearId,"","","","10041002")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
                    @Override
                    public void onNext(TelTaskListData telTaskListData) {
                        mLoading.close();
                        if (telTaskListData.isSuccess()) {
                            // An empty page marks load-more as exhausted. A non-empty page
                            // re-enables load-more and appends every record in server order.
                            if(telTaskListData.getData().getPage().getRecords().size()==0){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i=0;i<telTaskListData.getData().getPage().getRecords().size();i++){
                                    list.add(telTaskListData.getData().getPage().getRecords().get(i));
                                }
                            }
                            // The empty-state view depends on the whole accumulated list, not just
                            // this page, so an empty second page keeps the earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // Only first-page loads show a tip: 无更多新内容 (nothing new) for an empty
                            // page, otherwise 更新了N条新内容 with N taken from the server's total, not
                            // the page size. With a total of 37 and a size of 10, the tip says 37
                            // while ten rows appear.
                            if (current == 1) {
                                if(telTaskListData.getData().getPage().getRecords().size()==0){
                                    mTipView.show("无更多新内容");
                                }else {
                                    mTipView.show("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed response on a later page steps current back, so the next
                            // load-more asks for the same page again; current is never decremented
                            // below 1.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                    // Network or parse errors roll current back the same way, but finish refresh
                    // and load-more as successful, so the spinners stop without the failure style.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        mLoading.close();
                    }
                });
    }

    /**
     * Looks up the main-bar views and wires their clicks. Popup views are looked up later, in
     * popInitView and popInitTaskCategoryView, because their layouts are inflated only when a
     * panel opens.
     */
    private void initView(View view) {
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mTipView = (TipView) view.findViewById(R.id.tip_view);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        llFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        llNoSearch = (LinearLayout) view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvToday=(TextView)view.findViewById(R.id.tv_today);
        tvFuture=(TextView)view.findViewById(R.id.tv_future);
        llTaskCategory=(LinearLayout)view.findViewById(R.id.ll_task_category);
        tv_task_category_txt=(TextView) view.findViewById(R.id.tv_task_category_txt);
        tv_task_category_img=(TextView) view.findViewById(R.id.tv_task_category_img);

        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);
    }

    private LinearLayout llNoSearch;
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * "0" while the today tab is selected, "1" for the future tab, and empty for neither; it is
     * sent with every list request and with getAppTaskActionTypeCount.
     */
    private String todayOrFuture="";
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page uses the current filters. current goes back if the request fails.
        current++;
        getListData();

    }
    /**
     * Restarts at page 1 with the current filters; list is cleared first because getListData only
     * appends.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles taps for the main bar and both popups, since all of them are registered with this
     * fragment, by view id. Most branches end by clearing list, resetting current to 1 and calling
     * getListData. The tracking call at the end runs for every id.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        // Applies the category choice that the grid taps already wrote to actionType, restyles the
        // two buttons, reloads page 1 and closes the category panel.
        if (i == R.id.btn_category_ok) {
            btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
            btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
            btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
            btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
            popupWindowTask.dismiss();

        } else if (i == R.id.btn_category_reset) {
            btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
            btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
            btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
            actionType = "";
            for (PopListBean taskCategor : taskCategoryList) {
                taskCategor.setType(false);
            }
            cateGoryAdapter.notifyDataSetChanged();
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
            popupWindowTask.dismiss();
        } else if (i == R.id.btn_ok || i == R.id.tv_dismiss) {
            if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) &&
                    TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) &&
                    TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) &&
                    TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {

                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
            // Today stays selected only if the range still matches what the today tab set: empty
            // start, end equal to today, and todayTabIsClick true. For example, tapping today and
            // then picking a start date in the panel deselects the tab and clears todayOrFuture.
            if(!TextUtils.isEmpty(endDate)&&TextUtils.isEmpty(startDate)&&endDate.equals(getTimeNoHour(new Date()))&&todayTabIsClick){
                tvToday.setSelected(true);
                todayOrFuture="0";
            }else {
                tvToday.setSelected(false);
                todayOrFuture="";
            }

            // Future stays selected only for the pair the future tab set: start equal to tomorrow
            // from calendar, empty end, and futureIsClick true. Otherwise todayOrFuture falls back
            // to "0" or empty from the today decision above, so this step must come after it.
            if (startDate.equals(getTimeNoHour(calendar.getTime()))&&futureIsClick&&TextUtils.isEmpty(endDate)) {
                tvFuture.setSelected(true);
                todayOrFuture="1";
            } else {
                tvFuture.setSelected(false);
                todayOrFuture=tvToday.isSelected()?"0":"";
            }
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
            popupWindow.dismiss();
        } else if (i == R.id.btn_reset) {
            setBtnCannotPress();
            todayTabIsClick=false;
            futureIsClick=false;
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
        } else if (i == R.id.ll_end_time) {
            startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
        } else if (i == R.id.ll_filter) {
            setDialog();
        } else if (i == R.id.ll_start_time) {
            startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
        } else if (i == R.id.ll_task_category) {
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            getTaskCateGoryItem();

        } else if (i == R.id.tv_dismiss_category) {
            if (actionType.length()==0) {
                tv_task_category_img.setSelected(false);
                tv_task_category_txt.setSelected(false);
            } else {
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
            }
            popupWindowTask.dismiss();

        }  else if (i == R.id.tv_future) {
            if (tvFuture.isSelected()) {
                futureIsClick=false;
                tvFuture.setSelected(false);
                todayOrFuture="";
                startDate="";
                endDate="";
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) &&
                        TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) &&
                        TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) &&
                        TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                }
            } else {
                futureIsClick=true;
                tvFuture.setSelected(true);
                todayOrFuture="1";
                endDate="";
                startDate=getTimeNoHour(calendar.getTime());
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
            todayTabIsClick=false;
            tvToday.setSelected(false);
            initSelect();
        } else if (i == R.id.tv_today) {
            if (tvToday.isSelected()) {
                todayTabIsClick=false;
                tvToday.setSelected(false);
                todayOrFuture="";
                startDate="";
                endDate="";
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) &&
                        TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) &&
                        TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) &&
                        TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                }
            } else {
                todayTabIsClick=true;
                tvToday.setSelected(true);
                todayOrFuture="0";
                startDate="";
                endDate=getTimeNoHour(new Date());
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
            futureIsClick=false;
            tvFuture.setSelected(false);
            initSelect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Record that a date range came from a tab tap rather than from the panel's pickers; the
     * panel's apply step uses them to decide whether a tab stays selected.
     */
    private boolean todayTabIsClick,futureIsClick;
    /**
     * Formats a date as yyyy-MM-dd in the default time zone; the tab branches and the apply step
     * compare these strings with startDate and endDate.
     */
    private String getTimeNoHour(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Shared reload to page 1, used by the two tab branches.
     */
    private void initSelect(){
        list.clear();
        mAdapter.notifyDataSetChanged();
        current=1;
        getListData();
    }
    /**
     * Comma-joined action codes from the category panel or initJump, empty for all types; the
     * category tab's selected style follows whether this is empty.
     */
    private String actionType="";
    private LinearLayout llTaskCategory;
    private TextView tv_task_category_txt;
    private TextView tv_task_category_img;

    /**
     * Builds and shows the category panel below llTaskCategory. Every opening makes a new view,
     * adapter and window, so the rows reflect the counts fetched just before.
     */
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog(){

        View view=LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout,null);
        if(view!=null){
            popInitTaskCategoryView(view);
        }
        //窗口
        popupWindowTask=new PopupWindow(view,-1,-1,true);
        //动画效果
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        // A fully transparent background; PopupWindow needs a non-null background for outside
        // touches to dismiss it on some platform versions.
        ColorDrawable dw=new ColorDrawable(0x000000);
        popupWindowTask.setTouchable(true);
        // Returning false passes every touch on to the window's normal handling.
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //设置背景
        popupWindowTask.setBackgroundDrawable(dw);
        //设置窗口以外可取消
        popupWindowTask.setOutsideTouchable(true);
        //设置软键盘模式
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just above, so the window ends up with
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= 24) {//android7.0及以上按可见区域计算弹窗高度
            // The height runs from the anchor's bottom edge to the bottom of the decor view, minus
            // the navigation bar when the device has one. With a 2000 px decor, the anchor's
            // bottom at 300 and a 120 px bar, h is 1580.
            Rect rect = new Rect();
            llTaskCategory.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindowTask.setHeight(h);
            popupWindowTask.showAsDropDown(llTaskCategory);
        } else {
            popupWindowTask.showAsDropDown(llTaskCategory);
        }
        // On any close, the category tab's selected style is reset from actionType, which undoes
        // the mark set when the tab was tapped.
        popupWindowTask.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                if(actionType.equals("")){
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                }else{
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
            }
        });
    }

    private MyGridView list_task_category_popup;
    private Button btn_category_reset;
    private Button btn_category_ok;
    private TextView tv_dismiss_category;
    private CateGoryAdapter cateGoryAdapter;
    /**
     * Rows of the category panel, rebuilt by getTaskCateGoryItem; getEmployeeNo() carries the
     * action code and the name holds the label with its count.
     */
    private  List<PopListBean> taskCategoryList = new ArrayList<>();
    /**
     * Binds the newly inflated category layout, wires its clicks, and re-checks the rows whose
     * codes are in actionType, since getTaskCateGoryItem builds every row unchecked.
     */
    private void popInitTaskCategoryView(View view) {
        list_task_category_popup = (MyGridView) view.findViewById(R.id.list_task_category_popup);
        btn_category_reset = (Button) view.findViewById(R.id.btn_category_reset);
        btn_category_ok = (Button) view.findViewById(R.id.btn_category_ok);
        tv_dismiss_category=(TextView)view.findViewById(R.id.tv_dismiss_category);
        cateGoryAdapter = new CateGoryAdapter(getContext(),taskCategoryList);
        list_task_category_popup.setAdapter(cateGoryAdapter);
        initCategoryClick();
        setTaskCategoryItemState();

    }
    private void initCategoryClick(){
        btn_category_ok.setOnClickListener(this);
        btn_category_reset.setOnClickListener(this);
        tv_dismiss_category.setOnClickListener(this);
        // Each tap toggles one row and rebuilds actionType from all checked rows, so closing
        // without OK still keeps the new value.
        list_task_category_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sbFollwuType = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sbFollwuType.append(taskCategoryList.get(i).getEmployeeNo() + ",");
                    }
                }
                // split drops trailing empty strings. No selection ("" gives [""]) and one
                // selection ("a," gives ["a"]) both have length 1 and just lose the comma. Two or
                // more, such as "a,b,", have the last character cut, which gives "a,b".
                if (sbFollwuType.toString().split(",").length == 1) {
                    actionType = sbFollwuType.toString().replace(",", "");
                } else {
                    actionType = sbFollwuType.substring(0, sbFollwuType.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    /**
     * Fetches action-type counts for the current tab value and rebuilds taskCategoryList with one
     * unchecked row per type, labelled with the name, two spaces and the count. The panel opens
     * only on a success response with data. The list is cleared before the request, so a failure
     * leaves it empty.
     */
    private void getTaskCateGoryItem(){
        // Uses the superclass's loading dialog, which is also passed to the subscriber.
        loading.show();
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getAppTaskActionTypeCount(todayOrFuture,"1")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TaskCategoryListBean>(loading,getContext()) {
                    @Override
                    public void onNext(TaskCategoryListBean beans) {

                        if(beans.isSuccess()){
                            if(beans.getData()!=null){
                                for (int i = 0; i < beans.getData().size(); i++) {
                                    PopListBean popListBean = new PopListBean();
                                    popListBean.setType(false);
                                    popListBean.setEmployeeNo(beans.getData().get(i).getActionType());
                                    popListBean.setName(SqlLiteUtil.getTcNameByCode(getContext(), beans.getData().get(i).getActionType()) + "  " + beans.getData().get(i).getActionCount());
                                    taskCategoryList.add(popListBean);
                                }
                                setTaskCategoryDialog();
                            }

                        }
                    }
                });
    }
    /**
     * Checks every row whose code appears in actionType and never unchecks, so callers start from
     * unchecked rows. cateGoryAdapter is only touched when a row matches, which is why calling
     * this from initJump before the panel exists does not reach the not-yet-created adapter.
     */
    private void setTaskCategoryItemState() {

            if (actionType.length() > 0) {
                String[] splitCode = actionType.split(",");
                for (int j = 0; j < splitCode.length; j++) {
                    for (int i = 0; i < taskCategoryList.size(); i++) {
                        if (splitCode[j].equals(taskCategoryList.get(i).getEmployeeNo())) {
                            taskCategoryList.get(i).setType(true);
                            cateGoryAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

    }
    // 弹出筛选框
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tel_task_list_record_filter, null);
        popInitView(v);
        //窗口
        popupWindow = new PopupWindow(v, -1, -1, true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        if (Build.VERSION.SDK_INT >= 24) {//android7.0及以上按可见区域计算弹窗高度
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        initListenerPop();

    }
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // The date rows open TimerSelectActivityTask, and the results arrive in onActivityResult.
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private MultipleChoiceAdapter completeStatusAdapter;
    private List<PopListBean> completeStatusList = new ArrayList<>();
    private List<PopListBean> overStatusList = new ArrayList<>();
    private MultipleChoiceAdapter overStatusAdapter;
    private List<PopListBean> clearStatusList = new ArrayList<>();
    private MultipleChoiceAdapter clearStatusAdapter;
    /**
     * Date bounds of the query as strings, empty for unbounded; the tabs write yyyy-MM-dd values
     * and the pickers write whatever their "time" extra holds.
     */
    private String startDate="";
    private String endDate="";

    /**
     * Looks up the panel's views and fills the date labels from the current fields, showing 开始日期
     * or 结束日期 (start date, end date) as placeholders when a bound is empty.
     */
    private void popInitView(View v) {
        tvDismiss = (TextView) v.findViewById(R.id.tv_dismiss);
        btnReset = (Button) v.findViewById(R.id.btn_reset);
        btnOk = (Button) v.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        llInner = (LinearLayout) v.findViewById(R.id.ll_inner);
        threadHotStatus = (MyGridView) v.findViewById(R.id.thread_hot_status);
        qualityStatus = (MyGridView) v.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) v.findViewById(R.id.series_status);
        completeStatus = (MyGridView) v.findViewById(R.id.complete_status);
        overStatus = (MyGridView) v.findViewById(R.id.over_status);
        clearStatus = (MyGridView) v.findViewById(R.id.clear_status);

        llStartTime = (LinearLayout) v.findViewById(R.id.ll_start_time);
        llEndTime = (LinearLayout) v.findViewById(R.id.ll_end_time);

        tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) v.findViewById(R.id.tv_end_time);
        if(TextUtils.isEmpty(startDate)){
            tvStartTime.setText("开始日期");
        }else {
            tvStartTime.setText(startDate);
        }
        if(TextUtils.isEmpty(endDate)){
            tvEndTime.setText("结束日期");
        }else {
            tvEndTime.setText(endDate);
        }
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // The heat grid is multi-select: each tap toggles one row and rebuilds threadHotId from
        // all checked rows with the same join as the category grid.
        threadHotStatus.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);

            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        qualityStatusAdapter = new MultipleChoiceAdapter(getActivity(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // The quality grid is multi-select and rebuilds qualityId the same way.
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", "" + qualityId);

            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // The series grid is multi-select and rebuilds seriesId the same way.
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        // The completion grid is multi-select too, so checking both rows sends both codes joined
        // by a comma.
        completeStatus.setOnItemClickListener((parent, view, position, id) -> {
            completeStatusList.get(position).setType(!completeStatusList.get(position).isType());
            completeStatusAdapter.notifyDataSetChanged();
            sbCompleteId = new StringBuilder();
            for (int i = 0; i < completeStatusList.size(); i++) {
                if (completeStatusList.get(i).isType()) {
                    sbCompleteId.append(completeStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbCompleteId.toString().split(",").length == 1) {
                completeId = sbCompleteId.toString().replace(",", "");
                Log.e("complete111", "" + sbCompleteId);
            } else {
                completeId = sbCompleteId.substring(0, sbCompleteId.length() - 1);
                Log.e("complete", "" + sbCompleteId);

            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        // The overdue grid is single-select: the tapped row is checked and the others unchecked.
        // Once a row is chosen, a tap can switch it but not clear it; only the panel's reset
        // empties overId.
        overStatus.setOnItemClickListener((parent, view, position, id) -> {
            overStatusList.get(position).setType(true);
            for(int i=0;i<overStatusList.size();i++){
                if(position!=i){
                    overStatusList.get(i).setType(false);
                }
            }
            overStatusAdapter.notifyDataSetChanged();
            sbOverId = new StringBuilder();
            for (int i = 0; i < overStatusList.size(); i++) {
                if (overStatusList.get(i).isType()) {
                    sbOverId.append(overStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbOverId.toString().split(",").length == 1) {
                overId = sbOverId.toString().replace(",", "");
                Log.e("complete111", "" + sbOverId);
            } else {
                overId = sbOverId.substring(0, sbOverId.length() - 1);
                Log.e("complete", "" + sbOverId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        // The clear grid behaves like the overdue grid and leaves exactly one row checked after
        // any tap.
        clearStatus.setOnItemClickListener((parent, view, position, id) -> {
            clearStatusList.get(position).setType(true);
            for(int i=0;i<clearStatusList.size();i++){
                if(position!=i){
                    clearStatusList.get(i).setType(false);
                }
            }
            clearStatusAdapter.notifyDataSetChanged();
            sbClearId = new StringBuilder();
            for (int i = 0; i < clearStatusList.size(); i++) {
                if (clearStatusList.get(i).isType()) {
                    sbClearId.append(clearStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbClearId.toString().split(",").length == 1) {
                clearId = sbClearId.toString().replace(",", "");
                Log.e("complete111", "" + sbClearId);
            } else {
                clearId = sbClearId.substring(0, sbClearId.length() - 1);
                Log.e("complete", "" + sbClearId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Scratch builders for the joins, recreated on every grid tap.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbOverId;
    private StringBuilder sbClearId;

    /**
     * Resets every panel filter, both dates and the tab value, restores the date placeholders and
     * button styles, and unchecks every row. It touches the panel's views and adapters, so it is
     * only valid once the filter panel has been built; actionType is left alone.
     */
    private void setBtnCannotPress() {
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        completeId = "";
        overId = "";
        clearId = "";
        startDate = "";
        endDate = "";
        todayOrFuture="";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean threadHot : threadHotStatusList) {
            threadHot.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean quality : qualityStatusList) {
            quality.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean series : seriesStatusList) {
            series.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean complete : completeStatusList) {
            complete.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();
        for (PopListBean over : overStatusList) {
            over.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();
        for (PopListBean clear : clearStatusList) {
            clear.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
    }
    /**
     * Request 1 comes from the detail screens and reloads page 1 whatever the result. Requests 2
     * and 3 are the date pickers and only set fields and labels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            list.clear();
            mAdapter.notifyDataSetChanged();
            current=1;
            getListData();
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The old start is kept so a rejected pick can be undone. When an end date exists and
            // compareDate returns 1, the start counts as falling after the end: the old value
            // comes back and a toast asks for a start before the end. Equal or earlier dates
            // update the label.
            String oldStartDate = startDate;
            startDate = data.getStringExtra("time");
            if(!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    startDate = oldStartDate;
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            }else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String oldEndDate = endDate;
            // Mirror of the start-date case: the new end is rejected when it falls before the
            // current start.
            endDate = data.getStringExtra("time");
            if(!TextUtils.isEmpty(startDate)){
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if(DateUtil.compareDate(startDate, endDate)==1) {
                    endDate = oldEndDate;
                    ToastUtil.s("起始日期应在结束日期之前");
                }else if(DateUtil.compareDate(startDate, endDate)==-1||DateUtil.compareDate(startDate, endDate)==0){
                    tvEndTime.setText(endDate);
                }
            }else {
                tvEndTime.setText(endDate);
            }
        }
    }
}
