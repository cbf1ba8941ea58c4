package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.mjzuo.location.GeocodingManager;
import com.mjzuo.location.ReverseGeocodingManager;
import com.mjzuo.location.bean.Latlng;
import com.mjzuo.location.location.GoogleGeocoding;
import com.mjzuo.location.location.IGeocoding;
import com.mjzuo.location.regelocation.IReGe;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.UrlListBean;
import com.galnovex.dms.cyx.bean.VinDetailBean;
import com.galnovex.dms.cyx.bean.VinForModelBean;
import com.galnovex.dms.cyx.cjz.contract.EditFirContract;
import com.galnovex.dms.cyx.cjz.presenter.EditFirPresenter;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayout;
import com.galnovex.dms.cyx.ss.ui.order.OrderAddPictureDialogActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.DialogUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.DateTimePickerBuilder;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 编辑质量信息
 */
public class EditFirActivity extends BaseActivity<EditFirPresenter> implements View.OnClickListener, EditFirContract.View {

    /**
     * These request codes only need to differ from each other so that onActivityResult can tell
     * the album, camera and fault-photo results apart.
     */
    private static final int REQUEST_ALBUM_CODE = 12;
    private static final int REQUEST_CAMERA_CODE = 11;
    private static final int REQUEST_FAULT_PHOTO = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.add_fir_activity;
    }

    /**
     * Bound with an id from com.galnovex.dms.isuzu.R instead of this package's R, so that resource
     * must be present in the merged layout used by getLayoutId.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    /**
     * FormSelectLayout fields are read in two ways: free-text fields through getEt_input and
     * selection fields through getTv_content. Validation and save read the same accessor the
     * detail loader writes, so keep them matched when moving a field between kinds.
     */
    @BindView(R.id.title_name)
    FormSelectLayout titleName;//标题名称
    @BindView(R.id.fault_name)
    FormSelectLayout faultName;//故障零件名称
    @BindView(R.id.fault_at)
    FormSelectLayout faultAt;//故障发生于
    @BindView(R.id.fault_link)
    FormSelectLayout faultLink;//故障发生环节
    @BindView(R.id.et_input_vin)
    EditText etInputVin;//车架号
    @BindView(R.id.ll_scan_layout)
    LinearLayout ll_scan_layout;//扫码
    @BindView(R.id.vehicle_system)
    FormSelectLayout vehicleSystem;//车系
    @BindView(R.id.car_model)
    FormSelectLayout carModel;//车型
    @BindView(R.id.transmission_case)
    FormSelectLayout transmissionCase;//变速箱
    @BindView(R.id.driven_cleft)
    FormSelectLayout drivenCleft;//驱动类型
    @BindView(R.id.engine_displacement)
    FormSelectLayout engineDisplacement;//发动机排量
    @BindView(R.id.emission_standard)
    FormSelectLayout emissionStandard;//排放标准
    @BindView(R.id.vehicle_mileage)
    FormSelectLayout vehicleMileage;//走行里程
    @BindView(R.id.vehicle_status)
    FormSelectLayout vehicleStatus;//车辆状态
    @BindView(R.id.informant_name)
    FormSelectLayout informantName;//提报人姓名
    @BindView(R.id.informant_phone)
    FormSelectLayout informantPhone;//提报人手机号
    @BindView(R.id.failure_date)
    FormSelectLayout failureDate;//故障日期
    @BindView(R.id.sale_date)
    FormSelectLayout saleDate;//销售日期
    @BindView(R.id.manufacture_date)
    FormSelectLayout manufactureDate;//生产日期
    @BindView(R.id.position_address)
    FormSelectLayout positionAddress;//位置定位
    @BindView(R.id.et_customer_description)
    MyEditTextForScorllViewLeft etCustomerDescription;//客户端反馈故障现象
    @BindView(R.id.et_dealer_description)
    MyEditTextForScorllViewLeft etDealerDescription;//经销商故障分析
    @BindView(R.id.et_dealer_demand)
    MyEditTextForScorllViewLeft etDealerDemand;//建议与需求
    @BindView(R.id.et_final_rejection)
    MyEditTextForScorllViewLeft etFinalRejection;//最终驳回原因
    @BindView(R.id.et_closure_content)
    MyEditTextForScorllViewLeft etClosureContent;//关闭原因
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;//标题、故障名称，故障记录布局
    @BindView(R.id.tv_final_rejection)
    TextView tv_final_rejection;
    @BindView(R.id.ll_final_rejection_layout)
    LinearLayout llFinalRejectionLayout;//最终驳回原因布局
    @BindView(R.id.tv_closure_content)
    TextView tv_closure_content;
    @BindView(R.id.ll_closure_content_layout)
    LinearLayout llClosureContentLayout;//关闭原因布局
    /**
     * Each photo slot has a placeholder layout, shown while the slot has no URL, and an ImageView,
     * shown once it has one. Both are click targets so a photo can be replaced.
     */
    @BindView(R.id.re_vehicle_front)
    MyLayout reVehicleFront; //车头正面
    @BindView(R.id.re_vehicle_nameplate)
    MyLayout reVehicleNameplate; //铭牌
    @BindView(R.id.re_vehicle_meter)
    MyLayout reVehicleMeter; //仪表
    @BindView(R.id.img_vehicle_front)
    ImageView imgVehicleFront;//车头正面
    @BindView(R.id.img_vehicle_nameplate)
    ImageView imgVehicleNameplate;//铭牌
    @BindView(R.id.img_vehicle_front_gone)
    ImageView imgVehicleFrontGone;
    @BindView(R.id.img_vehicle_nameplate_gone)
    ImageView imgVehicleNameplateGone;
    @BindView(R.id.img_vehicle_meter)
    ImageView imgVehicleMeter;//仪表
    @BindView(R.id.img_vehicle_meter_gone)
    ImageView imgVehicleMeterGone;
    @BindView(R.id.ll_vehicle_front)
    RelativeLayout llVehicleFront;
    @BindView(R.id.ll_vehicle_nameplate)
    RelativeLayout llVehicleNameplate;
    @BindView(R.id.ll_vehicle_meter)
    RelativeLayout llVehicleMeter;
    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;//保存
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_required_sign)
    TextView tvRequiredSign;//必填项*
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.tv_fault)
    TextView tv_fault;//上传故障图片
    @BindView(R.id.fault_recyclerView)
    RecyclerView faultRecyclerView;
    @BindView(R.id.distributor_name)
    FormSelectLayout distributorName;//经销商名称
    @BindView(R.id.img_select_img)
    ImageView imgSelectImg;

    /**
     * Starts as the intent extra "id", is overwritten by the id in the detail response, and is
     * passed with every update request.
     */
    private String qualityId;
    /**
     * These code fields hold the dictionary codes sent to the server while the form shows only
     * names. They are set from the detail bean or from a wheel selection, never read back from the
     * displayed text.
     */
    private String faultAtCode;
    private String faultAtName;
    private String faultLinkCode;
    private String faultLinkName;
    private String emissionStandardCode;
    private String emissionStandardCodeName;
    private String engineDisplacementCode;
    private String engineDisplacementName;
    private String drivenCleftCode;
    private String drivenCleftName;
    private String transmissionCaseCode;
    private String transmissionCaseName;
    private String vehicleStatusCode;
    private String vehicleStatusName;
    /**
     * Collects fault-photo URLs from the detail response before they are merged into picPaths.
     */
    private List<String> faultPath = new ArrayList<>();
    private Intent intent;//选择故障图片
    private String seriesCode;
    private String modelCode;
    private String dealerCode;
    /**
     * Each date is held as a decimal string of a long, either from DateUtil or from the server. It
     * stays null until a date is loaded, picked or filled by a VIN lookup.
     */
    String failureDateLong;
    String manufactureDateLong;
    String saleDateLong;
    /**
     * Lower bound for the date picker, set in initToolbar.
     */
    Calendar startCalender;

    /**
     * Rebuilt by getKeyList on every dictionary click. The wheel callback later indexes keyList
     * and looks up map, so it sees the lists of the field that opened it.
     */
    private ArrayList<String> keyList;
    private Map<String, String> map;

    /**
     * 日期选择器Tag用于区分是那个按钮选择
     */
    int selTimeTag = 1;

    /**
     * 日期滚轮选择器
     **/
    private Lazy<TimePickerView> mDateTimePicker = new Lazy<TimePickerView>() {
        // Runs once, on the first mDateTimePicker.get(). One picker serves all three date fields:
        // the callback reads selTimeTag when a date is picked, not when the picker was built.
        // Example: tapping sale date sets selTimeTag to 2, and picking 2020-05-01 then writes that
        // text to saleDate and its long to saleDateLong.
        @Override
        protected TimePickerView onCreate() {
            return new DateTimePickerBuilder(getContext(), (date, year, month, day, hour, minute) -> {
                        String dateString = DateUtils.date2String(date, "yyyy-MM-dd");
                        if (selTimeTag == 1) {
                            failureDate.getTv_content().setText(dateString);
                            failureDateLong = "" + DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
                        } else if (selTimeTag == 2) {
                            saleDate.getTv_content().setText(dateString);
                            saleDateLong = "" + DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
                        } else if (selTimeTag == 3) {
                            manufactureDate.getTv_content().setText(dateString);
                            manufactureDateLong = "" + DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
                        }
                    })
                    .showStyle(DateTimePickerBuilder.Type.yyyyMMdd).setStartTime(startCalender).build();
        }
    };


    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);//设置状态栏字体黑色
        commonToolbarTitleTv.setText("质量信息");
        //toolbar左侧按钮
        commonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        startCalender = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the earliest selectable date to 1 January
        // 1970. It must be set before the picker is first built, because the Lazy builds it once
        // and keeps that start time.
        startCalender.set(1970, Calendar.JANUARY, 1);
        // The rejection and closure reasons only display server text, so their inputs are disabled
        // and their labels and hints cleared.
        etClosureContent.setEnabled(false);
        etFinalRejection.setEnabled(false);
        tv_closure_content.setVisibility(View.INVISIBLE);
        tv_final_rejection.setVisibility(View.INVISIBLE);
        etClosureContent.setHint("");
        etFinalRejection.setHint("");
        // The id must be read here, before initEventAndData requests the detail with it.
        qualityId = getIntent().getStringExtra("id");
        // The adapter is attached now so later setNewData calls from the detail and upload
        // callbacks have a target.
        showPhotoAdapter = new ShowPhotoAdapter(R.layout.item_fault_photo_layout);
        faultRecyclerView.setAdapter(showPhotoAdapter);

    }

    /**
     * 定位
     **/
    private GeocodingManager siLoManager;
    private ReverseGeocodingManager reGeManager;

    /**
     * Location works in two stages: GeocodingManager gets coordinates, and its success callback
     * passes them to reGeManager, whose listener writes the address text. reGeManager is created
     * and given its listener first because the coordinate callback calls it.
     */
    private void initLocation() {
        ReverseGeocodingManager.ReGeOption option = new ReverseGeocodingManager.ReGeOption()
                .setReGeType(0)//逆地理类型选择
                .setSn(true)//是否Debug签名
                .setIslog(true);//是否开启日志
        reGeManager = new ReverseGeocodingManager(this, option);
        reGeManager.addReGeListener(new IReGe.IReGeListener() {
            @Override
            public void onSuccess(int i, Latlng latlng) {
                // Looks up the same view by id again and reassigns the bound field before writing
                // to it.
                positionAddress = (FormSelectLayout) findViewById(R.id.position_address);
                // The city, sublocality and name are joined without separators; by Java string
                // concatenation, a null part appears as the text null.
                positionAddress.getTv_content().setText(latlng.getCity() + latlng.getSublocality() + latlng.getName());
            }

            @Override
            public void onFail(int i, String s) {
                Log.e("位置错误", s + "==" + i);
            }
        });
        //初始化定位的必要参数
        GeocodingManager.GeoOption option1 = new GeocodingManager.GeoOption()
                .setGeoType(0)
                .setOption(new GoogleGeocoding.SiLoOption()
                        .setGpsFirst(false));//是否gps优先
        siLoManager = new GeocodingManager(this, option1);
        siLoManager.start(new IGeocoding.ISiLoResponseListener() {
            @Override
            public void onSuccess(Latlng latlng) {
                reGeManager.reGeToAddress(latlng);
            }

            @Override
            public void onFail(String msg) {
                Log.e("位置信息错误", msg);
            }
        });
    }


    /**
     * Either manager can be null because both are created only in initLocation, which runs only
     * after location permission is granted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未授予定位权限时定位管理器未创建
        if (reGeManager != null) {
            reGeManager.stop();
        }
        if (siLoManager != null) {
            siLoManager.stop();
        }
    }

    /**
     * Stops location on every stop. Nothing restarts it when the screen returns, because
     * initLocation is only called from the permission callback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (reGeManager != null) {
            reGeManager.stop();
        }
        if (siLoManager != null) {
            siLoManager.stop();
        }
    }

    /**
     * The detail request does not wait for the permission result, so the server's stored address
     * can be shown first and later overwritten by the geocoded one.
     */
    @Override
    protected void initEventAndData() {
        RxPermissionsUtil.check(getActivity(), RxPermissionsUtil.LOCATION, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                initLocation();
            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(getActivity(), "请打开定位功能后重试");
            }
        });
        //获取详情
        getPresenter().getDetail(qualityId);
        initListener();
    }

    /**
     * Fills every form field from the server bean. Dictionary fields display the name that
     * SqlLiteUtil finds for the code and keep the code in its field, so an unchanged field is
     * saved with its original code. modelCode is not set here.
     */
    @Override
    public void getFirDetailSuccess(FirDetailBean bean) {
        qualityId = bean.getQualityId();
        dealerCode = bean.getDealerCode();
        distributorName.getTv_content().setText(bean.getDealerShortName());
        titleName.getEt_input().setText(bean.getTitle());//标题名称
        faultName.getEt_input().setText(bean.getFaultyPart());//故障零件名称
        faultAt.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getFaultOccurred()));//故障发生于
        faultAtCode = bean.getFaultOccurred();
        faultLink.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getFaultLink()));//故障发生环节
        faultLinkCode = bean.getFaultLink();
        etInputVin.setText(bean.getVin());//车架号
        vehicleSystem.getTv_content().setText(bean.getSeriesName());//车系
        seriesCode = bean.getSeriesCode();
        carModel.getTv_content().setText(bean.getModelName());//车型
        transmissionCase.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getGearbox()));//变速箱
        transmissionCaseCode = bean.getGearbox();
        drivenCleft.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getDriveType()));//驱动类型
        drivenCleftCode = bean.getDriveType();
        engineDisplacement.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getEngineDisplacement()));//发动机排量
        engineDisplacementCode = bean.getEngineDisplacement();
        emissionStandard.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getEmissionStandard()));//排放标准
        emissionStandardCode = bean.getEmissionStandard();
        vehicleMileage.getEt_input().setText(bean.getMileage());//走行里程
        vehicleStatus.getTv_content().setText(SqlLiteUtil.getTcNameByCode(EditFirActivity.this, bean.getVehicleStatus()));//车辆状态
        vehicleStatusCode = bean.getVehicleStatus();
        informantName.getEt_input().setText(bean.getReportMan());//提报人姓名
        informantPhone.getEt_input().setText(bean.getReportPhone());//提报人手机号
        // A date of 0 counts as absent: the field text and its long string keep their previous
        // values.
        if (bean.getFaultDate() != 0) {
            failureDate.getTv_content().setText(DateUtil.longToDateString(bean.getFaultDate(), "yyyy-MM-dd"));//故障日期
            failureDateLong = "" + bean.getFaultDate();
        }
        if (bean.getSaleDate() != 0) {
            saleDate.getTv_content().setText(DateUtil.longToDateString(bean.getSaleDate(), "yyyy-MM-dd"));//销售日期
            saleDateLong = "" + bean.getSaleDate();
        }
        if (bean.getProductDate() != 0) {
            manufactureDate.getTv_content().setText(DateUtil.longToDateString(bean.getProductDate(), "yyyy-MM-dd"));//生产日期
            manufactureDateLong = "" + bean.getProductDate();
        }
        positionAddress.getTv_content().setText(bean.getAddress());//位置定位
        etCustomerDescription.setText(bean.getCustomerDesc());//客户端反馈故障描述
        etDealerDescription.setText(bean.getAscAnalyse());//经销商故障分析
        etDealerDemand.setText(bean.getAscOpinion());//建议与需求
        // The loop calls getUrlList().size(), so it requires the bean's URL list to be non-null.
        if (bean.getUrlList().size() > 0) {
            for (int i = 0; i < bean.getUrlList().size(); i++) {
                // Each type code fills one fixed slot and rebuilds that slot's bean so a later
                // save sends the photo again. If a type appears twice, the later entry wins.
                if (TextUtils.equals(bean.getUrlList().get(i).getUrlType(), "10041001")) {//车头正面
                    urlListBean1 = new UrlListBean();
                    urlListBean1.setUrlType(bean.getUrlList().get(i).getUrlType());
                    urlListBean1.setUrlAddr(bean.getUrlList().get(i).getUrlAddr());
                    reVehicleFront.setVisibility(View.GONE);
                    imgVehicleFront.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(this, bean.getUrlList().get(i).getUrlAddr(), imgVehicleFront);
                } else {
                    if (TextUtils.equals(bean.getUrlList().get(i).getUrlType(), "10041002")) {//铭牌
                        urlListBean2 = new UrlListBean();
                        urlListBean2.setUrlType(bean.getUrlList().get(i).getUrlType());
                        urlListBean2.setUrlAddr(bean.getUrlList().get(i).getUrlAddr());
                        reVehicleNameplate.setVisibility(View.GONE);
                        imgVehicleNameplate.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(this, bean.getUrlList().get(i).getUrlAddr(), imgVehicleNameplate);
                    } else {
                        if (TextUtils.equals(bean.getUrlList().get(i).getUrlType(), "10041003")) {//仪表
                            urlListBean3 = new UrlListBean();
                            urlListBean3.setUrlType(bean.getUrlList().get(i).getUrlType());
                            urlListBean3.setUrlAddr(bean.getUrlList().get(i).getUrlAddr());
                            reVehicleMeter.setVisibility(View.GONE);
                            imgVehicleMeter.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImage(this, bean.getUrlList().get(i).getUrlAddr(), imgVehicleMeter);
                        } else {
                            // Fault-type entries are collected in server order; entries with any
                            // other type are ignored.
                            if (TextUtils.equals(bean.getUrlList().get(i).getUrlType(), "10041004")) {//故障图片
                                faultPath.add(bean.getUrlList().get(i).getUrlAddr());
                            }
                        }
                    }
                }
            }
            //故障图片
            if (picPaths.size() < 6) {
                picPaths.addAll(faultPath);
                if (picPaths.size() > 6) {
                    List<String> mlist = new ArrayList<>();
                    mlist.addAll(faultPath);
                    picPaths.clear();
                    picPaths.addAll(mlist.subList(0, 6));
                }
            }
            showPhotoAdapter.setNewData(picPaths);
        } else {
            reVehicleFront.setVisibility(View.VISIBLE);
            imgVehicleFront.setVisibility(View.GONE);
            reVehicleMeter.setVisibility(View.VISIBLE);
            imgVehicleMeter.setVisibility(View.GONE);
            reVehicleNameplate.setVisibility(View.VISIBLE);
            imgVehicleNameplate.setVisibility(View.GONE);
        }
        // The status code chooses which read-only reason section is visible and fills it. Any
        // other status hides both sections.
        if (TextUtils.equals("70771002", bean.getStatus())) {//最终驳回
            llFinalRejectionLayout.setVisibility(View.VISIBLE);
            etFinalRejection.setVisibility(View.VISIBLE);
            llClosureContentLayout.setVisibility(View.GONE);
            etClosureContent.setVisibility(View.GONE);
            etFinalRejection.setText(bean.getRejectOpinion());
        } else {
            if (TextUtils.equals("70771003", bean.getStatus())) {//已关闭
                llFinalRejectionLayout.setVisibility(View.GONE);
                etFinalRejection.setVisibility(View.GONE);
                llClosureContentLayout.setVisibility(View.VISIBLE);
                etClosureContent.setVisibility(View.VISIBLE);
                etClosureContent.setText(bean.getClosedDesc());
            } else {
                llFinalRejectionLayout.setVisibility(View.GONE);
                llClosureContentLayout.setVisibility(View.GONE);
                etClosureContent.setVisibility(View.GONE);
                etFinalRejection.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Every clickable view here goes to onClick; only the VIN field uses its own editor-action
     * listener.
     */
    private void initListener() {
        ll_scan_layout.setOnClickListener(this);
        reVehicleFront.setOnClickListener(this);
        imgVehicleFront.setOnClickListener(this);
        reVehicleNameplate.setOnClickListener(this);
        imgVehicleNameplate.setOnClickListener(this);
        reVehicleMeter.setOnClickListener(this);
        imgVehicleMeter.setOnClickListener(this);
        tv_fault.setOnClickListener(this);
        tvSaveAdd.setOnClickListener(this);//保存
        failureDate.setOnClickListener(this);//故障发生时间
        saleDate.setOnClickListener(this);//销售日期
        manufactureDate.setOnClickListener(this);//生产日期
        faultAt.setOnClickListener(this);//故障发生于
        faultLink.setOnClickListener(this);//故障发生环节
        drivenCleft.setOnClickListener(this);
        emissionStandard.setOnClickListener(this);
        engineDisplacement.setOnClickListener(this);
        transmissionCase.setOnClickListener(this);
        vehicleStatus.setOnClickListener(this);
        etInputVin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A lookup runs only for the IME GO action. Other actions return false so the
                // keyboard's default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    getPresenter().getVinDetail(etInputVin.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The response data is a JSON string parsed into a list, and only its first element is used. A
     * null bean is ignored silently, while an empty list shows a toast. Example: a sale date of
     * "20190315" is shown as "2019-03-15", and saleDateLong is recomputed from that displayed
     * text.
     */
    @Override
    public void getVinDetailSuccess(VinDetailBean bean) {
        if (bean != null) {
            List<VinForModelBean> list = GsonUtils.jsonToList(bean.getData(), VinForModelBean.class);
            if (list.size() == 0) {
                ToastUtil.s("没有获取到对应的车辆信息");
            } else {
                vehicleSystem.getTv_content().setText(list.get(0).getSeriesName());//车系
                carModel.getTv_content().setText(list.get(0).getModelName());//车型
                seriesCode = list.get(0).getSeriesCode();
                modelCode = list.get(0).getModelCode();
                // Replaces what was typed, which may be a partial VIN, with the VIN the server
                // returned.
                etInputVin.setText(list.get(0).getVin());//车架号
                saleDate.getTv_content().setText(getStringDate(list.get(0).getSaleDate()));
                manufactureDate.getTv_content().setText(getStringDate(list.get(0).getProductDate()));
                saleDateLong = "" + DateUtil.dateStringToLong(saleDate.getTv_content().getText().toString(), "yyyy-MM-dd");
                manufactureDateLong = "" + DateUtil.dateStringToLong(manufactureDate.getTv_content().getText().toString(), "yyyy-MM-dd");

            }
        }
    }


    /**
     * Parses an eight-digit yyyyMMdd string and reformats it as yyyy-MM-dd, e.g. "20190315"
     * becomes "2019-03-15". If parsing fails, the pieces stay empty and the result is "--".
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls over into the next
     * month.
     */
    @SuppressLint("SimpleDateFormat")
    private String getStringDate(String afterDate) {
        String year = "";
        String month = "";
        String day = "";
        try {
            SimpleDateFormat f1 = new SimpleDateFormat("yyyyMMdd");
            Date date = f1.parse(afterDate);
            SimpleDateFormat f2 = new SimpleDateFormat("yyyy");
            year = f2.format(date);
            SimpleDateFormat f3 = new SimpleDateFormat("MM");
            month = f3.format(date);
            SimpleDateFormat f4 = new SimpleDateFormat("dd");
            day = f4.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year + "-" + month + "-" + day;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each photo slot stores imageTag and a slot-specific cache file path before opening the
     * dialog, because onActivityResult and the upload callback read these fields later. Each
     * dictionary case rebuilds keyList and map for its type and then opens a wheel whose callback
     * maps the chosen index back to a code.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan_layout://扫码
                start();
                break;
            case R.id.img_vehicle_front:
            case R.id.re_vehicle_front://车头正面
                imageTag = 1;
                photoPath = getExternalCacheDir() + "/vehfront.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.img_vehicle_meter:
            case R.id.re_vehicle_meter://仪表
                imageTag = 3;
                photoPath = getExternalCacheDir() + "/meter.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.img_vehicle_nameplate:
            case R.id.re_vehicle_nameplate://铭牌
                imageTag = 2;
                photoPath = getExternalCacheDir() + "/nameplate.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.tv_fault://上传故障图片
                intent = new Intent(this, OrderAddPictureDialogActivity.class);
                // The picker is limited to the free places: with 4 photos already present,
                // maxCount is 2.
                intent.putExtra("maxCount", 6 - picPaths.size());
                startActivityForResult(intent, REQUEST_FAULT_PHOTO);
                break;
            case R.id.tv_save_add://保存
                doSaveAction();
                break;
            case R.id.failure_date: //故障日期
                // The tag must be set before show so the shared picker callback writes to the
                // right field.
                selTimeTag = 1;
                mDateTimePicker.get().show();
                break;
            case R.id.sale_date: //销售日期
                selTimeTag = 2;
                mDateTimePicker.get().show();
                break;

            case R.id.manufacture_date: //生产日期
                selTimeTag = 3;
                mDateTimePicker.get().show();
                break;
            case R.id.fault_at:   //故障发生于
                getKeyList("7078");
                BottomUIUtils.alertBottomWheelOption(this, "故障发生于", keyList, (v1, option1) -> {
                    // option1 indexes keyList, and the code comes from map by display name. If a
                    // dictionary has two entries with the same name, both resolve to the code
                    // stored last.
                    faultAtCode = map.get(keyList.get(option1));
                    faultAtName = keyList.get(option1);
                    faultAt.getTv_content().setText(faultAtName);
                });
                break;
            case R.id.fault_link:   //故障发生环节
                getKeyList("7080");
                BottomUIUtils.alertBottomWheelOption(this, "故障发生环节", keyList, (v1, option1) -> {
                    faultLinkCode = map.get(keyList.get(option1));
                    faultLinkName = keyList.get(option1);
                    faultLink.getTv_content().setText(faultLinkName);
                });
                break;
            case R.id.driven_cleft: //驱动类型
                getKeyList("7079");
                BottomUIUtils.alertBottomWheelOption(this, "驱动类型", keyList, (v1, option1) -> {
                    drivenCleftCode = map.get(keyList.get(option1));
                    drivenCleftName = keyList.get(option1);
                    drivenCleft.getTv_content().setText(drivenCleftName);
                });
                break;
            case R.id.emission_standard:  //排放标准
                getKeyList("7084");
                BottomUIUtils.alertBottomWheelOption(this, "排放标准", keyList, (v1, option1) -> {
                    emissionStandardCode = map.get(keyList.get(option1));
                    emissionStandardCodeName = keyList.get(option1);
                    emissionStandard.getTv_content().setText(emissionStandardCodeName);
                });
                break;
            case R.id.engine_displacement: //发动机排量
                getKeyList("7082");
                BottomUIUtils.alertBottomWheelOption(this, "发动机排量", keyList, (v1, option1) -> {
                    engineDisplacementCode = map.get(keyList.get(option1));
                    engineDisplacementName = keyList.get(option1);
                    engineDisplacement.getTv_content().setText(engineDisplacementName);
                });

                break;
            case R.id.transmission_case: //变速箱
                getKeyList("7081");
                BottomUIUtils.alertBottomWheelOption(this, "变速箱", keyList, (v1, option1) -> {
                    transmissionCaseCode = map.get(keyList.get(option1));
                    transmissionCaseName = keyList.get(option1);
                    transmissionCase.getTv_content().setText(transmissionCaseName);
                });
                break;
            case R.id.vehicle_status: //车辆状态
                getKeyList("7083");
                BottomUIUtils.alertBottomWheelOption(this, "车辆状态", keyList, (v1, option1) -> {
                    vehicleStatusCode = map.get(keyList.get(option1));
                    vehicleStatusName = keyList.get(option1);
                    vehicleStatus.getTv_content().setText(vehicleStatusName);
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Reads one dictionary type from the local database into a display-name list and a
     * name-to-code map, replacing both fields. An empty dictionary gives an empty wheel.
     */
    private ArrayList getKeyList(String listType) {
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, listType);
        keyList = new ArrayList<>();
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            keyList.add(list.get(i).getCodeCnDesc());
            map.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }
        return keyList;
    }

    /**
     * Checks required fields in a fixed order and stops at the first empty one with its toast.
     * Only the displayed text is checked, not the code fields. Sale date, manufacture date and
     * address are optional.
     */
    private void doSaveAction() {

        if (TextUtils.isEmpty(titleName.getEt_input().getText())) {
            ToastUtil.s("请输入标题");
        } else if (TextUtils.isEmpty(faultName.getEt_input().getText())) {
            ToastUtil.s("请输入故障件名称");
        } else if (TextUtils.isEmpty(faultAt.getTv_content().getText())) {
            ToastUtil.s("请选择故障发生于");
        } else if (TextUtils.isEmpty(faultLink.getTv_content().getText())) {
            ToastUtil.s("请选择故障发生环节");
        } else if (TextUtils.isEmpty(etInputVin.getText())) {
            ToastUtil.s("请填写vin码后八位或者扫描vin码");
        } else if (TextUtils.isEmpty(transmissionCase.getTv_content().getText())) {
            ToastUtil.s("请选择变速箱");
        } else if (TextUtils.isEmpty(drivenCleft.getTv_content().getText())) {
            ToastUtil.s("请选择驱动类型");
        } else if (TextUtils.isEmpty(engineDisplacement.getTv_content().getText())) {
            ToastUtil.s("请选择发动机排量");
        } else if (TextUtils.isEmpty(emissionStandard.getTv_content().getText())) {
            ToastUtil.s("请选择排放标准");
        } else if (TextUtils.isEmpty(vehicleMileage.getEt_input().getText())) {
            ToastUtil.s("请输入车辆里程");
        } else if (TextUtils.isEmpty(vehicleStatus.getTv_content().getText())) {
            ToastUtil.s("请选择车辆状态");
        } else if (TextUtils.isEmpty(informantName.getEt_input().getText())) {
            ToastUtil.s("请输入提报人姓名");
        } else if (TextUtils.isEmpty(informantPhone.getEt_input().getText())) {
            ToastUtil.s("请输入手机号");
        } else if (TextUtils.isEmpty(failureDate.getTv_content().getText())) {
            ToastUtil.s("请选择故障日期");
        } else if (TextUtils.isEmpty(etCustomerDescription.getText())) {
            ToastUtil.s("请输入客户反馈故障现象");
        } else if (TextUtils.isEmpty(etDealerDescription.getText())) {
            ToastUtil.s("请输入经销商对故障描述或维修确认情况");
        } else if (TextUtils.isEmpty(etDealerDemand.getText())) {
            ToastUtil.s("请输入经销商建议与需求");
        } else {
            toDoUpdate();
        }
    }

    /**
     * Cleared and refilled on each save, so a repeated save does not duplicate entries.
     */
    private List<UrlListBean> urlList = new ArrayList<>();

    /**
     * Builds the image list with all fault photos first, each tagged with the fault type code,
     * followed by slots 1, 2 and 3 when their bean exists. The field map is then sent together
     * with qualityId.
     */
    private void toDoUpdate() {
        urlList.clear();
        if (picPaths.size() > 0) {
            for (int i = 0; i < picPaths.size(); i++) {
                UrlListBean bean = new UrlListBean();
                bean.setUrlType("10041004");
                bean.setUrlAddr(picPaths.get(i));
                urlList.add(bean);
            }
        }
        if (urlListBean1 != null) {
            urlList.add(urlListBean1);
        }

        if (urlListBean2 != null) {
            urlList.add(urlListBean2);
        }
        if (urlListBean3 != null) {
            urlList.add(urlListBean3);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dealerShortName", distributorName.getTv_content().getText().toString());//经销商名称
        map.put("dealerCode", dealerCode);//经销商编码
        map.put("title", titleName.getEt_input().getText().toString());//标题
        map.put("faultOccurred", faultAtCode);//故障发生于
        map.put("faultLink", faultLinkCode);//故障发生环节
        map.put("vin", etInputVin.getText().toString());//车架号
        map.put("seriesName", seriesCode);//车系
        map.put("modelName", carModel.getTv_content().getText().toString());//车型
        map.put("gearbox", transmissionCaseCode);//变速箱
        map.put("driveType", drivenCleftCode);//驱动类型
        map.put("engineDisplacement", engineDisplacementCode);//发动机排量
        map.put("emissionStandard", emissionStandardCode);//排放标准
        map.put("mileage", vehicleMileage.getEt_input().getText().toString());//里程
        map.put("vehicleStatus", vehicleStatusCode);//车辆状态
        map.put("reportMan", informantName.getEt_input().getText().toString());//提报人姓名
        map.put("reportPhone", informantPhone.getEt_input().getText().toString());//提报人电话
        map.put("faultDate", failureDateLong); //故障日期
        // An empty or "0" sale or manufacture date is sent as an explicit null. The fault date is
        // sent as it is, because validation already requires its text.
        if (TextUtils.isEmpty(saleDateLong)||TextUtils.equals(saleDateLong,"0")) {
            map.put("saleDate", null);
        } else {
            map.put("saleDate", saleDateLong); //销售日期
        }
        if (TextUtils.isEmpty(manufactureDateLong)||TextUtils.equals(manufactureDateLong,"0")) {
            map.put("productDate", null);
        } else {
            map.put("productDate", manufactureDateLong); //生产 日期
        }
        map.put("address", positionAddress.getTv_content().getText().toString());//位置定位，地址
        map.put("customerDesc", etCustomerDescription.getText().toString());//客户端反馈故障现象
        map.put("ascAnalyse", etDealerDescription.getText().toString());//经销商对故障的描述和维修确认情况
        map.put("ascOpinion", etDealerDemand.getText().toString());//经销商建议与需求
        map.put("remarks", "");
        map.put("urlList", urlList); //上传图片
        // The presenter reports success through toUpdateFirSuccess, which closes this screen.
        getPresenter().toUpdateFir(qualityId, map);
    }

    /**
     * Shared between onClick and the result and upload handlers. The camera writes to photoPath,
     * and imageTag is carried through compression and upload to choose the slot.
     */
    private String photoPath;
    private int imageTag;

    /**
     * The dialog returns an Integer: 1 opens the camera writing to photoPath, 2 opens the album
     * for a single image, and any other value does nothing.
     */
    private void showPhotoOption(String photoPath) {
        DialogUtils.showPhotoDialog(this, new DlgCallback() {
            @Override
            public void sure(Object obj) {
                Integer photoTag = (Integer) obj;
                if (photoTag == 1) {
                    PhotoUtil.openCamera(EditFirActivity.this, photoPath, REQUEST_CAMERA_CODE);
                } else if (photoTag == 2) {
                    PhotoUtil.openAlbum(EditFirActivity.this, 1, REQUEST_ALBUM_CODE);
                }

            }

            @Override
            public void cancel(Object obj) {

            }
        });
    }

    //QrConfig类，给与默认属性
    private QrConfig qrConfig;

    /**
     * Builds a new scanner configuration each time and starts scanning. A successful scan fills
     * the VIN field and requests the same vehicle lookup as the keyboard GO action.
     */
    private void start() {
        int scanType = 2;
        qrConfig = new QrConfig.Builder()
                .setDesText("")//识别码上的描述
                .setShowDes(true)//显示描述
                .setShowLight(true)//显示灯光按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setNeedCrop(true)//需要对相册图片进行裁剪
                .setCornerColor(Color.parseColor("#E42E30"))//设置扫描框四个角的颜色
                .setLineColor(Color.parseColor("#E42E30"))//设置扫描线的颜色
                .setLineSpeed(2000)//设置扫描线的速度
                .setScanType(3)//设置扫码类型
                .setScanViewType(2)//设置扫码框的类型
                .setCustombarcodeformat(57)//此项只有在扫码类型为CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的一声
                .setIsOnlyCenter(false)//是否只识别框中内容(默认为全屏识别)
                .setTitleText("")//设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                .setShowZoom(true)//是否手动调整焦距
                .setAutoZoom(false)//是否自动调整焦距
                .setFingerZoom(false)//是否捏拉放大焦距
                .setDoubleEngine(true)//双引擎识别
                .setScreenOrientation(3)//设置屏幕的方向
                .setOpenAlbumText("选择要识别的图片")//设置从相册里选择的文字
                .setLooperScan(false)//循环扫码
                .setLooperWaitTime(Integer.parseInt("2000") * 1000)//循环扫码等待时间
                .setScanLineStyle(1)//设置扫描线的样式
                .setAutoLight(false)//自动开启关闭闪光灯
                .setShowVibrator(true)//震动是否开启
                .setUpload(false)//是否开启回传接口
                .setIPAdress("")
                .setPort("")
                .setServerPath("")
                .create();
        System.out.println("初始化 ，  扫码类型是" + scanType);
        QrManager.getInstance().init(qrConfig).startScan(this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                etInputVin.setText(result.getContent());
                getPresenter().getVinDetail(result.getContent());
            }
        });
    }

    /**
     * Fault-photo URLs shown in the grid and sent on save. Both merge points keep it at no more
     * than six entries.
     */
    private List<String> picPaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes into photoPath, so no returned data is needed here; a cancelled camera
        // leaves the previous file, which is not a new photo. imageTag still
        // holds the slot chosen before the dialog opened.
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            // Covered by the comment above; the album and fault-photo branches below check only
            // that data is present, not resultCode.
            photoCompress(photoPath, imageTag);
        } else if (requestCode == REQUEST_ALBUM_CODE && data != null) {
            // Only the first returned path is used, matching the single-image album request.
            List<String> list = Matisse.obtainPathResult(data);
            photoCompress(list.get(0), imageTag);
        } else if (requestCode == REQUEST_FAULT_PHOTO && data != null) {
            // The picker's local paths are uploaded through the presenter, and the resulting URLs
            // arrive in uplodesMoreHeadImgFirSuccess.
            List<String> paths = (List<String>) data.getSerializableExtra("paths");
            getPresenter().toUploadImageMore(paths);
        }
    }


    private ShowPhotoAdapter showPhotoAdapter;

    /**
     * Collects the uploaded URLs and appends them only while fewer than six are present. An
     * overflow is trimmed to the first six with a toast, so older photos are kept ahead of new
     * ones. Example: 5 existing plus 3 new gives 8, and the first 6 are kept, which are the 5 old
     * and 1 new. If six are already present, the new URLs are dropped.
     */
    @Override
    public void uplodesMoreHeadImgFirSuccess(List<MorePicBeanFir> bean) {
        List<String> list = new ArrayList<>();
        if (bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                list.add(bean.get(i).getUrl());
            }
            if (picPaths.size() < 6) {
                picPaths.addAll(list);
                if (picPaths.size() > 6) {
                    List<String> mlist = new ArrayList<>();
                    mlist.addAll(picPaths);
                    picPaths.clear();
                    picPaths.addAll(mlist.subList(0, 6));
                    ToastUtil.s("最多选择六张图片");
                }
            } else {
                ToastUtil.s("最多选六张图片");
            }
            showPhotoAdapter.setNewData(picPaths);
        }
    }

    @Override
    public void uplodesMoreHeadImgFirError(String msg) {
        // An upload failure is only logged; picPaths and the grid stay unchanged.
        Log.e("错误", msg + "===");
    }

    /**
     * One bean per fixed photo slot, set from the detail response or a new upload. A null bean
     * means the slot is omitted from the save.
     */
    private UrlListBean urlListBean1;
    private UrlListBean urlListBean2;
    private UrlListBean urlListBean3;

    /**
     * Compression finishes in a callback. On success the compressed file is uploaded with the same
     * tag; on failure only a log entry is written and the slot keeps its previous photo.
     */
    private void photoCompress(String path, int tag) {
        TinyUtil.compress(EditFirActivity.this, path, (FileCallback) (isSuccess, outfile, t) -> {
            if (isSuccess) {
                doUploadImg(new File(outfile), tag);
            } else {
                Timber.e("图片压缩失败");
            }
        });
    }

    /**
     * Sends the file as a multipart part named "file" under its own file name. The presenter
     * passes tag back to upLoadImgSuccess so the URL lands in the slot that started the request.
     */
    private void doUploadImg(File file, int tag) {
        Map<String, File> map = new HashMap<>();
        map.put("file", file);
        // 封装请求RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody：发送multipart/form-data数据
        MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        getPresenter().uplodesHeadImg(part, tag);
    }

    //图片上传返回路径赋值
    @Override
    public void upLoadImgSuccess(String url, int tag) {//主图图片地址
        if (!Judge.isEmpty(url)) {
            if (tag == 1) {
                reVehicleFront.setVisibility(View.GONE);
                imgVehicleFront.setVisibility(View.VISIBLE);
                urlListBean1 = new UrlListBean();
                urlListBean1.setUrlType("10041001");
                urlListBean1.setUrlAddr(url);
                ImageLoader.getInstance().loadImage(this, url, imgVehicleFront);
            } else if (tag == 3) {
                reVehicleMeter.setVisibility(View.GONE);
                imgVehicleMeter.setVisibility(View.VISIBLE);
                urlListBean3 = new UrlListBean();
                urlListBean3.setUrlType("10041003");
                urlListBean3.setUrlAddr(url);
                ImageLoader.getInstance().loadImage(this, url, imgVehicleMeter);
            } else if (tag == 2) {
                reVehicleNameplate.setVisibility(View.GONE);
                imgVehicleNameplate.setVisibility(View.VISIBLE);
                urlListBean2 = new UrlListBean();
                urlListBean2.setUrlType("10041002");
                urlListBean2.setUrlAddr(url);
                ImageLoader.getInstance().loadImage(this, url, imgVehicleNameplate);
            }
        }
    }

    /**
     * RESULT_OK tells the launching screen that the record changed; the response string is not
     * used.
     */
    @Override
    public void toUpdateFirSuccess(String s) {
        setResult(RESULT_OK);
        finish();
    }


}
