/*
 * Shows a paged list of follow-up task records with four day tabs, a multi-select filter popup and
 * a task-category popup, all feeding one query. On creation, getAllSeries loads the series
 * options, then getListDataAmount fills the tab counts, then getListData loads page 1, each step
 * starting only from the previous one's onNext. Every filter change resets `current` to 1, clears
 * `list` and calls getListData, which sends every filter field to queryWslClueTaskList. Selections
 * are kept as comma-joined code strings in fields that the popups write and the query reads. When
 * the fragment is opened with a JUMP_ACTION argument, initJump presets those fields before the
 * next load.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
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
 * Serves as the refresh layout's refresh and load-more listener and as the click listener for the
 * list page and both popups, so onClick dispatches on the view id.
 */
public class WslJiPanFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Built over the same `list` instance that the loaders fill in place and then announce with
     * notifyDataSetChanged, so assigning a new list object to the field would leave the adapter
     * showing the old one.
     */
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;
    private TipView mTipView;
    private TextView tipViewWsl;
    private ImageView imgFilter;
    private TextView tvFilter;
    // 顶部筛选框
    private LinearLayout llSearch, llFilter, llNoSearch;

    // 今日将来切换
    private TextView tvToday, tvFuture, tvThreeDay, tvSevenDay;

    // 车型XX下拉框
    private TextView tvDismiss;
    /**
     * These popup buttons and grids exist only after popInitView has run on a freshly inflated
     * filter popup, and they are reassigned each time the popup is opened.
     */
    private Button btnReset, btnOk;
    private MyGridView threadHotStatus;  //热度
    private MyGridView seriesStatus;  //车系
    private MyGridView completeStatus;  //完成状态
    private MyGridView overStatus;
    private MyGridView clearStatus;

    /**
     * A new instance is built on every tap of the filter bar by setDialog; btn_ok and tv_dismiss
     * are the handlers that dismiss it.
     */
    private PopupWindow popupWindow; // 车型XX下拉框
    /**
     * Scratch builders recreated on every grid tap: they collect each selected code followed by a
     * comma, and the result is trimmed into the matching id field below.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbOverId;
    private StringBuilder sbClearId;

    /**
     * Comma-joined codes of the selected heat options, sent unchanged in the list query; an empty
     * string sends no value for this filter.
     */
    private String threadHotId = ""; // 线索热度
    private String seriesId = ""; // 意向车型
    private String completeId = ""; // 完成状态
    /**
     * overId and clearId pair with the over and clear grids, where the 是 entry carries 10041001
     * and the 否 entry carries 10041002.
     */
    private String overId = "";
    private String clearId = "";
    /**
     * Persistent option lists: each new filter popup binds its grids to these same objects, so the
     * selected flags survive closing and reopening the popup.
     */
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();


    private LinearLayout llStartTime, llEndTime;
    private TextView tvStartTime, tvEndTime;
    //下拉刷新
    private int current = 1;// 查询页码
    /**
     * Page size sent with every list request; `current` starts at 1 and moves up by one on each
     * load-more request.
     */
    private int size = 10;// 查询每页记录数
    /**
     * Rows shown by mAdapter: every page-1 load is preceded by clear() in its caller, while
     * load-more appends to what is already here.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();
    private DialogCenterLoading mLoading;
    /**
     * Set by the day tabs and by initJump, with "" sending no day filter; it is also sent to the
     * category count query, so those counts follow the current tab.
     */
    private String todayOrFuture = "";// 0:当天 1:将来  2:3日   3:7日
    private String status;
    /**
     * startDate and endDate stay null until initJump or the date picker sets them, and become ""
     * after a reset; the checks on them use TextUtils.isEmpty, which treats null and "" alike.
     */
    private String startDate;
    private String endDate;
    private String actionType = ""; //任务催办类型： 多条用逗号分割，格式如：70211001,70211002
    private LinearLayout llTaskCategory;
    /**
     * A new instance is built every time the category tab is tapped, once the category counts have
     * loaded.
     */
    private PopupWindow popupWindowTask;
    private TextView tv_dismiss_category, tv_task_category_txt, tv_task_category_img;
    private Button btn_category_reset, btn_category_ok;
    private MyGridView list_task_category_popup;
    private List<PopListBean> completeStatusList = new ArrayList<>();
    private MultipleChoiceAdapter completeStatusAdapter;
    private List<PopListBean> overStatusList = new ArrayList<>();
    private MultipleChoiceAdapter overStatusAdapter;
    private List<PopListBean> clearStatusList = new ArrayList<>();
    private MultipleChoiceAdapter clearStatusAdapter;
    /**
     * Filled by getTaskCateGoryItem from the count query: each entry keeps an action type code in
     * employeeNo and its selected state in the type flag.
     */
    private List<PopListBean> taskCategoryList = new ArrayList<>();
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private CateGoryAdapter cateGoryAdapter;

    /**
     * The constructor takes no arguments; launch options arrive through getArguments instead.
     */
    @SuppressLint("ValidFragment")
    public WslJiPanFragment() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        // An absent JUMP_ACTION key leaves status null, which TextUtils.isEmpty treats as empty,
        // so initJump runs only when a code was passed.
        status = getArguments().getString("JUMP_ACTION");
        //从其他页面跳转过来时才带有status
        if (!TextUtils.isEmpty(status)) {
            initJump();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Visibility changes are only logged; they do not reload the list.
        Log.e("分配111", "onFragmentVisibleChange");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.jipan_fragment_wsl, null, false);
        mLoading = new DialogCenterLoading(getContext());
        // initView has to run first, because initBind and initData read the views it assigns and
        // initData starts the network chain whose callbacks write into those views.
        initView(view);
        initBind();
        initData();
        return view;
    }


    /**
     * Presets filters from the JUMP_ACTION code without loading anything; the values take effect
     * on the next getListData call. It builds new complete, over and clear option lists, so
     * whichever of initJump and initData assigns them last decides what the filter popup offers.
     * Codes 6, 9, 10, 7 and 8 set five action type codes; 18, 21, 22, 19 and 20 set 70211007; 23,
     * 26, 27, 24 and 25 set 70211006; 11 and 12 set 70211009. Any other code leaves the three
     * option lists empty.
     */
    private void initJump() {

        completeStatusList = new ArrayList<>();
        overStatusList = new ArrayList<>();
        clearStatusList = new ArrayList<>();
        Log.e("=status", status);
        // In each of the first three groups the codes run in the same order: today; today with 未完成
        // preselected; 是 preselected in the over grid with no day tab; future tab limited to
        // tomorrow; and future tab from tomorrow through 30 days ahead. The last two also
        // preselect 未完成, and 22 preselects 未完成 as well.
        if ("6".equals(status)) {
            actionType = "70211001,"
                    + "70211010,"
                    + "70211011,"
                    + "70211012,"
                    + "70211013";
            // Only entries already in taskCategoryList can be marked; while that list is still
            // empty nothing matches here, and the same codes are applied again when the category
            // popup is built.
            setTaskCategoryItemState();
            // The category tab is highlighted because actionType is now non-empty, matching the
            // rule the popup's dismiss listener applies.
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            // Case 6 picks the plain tab_search icon and dark text; the other cases that touch the
            // icon pick the highlighted one, and cases 18 and 23 leave the icon as initView set
            // it.
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
        } else if ("9".equals(status)) {
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            // The selected flag on 未完成 changes how the grid draws the option; completeId itself
            // stays "" until that grid is tapped.
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            actionType = "70211001,"
                    + "70211010,"
                    + "70211011,"
                    + "70211012,"
                    + "70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("10".equals(status)) {
            // The over filter is sent as 10041001, the code carried by the 是 entry that is
            // preselected below.
            overId = "10041001";
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", true,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));

            actionType = "70211001,"
                    + "70211010,"
                    + "70211011,"
                    + "70211012,"
                    + "70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("7".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            actionType = "70211001,"
                    + "70211010,"
                    + "70211011,"
                    + "70211012,"
                    + "70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            // 明日的
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("8".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            //明日到30日
            startDate = DateUtils.getFutureDate(1);
            // A lower bound of 1 and an upper bound of 30 days ahead span tomorrow through the
            // thirtieth day.
            endDate = DateUtils.getFutureDate(30);
            actionType = "70211001,"
                    + "70211010,"
                    + "70211011,"
                    + "70211012,"
                    + "70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("18".equals(status)) {
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            // A single code needs no comma; the query receives the same comma-joined format that
            // the category grid builds.
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
        } else if ("21".equals(status)) {
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("22".equals(status)) {
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));

            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("19".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            // 明日的
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("20".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            //明日到30日
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(30);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("23".equals(status)) {
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
        } else if ("26".equals(status)) {
            //今日
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("27".equals(status)) {
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("24".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            // 明日的
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("25".equals(status)) {
            //将来
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            //明日到30日
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(30);
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);

        } else if ("11".equals(status)) {
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            // The clear filter is preset to the 是 code, matching the entry marked selected below;
            // case 12 presets the 否 code instead.
            clearId = "10041001";
            clearStatusList.add(new PopListBean("是", true,"10041001"));
            clearStatusList.add(new PopListBean("否", false,"10041002"));
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("12".equals(status)) {
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false,"10041002"));
            completeStatusList.add(new PopListBean("已完成", false,"10041001"));
            overStatusList.add(new PopListBean("是", false,"10041001"));
            overStatusList.add(new PopListBean("否", false,"10041002"));
            clearId = "10041002";
            clearStatusList.add(new PopListBean("是", false,"10041001"));
            clearStatusList.add(new PopListBean("否", true,"10041002"));
            imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }

    }

    /**
     * Sets up a vertical list, binds each record in convert, opens the detail screen on a row tap
     * and registers this fragment for refresh and load-more.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, TelTaskListData.DataBean.PageBean.RecordsBean item) {
                //姓名
                if (item == null) {
                    helper.setText(R.id.tv_user_name, "暂无");
                } else {
                    helper.setText(R.id.tv_user_name, StringUtil.toValidateString(item.getCustomerName()));
                }

                //性别
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                }
                // The adviser name is written only when non-empty; otherwise the view's text is
                // left as it was.
                if (!TextUtils.isEmpty(item.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, item.getConsultantName());
                }
                helper.setText(R.id.tv_phone, item.getMobilePhone());
                //意向车款
                if (item.getInteCarName() == null) {
                    helper.setText(R.id.tv_car_style, "暂无");
                } else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(item.getInteCarName()));
                }
                // planActionDate is parsed with Long.valueOf, so a non-numeric value throws
                // NumberFormatException. Records with clueStatus 70001011 show a time: HH:mm alone
                // when the date is today, MM-dd HH:mm within the current year, and the full date
                // and time otherwise. Every other record shows yyyy-MM-dd, and a record with no
                // date shows an empty string.
                if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                    if (!TextUtils.isEmpty(item.getClueStatus())) {
                        if ("70001011".equals(item.getClueStatus())) {
                            if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "HH:mm"));
                            } else if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                            } else {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                            }
                        } else {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd"));
                        }
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                // Every row shows the ll_ji_pan_layout block and hides ll_car_index.
                helper.setGone(R.id.ll_ji_pan_layout, true);
                helper.setGone(R.id.ll_car_index, false);

                // These three counts are written only when non-empty and not "0"; for an empty
                // value or "0" the text is left as it was.
                if (!TextUtils.isEmpty(item.getPurchased()) && !"0".equals(item.getPurchased())) {
                    helper.setText(R.id.tv_aready_buy, item.getPurchased());
                }
                if (!TextUtils.isEmpty(item.getRenewal()) && !"0".equals(item.getRenewal())) {
                    helper.setText(R.id.tv_continued_buy, item.getRenewal());
                }
                if (!TextUtils.isEmpty(item.getIntroduction()) && !"0".equals(item.getIntroduction())) {
                    helper.setText(R.id.tv_introduce, item.getIntroduction());
                }
                //等级
                if (!TextUtils.isEmpty(item.getLevel())) {
                    helper.setGone(R.id.ll_level, true);
                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getLevel())));
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                } else {
                    helper.setGone(R.id.ll_level, false);
                }
                // 10041001 shows the status image; 10041002 or an empty value hides it; any other
                // code leaves it as it was.
                if (!TextUtils.isEmpty(item.getIsOverdue())) {
                    if ("10041002".equals(item.getIsOverdue())) {
                        helper.setGone(R.id.img_status, false);
                    } else if ("10041001".equals(item.getIsOverdue())) {
                        helper.setGone(R.id.img_status, true);
                    }
                } else {
                    helper.setGone(R.id.img_status, false);
                }

                // The action type code is shown by its name from the local code table, and the
                // task block is hidden when the code is empty.
                if (!TextUtils.isEmpty(item.getActionType())) {
                    helper.setGone(R.id.ll_task, true);
                    helper.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(), item.getActionType()));
                } else {
                    helper.setGone(R.id.ll_task, false);
                }


                // A call is opened only when the record has a phone number. The caller number
                // comes from shared preferences under the user-mobile key and defaults to "". The
                // tracking call runs whether or not a call was opened.
                helper.setOnClickListener(R.id.tv_call, view -> {
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(SPUtils.getDmsSP(getActivity()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // No header view is added, so `position` indexes `list` directly. Request code 1 makes
        // onActivityResult reload page 1 when the detail screen returns.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
            intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
            intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
            intent.putExtra("actionType", list.get(position).getActionType());
            intent.putExtra("actionId", list.get(position).getActionId());
            intent.putExtra("isVisible", "1");
            startActivityForResult(intent, 1);
        });
        //刷新加载
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    /**
     * Fills the heat options from code type 7049, resets the complete, over and clear option lists
     * with 未完成 shown as selected, sets the highlighted filter icon, and starts the getAllSeries
     * chain.
     */
    private void initData() {
        //设置线索热度
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7049");
        // Each option takes its label from getCodeCnDesc and keeps getCodeId as its code. The loop
        // appends to threadHotStatusList without clearing it first.
        for (int j = 0; j < tcCodeListByType.size(); j++) {
            threadHotStatusList.add(new PopListBean(tcCodeListByType.get(j).getCodeCnDesc(), false, tcCodeListByType.get(j).getCodeId()));
        }
        completeStatusList = new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成", true, "10041002"));
        completeStatusList.add(new PopListBean("已完成", false, "10041001"));
        overStatusList = new ArrayList<>();
        overStatusList.add(new PopListBean("是", false, "10041001"));
        overStatusList.add(new PopListBean("否", false, "10041002"));
        clearStatusList = new ArrayList<>();
        clearStatusList.add(new PopListBean("是", false, "10041001"));
        clearStatusList.add(new PopListBean("否", false, "10041002"));
        imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
        tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
        // The tab counts and the first page load only after this series request succeeds.
        getAllSeries();
    }

    /**
     * Appends one option per series, with the id turned into a string by + "". The chain moves on
     * to getListDataAmount only when the response is successful and has data; otherwise neither
     * the counts nor the first page are requested from here.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AllSeriesBean data) {
                        if (data.isSuccess() && data.getData() != null) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                seriesStatusList.add(new PopListBean(data.getData().get(i).getSeriesName(), false, data.getData().get(i).getSeriesId() + ""));
                            }
                            getListDataAmount();
                        }

                    }
                });
    }

    /**
     * Writes the four tab labels with their counts, for example "今日(12)", and uses (0) when a
     * count is empty. Whenever onNext runs, successful or not, it clears `list` and loads page 1;
     * on a network error onNext does not run, so no page is loaded from here.
     */
    private void getListDataAmount() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .queryWslClueTaskAmount("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(loading, getActivity()) {
                    @Override
                    public void onNext(GetClueTaskAmount data) {
                        if (data.isSuccess() && data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getToday())) {
                                tvToday.setText("今日" + "(" + data.getData().getToday() + ")");
                            } else {
                                tvToday.setText("今日" + "(" + "0" + ")");
                            }
                            if (!TextUtils.isEmpty(data.getData().getFuture())) {
                                tvFuture.setText("将来" + "(" + data.getData().getFuture() + ")");
                            } else {
                                tvFuture.setText("将来" + "(" + "0" + ")");
                            }
                            if (!TextUtils.isEmpty(data.getData().getThreeDays())) {
                                tvThreeDay.setText("3日" + "(" + data.getData().getThreeDays() + ")");
                            } else {
                                tvThreeDay.setText("3日" + "(" + "0" + ")");
                            }
                            if (!TextUtils.isEmpty(data.getData().getSevenDays())) {
                                tvSevenDay.setText("7日" + "(" + data.getData().getSevenDays() + ")");
                            } else {
                                tvSevenDay.setText("7日" + "(" + "0" + ")");
                            }
                        }
                        list.clear();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * Shows mLoading and sends the page number, page size and every filter field in the positional
     * order queryWslClueTaskList expects; the blank slots and the fixed "10041001" are the same on
     * every call. Callers choose the page by setting `current`, and clear `list` first when they
     * want page 1.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .queryWslClueTaskList(
                        current,
                        size,
                        seriesId,
                        "",
                        todayOrFuture,
                        threadHotId,
                        actionType,
                        startDate,
                        endDate,
                        completeId,
                        overId,
                        clearId,
                        "",
                        "",
                        "",
                        "10041001",
                        "",
                        "",
                        "",
                        ""
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
                    @Override
                    public void onNext(TelTaskListData data) {
                        // mLoading is closed before the response is inspected, so it is gone after
                        // any reply, successful or not.
                        mLoading.close();
                        if (data.isSuccess()) {
                            // An empty page turns off further load-more; a non-empty page turns it
                            // back on and appends its records. For example, after three full
                            // pages, an empty fourth page stops load-more until some later request
                            // returns records.
                            if (data.getData().getPage().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < data.getData().getPage().getRecords().size(); i++) {
                                    list.add(data.getData().getPage().getRecords().get(i));
                                }
                            }
                            // The empty-state view depends on the accumulated list, not on this
                            // page alone, so an empty later page keeps the earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Only page-1 loads show a banner: mTipView shows "无更多新内容" when the
                            // page is empty, otherwise tipViewWsl shows the server total, for
                            // example a total of 37 gives "更新了37条新内容". The literal comparison is
                            // true, so the tipViewWsl branch is the one taken.
                            if (current == 1) {
                                if (data.getData().getPage().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else if ("wsl".equals("wsl")) {
                                    tipViewWsl.setVisibility(View.VISIBLE);
                                    tipViewWsl.setText("更新了" + data.getData().getPage().getTotal() + "条新内容");
                                } else {
                                    tipViewWsl.setVisibility(View.VISIBLE);
                                    mTipView.show("更新了" + data.getData().getPage().getTotal() + "条新内容");
                                }
                            }
                            // Both indicators are finished because either a refresh or a load-more
                            // may have started this request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A reply that is not successful goes through the same rollback as a
                            // network error.
                            onListLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        onListLoadFailed();
                    }
                });
    }

    /**
     * Rolls back the page counter so a failed load-more retries the same page: if page 3 fails,
     * `current` drops to 2 and the next onLoadMore asks for 3 again. A failed page 1 stays at 1.
     */
    private void onListLoadFailed() {
        if (current > 1) {
            current -= 1;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Binds the list-page views and sends clicks on the day tabs, filter bar and category tab to
     * onClick; the popup views are bound later, when each popup is built.
     */
    private void initView(View view) {
        tipViewWsl = view.findViewById(R.id.tv_tip_view_wsl);
        recycleView = view.findViewById(R.id.recycle_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mTipView = view.findViewById(R.id.tip_view);
        imgFilter = view.findViewById(R.id.img_filter);
        llSearch = view.findViewById(R.id.ll_search);
        tvFilter = view.findViewById(R.id.tv_filter);
        llFilter = view.findViewById(R.id.ll_filter);
        llNoSearch = view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);

        // 查询今日将来的对象
        tvToday = view.findViewById(R.id.tv_today);
        tvThreeDay = view.findViewById(R.id.tv_three_day);
        tvSevenDay = view.findViewById(R.id.tv_seven_day);
        tvFuture = view.findViewById(R.id.tv_future);
        llTaskCategory = view.findViewById(R.id.ll_task_category);
        tv_task_category_txt = view.findViewById(R.id.tv_task_category_txt);
        tv_task_category_img = view.findViewById(R.id.tv_task_category_img);

        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);

        // The filter icon starts highlighted; the btn_ok and tv_dismiss handler later picks
        // highlighted or plain by whether any popup filter value is set.
        imgFilter.setImageDrawable(getActivity ().getResources().getDrawable(R.mipmap.tab_search_select));
        tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
    }

    /**
     * Moves to the next page without clearing `list`, so the new records are appended; a failed
     * load moves the counter back through onListLoadFailed.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current += 1;
        getListData();
    }

    /**
     * Starts again at page 1 and empties `list` before the request, so the reply replaces what was
     * shown.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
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
            case R.id.btn_category_ok: //任务催办确定
                // Restyles the two buttons, then applies the actionType already built by the grid
                // taps, reloads page 1 and closes the popup.
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));

                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();
                break;
            case R.id.btn_category_reset: //任务催办重置
                // Several background calls in a row; for each button the last one sticks, leaving
                // ok on library_base_bg_white and reset on deep sky blue. actionType and every
                // category flag are cleared before the reload, so the query runs with no category
                // filter, and the dismiss listener then removes the tab highlight.
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                actionType = "";
                for (PopListBean it : taskCategoryList) {
                    it.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();

                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();
                break;
            case R.id.btn_ok:
            case R.id.tv_dismiss:
                // tv_dismiss applies the current selections and reloads exactly like btn_ok. The
                // icon state depends only on the seven popup filter values; actionType and
                // todayOrFuture are not checked.
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(seriesId) &&
                        TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(getActivity ().getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Reset clears every popup filter and reloads, but leaves the popup open.
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.ll_end_time:
                // Request code 3 marks the end date pick and request code 2 the start date pick in
                // onActivityResult.
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;
            case R.id.ll_filter:
                // Each tap builds and shows a new filter popup.
                setDialog();
                break;
            case R.id.ll_start_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_task_category: // popup window case
                // The tab is highlighted at once; the popup appears only after the category counts
                // load.
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem();
                break;
            case R.id.tv_dismiss_category: //任务催办取消
                // Cancel keeps actionType as it is and does not reload; the highlight shows
                // whether any category is still selected.
                if (actionType.length() == 0) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindowTask.dismiss();
                break;
            case R.id.tv_future:
                // Each day tab toggles: tapping the selected tab sets todayOrFuture to "",
                // otherwise it sets the tab's code (today 0, future 1, 3-day 2, 7-day 3) and
                // deselects the other three. Every tap reloads page 1.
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
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Page-1 reload shared by the four day tabs.
     */
    private void initSelect() {
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * Builds the category popup and shows it under the category tab; it is called from
     * getTaskCateGoryItem only after taskCategoryList has been refilled.
     */
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        // If inflation returns null, the popup views stay unbound and this popup gets no item
        // handling.
        if (popupWindowView != null) {
            popInitTaskCategoryView(popupWindowView);
        }
        // Created focusable, so the back key closes the popup and taps outside reach it.
        popupWindowTask = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);

        // A transparent background drawable together with setOutsideTouchable lets a tap outside
        // the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowTask.setTouchable(true);
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false passes every touch on to the popup's own handling.
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 设置点击窗口外边窗口消失
        popupWindowTask.setBackgroundDrawable(dw);

        popupWindowTask.setOutsideTouchable(true);

        // Both calls set the same property, so SOFT_INPUT_ADJUST_RESIZE from the second call is
        // the value kept.
        popupWindowTask.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //7.0以后
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llTaskCategory.getGlobalVisibleRect(visibleFrame);
            int height = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                height = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height = (getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity())) - visibleFrame.bottom;
            }
            popupWindowTask.setHeight(height);
            popupWindowTask.showAsDropDown(llTaskCategory);
        } else {
            popupWindowTask.showAsDropDown(llTaskCategory);
        }

        //弹窗消失时按是否选择了任务类型刷新选中状态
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
     * Binds the popup views to the fields, creates the adapter over taskCategoryList, and marks
     * the codes already in actionType so earlier choices appear checked in the freshly loaded
     * list.
     */
    private void popInitTaskCategoryView(View popupWindowView) {
        list_task_category_popup = popupWindowView.findViewById(R.id.list_task_category_popup);
        btn_category_reset = popupWindowView.findViewById(R.id.btn_category_reset);
        btn_category_ok = popupWindowView.findViewById(R.id.btn_category_ok);
        tv_dismiss_category = popupWindowView.findViewById(R.id.tv_dismiss_category);

        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        list_task_category_popup.setAdapter(cateGoryAdapter);
        initCategoryClick();
        setTaskCategoryItemState();

    }

    private void initCategoryClick() {
        btn_category_ok.setOnClickListener(this);
        btn_category_reset.setOnClickListener(this);
        tv_dismiss_category.setOnClickListener(this);

        list_task_category_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped entry, then rebuilds actionType from every checked entry in
                // list order. "a," splits into one piece, so its comma is removed to give "a";
                // with nothing checked, "" also splits into one piece and stays ""; "a,b," splits
                // into two, so the trailing comma is cut off to give "a,b". The query is not sent
                // again until ok is tapped.
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sb.append(taskCategoryList.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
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
     * Shows the base loading dialog, empties the category list and requests per-action-type counts
     * for the current day tab, with a fixed "2" and "10041001". On success each entry is labelled
     * with its name, two spaces and its count, then the popup is built; on failure or missing data
     * no popup opens, while the tab keeps the highlight set on tap.
     */
    private void getTaskCateGoryItem() {
        loading.show();
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getWslTaskActionTypeCount(todayOrFuture, "2", "10041001")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TaskCategoryListBean>(loading, getContext()) {
                    @Override
                    public void onNext(TaskCategoryListBean taskCategoryListBean) {
                        if (taskCategoryListBean.isSuccess() && taskCategoryListBean.getData() != null) {
                            for (int i = 0; i < taskCategoryListBean.getData().size(); i++) {
                                PopListBean taskCategory = new PopListBean();
                                taskCategory.setType(false);
                                taskCategory.setEmployeeNo(taskCategoryListBean.getData().get(i).getActionType());
                                taskCategory.setName(SqlLiteUtil.getTcNameByCode(WslJiPanFragment.this.getContext(), taskCategoryListBean.getData().get(i).getActionType()) + "  " + taskCategoryListBean.getData().get(i).getActionCount());
                                taskCategoryList.add(taskCategory);
                            }
                            setTaskCategoryDialog();
                        }
                    }
                });
    }

    /**
     * Only sets flags to true for codes found in actionType and never clears the others; codes not
     * in the list are ignored. notifyDataSetChanged runs on each match, so cateGoryAdapter has to
     * exist whenever a match is possible.
     */
    private void setTaskCategoryItemState() {
        if (actionType.length() > 0) {
            String[] actionSplit = actionType.split(",");
            for (int i = 0; i < actionSplit.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (actionSplit[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popupWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.tel_jipan_list_record_filter_wsl, null);
        popInitView(popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //7.0以后
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                height = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height = (getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity())) - visibleFrame.bottom;
            }
            popupWindow.setHeight(height);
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
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    /**
     * The date labels show the stored dates, or their placeholder text when none is set.
     */
    private void popInitView(View popupWindowView) {
        tvDismiss = popupWindowView.findViewById(R.id.tv_dismiss);
        btnReset = popupWindowView.findViewById(R.id.btn_reset);
        btnOk = popupWindowView.findViewById(R.id.btn_ok);

        threadHotStatus = popupWindowView.findViewById(R.id.thread_hot_status);
        seriesStatus = popupWindowView.findViewById(R.id.series_status);
        completeStatus = popupWindowView.findViewById(R.id.complete_status);
        overStatus = popupWindowView.findViewById(R.id.over_status);
        clearStatus = popupWindowView.findViewById(R.id.clear_status);
        llStartTime = popupWindowView.findViewById(R.id.ll_start_time);
        llEndTime = popupWindowView.findViewById(R.id.ll_end_time);
        tvStartTime = popupWindowView.findViewById(R.id.tv_start_time);
        tvEndTime = popupWindowView.findViewById(R.id.tv_end_time);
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
        // A tap toggles the option and rebuilds threadHotId with the same comma trimming as the
        // category grid, so two checked codes give "x,y". The list is not reloaded until btn_ok or
        // tv_dismiss.
        threadHotStatus.setOnItemClickListener((parent, view, position, id) -> {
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same toggle-and-join as the heat grid, writing seriesId.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        // Same toggle-and-join, writing completeId; this is the point where a preselected 未完成
        // first reaches the query.
        completeStatus.setOnItemClickListener((parent, view, position, id) -> {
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        // Same toggle-and-join, writing overId from the 是 and 否 entries.
        overStatus.setOnItemClickListener((parent, view, position, id) -> {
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        // Same toggle-and-join, writing clearId from the 是 and 否 entries.
        clearStatus.setOnItemClickListener((parent, view, position, id) -> {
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
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });


    }

    /**
     * Clears all seven popup filter values, resets the date labels, swaps the button colours and
     * unchecks every option in the five grids. It needs the popup views and adapters, so it only
     * works after popInitView, as it does from the reset button. actionType and todayOrFuture are
     * left unchanged.
     */
    private void setBtnCannotPress() {
        threadHotId = "";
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

        for (PopListBean it : threadHotStatusList) {
            it.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean it : seriesStatusList) {
            it.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean it : completeStatusList) {
            it.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();
        for (PopListBean it : overStatusList) {
            it.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();
        for (PopListBean it : clearStatusList) {
            it.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
    }


    /**
     * Request code 1, the return from the detail screen, reloads page 1 whatever the result code.
     * Codes 2 and 3 come from the date picker and are applied only with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            list.clear();
            current = 1;
            getListData();
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // startDate takes the picked value only when the range is valid. If compareDate
                // returns 1, a toast shows and startDate and the label stay as they were; -1 or 0
                // updates both. Picking a date does not reload the list; btn_ok or tv_dismiss does.
                String time = data.getStringExtra("time");
                if (!TextUtils.isEmpty(endDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(time, endDate));
                    if (DateUtil.compareDate(time, endDate) == 1) {
                        ToastUtil.s("起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(time, endDate) == -1 || DateUtil.compareDate(time, endDate) == 0) {
                        startDate = time;
                        tvStartTime.setText(startDate);
                    }
                } else {
                    startDate = time;
                    tvStartTime.setText(startDate);
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Mirrors the start date case for endDate.
                String time = data.getStringExtra("time");
                if (!TextUtils.isEmpty(startDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(startDate, time));
                    if (DateUtil.compareDate(startDate, time) == 1) {
                        ToastUtil.s("起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(startDate, time) == -1 || DateUtil.compareDate(startDate, time) == 0) {
                        endDate = time;
                        tvEndTime.setText(endDate);
                    }
                } else {
                    endDate = time;
                    tvEndTime.setText(endDate);
                }
            }
        }

    }
}
