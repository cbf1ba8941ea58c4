/*
 * Drives a bottom-sheet style screen where a salesperson records one follow-up on a customer clue
 * and submits it. onCreate copies the clue's state from intent extras into fields and into the
 * shared params map, then starts requests for intent levels, level intervals, brands and the
 * customer's intent cars. Taps handled in onClick show or hide sections and open picker
 * activities, whose results come back through onActivityResult and are written into params and the
 * two intent-car lists. Saving runs followup, which uploads chosen photos first, then
 * confirmFollowup checks the visible fields in order and posts params to the endpoint matching the
 * selected result button.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdCompetBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.FollowupDataBean;
import com.galnovex.dms.cyx.bean.FollowupModeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.IntentLevelDaysBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;
import com.galnovex.dms.cyx.followup.bean.TestDriveRouteBean;
import com.galnovex.dms.cyx.followup.model.GuestFollowUpModel;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.ui.order.OrderAddPictureDialogActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.utils.ViewClickKt;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClueFlowNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.re_flow_result_layout)
    RelativeLayout reFlowResultLayout;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.ll_flow_result)
    LinearLayout llFlowResult;
    @BindView(R.id.tv_flow_invalid)
    TextView tvFlowInvalid;
    @BindView(R.id.tv_flow_undetermined)
    TextView tvFlowUndetermined;
    @BindView(R.id.tv_flow_continue)
    TextView tvFlowContinue;
    @BindView(R.id.tv_flow_appoint)
    TextView tvFlowAppoint;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.ll_appoint_time_layout)
    LinearLayout llAppointTimeLayout;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_flow_time)
    TextView tvFlowTime;
    @BindView(R.id.ll_flow_time_layout)
    LinearLayout llFlowTimeLayout;
    @BindView(R.id.et_this_plan_remark)
    EditText etThisPlanRemark;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.ll_plan_time_layout)
    LinearLayout llPlanTimeLayout;
    @BindView(R.id.tv_flow_remark)
    TextView tvFlowRemark;
    @BindView(R.id.tv_reason_type)
    TextView tvReasonType;
    @BindView(R.id.et_next_plan_remark)
    EditText etNextPlanRemark;
    @BindView(R.id.ll_next_remark_layout)
    LinearLayout llNextRemarkLayout;
    @BindView(R.id.ll_save_layout)
    LinearLayout llSaveLayout;
    @BindView(R.id.cfna_rv_selPhoto)
    RecyclerView cfnaRvSelPhoto;    //已选择照片列表
    @BindView(R.id.cfna_tv_openAlbum)
    TextView cfna_tv_openAlbum;     //选择图片
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_saveAndEdit)
    TextView tvSaveAndEdit;         //保存并转化建档
    @BindView(R.id.ll_flow_type)
    LinearLayout llFlowType;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_invalid_reason_layout)
    LinearLayout llInvalidReasonLayout;
    @BindView(R.id.tv_invalid_reason)
    TextView tvInvalidReason;
    @BindView(R.id.re_level_layout)
    RelativeLayout reLevelLayout;
    @BindView(R.id.ll_business_opportunity_layout)
    LinearLayout llBusinessOpportunityLayout;
    @BindView(R.id.tv_business_opportunity)
    TextView tvBusinessOpportunity;
    @BindView(R.id.tv_level_h)
    TextView tvLevelH;
    @BindView(R.id.tv_level_a)
    TextView tvLevelA;
    @BindView(R.id.tv_level_b)
    TextView tvLevelB;
    @BindView(R.id.tv_level_c)
    TextView tvLevelC;
    @BindView(R.id.ll_defeat_reason_layout)
    LinearLayout llDefeatReasonLayout;
    @BindView(R.id.ll_defeat_reason_layout_two)
    LinearLayout llDefeatReasonLayoutTwo;
    @BindView(R.id.tv_defeat_reason)
    TextView tvDefeatReason;
    @BindView(R.id.tv_defeat_reason_two)
    TextView tvDefeatReasonTwo;
    @BindView(R.id.tv_defeat_two_title)
    TextView tvDefeatTwoTitle;
    @BindView(R.id.et_defeat_remark)
    TextView etDefeatRemark;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.cfna_tv_followupMode)
    TextView cfnaTvFollowupMode;
    @BindView(R.id.ll_flow_result_next_layout)
    LinearLayout llFlowResultNextLayout;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_speak_next)
    TextView tvSpeakNext;
    @BindView(R.id.cfna_tv_returnVisit)
    TextView cfnaTvReturnVisit;
    @BindView(R.id.cfna_tv_yyType)
    TextView cfna_tv_yyType;
    @BindView(R.id.cfna_tv_sjlx)
    TextView cfna_tv_sjlx;
    @BindView(R.id.tv_defeat_one_title) TextView tv_defeat_one_title;
    @BindView(R.id.cfna_ll_returnVisit_layout)
    LinearLayout cfna_ll_returnVisit_layout;
    @BindView(R.id.cfna_ll_ddcl_layout)
    LinearLayout cfna_ll_ddcl_layout;
    @BindView(R.id.cfna_rl_yyTypeLayout)
    RelativeLayout cfna_rl_yyTypeLayout;
    @BindView(R.id.cfna_rl_lxxzLayout)
    RelativeLayout cfna_rl_lxxzLayout;
    @BindView(R.id.cfna_bottom_line)
    View cfna_bottom_line;
    @BindView(R.id.cfna_tv_bcgjqxTitle)
    TextView cfna_tv_bcgjqxTitle;
    @BindView(R.id.cfna_ll_followPZ)
    LinearLayout cfna_ll_followPZ;//跟进凭证
    @BindView(R.id.cfna_tv_remarkTitle)
    TextView cfnaTvRemarkTitle;//备注标题
    @BindView(R.id.tv_annotation)
    TextView tvAnnotation;//线索卡片备注展示数据
    @BindView(R.id.cfna_sv_scrollView)
    ScrollView cfnaSvScrollView;
    @BindView(com.galnovex.dms.isuzu.R.id.ll_car_type)
    RelativeLayout llCarType;//意向车型
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;//显示已选车型
    @BindView(R.id.cfna_ogv_intentLevel)
    OptionGroupView cfnaOgvIntentLevel;//意向级别
    @BindView(com.galnovex.dms.isuzu.R.id.lv_car) ListViewForScrollView lvCar;   //订单车辆

    /**
     * Cached result of getDefeatReasonType: null until its request succeeds. onActivityResult
     * searches it to turn a picked reason id into a second-level reason type, and skips that step
     * while it is still null.
     */
    private List<DefeatReasonTypeBean> defeatReasonTypeData;
    private String defeatReason;

    /**
     * Days between now and the next follow-up for the current intent level, kept as a decimal
     * string. setFlowTime and initListener pass it to Integer.parseInt, so it must always hold an
     * integer string; "0" is both the default and the fallback written by doGetIntentLevelDays.
     */
    private String intervalDays = "0";
    /**
     * Set in onCreate when isArrived is 70171002 or 70171003. While true, choosing the appoint
     * result or the defeat-labelled result only shows a toast and leaves the result sections
     * hidden.
     */
    private boolean haveAppoint;
    /**
     * Arrival status code from the intent extra; onCreate calls equals on it directly, so the
     * caller must supply this extra.
     */
    private String isArrived;

    /**
     * Level-to-days table from getIntentLevelDays; stays null until that request succeeds, which
     * is why the intent-level listener checks it for null inside its loop condition.
     */
    private List<IntentLevelDaysBean.DataBean> intentLevelDays;
    /**
     * Next-follow-up text most recently written by setFlowTime; handed to getTimerPickerFlow
     * together with intervalDays when the appointment-time row is tapped.
     */
    private String orgFlowTime;
    /**
     * Single request body shared by all five submit methods. It is seeded in onCreate, filled by
     * picker results and by the submit methods themselves, and keeps every key for the life of the
     * activity, so a second save attempt still carries values from the first.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Previous planned follow-up time as an epoch-millisecond string from the extra; onCreate
     * parses it with Long.parseLong only when it is non-empty.
     */
    private String planActionDate;//上次计划跟进时间
    /**
     * invalidReason is the label shown in the invalid-reason row; invalidReasonId is the id sent
     * as resultReason, and confirmFollowup refuses to submit an invalid result while it is empty
     * and that row is visible.
     */
    private String invalidReason;
    private String invalidReasonId;

    /**
     * Id of the picked defeat reason; matched against DefeatReasonTypeBean.getParamType to choose
     * the second-level reason and then stored as resultReason.
     */
    private String defeatReasonId;
    private String customerBusinessId;//客户id
    private String businessClassify;//商机分析
    /**
     * Set to true right before each submit call and set back to false when most submit requests
     * succeed or fail.
     */
    private boolean isFlowButtonIsClick = false;//判断跟进按钮是否可以操作
    /**
     * flowType is the follow-up mode code that also goes into params as actionedWay, and
     * flowResult holds the label of the chosen result; confirmFollowup blocks saving while
     * flowType is empty, or while flowResult is empty and the result section is visible.
     */
    private String actionId, recordVersion, clueType, clueStatus, scene, province, city, area,
            intentLevel, flowType, flowResult, remark, markup, appointTime;
    /**
     * Boxed Boolean read with getBooleanExtra and a false default, so it is never null; when true,
     * confirmFollowup requires a business-analysis value in params.
     */
    private Boolean isInShop;
    /**
     * Second-level reason type set in onActivityResult. The empty default matches no case of the
     * switch in onClick, so tapping the second reason row does nothing until a first-level reason
     * has been mapped.
     */
    private String defeatReasonType = "";
    /**
     * Static key of an intent extra; any non-empty value under this key makes onCreate run the
     * screen in sales return-visit mode.
     */
    public static String fromTag = "fromTag";
    /**
     * Holds the last picker intent started from a field-based click. doContinueClue passes this
     * same field to setResult, so the continue result carries whichever picker intent was opened
     * last, or null if none was.
     */
    private Intent intent;//暂存跳转intent,
    /**
     * Hours returned by getUndeterminFollowUpTime; 0 when the response has no data.
     */
    private int intervalHour = 0;//待定跟进间隔小时数
    /**
     * Epoch milliseconds of the next follow-up, written by setFlowTime, by the pending-time
     * request and by the flow-time row click, and passed to the time-picker helpers.
     */
    private long lastFollowTime = 0L;//下次跟进时间
    /**
     * Intent level currently chosen in the option group. It starts as the clue's intentLevel once
     * the level list loads and is null before that; confirmFollowup rejects 15191005 while the
     * level section is visible.
     */
    private String selIntentLevel;//选择的意向级别
    /**
     * Records which save button started the flow. After a successful continue or appoint submit,
     * true opens EditArchievActivityTel for this customer, while false posts a
     * RefreshCustomerInfoEvent instead.
     */
    private Boolean isSaveAndEdit=false;//是否执行保存并编辑客户信息
    /**
     * Local paths of chosen photos, capped at three by onActivityResult. When the list is not
     * empty, followup uploads them and only then runs confirmFollowup.
     */
    private List<String> picPaths=new ArrayList<>();
    /**
     * Request codes for startActivityForResult: 0x102 is 258 and the others run from 257 to 265,
     * while onClick also uses the plain literals 0, 1, 4, 5 and 9 and the two codes 6 and 7 below.
     * Every value is distinct, and onActivityResult tells results apart only by these numbers, so
     * any new code must avoid all of them.
     */
    private static int REQUEST_CODE_PHOTO = 0X102;  //图片列表选择
    private static int REQUEST_CODE_SJFX = 0x101;  //商机分析
    private static int REQUEST_CODE_HFMD = 0x104;  //回访目的
    private static int REQUEST_CODE_WYX = 0x105;  //无意向原因
    private static int REQUEST_CODE_GJFS = 0x103;  //跟进方式
    private static int REQUEST_CODE_SLYY = 0x106;  //失联原因
    private static int REQUEST_CODE_YYLX = 0x107;  //预约类型
    private static int REQUEST_CODE_SJLX = 0x108;  //试驾路线
    private static int REQUEST_CODE_REMARK = 0x109;  //意向车型说明
    /**
     * Codes for the defeat-car and defeat-dealer pickers. The DEFEAT_CAR branch in
     * onActivityResult does not check resultCode and relies on data being non-null instead.
     */
    private static int DEFEAT_CAR = 6;
    private static int DEFEAT_COMPANY = 7;
    /**
     * Comparing a literal with itself is always true, so defeat holds the first label. The same
     * "wsl" test appears throughout the class and each time takes its first branch. The label is
     * also compared with the undetermined button's text to tell the defeat flow from the pending
     * flow.
     */
    private String defeat= "wsl".equals("wsl")?"下表":"战败";
    /**
     * The ProvinceCityAreaView is constructed inside this wrapper's onCreate with the activity and
     * 1 as arguments, and it is reached through get() in the city and area branch of onClick.
     */
    private final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(ClueFlowNewActivity.this, 1);
        }
    };
    /**
     * Indexes reported by the last province-city selection; they are passed back to show() so the
     * picker reopens at the same place, and the field is null on the first use.
     */
    private int[] provinceCityIndexes;
    /**
     * Empty unless the return-visit extra is set, in which case it holds the title written into
     * tvReasonTitle; doContinueClue compares that title with this field to choose between the
     * return-visit endpoint and the normal continue endpoint.
     */
    private String followTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clue_flow_new_activity);
        ButterKnife.bind(this);
        // Width fills the screen and height is three quarters of nowheight, divided before
        // multiplying: 1920 gives 1920 / 4 = 480, then 480 * 3 = 1440, and 1922 also gives 1440
        // because the remainder is dropped. Together with BOTTOM gravity, the activity sits as a
        // sheet over the lower part of the screen.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // ADJUST_PAN moves the window up when the keyboard opens instead of resizing it, keeping
        // the fixed-height sheet intact while the remark fields are edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // All four result-dependent rows start hidden; each result button in onClick decides which
        // of them to show.
        llInvalidReasonLayout.setVisibility(View.GONE);
        llAppointTimeLayout.setVisibility(View.GONE);
        llFlowTimeLayout.setVisibility(View.GONE);
        llNextRemarkLayout.setVisibility(View.GONE);
        // The extras describe the clue being followed. intentLevel and isArrived are dereferenced
        // further down without a null check, so callers must always send them; the intent* values
        // are stored in fields declared lower in the class.
        planActionDate = getIntent().getStringExtra("planActionDate");
        recordVersion = getIntent().getStringExtra("recordVersion");
        scene = getIntent().getStringExtra("scene");
        clueType = getIntent().getStringExtra("clueType");
        clueStatus = getIntent().getStringExtra("clueStatus");
        intentLevel = getIntent().getStringExtra("intentLevel");
        actionId = getIntent().getStringExtra("actionId");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        intentBrand = getIntent().getStringExtra("intentBrand");
        intentColor = getIntent().getStringExtra("intentColor");
        intentModel = getIntent().getStringExtra("intentModel");
        intentPackage = getIntent().getStringExtra("intentPackage");
        intentSeries = getIntent().getStringExtra("intentSeries");
        isArrived = getIntent().getStringExtra("isArrived");
        businessClassify = getIntent().getStringExtra("businessClassify");
        isInShop = getIntent().getBooleanExtra("isInShop", false);

        remark = getIntent().getStringExtra("remark");
        markup = getIntent().getStringExtra("markup");

        // Seeding params with the clue ids and the customer's current intent fields means a submit
        // carries them even if the user never changes anything; intentLevel is replaced later by
        // whichever level the chosen result requires.
        params.put("actionId", actionId);
        params.put("recordVersion", recordVersion);
        params.put("customerBusinessId", customerBusinessId);
        params.put("intentBrand", intentBrand);
        params.put("intentColor", intentColor);
        params.put("intentModel", intentModel);
        params.put("intentPackage", intentPackage);
        params.put("intentSeries", intentSeries);
        params.put("intentLevel", intentLevel);
        params.put("clueType", clueType);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(fromTag))) {
            // Return-visit mode: the title becomes followTitle, the result section,
            // save-and-convert button and photo controls are hidden, and the order-car list is
            // shown instead.
            followTitle="销售回访";
            tvReasonTitle.setText(followTitle);
            reFlowResultLayout.setVisibility(View.GONE);
            tvSaveAndEdit.setVisibility(View.GONE);
            cfna_ll_followPZ.setVisibility(View.GONE);
            cfna_tv_openAlbum.setVisibility(View.GONE);
            cfna_ll_ddcl_layout.setVisibility(View.VISIBLE);
            // Unchecked cast of a Serializable extra; the list is bound only when the caller
            // actually sent it.
            List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carList = (List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>) getIntent().getSerializableExtra("carList");
            if (carList != null) carListInit(carList);
        }else {
            //wsl适配
            if("wsl".equals("wsl")){
                llPlanTimeLayout.setVisibility(View.GONE);
                cfna_ll_followPZ.setVisibility(View.GONE);
                cfna_tv_openAlbum.setVisibility(View.GONE);
                cfna_bottom_line.setVisibility(View.GONE);
                cfnaTvRemarkTitle.setText("上次跟进记录");
                cfna_tv_bcgjqxTitle.setText("*本次跟进记录");
                tv_defeat_one_title.setText("下表原因");
            }
        }
        // The invalid button and the pending label appear only for a role string containing
        // 10061015 or equal to 10061012 on a clue in status 70001011; every other case keeps the
        // invalid button hidden and gives the second button the defeat label. That label text
        // later decides whether the second button runs the defeat flow or the pending flow.
        if (sp.getString("currentRole", "").contains("10061015") || sp.getString("currentRole", "").equals("10061012")) {
            if (!TextUtils.isEmpty(clueStatus) && clueStatus.equals("70001011")) {
                tvFlowInvalid.setVisibility(View.VISIBLE);
                tvFlowUndetermined.setText("待定");
            } else {
                tvFlowInvalid.setVisibility(View.GONE);
                tvFlowUndetermined.setText(defeat);
            }
        } else {
            tvFlowInvalid.setVisibility(View.GONE);
            tvFlowUndetermined.setText(defeat);
        }
        // For intent level 15191008 the level, return-visit and defeat sections are hidden. This
        // check runs before the emptiness test on the next condition, so a null intentLevel would
        // fail here first.
        if (intentLevel.equals("15191008")) {
            reLevelLayout.setVisibility(View.GONE);
            cfna_ll_returnVisit_layout.setVisibility(View.GONE);
            llDefeatReasonLayout.setVisibility(View.GONE);
        }
        // Level 15191004 shows the return-visit purpose row and hides the level,
        // business-opportunity, result and defeat sections; every other level hides the
        // return-visit row.
        if (!TextUtils.isEmpty(intentLevel) && intentLevel.equals("15191004")) {
            cfna_ll_returnVisit_layout.setVisibility(View.VISIBLE);
            reLevelLayout.setVisibility(View.GONE);
            llBusinessOpportunityLayout.setVisibility(View.GONE);
            reFlowResultLayout.setVisibility(View.GONE);
            llDefeatReasonLayout.setVisibility(View.GONE);
        } else {
            cfna_ll_returnVisit_layout.setVisibility(View.GONE);
        }

        if (isArrived.equals("70171002") || isArrived.equals("70171003")) {
            haveAppoint = true;
        } else {
            haveAppoint = false;
        }
        // planActionDate is epoch milliseconds as text and is shown as yyyy-MM-dd HH:mm; a
        // non-numeric value would make Long.parseLong throw.
        if (!TextUtils.isEmpty(planActionDate)) {
            tvPlanTime.setText(DateUtil.longToDateString(Long.parseLong(planActionDate), "yyyy-MM-dd HH:mm"));
        }
        tvFlowRemark.setText(remark);
        tvAnnotation.setText(markup);
        // Hawk may hold no functionConfig, so the null check lets the voice-input buttons stay
        // visible by default; a speech value of 10041002 hides both of them.
        FunctionConfigBean functionConfigBean = Hawk.get("functionConfig");
        if (functionConfigBean != null) {
            if (functionConfigBean.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeakNext.setVisibility(View.GONE);
            }
        }
        // The adapter must exist before initListener, which registers its item listener, and
        // before getCustomerInfo fills carTypelistBeans, the list it wraps.
        adapter = new CarTypeListAdapter(carTypelistBeans, ClueFlowNewActivity.this);
        // setDefaultLevel runs synchronously; the four calls after it start independent network
        // requests whose responses can arrive in any order, so each handler writes only its own
        // state.
        setDefaultLevel();//商机分析
        doGetIntentLevelDays();
        getIntentLevelData();//意向级别
        initListener();
        getIntentSeries();
        getCustomerInfo();
    }

    /**
     * 意向车型列表点击事件
     */
    private void setCarTypeItemClick() {
        // Rows are addressed by the same position in carTypelistBeans (display) and
        // carIdUpdataBeanList (sent as intentDTOList), so each action below updates both lists at
        // that index.
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // After deleting, the previous row becomes the main intent, or row 0 when the
                    // first row was deleted: deleting position 2 of 4 makes position 1 main. With
                    // an empty list the loop below does not run, so get(mainPosition) is never
                    // reached on an empty list.
                    carTypelistBeans.remove(position);
                    carIdUpdataBeanList.remove(position);
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                    }
                    //删除后将前一项(或第一项)设为主意向
                    int mainPosition = position > 0 ? position - 1 : 0;
                    adapter.setChecked(mainPosition);
                    // Marks the main entry 10041001 and every other entry 10041002; the other
                    // rows' flags are cleared so only one main intent is sent.
                    for (int j = 0; j < carIdUpdataBeanList.size(); j++) {
                        carIdUpdataBeanList.get(mainPosition).setIsMainIntent("10041001");
                        if (j != mainPosition) {
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll) {
                    adapter.setChecked(position);
                    for (int j = 0; j < carIdUpdataBeanList.size(); j++) {
                        carIdUpdataBeanList.get(position).setIsMainIntent("10041001");
                        if (j != position) {
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) {
                    Intent intent = new Intent(ClueFlowNewActivity.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_CODE_REMARK);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) {
                    Intent intent = new Intent(ClueFlowNewActivity.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", "");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_CODE_REMARK);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void getCustomerInfo() {
        // Loads the customer record and hands it to setIntentCarToList; no onError override is
        // given, so failures are left to CommonSubscriber.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getCustomerById(customerBusinessId)
                .compose(new NetworkTransformer<>())
                .subscribe(new CommonSubscriber<CustomerByIdBean>() {
                    @Override
                    public void onNext(@Nullable CustomerByIdBean customerByIdBean) {
                        setIntentCarToList(customerByIdBean);
                    }
                });
    }

    private void getIntentSeries() {
        // Fetches all brands. Only when exactly one brand comes back is it stored in data together
        // with brandIdToNext, which lets the car-type click jump straight to that brand's series
        // picker; otherwise data ends empty and the generic car-type picker is used.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getBrandsallNew()
                .compose(new NetworkTransformer<>())
                .subscribe(new CommonSubscriber<List<BrandsallBean>>() {
                    @Override
                    public void onNext(@NonNull List<BrandsallBean> brands) {

                        loading.close();
                        data.clear();
                        if (brands.size() == 1) {
                            BrandsallBean brandsallBean1 = brands.get(0);
                            brandIdToNext=brands.get(0).getBrandId();
                            data.add(new SingleTextPojo(brandsallBean1.getBrandName(), brandsallBean1));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    /**
     * carTypelistBeans backs the displayed intent-car list and carIdUpdataBeanList carries the
     * same picks as id fields sent as intentDTOList; each new pick is appended to carIdCompetBeans
     * and paramsCompet.
     */
    private List<Map<String, String>> paramsCompet = new ArrayList<>();
    private List<CarIdCompetBean> carIdCompetBeans = new ArrayList<>();
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
    private Map<String, String> intentmap = new HashMap<>();
    private CarTypeListAdapter adapter;
    private List<SingleTextPojo> data = new ArrayList<>();
    private void setIntentCarToList(CustomerByIdBean customerByIdBean) {
        // getIntentDTOList is used without a null check, so the response must carry a list, empty
        // or not; an empty list simply hides the selection list.
        if (customerByIdBean.getIntentDTOList().size() > 0) {
            for (int i = 0; i < customerByIdBean.getIntentDTOList().size(); i++) {
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(customerByIdBean.getIntentDTOList().get(i).getFullName());
                // The deepest filled level decides the key: brand 3 and series 12 alone give "3,12",
                // and with model 40 as well "3,12,40".
                if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentBrand()) && TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentModel())) {
                    carTypelistBean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentModel()) && TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentPackage())) {
                    carTypelistBean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentSeries()
                            + "," + customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentPackage()) && TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentColor())) {
                    carTypelistBean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentSeries()
                            + "," + customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentColor())) {
                    carTypelistBean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentSeries()
                            + "," + customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentPackage() + "," + customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                }
                carTypelistBean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());

                //把重复数据去掉
                replaceRepeteCarType(carTypelistBean, carTypelistBeans);

                // The id-field bean keeps the server's main-intent flag and all five id parts as
                // received, and goes through its own de-duplication.
                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(customerByIdBean.getIntentDTOList().get(i).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(customerByIdBean.getIntentDTOList().get(i).getIntentBrand());
                carIdUpdataBean.setIntentSeries(customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                carIdUpdataBean.setIntentModel(customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                carIdUpdataBean.setIntentPackage(customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                carIdUpdataBean.setIntentColor(customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                carIdUpdataBean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());
                replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
            }
            // The adapter is attached once, after every intent has been added, so the list is
            // drawn with the de-duplicated contents.
            lvCarSelect.setAdapter(adapter);
            CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
            carIdCompetBeans.add(carIdCompetBean);
        }else {
            lvCarSelect.setVisibility(View.GONE);
        }
    }

    private CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carAdapter;
    /**
     * Binds the order cars in return-visit mode: the level row appears only when a failure code
     * exists, and that code is shown as the name SqlLiteUtil returns for it.
     */
    private void carListInit(List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carList) {
        carAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>(ContextHelper.getContext(),carList, R.layout.ji_pan_item_car) {

            @Override public void convert(ViewHolder holder, JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean salesOrderInfoVOSBean, int pos) {
                if (TextUtils.isEmpty(salesOrderInfoVOSBean.getFailureCode())) {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, false);
                } else {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, true);
                    holder.setText(R.id.ji_pan_item_car_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),salesOrderInfoVOSBean.getFailureCode()));
                }
                holder.setVisible(R.id.ji_pan_item_out_stock_time, false);
                holder.setText(R.id.ji_pan_item_car_vin, salesOrderInfoVOSBean.getSalesVin());
                holder.setText(R.id.ji_pan_item_car_name, salesOrderInfoVOSBean.getProductConfig());
            }
        };
        lvCar.setAdapter(carAdapter);
    }

    /**
     * 获取意向级别集合数据
     */
    private void getIntentLevelData() {
        // Loads the intent-level options and preselects the clue's level. selIntentLevel is set
        // only here or from the option listener, so before this response it is null.
        loading.show();

        new GuestFollowUpModel().reqIntentLevel(this).subscribe(new CommonSubscriber<List<IntentLevelBean>>() {
            @Override
            public void onNext(List<IntentLevelBean> data) {
                loading.close();
                if (data != null) {
                    selIntentLevel = intentLevel;
                    cfnaOgvIntentLevel.setData(data, selIntentLevel);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loading.close();
            }
        });
    }

    /**
     * Turns the comma-separated business-analysis codes into names joined with a full-width comma.
     * Two codes X,Y build "nameX，nameY，" and the substring drops the trailing separator; a single
     * code skips the split, and an empty value leaves the row unchanged.
     */
    private void setDefaultLevel() {
        if (!TextUtils.isEmpty(businessClassify)) {
            if (businessClassify.contains(",")) {
                String[] strings = businessClassify.split(",");
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < strings.length; i++) {
                    stringBuffer.append(SqlLiteUtil.getTcNameByCode(this, strings[i]));
                    stringBuffer.append("，");
                }
                tvBusinessOpportunity.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
            } else {
                tvBusinessOpportunity.setText(SqlLiteUtil.getTcNameByCode(this, businessClassify));
            }
        }
    }

    /**
     * 获取意向级别首次跟进间隔时间
     */
    private void doGetIntentLevelDays() {
        // Picks intervalDays for the clue's level from the server table. Every entry is visited: a
        // matching level sets its days, while an entry with an empty level, or an empty
        // intentLevel, writes "0". For [A:3, empty, B:5] with level A the result is "0", because
        // the empty entry comes after the match.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getIntentLevelDays()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelDaysBean>() {
                    @Override
                    public void onNext(IntentLevelDaysBean intentLevelDaysBean) {
                        if (intentLevelDaysBean != null && intentLevelDaysBean.getData() != null) {

                            ClueFlowNewActivity.this.intentLevelDays = intentLevelDaysBean.getData();
                            for (int i = 0; i < ClueFlowNewActivity.this.intentLevelDays.size(); i++) {
                                if (!TextUtils.isEmpty(intentLevelDaysBean.getData().get(i).getIntentLevel()) && !TextUtils.isEmpty(intentLevel)) {
                                    if (intentLevel.equals(intentLevelDaysBean.getData().get(i).getIntentLevel())) {
                                        intervalDays = intentLevelDaysBean.getData().get(i).getIntervalDays();
                                    }
                                } else {
                                    intervalDays = "0";
                                }
                            }

                        } else {
                            intervalDays = "0";
                        }
                    }
                });
    }

    /**
     * Sends the order-car request for a customer and only toggles the loading indicator; the
     * response body is not read.
     */
    private void getOrderCar(String customerBusinessId) {
        loading.show();
        new GuestFollowUpModel().reqOrderCar(customerBusinessId).subscribe(new RxCallback<JsonObject>() {
            @Override
            public void onSuccess(@Nullable JsonObject ignored) {
                loading.close();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loading.close();
            }
        });
    }

    private void initListener() {
        // appointTime is read as a day of the month. With today the 10th, appointTime "15" and
        // intervalDays "3", diffDay is 5, which is at least 3 and above 1, so the flow-time text
        // is cleared; an empty appointTime skips the check.
        if (!TextUtils.isEmpty(appointTime)) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            int appointDay = Integer.parseInt(appointTime);
            int diffDay = appointDay - day;
            if (diffDay >= Integer.parseInt(intervalDays) && diffDay > 1) {
                tvFlowTime.setText("");
            }
        }
        // Choosing a level updates selIntentLevel and params, looks up that level's days and
        // recomputes the next follow-up date. Entries that do not match leave intervalDays as it
        // was, so a level missing from the table keeps the previous interval.
        cfnaOgvIntentLevel.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) data -> {
            selIntentLevel = data.getCode();
            params.put("intentLevel", selIntentLevel);
            for (int i = 0; ClueFlowNewActivity.this.intentLevelDays != null && i < ClueFlowNewActivity.this.intentLevelDays.size(); i++) {
                if (!TextUtils.isEmpty(intentLevelDays.get(i).getIntentLevel())) {
                    if (selIntentLevel.equals(intentLevelDays.get(i).getIntentLevel())) {
                        intervalDays = intentLevelDays.get(i).getIntervalDays();
                    }
                }
            }
            setFlowTime();
        });
        // Both save buttons run the same followup path and differ only in isSaveAndEdit, which
        // decides what happens after a successful continue or appoint submit.
        ViewClickKt.singleClick(tvSave, 1000L, view -> {
            isSaveAndEdit=false;
            followup();
            return null;
        });
        ViewClickKt.singleClick(tvSaveAndEdit,1000L,view -> {
            isSaveAndEdit=true;
            followup();
            return null;
        });
        //意向车型点击事件
        setCarTypeItemClick();
    }

    /**
     * 判断保存是否有凭证,有则先上传
     */
    private void followup(){
        // With photos selected, the upload runs first and its success handler calls
        // confirmFollowup, so images are sent before the form is checked; without photos the form
        // is checked at once.
        if (picPaths.size()>0){
            toUploadPic(picPaths);

        }else {
            confirmFollowup();
        }
    }

    @Override
    @OnClick({com.galnovex.dms.isuzu.R.id.tv_speak, R.id.tv_speak_next, R.id.tv_tel, R.id.tv_msg, R.id.tv_im,
            R.id.tv_visit, R.id.tv_flow_invalid, R.id.tv_flow_undetermined,
            R.id.tv_flow_continue, R.id.tv_flow_appoint, R.id.iv_close, R.id.ll_invalid_reason_layout,
            R.id.ll_appoint_time_layout, R.id.ll_flow_time_layout, R.id.ll_defeat_reason_layout,
            R.id.ll_defeat_reason_layout_two, R.id.ll_business_opportunity_layout, R.id.cfna_tv_followupMode,
            R.id.cfna_tv_returnVisit, R.id.cfna_tv_yyType, R.id.cfna_tv_sjlx, R.id.cfna_tv_openAlbum, com.galnovex.dms.isuzu.R.id.ll_car_type})
    @SensorsDataInstrumented
    public void onClick(View view) {

        // Each case updates views and params for one control; every path ends at the tracking call
        // at the bottom except the early return, which records the click itself first.
        switch (view.getId()) {
            // Follow-up mode buttons: the tapped one becomes the only selected one, its code goes
            // into flowType and params as actionedWay, and the level and result sections are
            // shown.
            case R.id.tv_tel:
                tvTel.setSelected(true);
                tvMsg.setSelected(false);
                tvIm.setSelected(false);
                tvVisit.setSelected(false);
                flowType = "15161001";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_msg:
                tvTel.setSelected(false);
                tvMsg.setSelected(true);
                tvIm.setSelected(false);
                tvVisit.setSelected(false);
                flowType = "15161004";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_im:
                tvTel.setSelected(false);
                tvMsg.setSelected(false);
                tvIm.setSelected(true);
                tvVisit.setSelected(false);
                flowType = "15161009";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_visit:
                tvTel.setSelected(false);
                tvMsg.setSelected(false);
                tvIm.setSelected(false);
                tvVisit.setSelected(true);
                // The visit button adapts to the level: 15191008 shows the result without the
                // level section, 15191004 hides both, and any other level shows both.
                if (intentLevel.equals("15191008")) {
                    reLevelLayout.setVisibility(View.GONE);
                    reFlowResultLayout.setVisibility(View.VISIBLE);
                    llFlowResultNextLayout.setVisibility(View.VISIBLE);

                } else if (intentLevel.equals("15191004")) {
                    reLevelLayout.setVisibility(View.GONE);
                    reFlowResultLayout.setVisibility(View.GONE);
                    llFlowResultNextLayout.setVisibility(View.GONE);
                } else {
                    reLevelLayout.setVisibility(View.VISIBLE);
                    reFlowResultLayout.setVisibility(View.VISIBLE);
                    llFlowResultNextLayout.setVisibility(View.VISIBLE);

                }
                flowType = "15161005";
                params.put("actionedWay", flowType);
                break;


            // Invalid result: only the invalid-reason row is shown, the level and car-type
            // sections are hidden, intentLevel in params goes back to the clue's original level,
            // appointment type and route are cleared, and the reason-type table is fetched for use
            // in onActivityResult.
            case R.id.tv_flow_invalid:
                tvFlowInvalid.setSelected(true);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT_BOLD);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                llInvalidReasonLayout.setVisibility(View.VISIBLE);
                llAppointTimeLayout.setVisibility(View.GONE);
                llDefeatReasonLayout.setVisibility(View.GONE);
                llFlowTimeLayout.setVisibility(View.GONE);
                llNextRemarkLayout.setVisibility(View.GONE);
                flowResult = "无效";
                reLevelLayout.setVisibility(View.GONE);
                llCarType.setVisibility(View.GONE);
                lvCarSelect.setVisibility(View.GONE);
                params.put("intentLevel",intentLevel);
                yyTypeHide();
                getDefeatReasonType();
                break;
            case R.id.tv_flow_undetermined:
                // Clues with level 15191008 cannot take this result; the click is tracked before
                // returning because the common tracking call at the end is skipped.
                if (intentLevel.equals("15191008")) {
                    ToastUtil.s("订单客户不可"+defeat);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(true);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                // The button text, set in onCreate from role and clue status, decides the flow:
                // the defeat label leads to the defeat reason, while the pending label leads to
                // the next-follow-up time.
                String defeat_undetermined = tvFlowUndetermined.getText().toString();
                if (defeat_undetermined.equals(defeat)) {
                    //存在预约,判断客户存在跟进预约阻止跟进
                    if (haveAppoint) {
                        Toast.makeText(this, "存在未完成的预约", Toast.LENGTH_SHORT).show();
                        tvFlowUndetermined.setSelected(false);
                        tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                        llInvalidReasonLayout.setVisibility(View.GONE);
                        llAppointTimeLayout.setVisibility(View.GONE);
                        llDefeatReasonLayout.setVisibility(View.GONE);
                        llFlowTimeLayout.setVisibility(View.GONE);
                        llNextRemarkLayout.setVisibility(View.GONE);
                        reLevelLayout.setVisibility(View.GONE);
                    } else {
                        tvFlowUndetermined.setSelected(true);
                        tvFlowUndetermined.setTypeface(Typeface.DEFAULT_BOLD);
                        llInvalidReasonLayout.setVisibility(View.GONE);
                        llAppointTimeLayout.setVisibility(View.GONE);
                        llDefeatReasonLayout.setVisibility(View.VISIBLE);
                        llFlowTimeLayout.setVisibility(View.GONE);
                        llNextRemarkLayout.setVisibility(View.GONE);
                        // The second defeat-reason row is shown again only if an earlier reason
                        // pick gave it a title.
                        if (!TextUtils.isEmpty(tvDefeatTwoTitle.getText())){
                            llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.GONE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.VISIBLE);
                    llNextRemarkLayout.setVisibility(View.VISIBLE);
                }
                // Pending fetches its own next-follow-up time from the server; the defeat label
                // fetches the reason-type table that onActivityResult needs to map a defeat
                // reason.
                if (defeat_undetermined.equals("待定")) {
                    getUndeterMinFollowUpTime();
                    flowResult = "待定";
                } else if (defeat_undetermined.equals(defeat)){
                    flowResult=defeat;
                    getDefeatReasonType();
                }
                yyTypeHide();
                // Both labels hide the level and car-type sections and send the clue's original
                // level rather than a newly chosen one.
                reLevelLayout.setVisibility(View.GONE);
                llCarType.setVisibility(View.GONE);
                lvCarSelect.setVisibility(View.GONE);
                params.put("intentLevel",intentLevel);
                break;
            // Continue shows the next-time row and car-type list, sends the chosen level, and
            // derives a default next follow-up date from intervalDays through setFlowTime.
            case R.id.tv_flow_continue:
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(true);
                tvFlowContinue.setTypeface(Typeface.DEFAULT_BOLD);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                llInvalidReasonLayout.setVisibility(View.GONE);
                llAppointTimeLayout.setVisibility(View.GONE);
                llDefeatReasonLayout.setVisibility(View.GONE);
                llFlowTimeLayout.setVisibility(View.VISIBLE);
                llNextRemarkLayout.setVisibility(View.VISIBLE);
                flowResult = "继续";
                if (!intentLevel.equals("15191008")) {
                    reLevelLayout.setVisibility(View.VISIBLE);
                }
                llCarType.setVisibility(View.VISIBLE);
                lvCarSelect.setVisibility(View.VISIBLE);
                params.put("intentLevel",selIntentLevel);
                setFlowTime();
                // Always true, so the next-plan remark row stays hidden for continue even though
                // it was just shown above.
                if ("wsl".equals("wsl")){
                    llNextRemarkLayout.setVisibility(View.GONE);
                }
                yyTypeHide();
                llDefeatReasonLayoutTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_flow_appoint:
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);
                // With an open appointment the result rows stay hidden and the appoint button
                // deselected, but flowResult is still set, so validation passes on the result and
                // submission falls through to the continue path in confirmFollowup.
                if (haveAppoint) {
                    tvFlowAppoint.setSelected(false);
                    tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                    Toast.makeText(this, "存在未完成的预约", Toast.LENGTH_SHORT).show();
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.GONE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.GONE);
                    llNextRemarkLayout.setVisibility(View.GONE);
                    reLevelLayout.setVisibility(View.GONE);
                    flowResult = "预约";
                } else {
                    tvFlowAppoint.setSelected(true);
                    tvFlowAppoint.setTypeface(Typeface.DEFAULT_BOLD);
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.VISIBLE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.VISIBLE);
                    llNextRemarkLayout.setVisibility(View.VISIBLE);
                    cfna_rl_yyTypeLayout.setVisibility(View.VISIBLE);
                    flowResult = "预约";
                    if (!intentLevel.equals("15191008")) {
                        reLevelLayout.setVisibility(View.VISIBLE);
                    }
                    llDefeatReasonLayoutTwo.setVisibility(View.GONE);
                }
                // Both appoint paths show the car-type list, send the chosen level and recompute
                // the default next follow-up date.
                llCarType.setVisibility(View.VISIBLE);
                lvCarSelect.setVisibility(View.VISIBLE);
                params.put("intentLevel",selIntentLevel);
                setFlowTime();
                // Always true: the appointment-type row is hidden and its code is fixed to
                // 70691001, so confirmFollowup never asks for a type and the route row stays
                // hidden.
                if ("wsl".equals("wsl")){
                    llNextRemarkLayout.setVisibility(View.GONE);
                    cfna_rl_yyTypeLayout.setVisibility(View.GONE);
                    params.put("appointmentType","70691001");
                }
                break;
            case R.id.iv_close:
                finish();
                break;

            case R.id.ll_invalid_reason_layout:
                // The picker opens only when UIUtils.isFastClick returns false; request code 0
                // brings the chosen invalid reason back to onActivityResult.
                if (!UIUtils.isFastClick()) {
                    intent = new Intent(this, InvalidReasonActivity.class);
                    intent.putExtra("what", "无效");
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.ll_appoint_time_layout:

                // The appointment-time picker receives the flow-time view, intervalDays and
                // orgFlowTime so the next follow-up can be adjusted along with the appointment.
                getTimerPickerFlow(tvAppointTime, tvFlowTime, intervalDays, orgFlowTime);
                pvTimeArrive.show();
                break;
            case R.id.ll_flow_time_layout:
                // The picker's bound depends on the state: with the appointment row visible and
                // filled, the appointment date without its hour becomes lastFollowTime and the
                // bound; with it empty there is no bound; otherwise lastFollowTime and flowResult
                // are passed on.
                if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
                        lastFollowTime = getTimeStringNoHour(tvAppointTime);
                        getTimerPickerwhitIntervalDaysFlow(tvFlowTime, lastFollowTime);
                    } else {
                        getTimerPicker(tvFlowTime);
                    }
                } else {
                    getTimerPickerwhitIntervalDays(tvFlowTime, lastFollowTime, flowResult);

                }
                pvTimeArrive.show();
                break;
            case R.id.ll_defeat_reason_layout:

                // Request code 1 brings the defeat reason back; the extra carries the defeat label
                // so the reason screen lists that kind of reason.
                if (!UIUtils.isFastClick()) {
                    intent = new Intent(this, InvalidReasonActivity.class);
                    intent.putExtra("what", defeat);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_business_opportunity_layout:

                if (!UIUtils.isFastClick()) {
                    // Opens the multi-select business-analysis dialog with dictionary type 7043,
                    // the clue's stored codes as history and any codes already chosen on this
                    // screen as the current selection.
                    List<Dictdata_TCCodeBean> tcCodeList7043 = SqlLiteUtil.getTcCodeListByType(this, "7043");
                    Bundle b = new Bundle();
                    b.putSerializable(ShangJiOptionActivityDialog.optionData, (Serializable) tcCodeList7043);
                    b.putString(ShangJiOptionActivityDialog.historyData, businessClassify);
                    String selectedData = (String) params.get("businessAnally");
                    b.putString(ShangJiOptionActivityDialog.selectedData, selectedData);
                    Intent intent = new Intent(this, ShangJiOptionActivityDialog.class);
                    intent.putExtras(b);
                    startActivityForResult(intent, REQUEST_CODE_SJFX);
                }
                break;
            case R.id.ll_defeat_reason_layout_two:
                if (!UIUtils.isFastClick()) {

                    // defeatReasonType was set in onActivityResult from the first-level reason;
                    // each case opens the picker for that second-level reason, and an unknown or
                    // empty type does nothing.
                    switch (defeatReasonType) {
                        case "modelParam"://战败车型

                            if ("wsl".equals("wsl")) {
                                intent = new Intent(this, WslDefeatCarActivity.class);
                            }else {
                                intent = new Intent(this, DefeatCarActivity.class);
                            }
                            startActivityForResult(intent, DEFEAT_CAR);
                            break;
                        case "dealerParam":

                            intent = new Intent(this, DefeatCompanyActivity.class);
                            startActivityForResult(intent, DEFEAT_COMPANY);
                            break;
                        case "cityParam"://战败城市
                        case "areaParam":
                        case "invalidCityParam"://无效城市
                            // City-type reasons share one province-city picker opened against the
                            // second reason view; its callback stores the indexes for reopening
                            // and writes province, city and area into params under the key names
                            // exactly as spelled.
                            provinceCityAreaView.get()
                                    .showStatus(ProvinceCityAreaView.Type.PC)
                                    .setDataCallBack((indexes, province, city, area) -> {
                                        this.provinceCityIndexes = indexes;
                                        this.province = province;
                                        this.city = city;
                                        this.area = area;

                                        params.put("defeatReasonsParvince", this.province);
                                        params.put("defeatReasonsCity", this.city);
                                        params.put("defeatReasonsArea", this.area);
                                    }).show(tvDefeatReasonTwo, provinceCityIndexes);
                            break;
                        case "noIntentionParam"://无意向原因
                            // Dictionary types 4051 and 4050 feed single-choice lists; the current
                            // choice already in params is passed so it shows as selected.
                            selectTcCode("4051", "无意向原因", (String) params.get("noIntention"), REQUEST_CODE_WYX);
                            break;
                        case "outOfContactParam"://失联原因
                            selectTcCode("4050", "失联原因", (String) params.get("outOfContact"), REQUEST_CODE_SLYY);

                            break;
                    }
                }
                break;
            case R.id.cfna_tv_followupMode://跟进方式
                // Follow-up modes come from the server, not from the local dictionary; the loading
                // indicator is closed on both success and error, and the result arrives under
                // REQUEST_CODE_GJFS.
                if (!UIUtils.isFastClick()) {
                    loading.show();
                    new GuestFollowUpModel().reqVisitingModeInfo(this).subscribe(new RxCallback<FollowupDataBean>() {
                        @Override public void onSuccess(@Nullable FollowupDataBean followupDataBean) {
                            loading.close();
                            Bundle b = new Bundle();
                            // getRecords is cast to a Parcelable ArrayList, so the response must
                            // supply a list of that runtime type.
                            b.putParcelableArrayList(OptionListActivityDialog.optionData, (ArrayList<? extends Parcelable>) followupDataBean.getRecords());
                            b.putString(OptionListActivityDialog.optionTitle,"跟进方式");
                            String selectedData = (String) params.get("actionedWay");
                            b.putString(OptionListActivityDialog.selectedData,selectedData);
                            Intent intent = new Intent(ClueFlowNewActivity.this, OptionListActivityDialog.class);
                            intent.putExtras(b);
                            startActivityForResult(intent, REQUEST_CODE_GJFS);
                        }

                        @Override public void onError(Throwable t) {
                            super.onError(t);
                            loading.close();
                        }
                    });
                }
                break;
            case R.id.cfna_tv_returnVisit: // 回访目的
                // Follow-up purpose uses dictionary type 7046 with multi-select enabled; the
                // chosen names and ids return under REQUEST_CODE_HFMD.
                if (!UIUtils.isFastClick()) {
                    List<Dictdata_TCCodeBean> purposeReturns = SqlLiteUtil.getTcCodeListByType(this, "7046");
                    Bundle b = new Bundle();
                    b.putSerializable(OptionListActivityDialog.optionData, (Serializable) purposeReturns);
                    b.putString(OptionListActivityDialog.optionTitle, "跟进目的");
                    b.putBoolean(OptionListActivityDialog.optionMultiSel, true);
                    intent = new Intent(ClueFlowNewActivity.this, OptionListActivityDialog.class);
                    intent.putExtras(b);
                    startActivityForResult(intent, REQUEST_CODE_HFMD);
                }
                break;
            case R.id.cfna_tv_openAlbum: {//选择照片
                Intent intent = new Intent(this, OrderAddPictureDialogActivity.class);
                // The photo screen is told to allow three images, matching the cap applied to
                // picPaths in onActivityResult.
                intent.putExtra("maxCount",3);
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
                break;
            }
            case R.id.cfna_tv_yyType://预约类型
                // Appointment type uses dictionary type 7069; the chosen code decides in
                // onActivityResult whether the route row must also be filled.
                selectTcCode("7069", "预约类型", (String) params.get("appointmentType"), REQUEST_CODE_YYLX);
                break;
            case R.id.cfna_tv_sjlx://试驾路线
                // Routes are fetched from the server on every tap and opened in the shared option
                // dialog with the current wayId preselected.
                loading.show();
                new GuestFollowUpModel().reqTestDriveRoute().subscribe(new RxCallback<List<TestDriveRouteBean>>() {
                    @Override public void onSuccess(@Nullable List<TestDriveRouteBean> models) {
                        loading.close();
                        Bundle b = new Bundle();
                        b.putParcelableArrayList(OptionListActivityDialog.optionData, (ArrayList<? extends Parcelable>)models);
                        b.putString(OptionListActivityDialog.optionTitle,"路线选择");
                        String selectedData = (String) params.get("wayId");
                        b.putString(OptionListActivityDialog.selectedData,selectedData);
                        Intent intent = new Intent(ClueFlowNewActivity.this, OptionListActivityDialog.class);
                        intent.putExtras(b);
                        startActivityForResult(intent, REQUEST_CODE_SJLX);
                    }
                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        loading.close();
                    }
                });
                break;
            case com.galnovex.dms.isuzu.R.id.ll_car_type:

                KeyboardUtils.hideKeyboard(llCarType);
                // Unlike the other pickers, this branch proceeds when
                // ViewCanClickUtils.isFastClick returns true. Both paths use request code 9, which
                // onActivityResult routes to doActionForActivityResultFromIntentCar.
                if (ViewCanClickUtils.isFastClick()) {
                    // When getIntentSeries found exactly one brand, the series picker opens
                    // directly for it; otherwise the full car-type picker starts from the brand
                    // list.
                    if (data != null && data.size() == 1) {
                        Intent intent = new Intent(ClueFlowNewActivity.this, CarSeriessdictActivity.class);

                        intent.putExtra("brandsall",(BrandsallBean) data.get(0).getPojo());
                        intent.putExtra("brandId",brandIdToNext);
                        intent.putExtra("brandsallJson",GsonUtils.toJson(data.get(0).getPojo()));
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent, 9);

                    } else {
                        intent = new Intent(ClueFlowNewActivity.this, LikeCarTypeActivity.class);
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent, 9);
                    }
                }
                break;
            case com.galnovex.dms.isuzu.R.id.tv_speak:

                // Voice input returns its text with request code 4 for this record's remark and 5
                // for the next-plan remark.
                Intent intentSpeak = new Intent(this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(intentSpeak, 4);
                break;
            case R.id.tv_speak_next:
                Intent intentSpeakNext = new Intent(this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(intentSpeakNext, 5);
                break;

        }
        // Reports the click to Sensors Analytics, which the @SensorsDataInstrumented annotation
        // expects at the end of onClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getDefeatReasonType() {

        // The table is requested only while the cache is null and kept once loaded; there is no
        // error handler, so a failed request leaves it null and the next invalid or defeat click
        // asks again.
        if (defeatReasonTypeData == null) {
            new GuestFollowUpModel().reqDefeatReasonType().subscribe(new RxCallback<List<DefeatReasonTypeBean>>() {
                @Override public void onSuccess(@Nullable List<DefeatReasonTypeBean> defeatReasonTypeBeans) {
                    defeatReasonTypeData = defeatReasonTypeBeans;
                }
            });
        }
    }

    /**
     * 预约类型及路线隐藏
     */
    private void yyTypeHide() {
        // Clearing both the text and the params keys, and hiding the rows, means confirmFollowup
        // skips the type and route checks and no stale appointment type or route is sent.
        cfna_tv_yyType.setText("");
        cfna_tv_sjlx.setText("");
        params.put("appointmentType", "");
        params.put("wayId", "");
        cfna_rl_yyTypeLayout.setVisibility(View.GONE);
        cfna_rl_lxxzLayout.setVisibility(View.GONE);
    }

    /**
     * 打开字典选项弹窗
     * @param type  字典类型
     * @param title 弹窗标题
     */
    private void selectTcCode(String type, String title, String select, int requestCode) {
        // Shared single-choice dictionary picker: loads the codes of one dictionary type, marks
        // the current selection and returns the chosen item under requestCode.
        Bundle b = new Bundle();
        List<Dictdata_TCCodeBean> tcCodeList = SqlLiteUtil.getTcCodeListByType(this, type);
        b.putString(OptionListActivityDialog.selectedData, select);
        b.putSerializable(OptionListActivityDialog.optionData, (Serializable) tcCodeList);
        b.putString(OptionListActivityDialog.optionTitle, title);
        Intent intent = new Intent(ClueFlowNewActivity.this, OptionListActivityDialog.class);
        intent.putExtras(b);
        startActivityForResult(intent, requestCode);
    }

    private void confirmFollowup() {
        // Checks run in a fixed order and only the first failure is shown as a toast; each check
        // depends on row visibility, so what is required follows from the buttons tapped. The
        // level check fails when the clue has no level or 15191005 is chosen.
        if (reLevelLayout.getVisibility() == View.VISIBLE
                && (TextUtils.isEmpty(intentLevel) || TextUtils.equals(selIntentLevel, "15191005"))) {
                Toast.makeText(this, "请选择意向级别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty((String) params.get("businessAnally")) && isInShop) {
            Toast.makeText(this, "已到店客户请选择商机分析", Toast.LENGTH_SHORT).show();
        } else if (carTypelistBeans.size() == 0 && llCarType.getVisibility()==View.VISIBLE){
            Toast.makeText(this, "请选择意向车型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(flowType)) {
            Toast.makeText(this, "请选择跟进方式", Toast.LENGTH_SHORT).show();
        } else if (reFlowResultLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(flowResult)) {
            Toast.makeText(this, "请选择跟进结果", Toast.LENGTH_SHORT).show();
        } else if (cfna_rl_yyTypeLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(cfna_tv_yyType.getText().toString())) {
            Toast.makeText(this, "请选择预约类型", Toast.LENGTH_SHORT).show();
        } else if (cfna_rl_lxxzLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(cfna_tv_sjlx.getText().toString())) {
            Toast.makeText(this, "请选择试驾路线", Toast.LENGTH_SHORT).show();
        } else if (llFlowResultNextLayout.getVisibility() == View.VISIBLE
                && llInvalidReasonLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(invalidReasonId)) {
            Toast.makeText(this, "请选择无效原因", Toast.LENGTH_SHORT).show();
        } else if (llFlowResultNextLayout.getVisibility() == View.VISIBLE
                && llAppointTimeLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
        } else if (llFlowResultNextLayout.getVisibility() == View.VISIBLE
                && llFlowTimeLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(tvFlowTime.getText().toString())) {
            Toast.makeText(this, "请选择下次跟进时间", Toast.LENGTH_SHORT).show();
        } else if (llFlowResultNextLayout.getVisibility() == View.VISIBLE
                && llDefeatReasonLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(tvDefeatReason.getText().toString())) {
            Toast.makeText(this, "请选择"+defeat+"原因", Toast.LENGTH_SHORT).show();
        } else if (llDefeatReasonLayoutTwo.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(tvDefeatReasonTwo.getText().toString())) {
            Toast.makeText(this, "请选择" + tvDefeatTwoTitle.getText().toString(), Toast.LENGTH_SHORT).show();
        } else if (etDefeatRemark.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(etDefeatRemark.getText().toString())) {
            Toast.makeText(this, "请输入战败备注", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etThisPlanRemark.getText().toString())) {
            Toast.makeText(this, "本次跟进记录必填", Toast.LENGTH_SHORT).show();
        } else {
            // The submit endpoint follows the selected result button; the pending and defeat flows
            // share one button and are told apart by its text.
            if (tvFlowInvalid.isSelected()) {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    getInvalidClue();
                }
            } else if (tvFlowUndetermined.isSelected() && tvFlowUndetermined.getText().toString().equals(defeat)) {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    doDefeatClue();
                }
            } else if (tvFlowUndetermined.isSelected() && tvFlowUndetermined.getText().toString().equals("待定")) {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    getUndeterminedClue();
                }
            } else if (tvFlowContinue.isSelected()) {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    doContinueClue();
                }
            } else if (tvFlowAppoint.isSelected()) {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    doAppointClue();
                }
            } else {
                isFlowButtonIsClick = true;
                if (isFlowButtonIsClick) {
                    doContinueClue();
                }
            }
        }

    }

    private void setFlowTime() {
        // Builds the default next follow-up date. The " 23:59" suffix is dropped because the wsl
        // test is true, so the text is only yyyy-MM-dd.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String startDate = " 23:59";
        if ("wsl".equals("wsl")) {
            startDate="";
        }
        Calendar adDate = Calendar.getInstance();
        // adDate is today plus intervalDays: today the 10th with "3" gives the 13th. intervalDays
        // must parse as an integer.
        adDate.add(Calendar.DAY_OF_YEAR, Integer.parseInt(intervalDays));

        // With an appointment chosen the default depends on it; without one the next follow-up is
        // simply adDate.
        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            String strAppointDate = tvAppointTime.getText().toString();
            String strFlowDate = tvFlowTime.getText().toString();
            long timeStringToLong1 = TimeUtils.getStringToDateMonthDay(strAppointDate);
            long timeStringToLong2 = TimeUtils.getStringToDateMonthDay(strFlowDate);

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTimeInMillis(timeStringToLong1);//预约时间
            cal2.setTimeInMillis(timeStringToLong2);//跟进时间
            // getTimeDistance gives adDate minus appointment in days. Appointment on the 20th: 13
            // − 20 = −7, below zero, so the 13th is used. Appointment on the 12th: 13 − 12 = 1, so
            // the next branches apply.
            if (getTimeDistance(cal1.getTime(), adDate.getTime()) < 0) {
                String strCloseDate = dateFormat.format(adDate.getTime()) + startDate;
                tvFlowTime.setText(strCloseDate);
                orgFlowTime = tvFlowTime.getText().toString();
            } else if (getTimeDistance(cal2.getTime(), Calendar.getInstance().getTime()) == 0) {
                return;

            } else {
                // Otherwise the next follow-up moves to the day before the appointment: an
                // appointment on the 12th gives the 11th.
                cal2.setTimeInMillis(cal1.getTimeInMillis() - (1 * 24 * 60 * 60 * 1000));
                String strCloseDate = dateFormat.format(cal2.getTime()) + startDate;
                tvFlowTime.setText(strCloseDate);
                orgFlowTime = tvFlowTime.getText().toString();
            }
            // lastFollowTime is read back from the text just written, so it always matches what
            // the row displays.
            if ("wsl".equals("wsl")) {
                lastFollowTime = getTimeStringNoHour(tvFlowTime);
            }else {
                lastFollowTime = getTimeString(tvFlowTime);
            }

        } else {
            String strCloseDate = dateFormat.format(adDate.getTime()) + startDate;

            tvFlowTime.setText(strCloseDate);
            orgFlowTime = tvFlowTime.getText().toString();
            if ("wsl".equals("wsl")) {
                lastFollowTime = getTimeStringNoHour(tvFlowTime);
            }else {
                lastFollowTime = getTimeString(tvFlowTime);
            }
        }


    }


    /**
     * 客户跟进－－预约
     */
    private void doAppointClue() {
        // Appoint submit: fills the remark and car-intent keys, adds the appointment and next
        // follow-up times when the appointment row is visible (only the next time otherwise), then
        // posts params.
        loading.show();

        params.put("taskName", etNextPlanRemark.getText().toString());//下次计划
        params.put("actionedScene", etThisPlanRemark.getText().toString());//本次跟进
        // The id-field list is sent as intentDTOList; its main-intent flags were set by the
        // car-type clicks or by the pick handler.
        params.put("intentDTOList",carIdUpdataBeanList);

        if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("invitationsDate", getTimeString(tvAppointTime));//A预约时间
            params.put("nextActionedDate", getTimeString(tvFlowTime));//A下次跟进
        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//B跟进时间
        }
        Log.e("yuye传参",params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .appointClue(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        loading.close();
                        // The response must carry a boolean success field; when it is false the
                        // loading indicator closes and the screen stays open.
                        if (response.get("success").getAsBoolean() == true) {
                            isFlowButtonIsClick = false;
                            Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            // Save-and-convert opens the archive editor for this customer; plain
                            // save instead broadcasts a refresh event. Both then finish this
                            // screen.
                            if (isSaveAndEdit) {
                                Intent intent = new Intent(ClueFlowNewActivity.this, EditArchievActivityTel.class);
                                intent.putExtra("customerBusinessId", customerBusinessId);
                                intent.putExtra("clueType", "");
                                intent.putExtra("isFrom", "ClueFlowNewActivity");
                                startActivity(intent);
                            }else {
                                GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                            }
                            finish();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                        Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        isFlowButtonIsClick = false;
                    }
                });
    }

    /**
     * 客户跟进未确定--继续
     */
    private void doContinueClue() {
        // Continue submit. Unlike appoint, the next follow-up time is sent only when the
        // appointment row is hidden, since a visible appointment row sends invitationsDate alone.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());//下次计划
        params.put("actionedScene", etThisPlanRemark.getText().toString());//本次跟进
        params.put("intentDTOList",carIdUpdataBeanList);

        if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("invitationsDate", getTimeString(tvAppointTime));//A预约时间
        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//B跟进时间
        }
        Log.e("jixu传参",params.toString());

        (tvReasonTitle.getText().equals(followTitle)
                ? RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).updateReturnFollowRecord(NetUtil.mapToJsonBody(params))
                : RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).insertContinueActioned(NetUtil.mapToJsonBody(params)))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject response) {
                loading.close();
                if (response.get("success").getAsBoolean() == true) {
                    isFlowButtonIsClick = false;
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, intent);
                    if (isSaveAndEdit) {
                        Intent intent = new Intent(ClueFlowNewActivity.this, EditArchievActivityTel.class);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("clueType", "");
                        intent.putExtra("isFrom", "ClueFlowNewActivity");
                        startActivity(intent);
                    }else {
                        GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                    }


                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                isFlowButtonIsClick = false;
            }
        });

    }

    /**
     * 客户跟进--战败
     */
    private void doDefeatClue() {
        // Defeat submit adds modelRemark from the defeat remark view and, unlike continue and
        // appoint, sends no intentDTOList; on success it always broadcasts a refresh, whichever
        // save button was used.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());//下次计划
        params.put("actionedScene", etThisPlanRemark.getText().toString());//本次跟进
        params.put("modelRemark", etDefeatRemark.getText().toString());

        if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("invitationsDate", getTimeString(tvAppointTime));                //A预约时间
        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));                  //B跟进时间
        }
        Log.e("战败传参",params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .clueDefeat(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        loading.close();
                        if (response.get("success").getAsBoolean() == true) {
                            isFlowButtonIsClick = false;
                            Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                        Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        isFlowButtonIsClick = false;
                    }
                });
    }

    /**
     * 客户跟进--无效
     */
    private void getInvalidClue() {
        // Invalid submit: the invalid click hides the appointment and next-time rows, so normally
        // neither date branch adds a key, though keys set by earlier attempts remain in params.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());//下次计划
        params.put("actionedScene", etThisPlanRemark.getText().toString());//本次跟进
        if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("invitationsDate", getTimeString(tvAppointTime));                //A预约时间
            params.put("nextActionedDate", getTimeString(tvFlowTime));                //A下次跟进
        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));                  //B跟进时间
        }

        Log.e("params", params.toString() + "====" + NetUtil.mapToJsonBody(params).toString());

        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .invalidClue(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        loading.close();
                        if (response.get("success").getAsBoolean() == true) {
                            isFlowButtonIsClick = false;
                            Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                        Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        isFlowButtonIsClick = false;
                    }
                });
    }

    private void getUndeterminedClue() {
        // Pending submit: the next follow-up text is converted by
        // TimeUtils.getStringToDateMonthDay, the parser setFlowTime uses, and sent as
        // nextActionedDate whenever the next-time row is visible.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());//下次计划
        params.put("actionedScene", etThisPlanRemark.getText().toString());//本次跟进
        if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            //跟进时间
            params.put("nextActionedDate", TimeUtils.getStringToDateMonthDay(tvFlowTime.getText().toString()));
        }
        Log.e("params", params.toString() + "====" + NetUtil.mapToJsonBody(params).toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .undeterminedClue(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, ClueFlowNewActivity.this) {
                    @Override
                    public void onNext(JsonObject response) {
                        loading.close();
                        if (response.get("success").getAsBoolean() == true) {
                            Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            //当待定成功以后
                            GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                        Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        isFlowButtonIsClick = false;
                    }
                });
    }

    private void getUndeterMinFollowUpTime() {
        // Asks the server how many hours a pending clue waits for its next follow-up, keyed by the
        // stored user id.
        String userId = SPUtils.getDmsSP(this).getString("user_id", "");
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getUndeterminFollowUpTime(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Missing data means 0 hours, so the next follow-up is now. The
                        // hours-to-milliseconds product is computed in int before it is added to
                        // the long: 24 gives 86,400,000, and it stays exact only up to 596 hours.
                        intervalHour = response.data == null ? 0 : Integer.parseInt(response.data);
                        Calendar calendar = Calendar.getInstance();
                        lastFollowTime = calendar.getTimeInMillis() + intervalHour * 60 * 60 * 1000;

                        String followTime = DateUtil.date2String(new Date(lastFollowTime), "yyyy-MM-dd HH:mm");
                        tvFlowTime.setText(followTime);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Invalid reason: the first reason-type entry whose paramType equals the picked id sets
        // defeatReasonType and returns, showing the city row for areaParam or invalidCityParam.
        // Each non-matching entry before it hides that row, and if nothing matches the row ends
        // hidden while defeatReasonType keeps its old value.
        if (requestCode == 0 && resultCode == RESULT_OK) {// 无效原因

            invalidReasonId=data.getStringExtra("cancelCauseId");
            invalidReason=data.getStringExtra("cancelExplain");
            tvInvalidReason.setText(invalidReason);
            params.put("resultReason", invalidReasonId);
            if (defeatReasonTypeData != null) {
                for (DefeatReasonTypeBean bean : defeatReasonTypeData) {
                    if (invalidReasonId.equals(bean.getParamType())) {
                        defeatReasonType = bean.getParam();
                        if (defeatReasonType.equals("areaParam") || defeatReasonType.equals("invalidCityParam")) {
                            llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                            tvDefeatTwoTitle.setText("无效城市");
                            tvDefeatReasonTwo.setText("");
                        }
                        return;
                    } else {
                        llDefeatReasonLayoutTwo.setVisibility(View.GONE);
                        tvDefeatTwoTitle.setText("");
                        tvDefeatReasonTwo.setText("");
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {// 战败原因
            // Defeat reason: the matching entry sets the type, shows the second row cleared and
            // titles it by type; non-matching entries before it hide the row. The reason id is
            // stored as resultReason even when the table is not yet loaded.
            defeatReasonId=data.getStringExtra("cancelCauseId");
            defeatReason=data.getStringExtra("cancelExplain");
            tvDefeatReason.setText(defeatReason);
            if (defeatReasonTypeData != null) {
                for (DefeatReasonTypeBean bean : defeatReasonTypeData) {
                    if (defeatReasonId.equals(bean.getParamType())) {
                        defeatReasonType = bean.getParam();
                        llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                        tvDefeatReasonTwo.setText("");
                        switch (defeatReasonType) {
                            case "modelParam":
                                tvDefeatTwoTitle.setText("战败车型");
                                break;
                            case "dealerParam":
                                tvDefeatTwoTitle.setText(defeat + "经销商");
                                break;
                            case "cityParam":
                                tvDefeatTwoTitle.setText(defeat + "城市");
                                break;
                            case "noIntentionParam":
                                tvDefeatTwoTitle.setText("无意向原因");
                                break;
                            case "outOfContactParam":
                                tvDefeatTwoTitle.setText("失联原因");
                                break;
                        }
                        break;
                    } else {
                        tvDefeatTwoTitle.setText("");
                        llDefeatReasonLayoutTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtil.s("战败原因数据为 null");
            }
            params.put("resultReason", defeatReasonId);
        } else if (resultCode == RESULT_OK && requestCode == 4) {//计划时用语音输入的结果
            // The voice screen returns its text under the "resultTest" key.
            etThisPlanRemark.setText(data.getStringExtra("resultTest"));

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REMARK) {//意向车型说明
            // The position comes back from the remark dialog; the remark is written to both lists
            // at that index so the shown and sent data agree.
            int position = data.getIntExtra("position", 0);
            carTypelistBeans.get(position).setRemark(data.getStringExtra("remark"));
            carIdUpdataBeanList.get(position).setRemark(data.getStringExtra("remark"));
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == 5) {//备注时用语音输入的结果
            etNextPlanRemark.setText(data.getStringExtra("resultTest"));
        } else if (requestCode == DEFEAT_CAR) {//战败车型
            if (data != null) {
                DefeatModelBean bean = data.getParcelableExtra("resultData");
                tvDefeatReasonTwo.setText(bean.getBrandName() + "-" + bean.getFailSeries());
                params.put("defeatReasonsIdOne", bean.getFailModelId());
                if (144 == bean.getFailModelId()) {
                    etDefeatRemark.setVisibility(View.VISIBLE);
                } else {
                    etDefeatRemark.setVisibility(View.GONE);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == DEFEAT_COMPANY) {//战败经销商
            String dealerName = data.getStringExtra("dealerName");
            String companyId = data.getStringExtra("defeatReasonsIdThree");
            tvDefeatReasonTwo.setText(dealerName);
            params.put("defeatReasonsIdThree", companyId);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) {//商机分析
            // Names are joined with a full-width comma for display and ids with an ASCII comma for
            // params, each without its trailing separator: codes X and Y give "nameX，nameY" and
            // "X,Y". An empty selection leaves the previous value.
            List<Dictdata_TCCodeBean> selResult = (List<Dictdata_TCCodeBean>) data.getExtras().getSerializable(ShangJiOptionActivityDialog.selResult);
            if (selResult != null && selResult.size() > 0) {
                StringBuilder strNames = new StringBuilder();
                StringBuilder strIDs = new StringBuilder();
                for (Dictdata_TCCodeBean tcCodeBean : selResult) {
                    strNames.append(tcCodeBean.getCodeCnDesc()).append("，");
                    strIDs.append(tcCodeBean.getCodeId()).append(",");
                }
                tvBusinessOpportunity.setText(strNames.substring(0, strNames.length() - 1));
                params.put("businessAnally", strIDs.substring(0, strIDs.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HFMD) {//回访目的
            // Follow-up purposes use "/" between names and "," between ids, sent as purposeReturn.
            List<Dictdata_TCCodeBean> selResult = (List<Dictdata_TCCodeBean>) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (selResult != null && selResult.size() > 0) {
                StringBuilder strNames = new StringBuilder();
                StringBuilder strIDs = new StringBuilder();
                for (Dictdata_TCCodeBean tcCodeBean : selResult) {
                    strNames.append(tcCodeBean.getCodeCnDesc()).append("/");
                    strIDs.append(tcCodeBean.getCodeId()).append(",");
                }
                cfnaTvReturnVisit.setText(strNames.substring(0, strNames.length() - 1));
                params.put("purposeReturn", strIDs.substring(0, strIDs.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GJFS) {//跟进方式
            // A server-side follow-up mode replaces flowType, so it also satisfies the follow-up
            // mode check in confirmFollowup.
            FollowupModeBean callbackData = (FollowupModeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (callbackData != null) {
                flowType = callbackData.getBasedataId() + "";
                cfnaTvFollowupMode.setText(callbackData.getBasedataName());
                params.put("actionedWay", flowType);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            // New paths are added only while fewer than three are held. With two held and three
            // picked the list reaches five, is cut to the first three and a toast is shown; with
            // three held nothing is added.
            List<String> extraPaths = (List<String>) data.getSerializableExtra("paths");
            if (picPaths.size()<3){
                picPaths.addAll(extraPaths);
                if (picPaths.size()>3){
                    List<String> indexPath=new ArrayList<>(picPaths);
                    picPaths.clear();
                    picPaths.addAll(indexPath.subList(0,3));
                    ToastUtil.s("最多选择三张图片");
                }
            }else {
                ToastUtil.s("最多选择三张图片");
            }
            // A new adapter is built on every result, and the scroll view is moved to the bottom
            // so the new photos are visible.
            ShowPhotoAdapter showPhotoAdapter = new ShowPhotoAdapter(R.layout.item_selector_photo_layout);
            cfnaRvSelPhoto.setAdapter(showPhotoAdapter);
            showPhotoAdapter.setNewData(picPaths);
            cfnaSvScrollView.fullScroll(View.FOCUS_DOWN);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WYX) {//无意向原因
            Dictdata_TCCodeBean callbackData = (Dictdata_TCCodeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (callbackData != null) {
                String selId = callbackData.getCodeId() + "";
                tvDefeatReasonTwo.setText(callbackData.getCodeCnDesc());
                params.put("noIntention", selId);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SLYY) {//失联原因
            Dictdata_TCCodeBean callbackData = (Dictdata_TCCodeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (callbackData != null) {
                String selId = callbackData.getCodeId() + "";
                tvDefeatReasonTwo.setText(callbackData.getCodeCnDesc());
                params.put("outOfContact", selId);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_YYLX) {//预约类型
            Dictdata_TCCodeBean callbackData = (Dictdata_TCCodeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (callbackData != null) {
                String selId = callbackData.getCodeId() + "";
                cfna_tv_yyType.setText(callbackData.getCodeCnDesc());
                params.put("appointmentType", selId);
                // Types 70691001 and 70691004 need no route and hide its row; any other type shows
                // the route row, which confirmFollowup then requires.
                if (selId.equals("70691001") || selId.equals("70691004")) {
                    cfna_rl_lxxzLayout.setVisibility(View.GONE);
                } else {
                    cfna_rl_lxxzLayout.setVisibility(View.VISIBLE);

                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJLX) {//试驾路线
            if (data!=null){
                OptionEntity callbackData = (OptionEntity) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
                if (callbackData != null) {
                    String selId = callbackData.getCode();
                    cfna_tv_sjlx.setText(callbackData.getName());
                    params.put("wayId", selId);
                }
            }
        }else if (resultCode==RESULT_OK && requestCode==9){
            doActionForActivityResultFromIntentCar(data);
        }
    }
    /**
     * Latest intent-car selection. The intent* strings are seeded from extras in onCreate and
     * replaced by each pick; brandIdToNext is the brand part of every new key, and brandName is
     * empty when a pick returns no brand.
     */
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private SeriessdictBean seriessdictBean;
    private BrandsallBean brandsallBean;
    private String intentPackage;
    private String intentModel;
    private String intentColor;
    private String intentSeries;
    private String intentBrand;
    private int brandIdToNext;
    private String brandName;
    /**
     * Handles a car-type pick: "anyway" names an "any below this level" choice, otherwise "come"
     * names the deepest bean returned. Each path builds a display bean and an id-field bean at
     * that depth, de-duplicates both lists, rebinds the adapter and records the brand and series.
     */
    private void doActionForActivityResultFromIntentCar(Intent data) {

        String anyway = data.getStringExtra("anyway");
        String come = data.getStringExtra("come");
        brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
        if (brandsallBean!=null){
            intentBrand = String.valueOf(brandsallBean.getBrandId());
            brandName = brandsallBean.getBrandName();
            brandIdToNext=brandsallBean.getBrandId();
            intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
        } else brandName="";
        // The series bean is used without a null check, so every pick must return a series.
        intentSeries = String.valueOf(seriessdictBean.getSeriesId());
        intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
        lvCarSelect.setVisibility(View.VISIBLE);
        // "come" is read only when "anyway" is empty, so the picker must send one of the two.
        if (!TextUtils.isEmpty(anyway)){
            // Series level: brand 3 and series 12 give key "3,12".
            if (anyway.equals("车型不限")){
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName());
                carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId());
                carTypelistBean.setRemark("");
                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
                carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                //去重
                replaceRepeteCarType(carTypelistBean,carTypelistBeans);
                replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
                lvCarSelect.setAdapter(adapter);
                CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
                carIdCompetBean.setBrandId(brandIdToNext);
                carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
                carIdCompetBeans.add(carIdCompetBean);

            }else if (anyway.equals("配置不限")){
                //配置基础数据
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModel=String.valueOf(modelsdictBean.getModelId());
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName()+
                        modelsdictBean.getModelName());
                carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId()+","+
                        modelsdictBean.getModelId());
                carTypelistBean.setRemark("");
                //去重
                replaceRepeteCarType(carTypelistBean,carTypelistBeans);
                lvCarSelect.setAdapter(adapter);
                CarIdUpdataBean carIdUpdataBean=new CarIdUpdataBean();
                carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
                carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
                CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
                carIdCompetBean.setBrandId(brandIdToNext);
                carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
                carIdCompetBeans.add(carIdCompetBean);



            }else if (anyway.equals("颜色不限")){
                //配置基础数据
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModel=String.valueOf(modelsdictBean.getModelId());
                intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                //车款
                configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                intentPackage=String.valueOf(configsdictBean.getPackageId());
                intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName()+
                        modelsdictBean.getModelName()+
                        configsdictBean.getConfigName());
                carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId()+","+
                        modelsdictBean.getModelId()+","+configsdictBean.getPackageId());
                carTypelistBean.setRemark("");
                //去重
                replaceRepeteCarType(carTypelistBean,carTypelistBeans);
                lvCarSelect.setAdapter(adapter);
                CarIdUpdataBean carIdUpdataBean=new CarIdUpdataBean();
                carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
                carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
                CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
                carIdCompetBean.setBrandId(brandIdToNext);
                carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
                carIdCompetBeans.add(carIdCompetBean);

            }
        }else if (come.equals("ModelsdictBean")){
            //配置基础数据
            modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
            intentModel=String.valueOf(modelsdictBean.getModelId());
            intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
            CarTypelistBean carTypelistBean = new CarTypelistBean();
            carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName()+
                    modelsdictBean.getModelName());
            carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId()+","+
                    modelsdictBean.getModelId());
            carTypelistBean.setRemark("");
            //去重
            replaceRepeteCarType(carTypelistBean,carTypelistBeans);
            lvCarSelect.setAdapter(adapter);
            CarIdUpdataBean carIdUpdataBean=new CarIdUpdataBean();
            carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
            replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
            CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
            carIdCompetBean.setBrandId(brandIdToNext);
            carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
            carIdCompetBeans.add(carIdCompetBean);



        }else if (come.equals("Carinfo_ConfigsdictBean")){
            //配置基础数据
            modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
            intentModel=String.valueOf(modelsdictBean.getModelId());
            intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
            //车款
            configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
            intentPackage=String.valueOf(configsdictBean.getPackageId());
            intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
            CarTypelistBean carTypelistBean = new CarTypelistBean();
            carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName()+
                    modelsdictBean.getModelName()+
                    configsdictBean.getConfigName());
            carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId()+","+
                    modelsdictBean.getModelId()+","+configsdictBean.getPackageId());
            carTypelistBean.setRemark("");
            //去重
            replaceRepeteCarType(carTypelistBean,carTypelistBeans);
            lvCarSelect.setAdapter(adapter);
            CarIdUpdataBean carIdUpdataBean=new CarIdUpdataBean();
            carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
            replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
            CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
            carIdCompetBean.setBrandId(brandIdToNext);
            carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
            carIdCompetBeans.add(carIdCompetBean);


        }else if (come.equals("ColorsallBean")){
            //配置基础数据
            modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
            intentModel=String.valueOf(modelsdictBean.getModelId());
            intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
            //车款
            configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
            intentPackage=String.valueOf(configsdictBean.getPackageId());
            intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
            //颜色
            colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
            intentColor=String.valueOf(colorsallBean.getColorId());
            CarTypelistBean carTypelistBean = new CarTypelistBean();
            carTypelistBean.setCarName(brandName+seriessdictBean.getSeriesName()+
                    modelsdictBean.getModelName()+
                    configsdictBean.getConfigName()+colorsallBean.getColorName());
            carTypelistBean.setCarId(brandIdToNext+","+seriessdictBean.getSeriesId()+","+
                    modelsdictBean.getModelId()+","+
                    configsdictBean.getPackageId()+","+colorsallBean.getColorId());
            carTypelistBean.setRemark("");
            //去重
            replaceRepeteCarType(carTypelistBean,carTypelistBeans);
            lvCarSelect.setAdapter(adapter);
            CarIdUpdataBean carIdUpdataBean=new CarIdUpdataBean();
            carIdUpdataBean.setIntentBrand(String.valueOf(brandIdToNext));
            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
            carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));
            replaceRepeteCarTypeUpdataBean(carIdUpdataBean,carIdUpdataBeanList);
            CarIdCompetBean carIdCompetBean=new CarIdCompetBean();
            carIdCompetBean.setBrandId(brandIdToNext);
            carIdCompetBean.setSeriesId(((int) seriessdictBean.getSeriesId()));
            carIdCompetBeans.add(carIdCompetBean);
        }
        // After every pick the first entry becomes the main intent and all others lose the flag,
        // overriding a main intent chosen earlier by tapping a row.
        for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
            if (i==0){
                carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
            }else {
                carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
            }

        }
        paramsCompet.add(intentmap);
        Log.e("是否主意向OnAc",paramsCompet.toString()+carIdCompetBeans.toString());
    }

    /**
     * De-duplicates the id-field list against a new bean at the new bean's depth, and ends with
     * that bean in the list.
     */
    private void replaceRepeteCarTypeUpdataBean(CarIdUpdataBean carIdUpdataBean, List<CarIdUpdataBean> carIdUpdataBeans) {
        if (carIdUpdataBeans.size()==0) {
            carIdUpdataBeans.add(carIdUpdataBean);
        } else {
            for (int i = 0; i < carIdUpdataBeans.size(); i++) {
                // Depth is the deepest non-empty field of the new bean; only fields up to that
                // depth are compared, and the new bean's fields at that depth must be non-null.
                if (TextUtils.isEmpty(carIdUpdataBean.getIntentModel())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries())
                    ) {
                        carIdUpdataBeans.remove(carIdUpdataBean);
                    }

                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentModel()) && TextUtils.isEmpty(carIdUpdataBean.getIntentPackage())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel())
                    ) {
                        carIdUpdataBeans.remove(carIdUpdataBean);
                    }

                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentPackage()) && TextUtils.isEmpty(carIdUpdataBean.getIntentColor())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel()) &&
                            carIdUpdataBean.getIntentPackage().equals(carIdUpdataBeans.get(i).getIntentPackage())
                    ) {
                        carIdUpdataBeans.remove(carIdUpdataBean);
                    }
                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentColor())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel()) &&
                            carIdUpdataBean.getIntentPackage().equals(carIdUpdataBeans.get(i).getIntentPackage()) &&
                            carIdUpdataBean.getIntentColor().equals(carIdUpdataBeans.get(i).getIntentColor())
                    ) {
                        carIdUpdataBeans.remove(carIdUpdataBean);
                    }

                }
            }
                // Appended at the end whatever the first pass found.
                carIdUpdataBeans.add(carIdUpdataBean);

        }

        // The second pass compares the new bean with entry i (j only repeats the check) and
        // removes entry i on a match; the last index, holding the new bean, is never an i.
        // Example: [A, B] plus A' gives [A, B, A'], then A is removed, leaving [B, A'].
        for (int i = 0; i < carIdUpdataBeans.size() - 1; i++) {
            for (int j = carIdUpdataBeans.size() - 1; j > i; j--) {
                // Because only the new bean's depth is compared, adding 3,12 also removes an
                // existing 3,12,40 entry, whose brand and series match.
                if (TextUtils.isEmpty(carIdUpdataBean.getIntentModel())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries())
                    ) {
                        carIdUpdataBeans.remove(i);
                    }

                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentModel()) && TextUtils.isEmpty(carIdUpdataBean.getIntentPackage())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel())
                    ) {
                        carIdUpdataBeans.remove(i);
                    }

                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentPackage()) && TextUtils.isEmpty(carIdUpdataBean.getIntentColor())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel()) &&
                            carIdUpdataBean.getIntentPackage().equals(carIdUpdataBeans.get(i).getIntentPackage())
                    ) {
                        carIdUpdataBeans.remove(i);
                    }
                } else if (!TextUtils.isEmpty(carIdUpdataBean.getIntentColor())) {
                    if (carIdUpdataBean.getIntentBrand().equals(carIdUpdataBeans.get(i).getIntentBrand()) &&
                            carIdUpdataBean.getIntentSeries().equals(carIdUpdataBeans.get(i).getIntentSeries()) &&
                            carIdUpdataBean.getIntentModel().equals(carIdUpdataBeans.get(i).getIntentModel()) &&
                            carIdUpdataBean.getIntentPackage().equals(carIdUpdataBeans.get(i).getIntentPackage()) &&
                            carIdUpdataBean.getIntentColor().equals(carIdUpdataBeans.get(i).getIntentColor())
                    ) {
                        carIdUpdataBeans.remove(i);
                    }

                }
            }

        }
    }

    /**
     * De-duplicates the display list by exact carId text, so "3,12" and "3,12,40" count as
     * different entries here.
     */
    private void replaceRepeteCarType(CarTypelistBean carTypelistBean, List<CarTypelistBean> carTypelistBeans) {
        if (carTypelistBeans.size()==0) {
            carTypelistBeans.add(carTypelistBean);
        } else {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBean.getCarId().equals(carTypelistBeans.get(i).getCarId())) {
                    carTypelistBeans.remove(carTypelistBean);
                }
            }
            carTypelistBeans.add(carTypelistBean);
        }

        // An earlier entry whose carId equals a later one is removed and the later one kept: [x,
        // y] plus x' with the same carId gives [x, y, x'], then index 0 goes, leaving [y, x'].
        for (int i = 0; i < carTypelistBeans.size() - 1; i++) {
            for (int j = carTypelistBeans.size() - 1; j > i; j--) {
                if ((carTypelistBeans.get(j).getCarId()).equals((carTypelistBeans.get(i).getCarId()))) {
                    carTypelistBeans.remove(i);
                }
            }

        }
    }

    /**
     * 上传图片
     */
    private void toUploadPic(List<String> picPaths) {
        loading.show();
        if (picPaths != null) {
            List<MultipartBody.Part> list = new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                File file = new File(picPaths.get(i));
                // Each photo becomes a form part named "file" with its file name and a
                // multipart/form-data body; all parts go in one request.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
                list.add(photo);
            }
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                    .uplodesMoreHeadImg(list)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            if (morePicBean.getData() != null && morePicBean.getData().size() > 0) {
                                List<String> urlString = new ArrayList<>();
                                for (MorePicBean.PicBean pic: morePicBean.getData()) {
                                    urlString.add(pic.getUrl());
                                }
                                // The returned URLs are stored as an array in followPicture, and
                                // confirmFollowup is called directly rather than through followup,
                                // so this pass does not upload again.
                                params.put("followPicture", Objects.requireNonNull(urlString.toArray()));
                                confirmFollowup();
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            loading.close();
                            ToastUtil.s("图片上传出错");
                        }
                    });
        }

    }

    /**
     * 返回两个日期的天数
     */
    public static int getTimeDistance(Date d1, Date d2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d2);
        cal1.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal1.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal1.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal1.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        // The millisecond difference is divided by 86,400,000 in long arithmetic and then cast to
        // int.
        return (int) ((cal1.getTime().getTime() - cal.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

}
