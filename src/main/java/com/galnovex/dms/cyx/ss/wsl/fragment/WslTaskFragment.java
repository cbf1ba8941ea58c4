/*
 * Shows a paged list of task records from CustomerApi, with tabs, filter popups and a
 * task-category popup, and lets the user call a customer or open a record's detail screen. The
 * first load is chained: the series chips are fetched, then the per-tab counts, and only then page
 * one of the list. All filter state lives in string fields that the tabs, popup chips and date
 * pickers write and that getListData reads on each request. Applying a filter (a tab tap, popup
 * OK, reset or dismiss, category OK or reset) clears the list and reloads from page one. An
 * optional JUMP_ACTION argument presets the filter fields once, on first visibility.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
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
import java.util.Objects;

/**
 * Implements both listener interfaces, so a single onClick switch serves the layout's tabs and the
 * views inside both popups, and the refresh layout's pull and load-more callbacks drive paging
 * through current and list.
 */
public class WslTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener,View.OnClickListener{
    private TextView tipViewWsl;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;
    private DialogCenterLoading mLoading;
    private ImageView imgFilter;
    private LinearLayout llSearch;
    private TextView tvFilter;
    private LinearLayout llFilter;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private MyGridView threadHotStatus;
    private MyGridView seriesStatus;
    private MyGridView completeStatus;
    private MyGridView overStatus;
    private MyGridView clearStatus;
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Selected filter codes, each a comma-joined string built from the checked chips of one popup
     * grid, or empty for no filter. getListData sends them as they are, and setBtnCannotPress
     * empties all five along with the date range.
     */
    private String threadHotId="";
    private String seriesId="";
    private String completeId="";
    private String overId="";
    private String clearId="";
    /**
     * Scratch builders that are recreated on every chip tap; only the trimmed string derived from
     * each one is kept, in the matching id field above.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbOverId;
    private StringBuilder sbClearId;
    /**
     * Chip lists behind the popup grids. Each PopListBean carries a label, a checked flag read
     * through isType, and the code sent to the server in its employeeNo field. setDialog builds
     * new adapters over whatever list object these fields hold at the moment the popup opens.
     */
    private List<PopListBean> threadHotStatusList=new ArrayList<>();
    private List<PopListBean> seriesStatusList=new ArrayList<>();
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter completeStatusAdapter;
    private MultipleChoiceAdapter overStatusAdapter;
    private MultipleChoiceAdapter clearStatusAdapter;
    private LinearLayout llNoSearch;
    /**
     * 1-based page number and page size for queryWslClueTaskList. onLoadMore raises current, a
     * failed request lowers it again, and every other reload sets it back to 1.
     */
    private int current =1;
    private int size =10;
    /**
     * Backing list passed to mAdapter's constructor, so records are added to or cleared from this
     * list and notifyDataSetChanged then redraws the rows. The item click handler indexes into it
     * by adapter position.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list=new ArrayList<>();
    /**
     * Date-tab filter written by the tab cases in onClick: "0" for today, "1" for future, "2" for
     * three days, "3" for seven days, and empty when no tab is selected. It is also sent with the
     * category count request.
     */
    private String todayOrFuture="";
    private TextView tvToday;
    private TextView tvFuture;
    private TextView tvThreeDay;
    private TextView tvSevenDay;
    /**
     * Optional date range as strings returned by TimerSelectActivityTask. Both start out null,
     * which TextUtils.isEmpty treats the same as empty.
     */
    private String startDate;
    private String endDate;
    /**
     * Comma-joined task category codes, for example "70211001,70211010". Empty means no category
     * filter, and the value also decides whether the category tab stays highlighted when its popup
     * closes.
     */
    private String actionType="";
    private List<PopListBean> completeStatusList=new ArrayList<>();
    private List<PopListBean> overStatusList=new ArrayList<>();
    private List<PopListBean> clearStatusList=new ArrayList<>();
    private Button btn_category_ok;//任务品类弹框确定
    private Button btn_category_reset;//任务品类弹框重置
    private MyGridView list_task_category_popup;
    private CateGoryAdapter cateGoryAdapter;
    private PopupWindow popupWindowTask;
    private LinearLayout llTaskCategory;
    private TextView tv_task_category_txt;//任务品类
    private TextView tv_task_category_img;//任务品类
    private TextView tv_dismiss_category;//关闭任务品类
    /**
     * Category chips rebuilt from getWslTaskActionTypeCount on each opening of the category popup.
     * The employeeNo of each chip holds the code that is matched against actionType.
     */
    private List<PopListBean>taskCategoryList=new ArrayList<>();

