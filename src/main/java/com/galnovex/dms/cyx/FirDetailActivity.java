/*
 * Shows one quality-information record read-only. initEventAndData takes the "id" extra and asks
 * the presenter for the detail. getFirDetailSuccess then fills the form views, turns code fields
 * into names, sorts image URLs by type and shows the rejection or closure text by status. The
 * status, id and image URLs saved by that call are read later by onClick, which opens an image
 * preview or, after a status check and a location-permission check, opens the editor for a result.
 * When the editor returns RESULT_OK, onActivityResult requests the detail again with the same id,
 * so the form refreshes in place.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.adapters.ShowPhotoDetailAdapter;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.cjz.contract.FirDetailContract;
import com.galnovex.dms.cyx.cjz.presenter.FirDetailPresenter;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayoutDetail;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 质量信息
 */
public class FirDetailActivity extends BaseActivity<FirDetailPresenter> implements FirDetailContract.View, View.OnClickListener {
    @BindView(R.id.car_model)
    FormSelectLayoutDetail carModel;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.distributor_name)
    FormSelectLayoutDetail distributorName;
    @BindView(R.id.driven_cleft)
    FormSelectLayoutDetail drivenCleft;
    @BindView(R.id.emission_standard)
    FormSelectLayoutDetail emissionStandard;
    @BindView(R.id.engine_displacement)
    FormSelectLayoutDetail engineDisplacement;
    /**
     * The multi-line text areas are filled with setText. The closure and rejection areas are also
     * disabled in initToolbar, so they only display text.
     */
    @BindView(R.id.et_closure_content)
    MyEditTextForScorllViewLeft etClosureContent;
    @BindView(R.id.et_customer_description)
    MyEditTextForScorllViewLeft etCustomerDescription;
    @BindView(R.id.et_dealer_demand)
    MyEditTextForScorllViewLeft etDealerDemand;
    @BindView(R.id.et_dealer_description)
    MyEditTextForScorllViewLeft etDealerDescription;
    @BindView(R.id.et_final_rejection)
    MyEditTextForScorllViewLeft etFinalRejection;
    @BindView(R.id.et_input_vin)
    TextView etInputVin;
    @BindView(R.id.failure_date)
    FormSelectLayoutDetail failureDate;
    @BindView(R.id.fault_at)
    FormSelectLayoutDetail faultAt;
    @BindView(R.id.fault_link)
    FormSelectLayoutDetail faultLink;
    @BindView(R.id.fault_recyclerView)
    RecyclerView faultRecyclerView;
    @BindView(R.id.img_vehicle_front)
    ImageView imgVehicleFront;
    @BindView(R.id.img_vehicle_front_gone)
    ImageView imgVehicleFrontGone;
    @BindView(R.id.img_vehicle_meter)
    ImageView imgVehicleMeter;
    @BindView(R.id.img_vehicle_meter_gone)
    ImageView imgVehicleMeterGone;
    @BindView(R.id.img_vehicle_nameplate)
    ImageView imgVehicleNameplate;
    @BindView(R.id.img_vehicle_nameplate_gone)
    ImageView imgVehicleNameplateGone;
    @BindView(R.id.informant_name)
    FormSelectLayoutDetail informantName;
    @BindView(R.id.informant_phone)
    FormSelectLayoutDetail informantPhone;
    @BindView(R.id.ll_closure_content_layout)
    LinearLayout llClosureContentLayout;
    @BindView(R.id.ll_final_rejection_layout)
    LinearLayout llFinalRejectionLayout;
    @BindView(R.id.ll_scan_layout)
    LinearLayout llScanLayout;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.ll_vehicle_front)
    RelativeLayout llVehicleFront;
    @BindView(R.id.ll_vehicle_meter)
    RelativeLayout llVehicleMeter;
    @BindView(R.id.ll_vehicle_nameplate)
    RelativeLayout llVehicleNameplate;
    @BindView(R.id.manufacture_date)
    FormSelectLayoutDetail manufactureDate;
    @BindView(R.id.position)
    FormSelectLayoutDetail position;
    @BindView(R.id.re_vehicle_front)
    MyLayout reVehicleFront;
    @BindView(R.id.re_vehicle_meter)
    MyLayout reVehicleMeter;
    @BindView(R.id.re_vehicle_nameplate)
    MyLayout reVehicleNameplate;
    @BindView(R.id.sale_date)
    FormSelectLayoutDetail saleDate;
    @BindView(R.id.title_name)
    FormSelectLayoutDetail titleName;
    @BindView(R.id.transmission_case)
    FormSelectLayoutDetail transmissionCase;
    @BindView(R.id.tv_closure_content)
    TextView tvClosureContent;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.tv_final_rejection)
    TextView tvFinalRejection;
    @BindView(R.id.tv_required_sign)
    TextView tvRequiredSign;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.vehicle_mileage)
    FormSelectLayoutDetail vehicleMileage;
    @BindView(R.id.vehicle_status)
    FormSelectLayoutDetail vehicleStatus;
    @BindView(R.id.vehicle_system)
    FormSelectLayoutDetail vehicleSystem;
    /**
     * This list is handed to the photo adapter and read again by its click listener. It holds at
     * most six fault image URLs after each load.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * This URL and the two below are kept from the latest load so onClick can pass them to the
     * preview screen. Each one stays null if the record had no image of that type.
     */
    private String vechielFront;
    private String vehicleNameplateUrl;
    private String vehicleMeterUrl;
    /**
     * Every URL of the fault-image type is collected here in list order before picPaths is trimmed
     * to six.
     */
    private List<String> faultPath = new ArrayList<>();
    /**
     * This Intent is shared and rebuilt by each preview click, and by the fault-photo listener,
     * just before it is started.
     */
    private Intent intent;
    private ShowPhotoDetailAdapter showPhotoAdapter;
    /**
     * This is the raw status code of the loaded record. onClick compares it with the closed code
     * to refuse editing, and it stays null until the first load succeeds.
     */
    private String status;
    /**
     * This starts as the "id" extra, is replaced by the bean's qualityId on each load, and is then
     * sent to the editor and reused for the reload.
     */
    private String id;
    /**
     * This is the request code for the editor. onActivityResult reloads only when a result comes
     * back under it.
     */
    private static final int EDIT_FIR = 10;


    @Override
    protected void initToolbar() {
        // The status bar is set to white, and setStatusBarFontColor is passed true, which is
        // called before the toolbar title and icon are set.
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        commonToolbarTitleTv.setText("质量信息");
        // Back navigation reuses onBackPressed. The click is reported to the analytics helper only
        // after that call.
        commonToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The right-hand toolbar icon is the only way into the editor, and onClick handles it by
        // view id.
        commonToolbarRightIv.setVisibility(View.VISIBLE);
        commonToolbarRightIv.setImageResource(R.mipmap.icon_cell_fill_in_black);
        etClosureContent.setEnabled(false);
        etFinalRejection.setEnabled(false);


    }

    @Override
    protected void initEventAndData() {
        // The id is read from the launching Intent, and the same value is sent to the presenter.
        // If the extra is missing, null is passed.
        id = getIntent().getStringExtra("id");
        getPresenter().getDetail(id);
        // The click listeners are attached right away. A click before the first load finds status
        // and the URL fields still null.
        initListener();
    }

    private void initListener() {
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        commonToolbarRightIv.setOnClickListener(this);
        imgVehicleFront.setOnClickListener(this);
        imgVehicleMeter.setOnClickListener(this);
        imgVehicleNameplate.setOnClickListener(this);
    }


    @Override
    public void getFirDetailSuccess(FirDetailBean firDetailBean) {
        // Both status and id are replaced from the bean, so later edits and reloads use the
        // server's qualityId.
        status = firDetailBean.getStatus();
        id = firDetailBean.getQualityId();
        distributorName.getTv_content().setText(firDetailBean.getDealerShortName());//经销商简称
        titleName.getTv_content().setText(firDetailBean.getTitle());//标题名
        // Coded fields go through SqlLiteUtil.getTcNameByCode with this activity as context, so
        // the row shows that lookup's result, not the raw code.
        faultAt.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getFaultOccurred()));

        faultLink.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getFaultLink()));
        etInputVin.setText(firDetailBean.getVin());
        vehicleSystem.getTv_content().setText(firDetailBean.getSeriesName());//车辆系统
        carModel.getTv_content().setText(firDetailBean.getModelName());//车辆型号
        transmissionCase.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getGearbox()));//变速箱
        drivenCleft.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getDriveType()));//驱动形式
        engineDisplacement.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getEngineDisplacement()));//发动机排量
        emissionStandard.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getEmissionStandard()));//发动机排放标准
        // Mileage, reporter and address are shown exactly as the bean gives them, with no lookup.
        vehicleMileage.getTv_content().setText(firDetailBean.getMileage());//行驶里程
        vehicleStatus.getTv_content().setText(SqlLiteUtil.getTcNameByCode(this, firDetailBean.getVehicleStatus()));//车辆现状
        informantName.getTv_content().setText(firDetailBean.getReportMan());//报告人
        informantPhone.getTv_content().setText(firDetailBean.getReportPhone());//报告人电话
        // A timestamp of 0 means there is no date. The row is left untouched, so on a reload it
        // keeps any earlier text. A non-zero value is formatted as year-month-day.
        if (firDetailBean.getFaultDate() != 0) {
            failureDate.getTv_content().setText(DateUtil.longToDateString(firDetailBean.getFaultDate(), "yyyy-MM-dd"));//失效日期
        }
        if (firDetailBean.getSaleDate() != 0) {
            saleDate.getTv_content().setText(DateUtil.longToDateString(firDetailBean.getSaleDate(), "yyyy-MM-dd"));//销售日期
        }
        if (firDetailBean.getProductDate() != 0) {
            manufactureDate.getTv_content().setText(DateUtil.longToDateString(firDetailBean.getProductDate(), "yyyy-MM-dd"));//生产日期
        }
        position.getTv_content().setText(firDetailBean.getAddress());//存放地点
        etCustomerDescription.setText(firDetailBean.getCustomerDesc());//客户描述
        etDealerDescription.setText(firDetailBean.getAscAnalyse());//经销商失效分析说明
        etDealerDemand.setText(firDetailBean.getAscOpinion());//经销商建议
        // Images are handled only when the URL list is not empty. With an empty list, the earlier
        // image fields, lists and adapter all stay as they were.
        if (firDetailBean.getUrlList().size() > 0) {
            //重新加载详情时清空上次的故障图片
            faultPath.clear();
            picPaths.clear();
            for (int i = 0; i < firDetailBean.getUrlList().size(); i++) {
                // Each entry is sorted by its url type string. A later entry of the same
                // single-image type overwrites the earlier URL and reloads the view. Types that
                // match no branch are skipped.
                if (TextUtils.equals(firDetailBean.getUrlList().get(i).getUrlType(), "10041001")) {
                    vechielFront = firDetailBean.getUrlList().get(i).getUrlAddr();
                    ImageLoader.getInstance().loadImage(this, firDetailBean.getUrlList().get(i).getUrlAddr(), imgVehicleFront);
                } else if (TextUtils.equals(firDetailBean.getUrlList().get(i).getUrlType(), "10041002")) {
                    vehicleNameplateUrl = firDetailBean.getUrlList().get(i).getUrlAddr();
                    ImageLoader.getInstance().loadImage(this, firDetailBean.getUrlList().get(i).getUrlAddr(), imgVehicleNameplate);
                } else if (TextUtils.equals(firDetailBean.getUrlList().get(i).getUrlType(), "10041003")) {
                    vehicleMeterUrl = firDetailBean.getUrlList().get(i).getUrlAddr();
                    ImageLoader.getInstance().loadImage(this, firDetailBean.getUrlList().get(i).getUrlAddr(), imgVehicleMeter);
                } else if (TextUtils.equals(firDetailBean.getUrlList().get(i).getUrlType(), "10041004")) {
                    faultPath.add(firDetailBean.getUrlList().get(i).getUrlAddr());
                }
            }
            //故障图片最多显示6张
            if (picPaths.size() < 6) {
                // picPaths was cleared above, so the size check always passes and all fault URLs
                // are copied in. Example: with 8 fault URLs, picPaths reaches 8, so it is rebuilt
                // from faultPath's first six, indexes 0 to 5. With 4, all four are kept.
                picPaths.addAll(faultPath);
                if (picPaths.size() > 6) {
                    List<String> list = new ArrayList<>();
                    list.addAll(faultPath);
                    picPaths.clear();
                    picPaths.addAll(list.subList(0, 6));
                }
            }
            // A new adapter is made for each load, using the fault-photo item layout, and it
            // replaces the previous adapter on the RecyclerView.
            showPhotoAdapter = new ShowPhotoDetailAdapter(R.layout.item_fault_photo_layout);
            faultRecyclerView.setAdapter(showPhotoAdapter);
            showPhotoAdapter.setNewData(picPaths);
            // Inside this lambda, position is the clicked item index, not the position form row
            // field. The URL is read from picPaths at click time, and that index is sent to the
            // preview.
            showPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("faultUrl", picPaths.get(position));
                intent.putExtra("position", position);
                intent.putExtra("driveType", "故障现状图片");
                startActivity(intent);
            });
        }
        // The status picks which text block is shown. Rejected shows the rejection opinion, closed
        // shows the closure text, and any other status or null hides both labels and both text
        // areas.
        if (TextUtils.equals("70771002", firDetailBean.getStatus())) {//驳回
            llFinalRejectionLayout.setVisibility(View.VISIBLE);
            etFinalRejection.setVisibility(View.VISIBLE);
            llClosureContentLayout.setVisibility(View.GONE);
            etClosureContent.setVisibility(View.GONE);
            etFinalRejection.setText(firDetailBean.getRejectOpinion());
        } else if (TextUtils.equals("70771003", firDetailBean.getStatus())) {//已结案
            llFinalRejectionLayout.setVisibility(View.GONE);
            etFinalRejection.setVisibility(View.GONE);
            llClosureContentLayout.setVisibility(View.VISIBLE);
            etClosureContent.setVisibility(View.VISIBLE);
            etClosureContent.setText(firDetailBean.getClosedDesc());
        } else {
            llFinalRejectionLayout.setVisibility(View.GONE);
            llClosureContentLayout.setVisibility(View.GONE);
            etClosureContent.setVisibility(View.GONE);
            etFinalRejection.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId() {
        // This layout is the screen that the @BindView ids above are looked up in.
        return R.layout.detail_fir_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate. Any code that reads the bound views must run after
        // this line.
        ButterKnife.bind(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_toolbar_right_iv:
                // A closed record only shows a toast, and no permission or editor step happens.
                if (TextUtils.equals(status, "70771003")) {
                    ToastUtil.s("已结案的数据不可编辑");
                } else {
                    // On API 23 and up both location permissions are checked first. If either is
                    // missing, the whole list is requested once and the editor does not open.
                    boolean granted = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        for (int i = 0; i < mPermissionList.length; i++) {
                            // Each location permission is checked in turn.
                            if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                            }
                        }
                        if (!granted) {
                            // The whole list is requested under request code 101.
                            requestPermissions(mPermissionList, 101);
                        }
                    }
                    // The editor is started once, gated by UIUtils.isFastClick.
                    if (granted && !UIUtils.isFastClick()) {
                        // The current id goes with EDIT_FIR, so a successful edit triggers a
                        // reload in onActivityResult.
                        Intent intent = new Intent(this, EditFirActivity.class);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, EDIT_FIR);
                    }

                }

                break;
            case R.id.img_vehicle_front:
                // Each image preview uses its own extra key for the URL. The driveType extra gives
                // the heading text, and the activity does not wait for a result.
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("vechielFront", vechielFront);
                intent.putExtra("driveType", "整车正面图片");
                startActivity(intent);
                break;
            case R.id.img_vehicle_nameplate:
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("vehicleNameplateUrl", vehicleNameplateUrl);
                intent.putExtra("driveType", "车辆铭牌(B柱)图片");
                startActivity(intent);
                break;
            case R.id.img_vehicle_meter:
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("vehicleMeterUrl", vehicleMeterUrl);
                intent.putExtra("driveType", "车辆仪表图片");
                startActivity(intent);
                break;
        }
        // This runs after the switch, so every click through this listener is reported, even one
        // whose id matches no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor reloads. A cancel or any other request code leaves the
        // shown data unchanged, and the reload uses the id saved from the last load.
        if (requestCode == EDIT_FIR && resultCode == RESULT_OK) {
            getPresenter().getDetail(id);
        }
    }
}
