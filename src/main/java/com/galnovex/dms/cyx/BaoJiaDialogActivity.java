/*
 * Lets the user add a quote for a potential customer in one of three ways: take a photo, pick
 * album images, or open a manual form. For a camera shot, the photo is saved to a fixed cache
 * file, compressed, and uploaded alone; the returned URL fills the first image slot. For album
 * images, the selected files go up in one multipart request, and the returned URLs fill up to
 * three slots. Both paths then post the same quote request to the server. On success, the activity
 * sets RESULT_OK, posts a refresh event for the customer and closes; the manual option forwards
 * the customer extras to AddBaoJiaActivity instead.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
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

/**
 * 新增报价方式选择对话框：拍照、相册图片或手动填写
 */
public class BaoJiaDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so initListener must run after
     * that call or the listeners would be set on null fields.
     */
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_fill_in)
    LinearLayout llFillIn;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    private Intent intent;

    /**
     * Customer data is read from the launching intent; a missing extra stays null and is forwarded
     * or sent as null.
     */
    private String potentialCustomersId;
    private String potentialCustomersIdNew;
    private String customerName;
    private String mobilePhone;
    private String intentLevel;
    private String sex;
    private String actionId;


    /**
     * These image URL slots are sent as priceUrl1 to priceUrl3 in the quote request. Each upload
     * callback rewrites all three slots before posting, so URLs from an earlier upload are not
     * resent.
     */
    private String priceUrl1;
    private String priceUrl2;
    private String priceUrl3;

    /**
     * The two request codes let onActivityResult tell an album result from a camera result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//选择图片
    /**
     * Target file for the camera app, needed again when its result returns; it is saved in
     * onSaveInstanceState because the activity can be recreated while the camera is open.
     */
    private String photoPath;
    private static final int TAKE_PIC = 22;//拍照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_dialog_activity);
        ButterKnife.bind(this);
        //获取潜客的信息
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        customerName = getIntent().getStringExtra("customerName");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        intentLevel = getIntent().getStringExtra("intentLevel");
        sex = getIntent().getStringExtra("sex");
        actionId = getIntent().getStringExtra("actionId");
        // Restoring the path here lets the TAKE_PIC branch find the captured file after
        // recreation.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        // The dialog window height is two thirds of nowheight, and the division happens first in
        // integer math. For example, 1000 gives 333 * 2 = 666.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 3 * 2);
        // Setting gravity to BOTTOM anchors the shortened window to the bottom edge, making the
        // activity look like a bottom sheet.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    private void initListener() {
        llCamera.setOnClickListener(this);
        llPicture.setOnClickListener(this);
        llFillIn.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_camera://拍照
                // Every capture writes to the same file name in the external cache directory, so a
                // new shot replaces the previous one.
                photoPath = getExternalCacheDir() + "/bj_A.jpg";
                PhotoUtil.openCamera(BaoJiaDialogActivity.this, photoPath, TAKE_PIC);
                break;
            case R.id.ll_picture://图片
                // The value 3 is passed through together with the request code; the chosen paths
                // come back through onActivityResult.
                PhotoUtil.openAlbum(BaoJiaDialogActivity.this, 3, REQUEST_CODE_CHOOSE);
                break;
            case R.id.ll_fill_in://填写
                // The six extras are forwarded under the same keys they were read with, and finish
                // closes the dialog so it does not stay under the form.
                intent = new Intent(BaoJiaDialogActivity.this, AddBaoJiaActivity.class);
                intent.putExtra("potentialCustomersId", potentialCustomersId);
                intent.putExtra("customerName", customerName);
                intent.putExtra("mobilePhone", mobilePhone);
                intent.putExtra("intentLevel", intentLevel);
                intent.putExtra("sex", sex);
                intent.putExtra("actionId", actionId);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_cancel://取消
                finish();
                break;
        }
        // The click is reported for Sensors Data tracking after every branch, including those that
        // have just called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 拍照图片压缩后上传
     *
     * @param path
     */
    private void photoCompress(String path) {
        // Compression runs asynchronously and reports through the callback. Only a successful
        // result triggers the upload. A failure just logs, so no quote is created and the dialog
        // stays open.
        TinyUtil.compress(this, path, (FileCallback) (isSuccess, outfile, t) -> {
            if (isSuccess) {
                //压缩完成之后的路径
                File file = new File(outfile);
                //接口里面需要的流
                doUpaloadHeadImg(file);
            } else {
                Timber.e("图片压缩失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera path reads photoPath, which is set when the camera option is tapped and kept
        // across recreation.
        if (requestCode == TAKE_PIC && resultCode == Activity.RESULT_OK) {
            //拍照
            photoCompress(photoPath);
        }
        // Matisse.obtainPathResult pulls the selected file paths out of the result intent and
        // hands them to the batch upload.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            toUploadImage(Matisse.obtainPathResult(data));
        }

    }

    /**
     * Holds the multipart parts for the current album upload; the list is reused and reset each
     * time toUploadImage runs.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    List<String> picList = new ArrayList<>();

    /**
     * 多图片上传
     * 每次图片集合清空
     */
    private void toUploadImage(List<String> result) {
        // Clearing first keeps parts from an earlier selection from being sent again with the new
        // one.
        picList.clear();
        listPaths.clear();
        // With a null result, nothing is uploaded and the dialog stays open.
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                File file = new File(result.get(i));
                // Each file becomes its own part under the same form field name "file", carrying
                // its own file name, so the server receives several parts with one field name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                listPaths.add(body);
            }

            // All parts go in a single request. Only a response with non-null data fills the slots
            // and posts the quote; otherwise nothing further happens.
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                    .uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                        @Override
                        public void onNext(MorePicBean response) {
                            if (response.getData() != null) {
                                priceUrl1 = null;
                                priceUrl2 = null;
                                priceUrl3 = null;
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // URLs map to slots by position; a fourth or later URL is
                                    // ignored. Slots beyond the returned count stay empty, since
                                    // the fields are reset first.
                                    switch (i) {
                                        case 0:
                                            priceUrl1 = response.getData().get(i).getUrl();
                                            break;
                                        case 1:
                                            priceUrl2 = response.getData().get(i).getUrl();
                                            break;
                                        case 2:
                                            priceUrl3 = response.getData().get(i).getUrl();
                                            break;
                                    }
                                }
                                doNewOfferData();
                            }
                        }
                    });
        }
    }

    /**
     * 到接口新增报价
     */
    private void doNewOfferData() {
        // Every vehicle and price field is sent as an empty string. The request carries real
        // values only in the customer id, the fixed price mode code and the image URL slots;
        // unused slots go in as null.
        Map<String, Object> mapJiao = new HashMap<>();
        mapJiao.put("brandId", "");
        mapJiao.put("colorId", "");
        mapJiao.put("modelId", "");
        mapJiao.put("seriesId", "");
        mapJiao.put("packageId", "");
        mapJiao.put("downPayments", "");//首付
        mapJiao.put("fineDecorationPrice", "");//精品装饰
        mapJiao.put("insurancePremiumPrice", "");//保险
        mapJiao.put("licensingFeePrice", "");//上牌费
        mapJiao.put("monthlyNumber", "");//月供期数
        mapJiao.put("monthlySupply", "");//月供金额
        mapJiao.put("nakedCarPrice", "");//裸车价
        mapJiao.put("otherPrice", "");//其他
        mapJiao.put("potentialCustomersId", potentialCustomersId);
        // The same fixed price mode code is sent for both the camera path and the album path.
        mapJiao.put("priceMode", "22501001");//报价方式
        mapJiao.put("priceUrl1", priceUrl1);
        mapJiao.put("priceUrl2", priceUrl2);
        mapJiao.put("priceUrl3", priceUrl3);
        mapJiao.put("purchaseMode", "");//购买方式

        mapJiao.put("purchaseTax", "");//购置税
        mapJiao.put("remark", "");//备注


        mapJiao.put("salesGuidancePrice", "");//销售指导价


        // The full parameter map is logged at error level before the request is sent.
        Log.e("新增报价的参数", mapJiao.toString() + "");
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .insertCustomerPrice(NetUtil.mapToJsonBody(mapJiao))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // On success, the activity shows a toast and sets RESULT_OK with an empty
                        // intent so the caller's onActivityResult sees success. It then posts a
                        // refresh event keyed by the customer id and closes the dialog.
                        Toast.makeText(BaoJiaDialogActivity.this, "新增报价成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);

                        GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(potentialCustomersId));
                        finish();
                    }
                });
    }

    /**
     * This is the single-file upload used by the camera path; the compressed file is sent as one
     * part under the field "file".
     */
    private void doUpaloadHeadImg(File file) {
        Map<String, File> stringFileMap = new HashMap<>();
        stringFileMap.put("file", file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .uplodesHeadImg(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        // Only a resultCode of exactly "200" leads on: the "data" field is then
                        // read as the URL string and the quote is posted. Any other code ends the
                        // flow silently.
                        if (response.get("resultCode").getAsString().equals("200")) {
                            // The single-photo path fills only priceUrl1; the other two slots are
                            // cleared.
                            priceUrl1 = response.get("data").getAsString();
                            priceUrl2 = null;
                            priceUrl3 = null;
                            Log.e("头像", priceUrl1 + "=======");
                            doNewOfferData();
                        }
                    }
                });
    }


}