    @SuppressLint("ValidFragment")
    public WslTaskFragment() {

    }

    /**
     * Value of the JUMP_ACTION argument, read once when the fragment is first visible.
     */
    private String status;
    @Override
    protected void onFragmentFirstVisible() {
        // getArguments() must not be null here. A missing key gives null, which TextUtils.isEmpty
        // treats as "no jump", so the defaults from initData stay in place.
        status = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(status)) {
            // initJump writes to the tabs, the filter icon and the category labels, so initView
            // must already have bound them before this point.
            initJump();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the view is handed back to the framework, which
        // attaches it itself.
        View view = inflater.inflate(R.layout.task_fragment_wsl, null, false);
        // mLoading has to exist before initData runs, because initData's request chain ends in
        // getListData, and getListData calls mLoading.show().
        mLoading = new DialogCenterLoading(getContext());
        // Order matters: initView binds the views that initBind and initData use, and initData
        // starts the network chain that fills the adapter built in initBind.
        initView(view);
        initBind();
        initData();

        return view;
    }

    /**
     * Maps a JUMP_ACTION status code to a preset filter. Each branch sets actionType and
     * highlights the category tab, may pick a date tab and date range, and refills the completion,
     * overdue and clear chip lists with one preset chip checked. Because fresh lists are assigned
     * here and again in initData, whichever of the two runs later decides what the filter popup
     * shows. A code that matches no branch still leaves those three lists empty. Nothing is
     * reloaded here; the presets take effect on the next getListData.
     */
    private void initJump() {
        completeStatusList=new ArrayList<>();
        overStatusList=new ArrayList<>();
        clearStatusList=new ArrayList<>();
        Log.e("=status", status);
        // Status "6" picks the today tab with the range from today to today and no chip checked.
        // It is the one branch that sets the filter icon to its plain, unhighlighted look.
        if (TextUtils.equals( "6",status)){//今天，平台，接车提醒，交车提醒
            actionType="70211001,70211010,70211011,70211012,70211013";
            // setTaskCategoryItemState only marks chips already in taskCategoryList. Before the
            // first category fetch that list is empty, so this call changes nothing; the preset
            // shows up later, when popInitTaskCategoryView runs the same method on the fetched
            // chips.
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
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        }else if (TextUtils.equals( "9",status)){//维修单
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId = "";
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
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        }else if (TextUtils.equals( "10",status)){//超期
            overId = "10041001";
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
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if (TextUtils.equals( "7",status)){//明天
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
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
            startDate= DateUtils.getFutureDate(1);
            endDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if (TextUtils.equals( "8",status)){//将来
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            startDate= DateUtils.getFutureDate(1);
            actionType="70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if (TextUtils.equals( "18",status)){//新增潜客，今日试驾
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

            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        }else if (TextUtils.equals( "21",status)){//新增潜客，今日试驾，未完成
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId = "";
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
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        }else if (TextUtils.equals( "22",status)){//新增潜客试驾超期
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是",true,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if (TextUtils.equals( "19",status)){//新增潜客,明天试驾
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));

            startDate= DateUtils.getFutureDate(1);
            endDate= DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if (TextUtils.equals( "20",status)){//新增潜客,将来试驾
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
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
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if (TextUtils.equals( "23",status)){//无兴趣，今日
            todayOrFuture="0";
            tvToday.setSelected(true);
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));

            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        } else if (TextUtils.equals( "26",status)){//无兴趣，今日，未完成
            todayOrFuture="0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            startDate=DateUtils.getToday();
            endDate=DateUtils.getToday();
        } else if (TextUtils.equals( "27",status)){//无兴趣，超期
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是",true,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if (TextUtils.equals( "24",status)){//无兴趣，明天
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));

