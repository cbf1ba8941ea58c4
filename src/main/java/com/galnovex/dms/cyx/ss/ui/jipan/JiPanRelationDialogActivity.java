/*
 * Bottom-sheet activity that records the outcome of one customer follow-up action as pending, lost
 * or successful, posts it to one of three server endpoints, and closes with RESULT_OK when the
 * response's success flag is true. Intent extras seed the action, customer and level. A server
 * call at start maps each intent level to an interval in days, which both fills a default next
 * follow-up date and bounds the date picker. Choices come back through onActivityResult from
 * option pickers and speech input, or through bottom wheel lists, and are held in fields that the
 * submit methods read. LoseCarSubscriber writes the picked vehicles back into package-visible
 * fields of this activity.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.OptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.FollowupDataBean;
import com.galnovex.dms.cyx.bean.FollowupModeBean;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.followup.model.GuestFollowUpModel;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.bean.GetInvalidClueDate;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.widget.FormItemView;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiPanRelationDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Vehicles offered in the loss picker; LoseCarSubscriber clears and refills it on every
     * successful fetch, so it only ever holds the latest response.
     */
    List<LoseCarListBean> list = new ArrayList<>();

    @BindView(R.id.ji_pan_img_delete)
    ImageView jiPanImgDelete;

    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;

    @BindView(R.id.radio_group_follow)
    RadioGroup radioGroupFollow;

    @BindView(R.id.ji_pan_tv_together)
    TextView jiPanTvTogether;

    @BindView(R.id.ji_pan_tv_follow_up)
    TextView jiPanTvFollowUp;

    @BindView(R.id.ji_pan_tv_lose_car)
    TextView jiPanTvLoseCar;

    @BindView(R.id.ji_pan_tv_lose_reason)
    TextView jiPanTvLoseReason;

    @BindView(R.id.ji_pan_et_this_remark)
    EditText jiPanEtThisRemark;

    @BindView(R.id.ji_pan_tv_next_plan_date)
    TextView jiPanTvNextPlanDate;

    @BindView(R.id.ji_pan_tv_plan_date)
    TextView jiPanTvPlanDate;

    @BindView(R.id.tv_speak_next)
    TextView tvSpeakNext;

    @BindView(R.id.ji_pan_et_next_remark)
    EditText jiPanEtNextRemark;

    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    @BindView(com.galnovex.dms.isuzu.R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.ll_follow_line)
    View llFollowLine;

    @BindView(R.id.ll_follow_up)
    LinearLayout llFollowUp;

    @BindView(R.id.ll_lose_car)
    LinearLayout llLoseCar;

    @BindView(R.id.ll_lose_reason)
    LinearLayout llLoseReason;

    @BindView(R.id.ll_next_plan_date)
    LinearLayout llNextPlanDate;

    @BindView(R.id.ll_together)
    LinearLayout llTogether;

    @BindView(R.id.ll_container)
    ScrollView llContainer;


    @BindView(R.id.ji_pan_tv_remark)
    TextView jiPanTvRemark;

    @BindView(R.id.ll_lose_reason_line)
    View llLoseReasonLine;

    @BindView(R.id.ll_ji_pan_this_remark)
    LinearLayout llJiPanThisRemark;

    @BindView(R.id.ll_ji_pan_lose_car)
    LinearLayout llJiPanLoseCar;

    @BindView(R.id.ll_ji_pan_lose_reason)
    LinearLayout llJiPanLoseReason;

    @BindView(R.id.ll_ji_pan_next_plan_date)
    LinearLayout llJiPanNextPlanDate;

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    @BindView(R.id.radio_button_follow_one)
    RadioButton radioButtonFollowOne;
    @BindView(R.id.radio_button_follow_two)
    RadioButton radioButtonFollowTwo;
    @BindView(R.id.radio_button_follow_three)
    RadioButton radioButtonFollowThree;
    /**
     * Request codes: 257 returns the purpose multi-select (title 维系目的) and 258 the customer level,
     * while the literals 1 and 2 return speech text and 3 the follow-up mode, so all five must
     * stay distinct.
     */
    private static int REQUEST_CODE_SJFX = 257;
    /**
     * Comma-joined codeIds of the chosen purposes, sent as purposeReturn; replaced as a whole on
     * each non-empty pick.
     */
    private String togetherId;
    /**
     * basedataId of the chosen follow-up mode as text, sent as actionedWay; it is set together
     * with the follow-up label that the confirm checks test.
     */
    private String ctFollowUpCode;
    /**
     * codeId of the chosen loss reason, sent only by loseFollowUp as resultReason.
     */
    private String ctLoseReasonCode;
    private String ctFollowUpName;
    private String ctLoseReasonName;
    @BindView(R.id.ll_ji_pan_next_remark)
    LinearLayout llJiPanNextRemark;
    private String potentialCustomersId;
    private String customerBusinessId;
    private String planActionDate;
    private String actionedScene;
    private String actionId;
    private String remark;
    /**
     * Status code for the checked radio button, written only by the radio listener; it stays null
     * until a button is checked, and confirm submits nothing in that state.
     */
    private String actionStatus;
    private int isLoss;
    private String nextPlanDate;
    @BindView(R.id.jpwx_fiv_clientLevel)
    FormItemView jpwx_fiv_clientLevel;
    private String level;
    private static int REQUEST_CODE_KHJB = 258;
    /**
     * Intent level code mapped to an interval in days, filled from queryInvalidClues; it stays
     * empty until that request succeeds, so early taps on the date row do nothing.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Interval for the current level, or null when the map has no entry; wherever it is used it
     * must parse with Integer.parseInt.
     */
    private String intervalDays;
    /**
     * Package-visible so LoseCarSubscriber can close it when the vehicle request ends.
     */
    DialogCenterLoading mLoading;
    /**
     * Rebuilt by getTimerPicker; the date-row tap always builds it before calling show().
     */
    private TimePickerView pvTime;
    /**
     * Timestamp string for the next follow-up, sent as nextActionedDate; both setTimer and the
     * picker write it, so whichever ran last wins.
     */
    private String nextPlanDateC;
    /**
     * Order id of the picked loss vehicles, set by LoseCarSubscriber; pending and success
     * submissions send it too, null unless a vehicle was picked earlier.
     */
    String basalOrderId;
    // the picked vehicles' VINs, comma-joined (the label shows only the first and the count)
    String loseVin = "";

    /**
     * The layout must be set and bound before initView and initListener, because both touch bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_pan_relation_dialog);
        ButterKnife.bind(this);

        mLoading = new DialogCenterLoading(this);
        // Full width and three quarters of nowheight, pinned to the bottom, so the activity shows
        // as a bottom sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight*3/4);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        initView();
        initListener();
    }

    /**
     * Reads the intent extras and starts the interval lookup; level is read before
     * getNextActionDate so the response handler can resolve intervalDays for it, while the other
     * extras are only needed at submit time.
     */
    private void initView() {
        mLoading = new DialogCenterLoading(this);
        actionId = getIntent().getStringExtra("actionId");
        level = getIntent().getStringExtra("level");
        getNextActionDate();

        remark = getIntent().getStringExtra("remark");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        planActionDate = getIntent().getStringExtra("planActionDate");
        actionedScene = getIntent().getStringExtra("actionedScene");//本次跟进建议
        jiPanTvRemark.setText(remark);
        // The level row shows the dictionary name looked up by code; an absent level leaves it
        // blank until the customer-level picker returns.
        if (!TextUtils.isEmpty(level)){
            String tcNameByCode = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), level);
            jpwx_fiv_clientLevel.setContentText(tcNameByCode);
        }

        if (!TextUtils.isEmpty(planActionDate)){
            // The extra must be a long value in text form, since Long.valueOf throws on anything
            // else; it is formatted to yyyy-MM-dd only for display.
            String yyyy_mm_dd = DateUtil.longToDateString(Long.valueOf(planActionDate), "yyyy-MM-dd");
            jiPanTvPlanDate.setText(yyyy_mm_dd);
        }

        tvConfirm.setSelected(true);
        // Each check change shows only the rows its outcome needs and records the matching status
        // code: pending hides every optional row, lost shows vehicle and reason, and success shows
        // only the next date.
        radioGroupFollow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioButtonFollowOne.isChecked()){//待定1

                    llLoseReason.setVisibility(View.GONE);
                    llLoseReasonLine.setVisibility(View.GONE);
                    llNextPlanDate.setVisibility(View.GONE);
                    llJiPanNextRemark.setVisibility(View.GONE);
                    llLoseCar.setVisibility(View.GONE);

                    actionStatus = "70521001";
                }else if (radioButtonFollowTwo.isChecked()){//流失 2

                    llLoseReasonLine.setVisibility(View.VISIBLE);
                    llLoseReason.setVisibility(View.VISIBLE);
                    llNextPlanDate.setVisibility(View.GONE);
                    llJiPanNextRemark.setVisibility(View.GONE);
                    llLoseCar.setVisibility(View.VISIBLE);
                    actionStatus = "70521002";
                }else if (radioButtonFollowThree.isChecked()){//成功 3

                    llLoseReason.setVisibility(View.GONE);
                    llLoseReasonLine.setVisibility(View.GONE);
                    llNextPlanDate.setVisibility(View.VISIBLE);
                    llJiPanNextRemark.setVisibility(View.GONE);
                    llLoseCar.setVisibility(View.GONE);
                    actionStatus = "70521003";
                }
                // Making the divider focusable and giving it focus takes focus away from the
                // remark EditTexts.
                llFollowLine.setFocusable(true);
                llFollowLine.setFocusableInTouchMode(true);
                llFollowLine.requestFocus();
                // Refreshes the default next date on every switch, which overwrites a date picked
                // earlier from the wheel.
                setTimer(intervalDays);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

    }



    /**
     * Fills the next-date label and nextPlanDateC from an interval in days, e.g. "7" gives the
     * date DateUtils.getAfterTime returns for 7 plus its timestamp. Empty or null input leaves
     * both unchanged, and a non-numeric string throws NumberFormatException. On ParseException the
     * label still updates while nextPlanDateC keeps its earlier value.
     */
    private void setTimer(String integer) {
        if (!TextUtils.isEmpty(integer)){
            String afterTime = DateUtils.getAfterTime(Integer.parseInt(integer));
            try {
                nextPlanDateC = DateUtil.dateToStamp1(afterTime);//下次计划时间戳
            } catch (ParseException e) {
                e.printStackTrace();
            }
            jiPanTvNextPlanDate.setText(afterTime);
        }

    }

    /**
     * Routes every tappable row to onClick. The speech buttons still get listeners when the stored
     * functionConfig hides them, but views set to GONE take no taps.
     */
    private void initListener() {
        jiPanImgDelete.setOnClickListener(this);
        llTogether.setOnClickListener(this);
        llFollowUp.setOnClickListener(this);
        llJiPanLoseCar.setOnClickListener(this);
        llJiPanLoseReason.setOnClickListener(this);
        llJiPanNextPlanDate.setOnClickListener(this);
        FunctionConfigBean configBean = Hawk.get("functionConfig");
        if (configBean != null && configBean.getSpeech() == 10041002) {//无语音功能
            tvSpeak.setVisibility(View.GONE);
            tvSpeakNext.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
        tvSpeakNext.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        jpwx_fiv_clientLevel.setOnClickListener(this);

    }


    /**
     * 设置dialog显示动画
     */
    private void initAnim() {
        // 获取dialog动画
        TypedArray typedArray1 = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // The theme's windowAnimationStyle resource id is read first, then the close-enter and
        // close-exit animations are read from that style for finish(). Either id is 0 when the
        // attribute is missing, which overridePendingTransition treats as no animation.
        int dialogAnimRsc = typedArray1.getResourceId(0, 0);
        typedArray1.recycle();

        TypedArray typedArray2 = getTheme().obtainStyledAttributes(dialogAnimRsc, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray2.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray2.getResourceId(1, 0);
        typedArray2.recycle();

        // 设置Dialog在底部显示
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //这里需要调用，才能让宽度填充屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * Applies the stored close animations after super.finish, so every exit path uses them,
     * including the submit callbacks.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Validation failures also break out of the switch, so the click is tracked even when
        // nothing is submitted.
        switch (v.getId()) {
            case R.id.ji_pan_img_delete://返回

                finish();
                break;
            case R.id.jpwx_fiv_clientLevel://客户级别

                // The type 7049 dictionary list is offered with the current level preselected, and
                // the pick returns under REQUEST_CODE_KHJB.
                List<Dictdata_TCCodeBean> kehufenleis = SqlLiteUtil.getTcCodeListByType(this, "7049");
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable(OptionListActivityDialog.optionData, (Serializable) kehufenleis);
                bundle5.putString(OptionListActivityDialog.optionTitle, "客户级别");
                bundle5.putString(OptionListActivityDialog.selectedData, level);
                Intent intent3 = new Intent(JiPanRelationDialogActivity.this, OptionListActivityDialog.class);
                intent3.putExtras(bundle5);
                startActivityForResult(intent3, REQUEST_CODE_KHJB);
                break;
            case R.id.ll_together://维系目的

                // Multi-select with no preselection; a new pick replaces the earlier purposes
                // instead of adding to them.
                List<Dictdata_TCCodeBean> dictVitainedTypees = SqlLiteUtil.getTcCodeListByType(this, "7054");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable(OptionListActivityDialog.optionData, (Serializable) dictVitainedTypees);
                bundle1.putString(OptionListActivityDialog.optionTitle, "维系目的");
                bundle1.putBoolean(OptionListActivityDialog.optionMultiSel, true);
                Intent intent = new Intent(JiPanRelationDialogActivity.this, OptionListActivityDialog.class);
                intent.putExtras(bundle1);
                startActivityForResult(intent, REQUEST_CODE_SJFX);

                break;

            case R.id.ll_follow_up://跟进方式


                // Follow-up modes are fetched on each tap, and the picker opens only in onSuccess.
                // That handler closes the inherited loading dialog rather than mLoading,
                // preselects actionedWay from the inherited params map, and returns under request
                // code 3.
                GuestFollowUpModel model = new GuestFollowUpModel();
                model.reqVisitingModeInfo(this)
                        .subscribe(new RxCallback<FollowupDataBean>() {



                            @Override
                            public void onSuccess(@Nullable FollowupDataBean result) {
                                loading.close();
                                Bundle bundle = new Bundle();
                                // getRecords must return a Parcelable ArrayList for this cast to
                                // succeed; any other List type throws ClassCastException.
                                bundle.putParcelableArrayList(OptionListActivityDialog.optionData, (ArrayList<? extends Parcelable>) result.getRecords());
                                bundle.putString(OptionListActivityDialog.optionTitle, "跟进方式");
                                String actionedWay = (String) params.get("actionedWay");
                                bundle.putString(OptionListActivityDialog.selectedData, actionedWay);
                                Intent intent = new Intent(JiPanRelationDialogActivity.this, OptionListActivityDialog.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3);
                            }


                        });
                break;
            case R.id.ll_ji_pan_lose_car://选择车辆

                // Fetches vehicles for potentialCustomersId; LoseCarSubscriber shows the list and
                // writes the pick back.
                getLoseCarList();

                break;
            case R.id.ll_ji_pan_lose_reason://流失原因

                // The wheel shows descriptions, and stringMap maps each one back to its codeId.
                // Two entries with the same description share one key, so both resolve to the
                // later codeId.
                List<Dictdata_TCCodeBean> ctDocumentTypes = SqlLiteUtil.getTcCodeListByType(this, "7055");
                final ArrayList<String> consumables = new ArrayList<String>();
                final Map<String, String> stringMap = new HashMap<>();

                for (int i = 0; i <ctDocumentTypes.size() ; i++) {
                    consumables.add(ctDocumentTypes.get(i).getCodeCnDesc());
                    stringMap.put(ctDocumentTypes.get(i).getCodeCnDesc(), ctDocumentTypes.get(i).getCodeId());
                }

                BottomUIUtils.alertBottomWheelOption(this, "流失原因", consumables, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        ctLoseReasonName = consumables.get(postion);
                        ctLoseReasonCode = stringMap.get(consumables.get(postion));
                        Log.e("ctDocumentCode", ctLoseReasonCode);
                        jiPanTvLoseReason.setText(ctLoseReasonName);
                    }
                });
                break;
            case R.id.ll_ji_pan_next_plan_date://下次计划时间


                // The picker opens only when level is set and the map holds an interval for it;
                // otherwise the tap does nothing. It is rebuilt on each tap so its end bound
                // follows the current interval.
                if (!TextUtils.isEmpty(level)){
                    intervalDays = map.get(level);
                    if (!TextUtils.isEmpty(intervalDays)) {
                        Log.e("==intervalDays", intervalDays);
                        getTimerPicker(intervalDays);
                        pvTime.show();
                    }
                }

                break;

            case com.galnovex.dms.isuzu.R.id.tv_speak://语音识别

                // Request code 1 returns text for this-time remark, and code 2 in the next case
                // returns text for the next remark.
                Intent intent2 = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent2, 1);

                break;
            case R.id.tv_speak_next://语音识别
                Intent intent4 = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent4, 2);

                break;
            case com.galnovex.dms.isuzu.R.id.tv_confirm:
                // Validation reads the labels, not the code fields, so each label and its code
                // must always be set together. With no radio button checked, no branch runs and
                // nothing is sent.
                if (radioButtonFollowOne.isChecked()){//待定

                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }

                    waitFollowUp();
                }else if (radioButtonFollowTwo.isChecked()){//流失

                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    // The vehicle label is written only when the picker returned both VINs and an
                    // order id, so a set label also implies basalOrderId and loseVin are set.
                    if (TextUtils.isEmpty(jiPanTvLoseCar.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择失效车辆");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvLoseReason.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择流失原因");
                        break;
                    }


                   loseFollowUp();


                }else if (radioButtonFollowThree.isChecked()){//成功

                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    // This label is pre-filled by setTimer when the level has an interval, so
                    // success often passes without opening the picker.
                    if (TextUtils.isEmpty(jiPanTvNextPlanDate.getText().toString())){
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择下次跟进时间");
                        break;
                    }

                    successFollowUp();

                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads every level's interval into map, but only from a response with data and success true;
     * a level listed twice keeps its last interval. If level is already known, intervalDays is
     * resolved here, yet no default date appears until setTimer runs from a radio change or a
     * level pick.
     */
    private void getNextActionDate() {
        mLoading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .queryInvalidClues()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetInvalidClueDate>() {
                    @Override
                    public void onNext(GetInvalidClueDate getInvalidClueDate) {
                        mLoading.close();

                        if (getInvalidClueDate.getData() != null && getInvalidClueDate.isSuccess()) {
                            for (int i = 0; i < getInvalidClueDate.getData().size(); i++) {

                                map.put(getInvalidClueDate.getData().get(i).getIntentLevel(), getInvalidClueDate.getData().get(i).getIntervalDays() );
                            }
                            if (!TextUtils.isEmpty(level)){
                                intervalDays = map.get(level);
                                Log.e("==intervalDays", String.valueOf(intervalDays));

                            }
                        }
                    }

                    // On failure the spinner closes and the message is toasted; map stays empty,
                    // so the date row and the default date stay inactive.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });
    }

    /**
     * Shows mLoading here; LoseCarSubscriber closes it on both success and error.
     */
    private void getLoseCarList() {
        mLoading.show();
        RetrofitUtils.getInstance(JiPanRelationDialogActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getLoseCarData(potentialCustomersId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new LoseCarSubscriber(JiPanRelationDialogActivity.this));
    }

    /**
     * Posts the success result with the next follow-up timestamp. The local map shadows the
     * level-to-interval field, which stays untouched. When success is true the activity returns
     * RESULT_OK and closes; when false it only closes the spinner and stays open without a
     * message.
     */
    private void successFollowUp() {
        mLoading.show();
        Map<String, Object> map = new HashMap<>();

        map.put("actionId", actionId);
        map.put("actionStatus", actionStatus);
        map.put("actionType", "70211007");
        map.put("actionedScene", jiPanEtThisRemark.getText().toString());//本次跟进建议
        map.put("actionedWay", ctFollowUpCode);
        map.put("basalOrderId", basalOrderId);
        map.put("customerBusinessId", customerBusinessId);
        map.put("level", level);
        map.put("potentialCustomersId", potentialCustomersId);
        map.put("purposeReturn", togetherId);
        map.put("nextActionedDate", nextPlanDateC);
        Log.e("=入参成功", map.toString());

        RetrofitUtils.getInstance(JiPanRelationDialogActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .jiPanSuccess(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonElement) {
                        mLoading.close();
                        if (jsonElement.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });
    }

    /**
     * Posts the loss result, adding to the shared fields the comma-joined VINs, the reason code,
     * the next remark, the next timestamp and a fixed isLoss value; success and failure handling
     * match successFollowUp.
     */
    private void loseFollowUp() {
        Map<String, Object> params = new HashMap<>();
        isLoss = 10041001;//是

        params.put("vin", loseVin);

        params.put("actionId", actionId);
        params.put("actionStatus", actionStatus);
        params.put("actionType", "70211007");
        params.put("actionedScene", jiPanEtThisRemark.getText().toString());//本次跟进建议

        params.put("actionedWay", ctFollowUpCode);
        params.put("basalOrderId", basalOrderId);
        params.put("customerBusinessId", customerBusinessId);
        params.put("level", level);
        params.put("potentialCustomersId", potentialCustomersId);
        params.put("purposeReturn", togetherId);
        params.put("resultReason", ctLoseReasonCode);//流失原因

        params.put("scene", jiPanEtNextRemark.getText().toString());//下次跟进建议
        params.put("nextActionedDate", nextPlanDateC);//下次计划时间戳
        params.put("isLoss", isLoss);
        Log.e("=入参流失", params.toString());
        mLoading.show();

        RetrofitUtils.getInstance(JiPanRelationDialogActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .jiPanLose(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonElement) {
                        mLoading.close();
                        if (jsonElement.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });

    }

    /**
     * Posts only the shared fields: vehicle, reason, next remark and next date are not sent, even
     * if earlier mode switches filled them.
     */
    private void waitFollowUp() {
        Map<String, Object> params = new HashMap<>();


        params.put("actionId", actionId);
        params.put("actionStatus", actionStatus);
        params.put("actionType", "70211007");//跟进参数
        params.put("actionedScene", jiPanEtThisRemark.getText().toString());//本次跟进建议

        params.put("actionedWay", ctFollowUpCode);
        params.put("basalOrderId", basalOrderId);
        params.put("customerBusinessId", customerBusinessId);
        params.put("level", level);
        params.put("potentialCustomersId", potentialCustomersId);
        params.put("purposeReturn", togetherId);

        Log.e("=入参待定", params.toString());
        mLoading.show();
        RetrofitUtils.getInstance(JiPanRelationDialogActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .jiPanWait(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonElement) {
                        mLoading.close();
                        if (jsonElement.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });

    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            jiPanEtThisRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            jiPanEtNextRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) {
            Bundle bundleData = data.getExtras();
            List<Dictdata_TCCodeBean> selResults = (List<Dictdata_TCCodeBean>) bundleData.getSerializable(OptionListActivityDialog.selResult);
            if (selResults != null && selResults.size() > 0) {
                StringBuilder selResult = new StringBuilder();
                StringBuilder selIds = new StringBuilder();
                // E.g. picks A (id 11) and B (id 12) build "A，B，" and "11,12,". Both separators
                // are one char, so cutting length - 1 gives "A，B" and "11,12".
                for (Dictdata_TCCodeBean str : selResults) {
                    selResult.append(str.getCodeCnDesc()).append("，");
                    selIds.append(str.getCodeId()).append(",");
                }
                jiPanTvTogether.setText(selResult.substring(0, selResult.length() - 1));
                togetherId = selIds.substring(0, selIds.length() - 1);
                // The joined ids are also stored under businessAnally in the inherited params map.
                params.put("businessAnally",selIds.substring(0, selIds.length() - 1));

            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            Bundle bundleData = data.getExtras();
            FollowupModeBean document = (FollowupModeBean) bundleData.getSerializable(OptionListActivityDialog.selResult);
            if (document != null) {
                ctFollowUpName = document.getBasedataName();
                // basedataId is kept as text because it is sent as actionedWay.
                ctFollowUpCode = String.valueOf(document.getBasedataId());
                Log.e("ctDocumentCode", ctFollowUpCode);
                jiPanTvFollowUp.setText(ctFollowUpName);
            }

        }else if (requestCode == REQUEST_CODE_KHJB && resultCode == RESULT_OK) {
            // A new level looks up its interval, rebuilds the picker range when one exists, and
            // resets the default next date. A level without an interval leaves the previous next
            // date and picker in place.
            OptionEntity optionEntity = (OptionEntity) data.getSerializableExtra(OptionListActivityDialog.selResult);
            level = optionEntity.getCode();
            jpwx_fiv_clientLevel.setContentText(optionEntity.getName());

            intervalDays = map.get(level);
            if (!TextUtils.isEmpty(intervalDays)) {
                getTimerPicker(intervalDays);
            }
            setTimer(intervalDays);
        }
    }

    /**
     * Builds the year-month-day wheel preselected to now, with the end bound's year, month and day
     * taken from DateUtils for intervalDays; each call re-parses the same string. Only built here,
     * the picker is shown by the caller.
     */
    private void getTimerPicker(String intervalDays) {
        Log.e("==y", DateUtils.getAfterDateYear(DateUtils.getAfterTime(Integer.parseInt(intervalDays))) +"");
        Log.e("==yue", DateUtils.getAfterDateMonth(DateUtils.getAfterTime(Integer.parseInt(intervalDays))) +"");
        Log.e("==r", DateUtils.getAfterDateDay(DateUtils.getAfterTime(Integer.parseInt(intervalDays))) +"");

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 可选范围从今天到 intervalDays 天之后
        endDate.set(DateUtils.getAfterDateYear(DateUtils.getAfterTime(Integer.parseInt(intervalDays))),
                DateUtils.getAfterDateMonth(DateUtils.getAfterTime(Integer.parseInt(intervalDays))),
                DateUtils.getAfterDateDay(DateUtils.getAfterTime(Integer.parseInt(intervalDays))));
        // The chosen date is formatted by getTimeYYR, shown, and converted to the timestamp sent
        // as nextActionedDate; if the conversion throws, the label changes but the old timestamp
        // stays.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                nextPlanDate = DateUtils.getTimeYYR(date);
                try {
                    nextPlanDateC = DateUtil.dateToStamp1(nextPlanDate);//下次计划时间戳
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                jiPanTvNextPlanDate.setText(nextPlanDate);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(selectedDate)//默认选中时间为系统时间
                .setRangDate(startDate,endDate)//此方法用于指定选择的时间范围
                .setContentTextSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)//设置X轴倾斜角度[ -90 , 90°]
                .isCenterLabel(false)
                .build();

    }
}
