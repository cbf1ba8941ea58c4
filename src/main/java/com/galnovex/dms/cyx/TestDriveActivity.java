package com.galnovex.dms.cyx;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.adapters.TestDriveRoadAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.CertificateBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.ui.search.SearchActivity;
import com.galnovex.dms.cyx.ss.utils.A2bigA;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DialogUtils;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class TestDriveActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older instance being destroyed does not wipe a newer one.
     */
    public static TestDriveActivity instance;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_drive_car)
    TextView tvDriveCar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_trial_ride)
    TextView tvTrialRide;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.ll_test_drive)
    LinearLayout llTestDrive;
    @BindView(R.id.ll_drive_car)
    LinearLayout llDriveCar;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R.id.iv_mobile_close)
    ImageView ivMobileClose;
    @BindView(R.id.iv_idcard_close)
    ImageView ivIdcardClose;
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;
    @BindView(R.id.img_responsible)
    ImageView imgResponsible;
    @BindView(R.id.ll_drive_time)
    LinearLayout llDriveTime;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.my_gv)
    MyGridView myGv;
    @BindView(R.id.re_responsible)
    MyLayout reResponsible;
    @BindView(R.id.ll_responsible)
    RelativeLayout llResponsible;
    @BindView(R.id.re_idcard)
    RelativeLayout reIdcard;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.tv_idcard_name_front)
    TextView tvIdcardNameFront;
    @BindView(R.id.tv_idcard_name_back)
    TextView tvIdcardNameBack;
    @BindView(R.id.tda_tv_scan)
    TextView tdavScan;
    @BindView(R.id.img_responsible_show)
    ImageView imgResponsibleShow;
    @BindView(R.id.tda_ll_scan)
    LinearLayout tda_ll_scan;

    private String comeFrom;
    private SeriessdictBean seriessdictBean;
    private PopupWindow popupWindow;
    private Intent intent;
    private SharedPreferences.Editor imgEditor;
    private Carinfo_ConfigsdictBean configsdictBean;
    private TestDriveRoadAdapter adapter;
    /**
     * Sent as "driveType". It holds one code while the test-drive toggle is on and another while
     * the trial-ride toggle is on. It is empty after a selected toggle is tapped again and both
     * end up off.
     */
    private String driverType;

    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    private static final int REQUEST_CAMERA_CODE = 1010;
    private static final int REQUEST_ALBUM_CODE = 2020;
    /**
     * Photo target: 1 is the front side, 2 the back side, 3 the liability statement and 4 a
     * certificate scan for recognition. It is written in onClick and read again when the camera or
     * album returns, so it must be set before the dialog opens.
     */
    private int imageTag;
    /**
     * Camera output file under the external cache dir; onActivityResult compresses this same path
     * after a camera capture.
     */
    private String photoPath;
    /**
     * Licence front and back URLs are filled only while the test-drive toggle is selected at
     * upload time.
     */
    private String drivingLicenceFront;
    private String drivingLicenceBack;
    private String modelId;
    private String potentialCustomersId;
    private String customerBusinessId;
    private String customerId;
    private String name;
    private String mobilePhone;
    private ModelsdictBean modelsdictBean;
    private BrandsallBean brandsallBean;
    private ColorsallBean colorsallBean;
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String itemId;
    /**
     * Comes back from the vehicle picker (request code 0) and is sent as "testDriveId".
     */
    private String testDriveId;
    private String wayId;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced, letting the
     * adapter see the new rows.
     */
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> roadBeansList = new ArrayList<>();
    /**
     * Identity card URLs receive uploads whenever the test-drive toggle is not selected, which
     * includes the case where both toggles are off.
     */
    private String identityCardFront;
    private String identityCardBack;
    private String drivingDisclaimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_activity);
        comeFrom = getIntent().getStringExtra("comeFrom");
        ButterKnife.bind(this);
        instance = this;
        if (comeFrom.equals("IntentionFragment")) {
            tvIdcard.setEnabled(true);
        } else if (comeFrom.equals("CustomerInfoDetailActivity")) {
            tvIdcard.setEnabled(true);
            potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
            modelId = getIntent().getStringExtra("modelId");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        } else if (comeFrom.equals("AddCustomerActivity")) {
            tvIdcard.setEnabled(true);
            potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
            itemId = getIntent().getStringExtra("itemId");
        }
        tvIdcard.setTransformationMethod(new A2bigA());
        // Starts in test-drive mode, so the code, the selected toggle and the upload routing in
        // doUploadImg all agree from the first photo onward.
        driverType = "20261002";
        tvTestDrive.setSelected(true);
        tvTrialRide.setSelected(false);
        reIdcard.setVisibility(View.VISIBLE);
        getTimerPickerOnlyCurrentDate(tvDriveTime);
        //适配器
        adapter = new TestDriveRoadAdapter(roadBeansList, this);
        initListener();

        // 通过功能配置控制扫描功能的显示
        FunctionConfigBean functionConfigBean = Hawk.get("functionConfig");
        if (functionConfigBean != null && functionConfigBean.getUploadPhotos() == 10041002) {
            tda_ll_scan.setVisibility(View.GONE);
        }
        // Runs after the ids above are read, because the request sends potentialCustomersId.
        requestData();
    }

    /**
     * Fetches the customer's name, phone and test-drive routes for potentialCustomersId, then
     * fills the views through setDataToView.
     */
    private void requestData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).testDriveWay(this.potentialCustomersId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TestDriveWayAndInfoBean>(loading, this) {
            public void onNext(TestDriveWayAndInfoBean baseEntity) {
                setDataToView(baseEntity);
            }
        });
    }

    /**
     * Name and phone overwrite the views only when non-empty, so blank server values leave earlier
     * text alone. Routes replace the list and attach the adapter only when the response holds at
     * least one route.
     */
    private void setDataToView(TestDriveWayAndInfoBean baseEntity) {
        if (!TextUtils.isEmpty(baseEntity.getData().getCustomerName())) {
            tvName.setText(baseEntity.getData().getCustomerName());
        }
        if (!TextUtils.isEmpty(baseEntity.getData().getMobilePhone())) {
            tvMobile.setText(baseEntity.getData().getMobilePhone());
        }

        if (baseEntity.getData().getTestDriveWayDTOList().size() > 0) {
            roadBeansList.clear();
            roadBeansList.addAll(baseEntity.getData().getTestDriveWayDTOList());
            myGv.setAdapter(adapter);
        }

    }

    /**
     * Registers this activity as the single click, item-click and text-change handler for the
     * form.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        tvTestDrive.setOnClickListener(this);
        tvTrialRide.setOnClickListener(this);
        imgIdcardFront.setOnClickListener(this);
        imgIdcardBack.setOnClickListener(this);
        reResponsible.setOnClickListener(this);
        llDriveCar.setOnClickListener(this);
        myGv.setOnItemClickListener(this);
        tvIdcard.addTextChangedListener(this);
        ivIdcardClose.setOnClickListener(this);
        tdavScan.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every photo target sets imageTag and a fixed cache file name before showing the photo
        // dialog. For example, a tap on the back side gives tag 2 and the file sfz_B.jpg in the
        // external cache dir.
        switch (view.getId()) {

            case R.id.img_idcard_back:
                imageTag = 2;
                photoPath = this.getExternalCacheDir() + "/sfz_B.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.img_idcard_front:
                imageTag = 1;
                photoPath = this.getExternalCacheDir() + "/sfz_A.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.iv_idcard_close:
                tvIdcard.setText("");
                break;
            // Opens the vehicle picker with request code 0 and the current modelId; the result
            // supplies testDriveId and the name shown in tvDriveCar.
            case R.id.ll_drive_car:
                intent = new Intent(TestDriveActivity.this, TestDriveCarInfoActivity.class);
                intent.putExtra("modelId", modelId);
                intent.putExtra("what", "试驾车辆");
                startActivityForResult(intent, 0);
                break;
            case R.id.rbt_save_add:
                todoSave();
                break;
            case R.id.re_responsible:
                imageTag = 3;
                photoPath = this.getExternalCacheDir() + "/sjzrs.jpg";
                showPhotoOption(photoPath);
                break;
            // The scan dialog returns the certificate type as an int (1 goes to identity card
            // recognition, 2 to licence recognition in ocrIdentification). The flow then continues
            // like any other photo, under tag 4.
            case R.id.tda_tv_scan:
                DialogUtils.showScanOptionDialog(TestDriveActivity.this, new DlgCallback() {
                    @Override
                    public void sure(Object o) {
                        zjType = (int) o;
                        imageTag = 4;
                        photoPath = TestDriveActivity.this.getExternalCacheDir() + "/zheng_jian.jpg";
                        showPhotoOption(photoPath);
                    }

                    @Override
                    public void cancel(Object o) {

                    }
                });
                break;
            // This id comes from a different R class than the other cases, matching the field
            // binding above.
            case com.galnovex.dms.isuzu.R.id.tv_left:
                TestDriveActivity.this.finish();
                break;
            // Both name and phone open the same search screen, with request codes 5 and 4;
            // onActivityResult treats the two results the same way.
            case R.id.tv_mobile:
                intent = new Intent(TestDriveActivity.this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivity");
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_name:
                intent = new Intent(TestDriveActivity.this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivity");
                startActivityForResult(intent, 4);
                break;
            // Tapping the test-drive toggle flips it and sets or clears driverType, and always
            // turns off trial ride. Every uploaded URL is cleared and the three images are reset
            // with an empty URL. Without this, a photo taken in one mode would stay stored in that
            // mode's field after switching.
            case R.id.tv_test_drive:
                if (tvTestDrive.isSelected()) {
                    driverType = "";
                    tvTestDrive.setSelected(false);
                } else {
                    driverType = "20261002";
                    tvTestDrive.setSelected(true);
                }
                tvIdcardNameFront.setText("驾驶证正页");
                tvIdcardNameBack.setText("驾驶证副页");
                tvTrialRide.setSelected(false);
                drivingDisclaimer = "";
                drivingLicenceFront = "";
                identityCardFront = "";
                drivingLicenceBack = "";
                identityCardBack = "";
                ImageLoader.getInstance().loadImage(this, "", imgIdcardBack);
                ImageLoader.getInstance().loadImage(this, "", imgIdcardFront);
                reResponsible.setVisibility(View.VISIBLE);
                imgResponsibleShow.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, "", imgResponsibleShow);
                break;
            // Mirror of the test-drive case with identity card labels. Tapping an already-selected
            // trial ride leaves both toggles off and driverType empty.
            case R.id.tv_trial_ride:
                if (tvTrialRide.isSelected()) {
                    driverType = "";
                    tvTrialRide.setSelected(false);
                } else {
                    tvTrialRide.setSelected(true);
                    driverType = "20261001";
                }
                tvIdcardNameFront.setText("身份证正面");
                tvIdcardNameBack.setText("身份证反面");
                tvTestDrive.setSelected(false);
                drivingDisclaimer = "";
                drivingLicenceFront = "";
                identityCardFront = "";
                drivingLicenceBack = "";
                identityCardBack = "";
                ImageLoader.getInstance().loadImage(this, "", imgIdcardBack);
                ImageLoader.getInstance().loadImage(this, "", imgIdcardFront);
                reResponsible.setVisibility(View.VISIBLE);
                imgResponsibleShow.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, "", imgResponsibleShow);
                break;
        }
        // Reports every click to analytics after the switch, whichever case ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Certificate type chosen in the scan dialog; read only when an upload with imageTag 4
     * succeeds.
     */
    private int zjType;

    /**
     * Option 1 opens the camera and writes into photoPath with REQUEST_CAMERA_CODE. Option 2 opens
     * the album for one picture with REQUEST_ALBUM_CODE, and there the picked path is used instead
     * of photoPath. Cancel does nothing.
     */
    private void showPhotoOption(String photoPath) {

        DialogUtils.showPhotoDialog(this, new DlgCallback() {
            @Override
            public void sure(Object o) {
                Integer index = (Integer) o;
                if (index == 1) { //打开相机
                    PhotoUtil.openCamera(TestDriveActivity.this, photoPath, REQUEST_CAMERA_CODE);
                } else if (index == 2) { //打开相册
                    PhotoUtil.openAlbum(TestDriveActivity.this, 1, REQUEST_ALBUM_CODE);
                }
            }

            @Override
            public void cancel(Object o) {

            }
        });
    }


    /**
     * Checks run in order and the first failure shows a toast and stops. For example, an
     * 18-character ID with test drive selected and no licence front URL fails at the licence front
     * check. Licence checks apply only in test-drive mode and identity card checks only in
     * trial-ride mode.
     */
    private void todoSave() {
        if (TextUtils.isEmpty(tvDriveCar.getText().toString())) {
            Toast.makeText(this, "试驾车型不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvName.getText().toString())) {
            Toast.makeText(this, "客户名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvMobile.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvIdcard.getText().toString())) {
            Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (tvIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "证件号码位数不正确", Toast.LENGTH_SHORT).show();
        } else if (tvTestDrive.isSelected() && TextUtils.isEmpty(drivingLicenceFront)) {
            Toast.makeText(this, "请上传驾驶证正面照片", Toast.LENGTH_SHORT).show();
        } else if (tvTestDrive.isSelected() && TextUtils.isEmpty(drivingLicenceBack)) {
            Toast.makeText(this, "请上传驾驶证反面照片", Toast.LENGTH_SHORT).show();
        } else if (tvTrialRide.isSelected() && TextUtils.isEmpty(identityCardFront)) {
            Toast.makeText(this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
        } else if (tvTrialRide.isSelected() && TextUtils.isEmpty(identityCardBack)) {
            Toast.makeText(this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(wayId)) {
            Toast.makeText(this, "请选择线路", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(drivingDisclaimer)) {
            Toast.makeText(this, "请上传试乘试驾责任书", Toast.LENGTH_SHORT).show();
        } else {
            loading.show();
            // All five photo keys are always sent, empty ones included, so the server gets both
            // licence and identity card fields whichever mode was used.
            Map<String, String> map = new HashMap<>();
            map.put("testDriveId", testDriveId);
            map.put("customerName", tvName.getText().toString());
            map.put("mobile", tvMobile.getText().toString());
            map.put("customerNo", customerBusinessId);
            map.put("driverCard", tvIdcard.getText().toString());
            map.put("driveType", driverType);
            map.put("drivingDisclaimer", drivingDisclaimer);
            map.put("drivingLicenceBack", drivingLicenceBack);
            map.put("drivingLicenceFront", drivingLicenceFront);
            map.put("identityCardBack", identityCardBack);
            map.put("identityCardFront", identityCardFront);
            map.put("wayId", wayId);

            // Only the key names are logged, not the values.
            Log.e("试驾登记参数", map.keySet().toString());
            // For AddCustomerActivity, the existing item itemId is modified with both appointment
            // flags set. Every other caller saves a new plan with only the appointment flag, which
            // takes a different value.
            if ("AddCustomerActivity".equals(comeFrom)) {
                map.put("isAppointment", "10041001");
                map.put("isSimple", "10041002");
                RetrofitUtils.getInstance(this)
                        .getRetrofit().create(CustomerApi.class)
                        .modifyTestDrive(itemId, NetUtil.mapToJsonBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                            @Override
                            public void onNext(JsonObject success) {
                                Toast.makeText(TestDriveActivity.this, "试驾信息保存成功", Toast.LENGTH_SHORT).show();
                                // A refresh event for the customer details is posted only when a
                                // business id is known, then the screen closes.
                                if (!TextUtils.isEmpty(customerBusinessId)) {
                                    GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));//刷新线索详情信息
                                }
                                finish();
                            }
                        });
            } else {
                map.put("isAppointment", "10041002");
                RetrofitUtils.getInstance(this)
                        .getRetrofit().create(CustomerApi.class)
                        .saveTestDrivePlan(NetUtil.mapToJsonBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                            @Override
                            public void onNext(JsonObject success) {
                                Toast.makeText(TestDriveActivity.this, "试驾信息保存成功", Toast.LENGTH_SHORT).show();
                                if (!TextUtils.isEmpty(customerBusinessId)) {
                                    GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));//刷新线索详情信息
                                }
                                finish();
                            }
                        });
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The vehicle result is taken only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 0) {
            testDriveId = data.getStringExtra("testDriveId");
            String carInfoName = data.getStringExtra("carInfoName");
            tvDriveCar.setText(carInfoName);
        } else if (requestCode == 4) {
            // A customer pick takes name and phone from the result. The int customer id defaults
            // to 0 and becomes a string, so a missing id is stored as "0".
            name = data.getStringExtra("name");
            mobilePhone = data.getStringExtra("mobilePhone");
            potentialCustomersId = String.valueOf(data.getIntExtra("customerId", 0));
            tvName.setText(name);
            tvMobile.setText(mobilePhone);
        } else if (requestCode == 5) {
            name = data.getStringExtra("name");
            mobilePhone = data.getStringExtra("mobilePhone");
            potentialCustomersId = String.valueOf(data.getIntExtra("customerId", 0));
            tvName.setText(name);
            tvMobile.setText(mobilePhone);
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) { //打开相机
            photoCompress(photoPath, imageTag);
        } else if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) { //打开相册
            String path = Matisse.obtainPathResult(data).get(0);
            photoCompress(path, imageTag);
        }
    }

    /**
     * Compresses the picture, then uploads the compressed file at realPath under the same tag. A
     * failed compression is only logged, so the image view and URL fields stay as they were.
     */
    private void photoCompress(String fileName, int type) {
        TinyUtil.compress(this, fileName, (FileCallback) (isSuccess, realPath, t) -> {
            if (isSuccess) {
                doUploadImg(new File(realPath), type);
            } else {
                Timber.e("图片压缩失败");
            }
        });
    }

    /**
     * Sends the file as a multipart part named "file". The returned URL is used only when
     * resultCode is the string "200" and data is non-empty.
     */
    private void doUploadImg(File file, int type) {
        loading.show();
        HashMap<String, File> map = new HashMap<>();
        map.put("file", file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .uplodesHeadImg(part)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        loading.close();
                        if (jsonObject.get("resultCode").getAsString().equals("200")) {
                            String url = jsonObject.get("data").getAsString();
                            if (!Judge.isEmpty(url)) {
                                // The front/back field is chosen by whether test drive is selected
                                // when the upload finishes, not when the photo was taken.
                                if (type == 1) {
                                    if (tvTestDrive.isSelected()) {
                                        drivingLicenceFront = url;
                                    } else {
                                        identityCardFront = url;
                                    }
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, url, imgIdcardFront);

                                } else if (type == 2) {

                                    if (tvTestDrive.isSelected()) {
                                        drivingLicenceBack = url;
                                    } else {
                                        identityCardBack = url;
                                    }
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, url, imgIdcardBack);

                                } else if (type == 3) {

                                    // The tap area is swapped for the preview image, so the
                                    // statement can no longer be re-picked from the same spot
                                    // until a mode toggle restores it.
                                    reResponsible.setVisibility(View.GONE);
                                    imgResponsibleShow.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, url, imgResponsibleShow);
                                    drivingDisclaimer = url;

                                } else if (type == 4) {
                                    // A scan upload stores no URL; it only feeds recognition with
                                    // the chosen certificate type.
                                    ocrIdentification(url, zjType);
                                }
                            }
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
     * 证件信息识别
     */
    private void ocrIdentification(String url, int zjType) {
        // Any type other than 1 or 2 does nothing.
        if (zjType == 1) {
            sfzOCR(url);
        } else if (zjType == 2) {
            jszOCR(url);
        }
    }

    /**
     * 识别的身份证信息
     */
    private void sfzOCR(String imgUrl) {
        // Fills the name and ID fields from the recognized identity card. Setting the ID text
        // fires onTextChanged, which shows the clear button.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).ocrIDCard(imgUrl, "").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CertificateBean>() {
            @Override
            public void onNext(CertificateBean normalBean) {
                loading.close();
                if (normalBean != null) {
                    tvName.setText(normalBean.getData().getName());
                    tvIdcard.setText(normalBean.getData().getIdCardNumber());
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
     * 识别驾驶证信息
     */
    private void jszOCR(String imgUrl) {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).ocrDriverCard(imgUrl).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CertificateBean>() {
            @Override
            public void onNext(CertificateBean normalBean) {
                loading.close();
                if (normalBean != null) {
                    tvName.setText(normalBean.getData().getName());
                    tvIdcard.setText(normalBean.getData().getLicenseNumber());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Marks the tapped position in the adapter and takes wayId from the same index of
        // roadBeansList. Invalidating the data set redraws the grid so the check mark moves.
        adapter.setChecked(i);
        wayId = roadBeansList.get(i).getWayId();
        adapter.notifyDataSetInvalidated();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The clear button is visible only while the field has text. A tap on it sets "" and so hides
     * the button again.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (TextUtils.isEmpty(sequence.toString())) {
            ivIdcardClose.setVisibility(View.GONE);
        } else {
            ivIdcardClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares before clearing so that a newer instance, already stored by its own onCreate,
        // survives this one's destruction.
        if (instance == this) {
            instance = null;
        }
    }
}