            startDate= DateUtils.getFutureDate(1);
            endDate= DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if (TextUtils.equals( "25",status)){//无兴趣，将来
            todayOrFuture="1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成",true,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));

            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            startDate=DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType="70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        }else if (TextUtils.equals( "11",status)){
            actionType="70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearId="10041001";
            clearStatusList.add(new PopListBean("是",true,"10041001"));
            clearStatusList.add(new PopListBean("否",false,"10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if (TextUtils.equals( "12",status)){
            actionType="70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成",false,"10041002"));
            completeStatusList.add(new PopListBean("已完成",false,"10041001"));
            overStatusList.add(new PopListBean("是",false,"10041001"));
            overStatusList.add(new PopListBean("否",false,"10041002"));
            clearId="10041002";
            clearStatusList.add(new PopListBean("是",false,"10041001"));
            clearStatusList.add(new PopListBean("否",true,"10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }

    /**
     * Builds the vertical list: a BaseQuickAdapter over list whose convert fills one row per
     * record, an item click that opens a detail screen, and the refresh and load-more hookup.
     */
    private void initBind() {
        LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recycleView.setLayoutManager(manager);

        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, final TelTaskListData.DataBean.PageBean.RecordsBean bean) {
                if (bean==null){
                    holder.setText(R.id.tv_user_name,"暂无");
                }else{
                    holder.setText(R.id.tv_user_name, StringUtil.toValidateString(bean.getCustomerName()));
                }
                // Gender codes choose the icon: 10021001 shows the male icon, 10021002 the female
                // icon, and 10021003 or an empty value hides the whole gender row.
                if (TextUtils.isEmpty(bean.getGender())) {
                    holder.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(bean.getGender())) {
                        holder.setGone(R.id.ll_sex, true);//性别展示
                        holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(bean.getGender())) {
                        holder.setGone(R.id.ll_sex, true);//性别展示
                        holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(bean.getGender())) {
                        holder.setGone(R.id.ll_sex, false);
                    }
                }
                // The adviser name is written only when it is non-empty; otherwise the text stays
                // whatever the row's layout or a previous binding left there.
                if (!TextUtils.isEmpty(bean.getConsultantName())){
                    holder.setText(R.id.tv_adviser_name,bean.getConsultantName());
                }

                holder.setText(R.id.tv_phone,bean.getMobilePhone());
                if (bean.getInteCarName()==null){
                    holder.setText(R.id.tv_car_style,"暂无");
                }else{
                    holder.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getInteCarName()));
                }
                // planActionDate holds epoch milliseconds as a decimal string and is parsed with
                // Long.valueOf. For clue status 70001011 the display narrows with closeness: a
                // time on today's date shows as "HH:mm", one in the current year as "MM-dd HH:mm",
                // and anything else as "yyyy-MM-dd HH:mm". Other statuses show only "yyyy-MM-dd".
                if (!TextUtils.isEmpty(bean.getPlanActionDate())) {
                    if (!TextUtils.isEmpty(bean.getClueStatus())&&"70001011".equals(bean.getClueStatus())){
                        if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())){
                            holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "HH:mm"));
                        }else if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())){
                            holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "MM-dd HH:mm"));
                        }else{
                            holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "yyyy-MM-dd HH:mm"));
                        }
                    }else{
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "yyyy-MM-dd"));
                    }
                }else{
                    holder.setText(R.id.tv_date,"");
                }
                // Rows with action type 70211007 swap ll_car_index for ll_ji_pan_layout. Each of
                // the three counters is written only when its value is neither empty nor "0". The
                // level badge uses getLevel, translated through the local code table, in the
                // neutral style.
                if (!TextUtils.isEmpty(bean.getActionType())&&bean.getActionType().equals("70211007")) {
                    holder.setGone(R.id.ll_ji_pan_layout, true);
                    holder.setGone(R.id.ll_car_index, false);
                    if(!TextUtils.isEmpty(bean.getPurchased())&&!"0".equals(bean.getPurchased())){
                        holder.setText(R.id.tv_aready_buy,bean.getPurchased());
                    }
                    if(!TextUtils.isEmpty(bean.getRenewal())&&!"0".equals(bean.getRenewal())){
                        holder.setText(R.id.tv_continued_buy,bean.getRenewal());
                    }
                    if(!TextUtils.isEmpty(bean.getIntroduction())&&!"0".equals(bean.getIntroduction())){
                        holder.setText(R.id.tv_introduce,bean.getIntroduction());
                    }
                    if (!TextUtils.isEmpty(bean.getLevel())){
                        holder.setGone(R.id.ll_level, true);//显示
                        holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getLevel()));
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }else{
                        holder.setGone(R.id.ll_level,false);
                    }
                }else{
                    holder.setGone(R.id.ll_ji_pan_layout, false);
                    holder.setGone(R.id.ll_car_index, true);
                    // For every other row, a non-empty intentLevel takes precedence; otherwise
                    // temperature is shown in the neutral style, and with neither value the badge
                    // is hidden.
                    if (TextUtils.isEmpty(bean.getIntentLevel())){
                        if (!TextUtils.isEmpty(bean.getTemperature())){
                            holder.setGone(R.id.ll_level, true);//显示
                            holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getTemperature()));
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }else{
                            holder.setGone(R.id.ll_level,false);
                        }
                    }else{
                        holder.setGone(R.id.ll_level, true);
                        // The intent level code is translated to its display name through
                        // SqlLiteUtil. The names H, A, B, C and D each get their own shape with
                        // white text, and any other name falls back to the neutral shape and
                        // colour.
                        String intentLevelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel());
                        holder.setText(R.id.tv_level, intentLevelName);
                        if ("H".equals(intentLevelName)){
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        }else if ("A".equals(intentLevelName)){
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        }else if ("B".equals(intentLevelName)){
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        }else if ("C".equals(intentLevelName)){
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        }else if ("D".equals(intentLevelName)){
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        }else{
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }
                    }
                }
                // Overdue flag: 10041001 shows img_status, while 10041002 or an empty value hides
                // it. The ll_reach flag below follows the same rule.
                if (!TextUtils.isEmpty(bean.getIsOverdue())){
                    if ("10041002".equals(bean.getIsOverdue())){
                        holder.setGone(R.id.img_status,false);
                    }else if ("10041001".equals(bean.getIsOverdue())){
                        holder.setGone(R.id.img_status,true);
                    }
                }else{
                    holder.setGone(R.id.img_status,false);
                }
                if (!TextUtils.isEmpty(bean.getIsReach())){
                    if ("10041002".equals(bean.getIsReach())){
                        holder.setGone(R.id.ll_reach, false);
                    }else if ("10041001".equals(bean.getIsReach())){
                        holder.setGone(R.id.ll_reach,true);
                    }
                }else{
                    holder.setGone(R.id.ll_reach, false);
                }
                // The task label is the action type code translated through the local code table,
                // and the row is hidden when the record has no action type.
                if (!TextUtils.isEmpty(bean.getActionType())){
                    holder.setGone(R.id.ll_task,true);
                    holder.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(),bean.getActionType()));
                }else{
                    holder.setGone(R.id.ll_task,false);
                }
                // The call is placed only when the record has a phone number. The caller number
                // comes from the shared preferences key for the user's mobile phone, and the click
                // is tracked in either case.
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.getMobilePhone())) {
                            CallUserBean callUserBean = new CallUserBean();
                            callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE,""));
                            callUserBean.setCalled(bean.getMobilePhone());
                            callUserBean.setName(bean.getCustomerName());
                            callUserBean.setHeadUrl("");
                            DuDuManager.openCallPhone(getActivity(), callUserBean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // UIUtils.isFastClick filters out rapid repeat taps. Records of type 70211006 or 70211007
        // open JiPanIndexActivity with the clue record id, business id, action type and action id;
        // all others open CustomerInfoDetailActivity with the business id passed as
        // potentialCustomersId. Both use request code 1, so onActivityResult reloads page one on
        // return.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UIUtils.isFastClick()){
                if ("70211006".equals(list.get(position).getActionType()) || "70211007".equals(list.get(position).getActionType())){
                    Intent intent=new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId",list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId",list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType",list.get(position).getActionType());//任务类型
                    intent.putExtra("actionId",list.get(position).getActionId());//任务ID
                    intent.putExtra("isVisible","1");
                    startActivityForResult(intent,1);
                }else {
                    startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                            .putExtra("potentialCustomersId",list.get(position).getCustomerBusinessId()).putExtra("isFrom","String"),1);
                }

            }

        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    /**
     * Fills the hot-status chips from local dictionary type "1519", resets the completion, overdue
     * and clear chip lists with 未完成 checked, and then starts the network chain.
     */
    private void initData() {
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        for (int i=0;i<tcCodeListByType.size();i++){
            threadHotStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(),false,tcCodeListByType.get(i).getCodeId()));
        }

        completeStatusList=new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成",true,"10041002"));
        completeStatusList.add(new PopListBean("已完成",false,"10041001"));

        overStatusList=new ArrayList<>();
        overStatusList.add(new PopListBean("是",false,"10041001"));
        overStatusList.add(new PopListBean("否",false,"10041002"));

        clearStatusList=new ArrayList<>();
        clearStatusList.add(new PopListBean("是",false,"10041001"));
        clearStatusList.add(new PopListBean("否",false,"10041002"));
        // getAllSeries is the head of the load chain: series chips, then tab counts, then the
        // first page of the list.
        getAllSeries();

    }

    /**
     * Appends one chip per series, with the numeric series id turned into the chip's code. The
     * next step, getListDataAmount, is started only when the response succeeds with non-null data,
     * so the first page of the list depends on this call.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        if (allSeriesBean.isSuccess()){
                            if (allSeriesBean.getData()!=null){
                                for (int i=0;i<allSeriesBean.getData().size();i++){
                                    seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(),false,allSeriesBean.getData().get(i).getSeriesId()+""));
                                }
                                getListDataAmount();
                            }
                        }
                    }
                });
    }

    /**
     * Writes the four tab labels with their counts, using 0 for a missing count; for example, a
     * today count of "5" gives "今日(5)". The fixed "10041002" argument matches the one sent by
     * getListData and the category count request.
     */
    private void getListDataAmount() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .queryWslClueTaskAmount("10041002")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(loading, getActivity()) {
                    @Override
                    public void onNext(GetClueTaskAmount getClueTaskAmount) {
                        if (getClueTaskAmount.isSuccess()){
                            if (getClueTaskAmount.getData()!=null){
                                if (!TextUtils.isEmpty(getClueTaskAmount.getData().getToday())){
                                    tvToday.setText("今日("+getClueTaskAmount.getData().getToday()+")");
                                }else{
                                    tvToday.setText("今日(0)");
                                }
                                if (!TextUtils.isEmpty(getClueTaskAmount.getData().getFuture())){
                                    tvFuture.setText("将来("+getClueTaskAmount.getData().getFuture()+")");
                                }else{
                                    tvFuture.setText("将来(0)");
                                }
                                if (!TextUtils.isEmpty(getClueTaskAmount.getData().getThreeDays())){
                                    tvThreeDay.setText("3日("+getClueTaskAmount.getData().getThreeDays()+")");
                                }else{
                                    tvThreeDay.setText("3日(0)");
                                }
                                if (!TextUtils.isEmpty(getClueTaskAmount.getData().getSevenDays())){
                                    tvSevenDay.setText("7日("+getClueTaskAmount.getData().getSevenDays()+")");
                                }else{
                                    tvSevenDay.setText("7日(0)");
                                }
                            }
                        }
                        // These lines sit outside the success check, so page one is requested even
                        // when the count call reports failure.
                        list.clear();
                        current=1;
                        getListData();
                    }
                });
    }

    /**
     * Sends the current page and every filter field to the server. mLoading is shown here and
     * closed in onNext or onError, while the base subscriber also receives the inherited loading
     * dialog.
     */
    private void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .queryWslClueTaskList(current,size,seriesId,threadHotId,todayOrFuture,"",
                        actionType,startDate,endDate,completeId,overId,clearId,"","","","10041002","",
                        "","","")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
                    @Override
                    public void onNext(TelTaskListData telTaskListData) {
                        mLoading.close();
                        if (telTaskListData.isSuccess()) {
                            // An empty page tells the refresh layout there is no more data. A
                            // non-empty page re-enables load-more, which an earlier empty page
                            // would have turned off, and appends the records to list.
                            if (telTaskListData.getData().getPage().getRecords().size()==0){
                                //当没有数据时回弹加载更多
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < telTaskListData.getData().getPage().getRecords().size(); i++) {
                                    list.add(telTaskListData.getData().getPage().getRecords().get(i));
                                }
                            }
                            // The empty-state view depends on the whole list, not on this page, so
                            // an empty later page keeps the rows already shown.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Only page one shows the tip, and it reports the server's total
                            // rather than the page size; a total of 37 with size 10 shows
                            // "更新了37条新内容".
                            if (current == 1) {
                                if (telTaskListData.getData().getPage().getRecords().size()==0){
                                    mTipView.show("无更多新内容");
                                }else{
                                    if ("wsl".equals("wsl")){
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    }else{
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    }

                                }

                            }
                            // Both finish calls are made because the same callback serves a
                            // pull-to-refresh and a load-more, and only one of them is in
                            // progress.
                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Rolls the page back so the next load-more asks for the same page
                            // again; for example, if page 3 fails, current becomes 2, and the next
                            // onLoadMore requests 3 once more. Page 1 is never lowered.
                            if (current > 1) {
                                current -= 1;
                            }
                            if (refreshLayout!=null){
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
                        if (refreshLayout!=null){
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Binds the main layout's views. The tabs, the filter row and the category row all route to
     * onClick; popup views are bound separately each time a popup is built.
     */
    private void initView(View view) {
        tipViewWsl = (TextView) view.findViewById(R.id.tv_tip_view_wsl);
        recycleView=(RecyclerView)view.findViewById(R.id.recycle_view);
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.refresh_layout);
        mTipView=(TipView)view.findViewById(R.id.tip_view);
        imgFilter=(ImageView)view.findViewById(R.id.img_filter);
        llSearch=(LinearLayout)view.findViewById(R.id.ll_search);
        tvFilter=(TextView) view.findViewById(R.id.tv_filter);
        llFilter=(LinearLayout) view.findViewById(R.id.ll_filter);
        llNoSearch=(LinearLayout) view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvToday=(TextView) view.findViewById(R.id.tv_today);
        tvThreeDay=(TextView) view.findViewById(R.id.tv_three_day);
        tvSevenDay=(TextView) view.findViewById(R.id.tv_seven_day);
        tvFuture=(TextView) view.findViewById(R.id.tv_future);
        llTaskCategory=(LinearLayout) view.findViewById(R.id.ll_task_category);
        tv_task_category_txt=(TextView) view.findViewById(R.id.tv_task_category_txt);
        tv_task_category_img=(TextView) view.findViewById(R.id.tv_task_category_img);

        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);

        // The filter icon starts in its highlighted state. initJump may change it, and the OK and
        // dismiss case in onClick recomputes it from the filter fields.
        imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is appended to list. current grows here (a failed request takes it back);
        // every other reload path sets it back to 1 and clears list first.
        current+=1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current=1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Popup buttons reach this switch only after setDialog or popInitTaskCategoryView has
     * registered them. Each click is passed to the analytics tracker after the switch.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            // actionType was already updated by the chip taps, so this case only restyles the two
            // buttons, reloads page one and closes the popup.
            case R.id.btn_category_ok:
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));

                list.clear();
                current=1;
                getListData();
                popupWindowTask.dismiss();
                break;
            // Clears actionType and unchecks every category chip before reloading. The popup's
            // dismiss listener then removes the category tab highlight, because actionType is now
            // empty.
            case R.id.btn_category_reset:
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                actionType="";
                for (PopListBean popListBean:taskCategoryList){
                    popListBean.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                list.clear();
                current=1;
                getListData();
                popupWindowTask.dismiss();
                break;
            // OK and the close button both apply the filter. The icon is highlighted when any of
            // the seven filter fields is non-empty; the date tab and the category are not part of
            // this check.
            case R.id.btn_ok:
            case R.id.tv_dismiss:
                if(TextUtils.isEmpty(threadHotId)&&TextUtils.isEmpty(seriesId)&&TextUtils.isEmpty(completeId)&&TextUtils.isEmpty(overId)
                        &&TextUtils.isEmpty(clearId)&&TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)){
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                }else{
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current=1;
                getListData();
                popupWindow.dismiss();
                break;
            // Reset clears every filter field and reloads, but leaves the popup open so the user
            // can choose again.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current=1;
                getListData();
                break;
            // The date pickers use request code 3 for the end date and 2 for the start date. The
            // chosen date is only stored and shown in onActivityResult, and takes effect on the
            // next reload.
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(),TimerSelectActivityTask.class),3);
                break;
            case R.id.ll_filter:
                setDialog();
                break;
            case R.id.ll_start_time:
                startActivityForResult(new Intent(getContext(),TimerSelectActivityTask.class),2);
                break;
            // The category popup opens only when the count request succeeds, so the tab is
            // highlighted first and the popup appears once the response arrives.
            case R.id.ll_task_category:
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem();
                break;
            // Closing does not reload, but chip taps have already changed actionType, so those
            // choices take effect on the next reload of any kind.
            case R.id.tv_dismiss_category:
                if (actionType.length()==0){
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                }else{
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindowTask.dismiss();
                break;
            // The four date tabs act as one toggle group: tapping the selected tab clears
            // todayOrFuture, and tapping another tab selects it and deselects the rest. For
            // example, tapping future while today is selected sets "1", and tapping it again sets
            // "". Each tap reloads from page one.
            case R.id.tv_future://将来
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    todayOrFuture="";
                }else{
                    tvFuture.setSelected(true);
                    todayOrFuture="1";
                }
                tvToday.setSelected(false);
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_seven_day://七日
                if (tvSevenDay.isSelected()){
                    tvSevenDay.setSelected(false);
                    todayOrFuture="";
                }else{
                    tvSevenDay.setSelected(true);
                    todayOrFuture="3";
                }
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_three_day://3日选择
                if (tvThreeDay.isSelected()){
                    tvThreeDay.setSelected(false);
                    todayOrFuture="";
                }else{
                    tvThreeDay.setSelected(true);
                    todayOrFuture="2";
                }
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
            case R.id.tv_today:
                if (tvToday.isSelected()){
                    tvToday.setSelected(false);
                    todayOrFuture="";
                }else{
                    tvToday.setSelected(true);
                    todayOrFuture="0";
                }

                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                initSelect();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared by the tab cases: resets paging and reloads with the new tab value.
     */
    private void initSelect() {
        list.clear();
        current=1;
        getListData();
    }

    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        View popuView = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        if (popuView != null) {
            popInitTaskCategoryView(popuView);
        }
        popupWindowTask = new PopupWindow(popuView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        // The transparent background, together with outside-touchable, lets touches outside the
        // popup's content dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowTask.setTouchable(true);
        // Returning false means the interceptor consumes nothing, so every touch goes on to the
        // popup's normal handling.
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowTask.setBackgroundDrawable(dw);
        popupWindowTask.setOutsideTouchable(true);

        popupWindowTask.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowTask.setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On N and later, the height is set to the space below the anchor. For example, a decor
        // height of 2000, a navigation bar of 100 and an anchor bottom of 400 give 2000 − 100 −
        // 400 = 1500. Earlier versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llTaskCategory.getGlobalVisibleRect(visibleFrame);
            // 弹框高度为锚点下方到屏幕底部（除去导航栏）的距离
            int windowHeight = DeviceUtils.checkDeviceHasNavigationBar(getActivity()) ? (getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom) : (getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom);
            popupWindowTask.setHeight(windowHeight);
            popupWindowTask.showAsDropDown(llTaskCategory);
        }else{
            popupWindowTask.showAsDropDown(llTaskCategory);
        }
        // Whatever closes the popup, this keeps the tab highlight in line with whether any
        // category is still selected.
        popupWindowTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (actionType.equals("")){
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                }else{
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
            }
        });
    }

    /**
     * The adapter wraps taskCategoryList directly, so chip toggles change the beans in place.
     * setTaskCategoryItemState then re-checks the chips whose codes are already in actionType.
     */
    private void popInitTaskCategoryView(View v) {
        list_task_category_popup=(MyGridView) v.findViewById(R.id.list_task_category_popup);
        btn_category_reset=(Button) v.findViewById(R.id.btn_category_reset);
        btn_category_ok=(Button) v.findViewById(R.id.btn_category_ok);
        tv_dismiss_category=(TextView)v.findViewById(R.id.tv_dismiss_category);
        cateGoryAdapter=new CateGoryAdapter(getContext(),taskCategoryList);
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
                // Each tap toggles one chip and rebuilds actionType from all checked chips in list
                // order, so checking B and then A still gives "A,B" when A comes first in the
                // list.
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sbCategoryId = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sbCategoryId.append(taskCategoryList.get(i).getEmployeeNo()).append(",");
                    }
                }
                // Handles the join's trailing comma. No checks gives "", which splits into one
                // element, so the result is "". One check gives "X,", which also splits into one
                // element, so removing commas gives "X". Two checks give "X,Y,", which splits into
                // two elements, so only the last character is dropped, leaving "X,Y".
                if (sbCategoryId.toString().split(",").length == 1) {
                    actionType = sbCategoryId.toString().replace(",", "");
                } else {
                    actionType = sbCategoryId.substring(0, sbCategoryId.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 获取任务品类
     */
    private void getTaskCateGoryItem() {
        // The chip list is cleared before the request, so old chips are gone even if it fails.
        // Each chip's label is the translated category name, two spaces and its count, using the
        // current todayOrFuture. The popup is built only on success with data.
        loading.show();
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getWslTaskActionTypeCount(todayOrFuture,"2","10041002")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TaskCategoryListBean>(loading, getContext()) {
                    @Override
                    public void onNext(TaskCategoryListBean taskCategoryListBean) {
                        if (taskCategoryListBean.isSuccess()){
                            if (taskCategoryListBean.getData()!=null){
                                for (int i=0;i<taskCategoryListBean.getData().size();i++){
                                    PopListBean popListBean=new PopListBean();
                                    popListBean.setType(false);
                                    popListBean.setEmployeeNo(taskCategoryListBean.getData().get(i).getActionType());
                                    popListBean.setName(SqlLiteUtil.getTcNameByCode(getContext(), taskCategoryListBean.getData().get(i).getActionType())+"  "+taskCategoryListBean.getData().get(i).getActionCount());
                                    taskCategoryList.add(popListBean);
                                }
                                setTaskCategoryDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Only sets checks and never clears them. For example, actionType "A,B" marks every chip whose
     * code is A or B and leaves the other chips as they were.
     */
    private void setTaskCategoryItemState() {
        if (actionType.length()>0){
            String [] str1=actionType.split(",");
            for (int i=0;i<str1.length;i++){
                for (int j=0;j<taskCategoryList.size();j++){
                    if (str1[i].equals(taskCategoryList.get(j).getEmployeeNo())){
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.tel_task_list_record_filter_wsl, null);
        popInitView(popuView);
        popupWindow = new PopupWindow(popuView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int windowHeight = DeviceUtils.checkDeviceHasNavigationBar(getActivity()) ? (getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom) : (getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom);
            popupWindow.setHeight(windowHeight);
            popupWindow.showAsDropDown(llSearch);
        }else{
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached after popInitView has bound these views, because the fields point
        // to the newly inflated popup.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    private void popInitView(View v) {
        tvDismiss=(TextView)v.findViewById(R.id.tv_dismiss);
        btnReset=(Button) v.findViewById(R.id.btn_reset);
        btnOk=(Button) v.findViewById(R.id.btn_ok);
        threadHotStatus=(MyGridView) v.findViewById(R.id.thread_hot_status);
        seriesStatus=(MyGridView) v.findViewById(R.id.series_status);
        completeStatus=(MyGridView) v.findViewById(R.id.complete_status);
        overStatus=(MyGridView) v.findViewById(R.id.over_status);
        clearStatus=(MyGridView) v.findViewById(R.id.clear_status);
        llStartTime=(LinearLayout) v.findViewById(R.id.ll_start_time);
        llEndTime=(LinearLayout)v.findViewById(R.id.ll_end_time);
        tvStartTime=(TextView) v.findViewById(R.id.tv_start_time);
        tvEndTime=(TextView)v.findViewById(R.id.tv_end_time);
        // Placeholder labels appear when no date is set, including right after a reset.
        if (TextUtils.isEmpty(startDate)){
            tvStartTime.setText("开始日期");
        }else{
            tvStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)){
            tvEndTime.setText("结束日期");
        }else{
            tvEndTime.setText(endDate);
        }

        threadHotStatusAdapter=new MultipleChoiceAdapter(getActivity(),threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Hot-status, series and completion chips allow multiple choices: each tap toggles one
        // chip, and the id field is rebuilt with the same trailing-comma rule as the category
        // chips.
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

        seriesStatusAdapter=new MultipleChoiceAdapter(getActivity(),seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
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

        completeStatusAdapter=new MultipleChoiceAdapter(getActivity(),completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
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

        overStatusAdapter=new MultipleChoiceAdapter(getActivity(),overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        // Overdue chips allow only one choice. A tap checks the tapped chip and unchecks the
        // others, so once a chip is chosen overId holds a single code, and only reset can empty it
        // again.
        overStatus.setOnItemClickListener((parent, view, position, id) -> {
            overStatusList.get(position).setType(true);
            for (int i = 0; i < overStatusList.size(); i++) {
                if (position != i) {
                    overStatusList.get(i).setType(false);
                }
            }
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

        clearStatusAdapter=new MultipleChoiceAdapter(getActivity(),clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        // Clear chips use the same single-choice rule as the overdue chips, so clearId holds at
        // most one code.
        clearStatus.setOnItemClickListener((parent, view, position, id) -> {
            clearStatusList.get(position).setType(true);
            for (int i = 0; i < clearStatusList.size(); i++) {
                if (position != i) {
                    clearStatusList.get(i).setType(false);
                }
            }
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
     * Clears the seven filter fields that decide the icon state, restyles the buttons and unchecks
     * all chips. todayOrFuture and actionType are kept. It needs the popup's views and adapters,
     * so it is reached only from the popup's reset button.
     */
    private void setBtnCannotPress(){
        threadHotId="";
        seriesId="";
        completeId="";
        overId="";
        clearId="";
        startDate="";
        endDate="";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean popListBean:threadHotStatusList){
            popListBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean:seriesStatusList){
            popListBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean:completeStatusList){
            popListBean.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean:overStatusList){
            popListBean.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();
        for (PopListBean popListBean:clearStatusList){
            popListBean.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the item click. The list is reloaded from page one on return,
        // whatever the result code.
        if (requestCode == 1) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
        }else if (requestCode==2&&resultCode==-1){
            String previousStartDate=startDate;
            startDate=data.getStringExtra("time");
            if (!TextUtils.isEmpty(endDate)){
                Log.e("时间比较",""+DateUtil.compareDate(startDate,endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate=previousStartDate;
                }else if (DateUtil.compareDate(startDate, endDate) == -1||DateUtil.compareDate(startDate, endDate) == 0){
                    tvStartTime.setText(startDate);
                }
            }else{
                tvStartTime.setText(startDate);
            }
        }else if  (requestCode==3&&resultCode==-1){
            String previousEndDate=endDate;
            endDate=data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)){
                Log.e("时间比较",""+DateUtil.compareDate(startDate,endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate=previousEndDate;
                }else if (DateUtil.compareDate(startDate, endDate) == -1||DateUtil.compareDate(startDate, endDate) == 0){
                    tvEndTime.setText(endDate);
                }
            }else{
                tvEndTime.setText(endDate);
            }
        }
    }
}
