/*
 * Shows a paged, filterable list of task records, each with a call button, and opens a detail
 * screen when a record is tapped. onCreateView binds the views and the list adapter, then starts a
 * request chain. The local dictionary fills the quality options, the heat options and series are
 * fetched, then the tab counts, and last the first page of records. Filter controls write into
 * shared String fields such as todayOrFuture, actionType, the six *Id fields and
 * startDate/endDate. Each reload resets current to 1, clears list and calls getListData, which
 * reads all of these fields as query parameters. An optional JUMP_ACTION argument presets those
 * fields and the option lists, and the refresh layout drives paging through onRefresh and
 * onLoadMore.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick handles the date tabs, the category anchor, the filter anchor and every button
 * inside both popups, because each of them registers this fragment as its listener. The popup
 * buttons only work after their popup's view has been inflated and its listeners attached.
 */
public class WslTelTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Filter popup. A new instance and a new inflated view are created on each open by setDialog,
     * so these view fields always point at the most recently opened popup.
     */
    private PopupWindow popupWindow;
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

    private LinearLayout llStartTime;
    private LinearLayout llEndTime;

    private TextView tvStartTime;
    private TextView tvEndTime;

    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private ImageView imgFilter;
    private LinearLayout llSearch;
    private TextView tvFilter;
    private LinearLayout llFilter;

    private LinearLayout llNoSearch;

    private TextView tvThreeDay;
    private TextView tvSevenDay;

    private TextView tvToday;
    private TextView tvFuture;

    /**
     * Built fresh in popInitView each time the filter popup opens, each over the matching list
     * field below. setBtnCannotPress calls notifyDataSetChanged on all six, so reset can only run
     * after the popup has been opened once.
     */
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter completeStatusAdapter;
    private MultipleChoiceAdapter overStatusAdapter;
    private MultipleChoiceAdapter clearStatusAdapter;

    /**
     * Each holds the codes of the checked options in one filter group, joined with commas, for
     * example "a,b". An empty string means the group does not filter. They are read only when
     * getListData builds its request.
     */
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";
    private String completeId = "";
    private String overId = "";
    private String clearId = "";

    /**
     * Option lists for the filter grids. The checked flag of each entry lives in PopListBean
     * (isType/setType) and the code in getEmployeeNo. Because the lists are fields and not rebuilt
     * on open, the checks survive closing and reopening the popup.
     */
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    /**
     * 1-based page index sent to queryClueTaskList. It is reset to 1 before every full reload,
     * incremented by onLoadMore and stepped back after a failed request past page 1. size is the
     * page size.
     */
    private int current = 1;
    private int size = 10;
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list of the RecyclerView adapter. Pages are appended to it, so it must be cleared
     * together with setting current to 1, or old rows would stay ahead of the new first page.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();
    /**
     * Date tab filter sent to the list query and to the category count query. The tabs set "0" for
     * today, "1" for future, "2" for the three-day tab and "3" for the seven-day tab. The empty
     * string means no tab is selected.
     */
    private String todayOrFuture = "";
    /**
     * Comma-joined task category codes taken from the checked entries of taskCategoryList, or
     * preset by initJump. It is empty when no category filter applies and drives the highlight of
     * the category anchor.
     */
    private String actionType = "";
    private LinearLayout ll_task_category;
    private TextView tv_task_category_txt;
    private TextView tv_task_category_img;
    private PopupWindow popupWindowTask;
    /**
     * Scratch builders for joining the checked codes of each filter grid. Each tap creates a new
     * one, so no state carries over between taps.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbOverId;
    private StringBuilder sbClearId;
    private MyGridView list_task_category_popup;
    private CateGoryAdapter cateGoryAdapter;
    private Button btn_category_reset;
    private Button btn_category_ok;
    private TextView tv_dismiss_category;
    private List<PopListBean> completeStatusList = new ArrayList<>();
    private List<PopListBean> overStatusList = new ArrayList<>();
    private List<PopListBean> clearStatusList = new ArrayList<>();
    /**
     * Date range filter as strings. It starts as null and is later filled by DateUtils in initJump
     * or by TimerSelectActivityTask results. It is cleared to "" on reset, and every emptiness
     * check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String startDate;
    private String endDate;
    /**
     * Loading dialog shown by getListData and closed in its onNext or onError. It is separate from
     * the loading dialog handed to CommonSubscriber.
     */
    private DialogCenterLoading mLoading;
    /**
     * JUMP_ACTION argument. When it is non-empty it selects one preset branch in initJump.
     */
    private String status;
    /**
     * Entries of the task category popup. The code sits in employeeNo and the label is the
     * dictionary name plus the count. The list is cleared and refilled on each category tap.
     */
    private List<PopListBean> taskCategoryList = new ArrayList<PopListBean>();

    /**
     * Has no parameters, so the jump preset must arrive through the arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public WslTelTaskFragment() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        // getArguments() must return a bundle here. A missing JUMP_ACTION key yields null, which
        // TextUtils.isEmpty treats as empty, so initJump is skipped.
        status = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(status)) {
            // initJump only assigns filter fields and selects views. It sends no request, so the
            // presets take effect in whichever getListData call runs next.
            initJump();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("分配111", "onFragmentVisibleChange");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. initView must run before initBind and initData, because both use the
        // views it looks up. mLoading must exist before initData, because its request chain ends
        // in getListData, which shows mLoading.
        View view = inflater.inflate(R.layout.tel_task_fragment_wsl, null, false);
        mLoading = new DialogCenterLoading(getContext());
        initView(view);
        initBind();
        initData();
        return view;
    }

    /**
     * Maps the JUMP_ACTION value to a preset filter state. The state covers the date tab and
     * todayOrFuture, actionType with the category highlight, which options start checked, and the
     * preset Id fields, the filter icon colour and the date range. An unknown status leaves the
     * lists empty and changes nothing else.
     */
    private void initJump() {
        // Replaces the complete, over and clear lists built in initData. popInitView builds its
        // adapters from these fields each time the popup opens, so the grids show the lists
        // created here.
        completeStatusList = new ArrayList<>();
        overStatusList = new ArrayList<>();
        clearStatusList = new ArrayList<>();
        Log.e("=status", status);
        // The branches share one shape: a tab and todayOrFuture, an actionType with the category
        // highlight, the three two-item option lists, and optionally a date range. They differ
        // only in which of these each branch sets.
        if ("6".equals(status)) {
            actionType = "70211001,70211010,70211011,70211012,70211013";
            // This only marks entries already in taskCategoryList. While that list is still empty
            // nothing is marked, and popInitTaskCategoryView calls it again once the category
            // popup is built.
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);

            todayOrFuture = "0";
            tvToday.setSelected(true);

            // In this branch no option starts checked, and the filter icon is set to the plain,
            // non-highlighted look below.
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
            // Today's date is both start and end, limiting the list to a single day.
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("9".equals(status)) {
            // The first completion option is pre-checked in the grid while completeId stays empty.
            // completeId only changes when the user taps that grid, which recomputes it from the
            // checked items.
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("10".equals(status)) {
            // Presets overId and pre-checks the matching first overdue option. No date tab or date
            // range is set in this branch.
            overId = "10041001";
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("7".equals(status)) {
            // Selects the future tab and sets the range to the single day returned by
            // DateUtils.getFutureDate(1).
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("8".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("18".equals(status)) {
            // Same shape as branch "6", but with the single category code "70211007" and no filter
            // highlight.
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("21".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("22".equals(status)) {
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("19".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            // Sets the filter icon and text colour twice in this branch. The second pair repeats
            // the same values, so the result is unchanged.
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("20".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("23".equals(status)) {
            // Same pattern as "18" and "6", with category code "70211006".
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("26".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
        } else if ("27".equals(status)) {
            // Overdue preset only, with the first overdue option checked and overId set to its
            // code.
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("24".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("25".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("11".equals(status)) {
            // Presets clearId to the code of the first option in the last group and checks that
            // entry, with no date tab or range.
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041001";
            clearStatusList.add(new PopListBean("是", true, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("12".equals(status)) {
            // Mirror of the previous branch that selects the second option of the last group
            // instead.
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041002";
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", true, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }

    /**
     * Wires the RecyclerView with a vertical list, an adapter over list that renders one row per
     * record, row tap navigation and the refresh listener. It must run after initView, because
     * recycleView and refreshLayout come from there.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // convert fills one recycled row, so each branch below sets a view to a definite state
        // where it can. A field left untouched keeps the value from the row it last showed.
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean,
                BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, TelTaskListData.DataBean.PageBean.RecordsBean bean) {
                // A null bean gets a placeholder name. The lines after this still read from bean.
                if (bean == null) {
                    helper.setText(R.id.tv_user_name, "暂无");
                } else {
                    helper.setText(R.id.tv_user_name, StringUtil.toValidateString(bean.getCustomerName()));
                }
                // Gender codes pick the male or female icon and show the gender block. An empty
                // value or the third listed code hides it, and any other code leaves it as it was.
                if (TextUtils.isEmpty(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }

                // The adviser name is written only when present, and otherwise the view is left as
                // it is.
                if (!TextUtils.isEmpty(bean.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, bean.getConsultantName());
                }
                helper.setText(R.id.tv_phone, bean.getMobilePhone());
                // The car name is replaced by the placeholder only when it is null. An empty
                // string still passes through StringUtil.toValidateString.
                if (bean.getInteCarName() == null) {
                    helper.setText(R.id.tv_car_style, "暂无");
                } else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getInteCarName()));
                }
                // planActionDate is parsed as epoch milliseconds. For clue status "70001011" the
                // format narrows with closeness: a date today shows only "HH:mm", one in the
                // current year shows "MM-dd HH:mm", and any other year shows the full date and
                // time. Other statuses show only "yyyy-MM-dd". An empty value clears the text.
                if (!TextUtils.isEmpty(bean.getPlanActionDate())) {
                    if (!TextUtils.isEmpty(bean.getClueStatus()) && "70001011".equals(bean.getClueStatus())) {
                        if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd")
                                .equals(DateUtil.getToday())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "HH:mm"));
                        } else if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy")
                                .equals(DateUtil.getYear())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "MM-dd HH:mm"));
                        } else {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                        }
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                // Records with action type "70211007" show the alternate block and hide the car
                // block. Their level badge comes from getLevel through the dictionary, with the
                // neutral badge style.
                if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("70211007")) {
                    helper.setGone(R.id.ll_ji_pan_layout, true);
                    helper.setGone(R.id.ll_car_index, false);
                    // Each count is written only when it is non-empty and not "0", so zero values
                    // leave the view's existing text.
                    if (!TextUtils.isEmpty(bean.getPurchased()) && !"0".equals(bean.getPurchased())) {
                        helper.setText(R.id.tv_aready_buy, bean.getPurchased());
                    }
                    if (!TextUtils.isEmpty(bean.getRenewal()) && !"0".equals(bean.getRenewal())) {
                        helper.setText(R.id.tv_continued_buy, bean.getRenewal());
                    }
                    if (!TextUtils.isEmpty(bean.getIntroduction()) && !"0".equals(bean.getIntroduction())) {
                        helper.setText(R.id.tv_introduce, bean.getIntroduction());
                    }
                    if (!TextUtils.isEmpty(bean.getLevel())) {
                        helper.setGone(R.id.ll_level, true);
                        helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(bean.getLevel())));
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    } else {
                        helper.setGone(R.id.ll_level, false);
                    }
                } else {
                    helper.setGone(R.id.ll_ji_pan_layout, false);
                    helper.setGone(R.id.ll_car_index, true);
                    // For other action types, an empty intent level falls back to the temperature
                    // code. The badge is hidden only when both are empty.
                    if (TextUtils.isEmpty(bean.getIntentLevel())) {//为空
                        if (!TextUtils.isEmpty(bean.getTemperature())) {
                            helper.setGone(R.id.ll_level, true);
                            helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(bean.getTemperature())));
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        } else {
                            helper.setGone(R.id.ll_level, false);
                        }
                    } else {
                        helper.setGone(R.id.ll_level, true);
                        // The dictionary name of the intent level selects the badge. "H", "A",
                        // "B", "C" and "D" each get their own background with white text, and any
                        // other name gets the neutral style.
                        String intentLevel = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel());
                        helper.setText(R.id.tv_level, intentLevel);
                        if ("H".equals(intentLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("A".equals(intentLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("B".equals(intentLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("C".equals(intentLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("D".equals(intentLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }
                    }
                }
                // The status image shows only for the second listed code. An empty value or the
                // first code hides it, and any other value leaves it unchanged.
                if (!TextUtils.isEmpty(bean.getIsOverdue())) {
                    if ("10041002".equals(bean.getIsOverdue())) {
                        helper.setGone(R.id.img_status, false);
                    } else if ("10041001".equals(bean.getIsOverdue())) {
                        helper.setGone(R.id.img_status, true);
                    }
                } else {
                    helper.setGone(R.id.img_status, false);
                }

                // The reach block follows the same rule as the status image above.
                if (!TextUtils.isEmpty(bean.getIsReach())) {
                    if ("10041002".equals(bean.getIsReach())) {
                        helper.setGone(R.id.ll_reach, false);
                    } else if ("10041001".equals(bean.getIsReach())) {
                        helper.setGone(R.id.ll_reach, true);
                    }
                } else {
                    helper.setGone(R.id.ll_reach, false);
                }
                // The task label is the dictionary name of the action type, hidden when the type
                // is empty.
                if (!TextUtils.isEmpty(bean.getActionType())) {
                    helper.setGone(R.id.ll_task, true);
                    helper.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(), bean.getActionType()));
                } else {
                    helper.setGone(R.id.ll_task, false);
                }
                // Call button. It starts a call only when the record has a phone number, using the
                // phone number stored in sp under the user-info key as caller. The tap is reported
                // to the analytics helper either way.
                helper.setOnClickListener(R.id.tv_call, v -> {
                    if (!TextUtils.isEmpty(bean.getMobilePhone())) {
                        CallUserBean user = new CallUserBean();
                        user.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        user.setCalled(bean.getMobilePhone());
                        user.setName(bean.getCustomerName());
                        user.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), user);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // The row tap is ignored when UIUtils.isFastClick reports a rapid repeat. Both targets use
        // request code 1, so returning from either reloads the list from page 1 in
        // onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UIUtils.isFastClick()) {
                // Action types "70211006" and "70211007" open JiPanIndexActivity with the record's
                // ids and type. Every other type opens the detail screen keyed by
                // customerBusinessId.
                if ("70211006".equals(list.get(position).getActionType()) ||
                        "70211007".equals(list.get(position).getActionType())) {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType", list.get(position).getActionType());
                    intent.putExtra("actionId", list.get(position).getActionId());
                    intent.putExtra("isVisible", "1");
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class)
                            .putExtra("actionId", list.get(position).getCustomerBusinessId())
                            .putExtra("clueType", list.get(position).getClueType())
                            .putExtra("isFrom", "String"), 1);
                }
            }
        });
        // Routes pull-to-refresh and load-more to this fragment's onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fills the filter option lists and starts the request chain. The heat options request runs on
     * its own, while the series request leads on success to the tab counts and then the first list
     * page.
     */
    private void initData() {
        // The quality options come from the local dictionary type "1519". Each entry keeps the
        // code id as its value and starts unchecked.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            qualityStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
        // Default option lists. The first completion option starts checked while completeId stays
        // empty, so it only affects the query after the user taps that grid.
        completeStatusList = new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成", true, "10041002"));
        completeStatusList.add(new PopListBean("已完成", false, "10041001"));
        overStatusList = new ArrayList<>();
        overStatusList.add(new PopListBean("是", false, "10041001"));
        overStatusList.add(new PopListBean("否", false, "10041002"));
        clearStatusList = new ArrayList<>();
        clearStatusList.add(new PopListBean("是", false, "10041001"));
        clearStatusList.add(new PopListBean("否", false, "10041002"));
        // The filter anchor starts highlighted. The popup's close and confirm buttons recompute
        // this from the filter fields.
        imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
        tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        // The heat options arrive asynchronously. Opening the filter popup before this returns
        // shows an empty heat grid, since the grid reads threadHotStatusList only when the popup
        // is created.
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean bean) {
                        if (bean.isSuccess()) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false, bean.getData().get(i).getId()));
                            }
                        }
                    }
                });
        // Nothing in initData waits for the heat request, so the series request runs alongside it.
        getAllSeries();
    }

    /**
     * Fetches the series options, then on success continues to getListDataAmount. If the response
     * is unsuccessful or has no data, the chain stops there and no first page is requested.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AllSeriesBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // The series id is turned into a String with + "" so it can be
                                // joined like the other codes.
                                seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId() + ""));
                            }
                            getListDataAmount();
                        }
                    }
                });
    }

    /**
     * Fetches the counts for the four date tabs and writes them into the tab labels. It then
     * starts the first page of the list.
     */
    private void getListDataAmount() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .queryClueTaskAmount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(loading, getActivity()) {

                    @Override
                    public void onNext(GetClueTaskAmount bean) {
                        // Each label shows its count in parentheses, with 0 when the count is
                        // missing. A failed response leaves the labels unchanged.
                        if (bean.isSuccess() && bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getToday())) {
                                tvToday.setText("今日(" + bean.getData().getToday() + ")");
                            } else {
                                tvToday.setText("今日(0)");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getFuture())) {
                                tvFuture.setText("将来(" + bean.getData().getFuture() + ")");
                            } else {
                                tvFuture.setText("将来(0)");
                            }

                            if (!TextUtils.isEmpty(bean.getData().getThreeDays())) {
                                tvThreeDay.setText("3日(" + bean.getData().getThreeDays() + ")");
                            } else {
                                tvThreeDay.setText("3日(0)");
                            }

                            if (!TextUtils.isEmpty(bean.getData().getSevenDays())) {
                                tvSevenDay.setText("7日(" + bean.getData().getSevenDays() + ")");
                            } else {
                                tvSevenDay.setText("7日(0)");
                            }
                        }
                        // Runs whether or not the count response succeeded, so the list still
                        // loads when only the counts fail.
                        list.clear();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * Requests page current of the task list with every filter field, then appends the records to
     * list and updates the empty view, tip and refresh state. Callers set current and clear list
     * first. A failure steps current back so a later load-more asks for the same page again.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .queryClueTaskList(current, size, seriesId, qualityId, todayOrFuture, threadHotId,
                        actionType, startDate, endDate, completeId/*状态*/,
                        overId/*是否逾期*/, clearId/*是否重点线索*/, "", "", "", "10041002")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
                    @Override
                    public void onNext(TelTaskListData bean) {
                        mLoading.close();
                        if (bean.isSuccess()) {
                            // An empty page marks the end of data for load-more. A non-empty page
                            // re-enables load-more and appends its records after the existing
                            // ones.
                            if (bean.getData().getPage().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < bean.getData().getPage().getRecords().size(); i++) {
                                    list.add(bean.getData().getPage().getRecords().get(i));
                                }
                            }
                            // The placeholder is decided by the whole accumulated list, not by
                            // this page. An empty later page therefore keeps earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip appears only for the first page. It reports the server
                            // total, not the page size. For example, with a total of 37 and size
                            // 10 it shows the count 37.
                            if (current == 1) {
                                if (bean.getData().getPage().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getPage().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For a failed page 3, current goes back to 2, so the next onLoadMore
                            // asks for page 3 again. Page 1 is never stepped below 1.
                            if (current > 1) {
                                current -= 1;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        if (current > 1) {
                            current -= 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Looks up the list screen views and registers this fragment as click listener for the four
     * tabs, the category anchor and the filter anchor. Popup views are looked up separately when
     * each popup opens.
     */
    private void initView(View view) {
        recycleView = view.findViewById(R.id.recycle_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mTipView = view.findViewById(R.id.tip_view);
        imgFilter = view.findViewById(R.id.img_filter);
        llSearch = view.findViewById(R.id.ll_search);
        tvFilter = view.findViewById(R.id.tv_filter);
        llFilter = view.findViewById(R.id.ll_filter);
        llNoSearch = view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvThreeDay = view.findViewById(R.id.tv_three_day);
        tvSevenDay = view.findViewById(R.id.tv_seven_day);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        tvToday = view.findViewById(R.id.tv_today);
        tvFuture = view.findViewById(R.id.tv_future);
        ll_task_category = view.findViewById(R.id.ll_task_category);
        tv_task_category_txt = view.findViewById(R.id.tv_task_category_txt);
        tv_task_category_img = view.findViewById(R.id.tv_task_category_img);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        ll_task_category.setOnClickListener(this);
        imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
        tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
    }

    /**
     * Moves to the next page and appends. If the request fails, getListData steps current back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        current += 1;
        getListData();
    }

    /**
     * Clears the rows and refreshes the adapter before the request, so old rows are not shown
     * while page 1 loads.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The four date tabs act as one toggle group. Tapping the selected tab clears it and
            // sets todayOrFuture to "". Tapping another tab selects it, sets its code and
            // deselects the other three. Either way the list reloads from page 1.
            case R.id.tv_seven_day:
                if (tvSevenDay.isSelected()) {
                    tvSevenDay.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvSevenDay.setSelected(true);
                    todayOrFuture = "3";
                }
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_three_day:
                if (tvThreeDay.isSelected()) {
                    tvThreeDay.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvThreeDay.setSelected(true);
                    todayOrFuture = "2";
                }
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_today:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvToday.setSelected(true);
                    todayOrFuture = "0";
                }
                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_future:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvFuture.setSelected(true);
                    todayOrFuture = "1";
                }
                tvToday.setSelected(false);
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
            // Highlights the anchor before the popup exists. The popup is built only after the
            // category counts load in getTaskCateGoryItem.
            case R.id.ll_task_category:
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem();
                break;
            case R.id.ll_filter:
                setDialog();
                break;
            // Closing the filter popup still applies the current selections. The anchor is
            // highlighted unless every filter field and both dates are empty, and then the list
            // reloads from page 1.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) &&
                        TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(completeId) &&
                        TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) &&
                        TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    //筛选为不高亮
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            // Clears every filter field, the dates and all checks through setBtnCannotPress, then
            // reloads. The popup stays open.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            // Applies the same highlight rule as closing, reloads from page 1 and dismisses the
            // popup.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) &&
                        TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(completeId) &&
                        TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) &&
                        TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    //筛选为不高亮
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            // Request codes 2 and 3 tell onActivityResult whether the picked time is the start or
            // the end date. Picking a date does not reload the list on its own.
            case R.id.ll_start_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;
            // Clears the category filter and every check in the category popup, reloads the list
            // and dismisses. The dismiss listener then removes the anchor highlight, because
            // actionType is now empty.
            case R.id.btn_category_reset:
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                actionType = "";
                for (PopListBean bean : taskCategoryList) {
                    bean.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();
                break;
            // actionType was already updated by the item taps, so this only restyles the buttons,
            // reloads from page 1 and dismisses.
            case R.id.btn_category_ok:
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();
                break;
            // Closing without confirming keeps the updated actionType for the next request but
            // does not reload. The highlight follows whether actionType is empty.
            case R.id.tv_dismiss_category:
                if (actionType.length() == 0) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindowTask.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared reload used by the date tabs: it clears the rows, returns to page 1 and requests.
     */
    private void initSelect() {
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * Builds and shows the task category popup below its anchor from the freshly loaded
     * taskCategoryList. It is called only from getTaskCateGoryItem after a successful response.
     */
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        //设置popupWindow中的子控件
        if (view != null) {
            popInitTaskCategoryView(view);
        }
        // The popup is full size and focusable, so it takes input until dismissed.
        popupWindowTask = new PopupWindow(view,
                WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
        //popWindow使用的动画效果
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background drawable together with setOutsideTouchable(true) lets a touch
        // outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //点外部取消
        popupWindowTask.setTouchable(true);
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindowTask.setBackgroundDrawable(dw);
        popupWindowTask.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupWindowTask.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API level N the height is set by hand to the decor view height minus the anchor's
        // bottom edge, and minus the navigation bar height when one exists. For example, 2000
        // minus a nav bar of 120 minus a bottom of 400 gives 1480. Older versions show the popup
        // at its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            ll_task_category.getGlobalVisibleRect(rect);
            int screenHeight;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                screenHeight = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                // 高度 ：屏幕高度，包含虚拟按键的高度
                int realHeight = getActivity().getWindow().getDecorView().getHeight();
                screenHeight = (realHeight) - (DeviceUtils.getNavigationBarHeight(getActivity())) - rect.bottom;
            }
            popupWindowTask.setHeight(screenHeight);
            popupWindowTask.showAsDropDown(ll_task_category);
        } else {
            popupWindowTask.showAsDropDown(ll_task_category);
        }
        // Every dismissal, including an outside touch, resets the anchor highlight to match
        // whether actionType is empty.
        popupWindowTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (actionType.equals("")) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
            }
        });
    }

    /**
     * Binds the category popup views over the current taskCategoryList, attaches the listeners and
     * then re-checks the entries named in actionType. That last step keeps earlier selections
     * visible, because each reload rebuilds the entries unchecked.
     */
    private void popInitTaskCategoryView(View view) {
        list_task_category_popup = (MyGridView) view.findViewById(R.id.list_task_category_popup);
        btn_category_reset = (Button) view.findViewById(R.id.btn_category_reset);
        btn_category_ok = (Button) view.findViewById(R.id.btn_category_ok);
        tv_dismiss_category = (TextView) view.findViewById(R.id.tv_dismiss_category);
        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        list_task_category_popup.setAdapter(cateGoryAdapter);
        initCategoryClick();
        setTaskCategoryItemState();
    }

    /**
     * Registers the popup buttons with this fragment's onClick. An item tap toggles that entry and
     * rebuilds actionType from all checked entries.
     */
    private void initCategoryClick() {
        btn_category_ok.setOnClickListener(this);
        btn_category_reset.setOnClickListener(this);
        tv_dismiss_category.setOnClickListener(this);
        list_task_category_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sb.append(taskCategoryList.get(i).getEmployeeNo()).append(",");
                    }
                }
                // Joining appends a comma after each checked code. With one check, "a," splits
                // into one part and the comma is removed, giving "a". With two, "a,b," splits into
                // two parts and the trailing comma is cut, giving "a,b". With none, "" splits into
                // one empty part and actionType becomes "".
                if (sb.toString().split(",").length == 1) {
                    actionType = sb.toString().replace(",", "");
                } else {
                    actionType = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Clears the category entries, then fetches per-category counts for the current todayOrFuture.
     * On success it rebuilds the entries and opens the popup. If the request fails, no popup
     * appears and the anchor stays highlighted.
     */
    private void getTaskCateGoryItem() {
        loading.show();
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getAppTaskActionTypeCount(todayOrFuture, "2").compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TaskCategoryListBean>(loading, getContext()) {
                    @Override
                    public void onNext(TaskCategoryListBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                PopListBean bean1 = new PopListBean();
                                bean1.setType(false);
                                // The category code is stored in employeeNo, the field every
                                // joining loop reads. The label is the dictionary name, two spaces
                                // and the count.
                                bean1.setEmployeeNo(bean.getData().get(i).getActionType());
                                bean1.setName(SqlLiteUtil.getTcNameByCode(getContext(), bean.getData().get(i).getActionType())
                                        + "  " + bean.getData().get(i).getActionCount());
                                taskCategoryList.add(bean1);
                            }
                            setTaskCategoryDialog();
                        }
                    }
                });
    }

    /**
     * Marks as checked each entry whose code appears in actionType. It only sets checks, never
     * clears them. It relies on cateGoryAdapter existing whenever taskCategoryList is non-empty,
     * and nothing happens when either actionType or the list is empty.
     */
    private void setTaskCategoryItemState() {
        if (actionType.length() > 0) {
            String[] split = actionType.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (split[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Builds the filter popup from a newly inflated layout and shows it below the search bar,
     * using the same height rule as the category popup. Listeners are attached after popInitView
     * has filled the view fields.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tel_task_list_record_filter, null);
        //设置popupWindow中的子控件
        popInitView(view);
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true); //创建一个PopupWindow
        //popWindow使用的动画效果
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 设置好参数之后再show
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int screenHeight;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                screenHeight = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                // 高度 ：屏幕高度，包含虚拟按键的高度
                int realHeight = getActivity().getWindow().getDecorView().getHeight();
                screenHeight = (realHeight) - (DeviceUtils.getNavigationBarHeight(getActivity())) - rect.bottom;
            }
            popupWindow.setHeight(screenHeight);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // This must follow popInitView, because the listeners go on the view fields it just
        // assigned.
        initListenerPop();
    }

    /**
     * Routes close, reset, confirm and the two date rows of the filter popup to onClick.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    /**
     * Looks up the filter popup's views, shows the current dates or placeholder text, and builds a
     * multiple-choice adapter plus a tap handler for each option grid. Every handler toggles the
     * tapped option and rebuilds its own Id field from the checked options.
     */
    private void popInitView(View view) {
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        btnReset = (Button) view.findViewById(R.id.btn_reset);
        btnOk = (Button) view.findViewById(R.id.btn_ok);

        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        llInner = (LinearLayout) view.findViewById(R.id.ll_inner);
        threadHotStatus = (MyGridView) view.findViewById(R.id.thread_hot_status);
        qualityStatus = (MyGridView) view.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) view.findViewById(R.id.series_status);
        completeStatus = (MyGridView) view.findViewById(R.id.complete_status);
        overStatus = (MyGridView) view.findViewById(R.id.over_status);
        clearStatus = (MyGridView) view.findViewById(R.id.clear_status);
        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        // The labels reflect the stored dates, so a reopened popup shows the range chosen earlier.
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
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Heat grid. It toggles the tapped option and joins all checked codes into threadHotId
        // using the same comma rule as the category list, so no checks give "".
        threadHotStatus.setOnItemClickListener((parent, view1, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        // Quality grid. It uses the same toggle-and-join rule and writes qualityId.
        qualityStatusAdapter = new MultipleChoiceAdapter(getActivity(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        qualityStatus.setOnItemClickListener((parent, view1, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", "" + qualityId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        // Series grid. It writes seriesId with the same rule.
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        // Completion grid. The result replaces completeId entirely, including a value preset by
        // initJump.
        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        completeStatus.setOnItemClickListener((parent, view1, position, id) -> {
            completeStatusList.get(position).setType(!completeStatusList.get(position).isType());
            completeStatusAdapter.notifyDataSetChanged();
            sbCompleteId = new StringBuilder();
            for (int i = 0; i < completeStatusList.size(); i++) {
                if (completeStatusList.get(i).isType()) {
                    sbCompleteId.append(completeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbCompleteId.toString().split(",").length == 1) {
                completeId = sbCompleteId.toString().replace(",", "");
                Log.e("complete111", "" + sbCompleteId);
            } else {
                completeId = sbCompleteId.substring(0, sbCompleteId.length() - 1);
                Log.e("complete", "" + sbCompleteId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        // Overdue grid. It writes overId with the same rule.
        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        overStatus.setOnItemClickListener((parent, view1, position, id) -> {
            overStatusList.get(position).setType(!overStatusList.get(position).isType());
            overStatusAdapter.notifyDataSetChanged();
            sbOverId = new StringBuilder();
            for (int i = 0; i < overStatusList.size(); i++) {
                if (overStatusList.get(i).isType()) {
                    sbOverId.append(overStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbOverId.toString().split(",").length == 1) {
                overId = sbOverId.toString().replace(",", "");
                Log.e("complete111", "" + sbOverId);
            } else {
                overId = sbOverId.substring(0, sbOverId.length() - 1);
                Log.e("complete", "" + sbOverId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        // The last option grid writes clearId with the same rule.
        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        clearStatus.setOnItemClickListener((parent, view1, position, id) -> {
            clearStatusList.get(position).setType(!clearStatusList.get(position).isType());
            clearStatusAdapter.notifyDataSetChanged();
            sbClearId = new StringBuilder();
            for (int i = 0; i < clearStatusList.size(); i++) {
                if (clearStatusList.get(i).isType()) {
                    sbClearId.append(clearStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbClearId.toString().split(",").length == 1) {
                clearId = sbClearId.toString().replace(",", "");
                Log.e("complete111", "" + sbClearId);
            } else {
                clearId = sbClearId.substring(0, sbClearId.length() - 1);
                Log.e("complete", "" + sbClearId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    /**
     * Resets every filter field, both dates and their labels, restyles the two buttons, and
     * unchecks every option in the six grids. It touches popup views and adapters, so it only
     * works while the filter popup has been built. It does not reload by itself.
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
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : threadHotStatusList) {
            bean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : completeStatusList) {
            bean.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : overStatusList) {
            bean.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : clearStatusList) {
            bean.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Request code 1 comes back from either detail screen and reloads page 1 for any result code.
     * Codes 2 and 3 carry a picked date under the extra "time" and are applied only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The old value is kept so it can be restored when the new start date falls after the
            // end date.
            String previousStartDate = startDate;
            startDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(endDate)) {//开始日期需要同结束日期之间有一定的关系
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                // A compareDate result of 1 is treated as start after end: the toast is shown and
                // the previous start date is restored. A result of -1 or 0 updates the label. Any
                // other result keeps the new date without updating the label.
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate = previousStartDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 ||
                        DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The same check for the end date: an end date earlier than the start date is rejected
            // and the previous end date is restored.
            String previousEndDate = endDate;
            endDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)) {//结束日期需要同开始日期之间有一定的关系
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate = previousEndDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 ||
                        DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        }
    }

}
