/*
 * Shows a bottom-anchored dialog-style screen that lets the user take one photo or pick several
 * from the album, then compresses the chosen images and hands their paths back to the calling
 * screen. A click on the camera or album row launches the capture or picker with a request code,
 * onActivityResult routes the result into imageCompress, and a successful compression sets
 * RESULT_OK with a "paths" extra and closes the screen. The album limit comes from the "maxCount"
 * intent extra. The file also holds permission-checked capture and album routines and two Retrofit
 * upload routines; the upload routines store the returned image URLs in the priceUrl fields.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.PermissionHelper;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.GifSizeFilter;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.XPermissionUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zxy.tiny.callback.FileBatchCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 订单使用图片弹出界面
 */

public class OrderAddPictureDialogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Option rows bound from the layout; onClick tells them apart by view id.
     */
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_fill_in)
    LinearLayout llFillIn;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    /**
     * Close-animation resource ids resolved from the theme in initAnim and passed to
     * overridePendingTransition when the user cancels; each is 0 if the theme does not supply it.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private Intent intent;
    private String localImg;
    private String photoPath;//拍的照片的存储位置
    /**
     * Multipart parts built by toUploadImage; each call adds to this list and sends the whole
     * list.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    /**
     * URLs from the uploads; toUploadImage fills them in response order, and doUpLoadHeadImg
     * writes only priceUrl1.
     */
    private String priceUrl1,priceUrl2,priceUrl3,priceUrl4;
    /**
     * URLs from the latest multi-image upload; cleared at the start of each toUploadImage call.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Request codes checked in onActivityResult; a result with any other code is ignored there.
     */
    private static final int REQUEST_CODE_CAMERA = 22;
    private static final int REQUEST_CODE_CHOOSE  = 23;
    /**
     * One-element list reused to send the captured photo's path through the same compression path
     * as album picks.
     */
    private List<String> takeList = new ArrayList<>();
    /**
     * Upper limit passed to the album picker; replaced in initToolbar by the "maxCount" extra.
     */
    private int max = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_picture_dialog;
    }

    @Override
    protected void initToolbar() {
        // Makes the window full width and one third of the screen height, e.g. 1920 px tall gives
        // a 640 px window.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (AppUtil.getScreenHeightPx(this)/3));
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        // Falls back to 4 when the caller passes no "maxCount" extra.
        max = getIntent().getIntExtra("maxCount",4);
    }

    @Override
    protected void initEventAndData() {
        llCamera.setOnClickListener(this);
        llPicture.setOnClickListener(this);
        // ll_fill_in gets the listener, but onClick has no case for its id, so a tap on it only
        // reaches the tracking call.
        llFillIn.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    /**
     * Looks up the theme's windowAnimationStyle, reads that style's close enter and exit
     * animations, then pins the window to the bottom at full width.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.windowAnimationStyle });
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        // Each TypedArray is recycled before the variable is reused for the second lookup, since
        // obtainStyledAttributes hands out pooled arrays.
        typedArray.recycle();

        typedArray = getTheme().obtainStyledAttributes(
                windowAnimationStyleResId,
                new int[] {
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation
                });
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_camera:
                //相机
                photoPath = getExternalCacheDir() + "/temp_image.jpg";
                PhotoUtil.openCamera(this, photoPath, REQUEST_CODE_CAMERA);
                break;
            case R.id.ll_picture:
                //相册
                PhotoUtil.openAlbum(this,max,REQUEST_CODE_CHOOSE);

                break;
            case R.id.ll_cancel:
                finish();
                // Runs right after finish so the theme's close animation replaces the default
                // transition.
                overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
                break;
        }
        // Reached after every case, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * RxPermissions第三方库
     */
    private void takePicFromAlbum() {
        // Asks for storage permission, then opens the Matisse picker with REQUEST_CODE_CHOOSE, so
        // onActivityResult handles its result; denial only shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //此处打开相册
                            Matisse.from(OrderAddPictureDialogActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(false)
                                    .captureStrategy(new CaptureStrategy(true,"${applicationId}.fileprovider"))
                                    .maxSelectable(4)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .setOnCheckedListener(new OnCheckedListener() {
                                        @Override
                                        public void onCheck(boolean isChecked) {
                                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                        }
                                    })
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.s(getString(R.string.permission_request_denied));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //判断权限是否开启
    private void takePic() {
        // Asks for camera and storage permission under request code 2. If they are granted and the
        // camera is usable, it starts a plain capture intent with request code 6. onActivityResult
        // only reacts to codes 22 and 23.
        XPermissionUtil.requestPermissions(this, 2, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // A granted permission can still leave the camera unusable; in that case
                        // the user is sent to the permission-manager dialog instead of the camera.
                        if (PermissionHelper.isCameraEnable()) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, 6);
                        } else {
                            CustomDialogUtils.showPermissionManagerDialog(OrderAddPictureDialogActivity.this, "相机");
                        }
                    }
                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(OrderAddPictureDialogActivity.this, "获取相机权限失败", Toast.LENGTH_SHORT).show();
                        // The toast always shows; the manager dialog only follows when a
                        // permission is marked as always denied, because the system will no longer
                        // prompt for it.
                        if (XPermissionUtil.hasAlwaysDeniedPermission(OrderAddPictureDialogActivity.this,
                                deniedPermissions)) {
                            CustomDialogUtils.showPermissionManagerDialog(OrderAddPictureDialogActivity.this, "相机");
                        }
                    }
                },
                new XPermissionUtil.RationaleHandler() {
                    @Override
                    protected void showRationale() {
                        //提示用户
                        new AlertDialog.Builder(OrderAddPictureDialogActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Asks the permission helper to run the request again
                                        // after the user agrees in the rationale dialog.
                                        requestPermissionsAgain();

                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick fails the RESULT_OK check, so nothing happens and the screen
        // stays open.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Cleared first so the list holds only the newest photo path.
            takeList.clear();
            takeList.add(photoPath);
            imageCompress(takeList);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse.obtainPathResult turns the picker's result intent into file-path strings for
            // compression.
            imageCompress(Matisse.obtainPathResult(data));
        }
    }

    /**
     * Copies the paths into an array for TinyUtil's batch compressor. On success it returns the
     * compressed file paths in the same order under "paths" with RESULT_OK and finishes, e.g.
     * three picks give three output paths. On failure it only logs, so no result is set and the
     * screen stays open.
     */
    private void imageCompress(List<String> list){
        String[] paths = new String[list.size()];
        list.toArray(paths);
        TinyUtil.compress(this, paths, new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    // Arrays.asList wraps outfile without copying; the list it returns implements
                    // Serializable, which the putExtra cast needs.
                    List<String> pathList = Arrays.asList(outfile);//压缩后的图片数组
                    Intent intent=new Intent();
                    intent.putExtra("paths",(Serializable) pathList);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    Log.e("TinyUtil.compress" ,"图片压缩失败");
                }
            }
        });

    }


    /**
     * Wraps each path as a multipart "file" part and sends all parts in one request. Then it
     * collects the returned URLs and copies up to the first four into priceUrl1..priceUrl4. For
     * example, two URLs set priceUrl1 and priceUrl2 and leave priceUrl3 and priceUrl4 at their
     * earlier values. Five or more URLs match no branch, so no field changes. A null list only
     * clears picList.
     */
    private void toUploadImage(List<String> takePaths) {
        picList.clear();
        if (takePaths != null) {
            for (int i = 0; i < takePaths.size(); i++) {
                File file = new File(takePaths.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                listPaths.add(filePart);
            }
            // Builds the Retrofit service on each call from RetrofitUtils' shared instance.
            Login_Api userInfoApi = RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class);
            userInfoApi.uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>() {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            // A response with null data leaves picList empty and the URL fields
                            // unchanged.
                            if(morePicBean.getData()!=null){
                                for (int i = 0; i < morePicBean.getData().size(); i++) {
                                    picList.add(morePicBean.getData().get(i).getUrl());
                                }
                                Log.e("图片地址集合", picList.size() + picList.toString());
                                if (picList.size() == 1) {
                                    priceUrl1 = picList.get(0);
                                } else if (picList.size() == 2) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                } else if (picList.size() == 3) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                    priceUrl3 = picList.get(2);
                                } else if (picList.size() == 4) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                    priceUrl3 = picList.get(2);
                                    priceUrl4 = picList.get(3);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends a single file as a multipart "file" part. Only when the JSON resultCode string equals
     * "200" does it store the "data" string as priceUrl1.
     */
    private void doUpLoadHeadImg(File file) {
        Map<String, File> map = new HashMap<>();
        map.put("file", file);
        //创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Login_Api userInfoApi = RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class);
        userInfoApi.uplodesHeadImg(filePart)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        if (result.get("resultCode").getAsString().equals("200")) {
                            priceUrl1 = result.get("data").getAsString();
                            Log.e("拍照图片", priceUrl1 + "=======");
                        }
                    }
                });

    }
}
