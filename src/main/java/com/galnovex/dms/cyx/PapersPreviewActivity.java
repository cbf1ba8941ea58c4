/*
 * Previews one to three images in a window that fills the width and takes half of the inherited
 * nowheight, centred. onCreate reads driveType and, based on that label, only the URL extras that
 * belong to it. initEvent turns those URLs into ImageInfo entries. imageStart builds one ImageView
 * per entry, loads each URL with Glide, and hands the views and their titles to an ImageCarousel
 * created with an interval argument of 5000. Tapping an image closes the screen.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.ImageInfo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.ImageCarousel;

import java.util.ArrayList;
import java.util.List;

public class PapersPreviewActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImageCarousel imageCarousel;
    /**
     * Rebuilt by initEvent; its size decides how many views imageStart creates.
     */
    private List<ImageInfo> imageInfoList;
    private ArrayList<String> imageRess;
    private int[] imgaeIds;

    private int previousPosition = 0;
    private List<ImageView> mImageList;
    /**
     * Required extra: equals is called on it directly, so launching without driveType throws
     * NullPointerException.
     */
    private String driveType;
    private String idCardFront;
    private String idCardBack;
    private String licenseFront;
    private String licenseBack;
    private String pic1;
    private String pic2;
    private String pic3;
    private String responsImg;
    private String vechielFront;
    private String faultUrl;
    private int position;
    private String vehicleNameplateUrl;
    private String vehicleMeterUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.papers_preview_activity);
        // setLayout fixes the size first; the gravity is then changed on the window's attributes
        // object.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, this.nowheight / 2);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        ButterKnife.bind(this);
        driveType = getIntent().getStringExtra("driveType");
        // Each named label reads only its own extras; any other label falls through to the else
        // branch and reads pic1 to pic3.
        if (driveType.equals("试乘")) {
            idCardFront = getIntent().getStringExtra("idCardFront");
            idCardBack = getIntent().getStringExtra("idCardBack");
        } else if (driveType.equals("试驾")) {
            licenseFront = getIntent().getStringExtra("licenseFront");
            licenseBack = getIntent().getStringExtra("licenseBack");
        } else if (driveType.equals("责任书")) {
            responsImg = getIntent().getStringExtra("responsImg");
        } else if (driveType.equals("整车正面图片")) {
            vechielFront = getIntent().getStringExtra("vechielFront");
        }else if (driveType.equals("车辆仪表图片")) {
            vehicleMeterUrl = getIntent().getStringExtra("vehicleMeterUrl");
        }else if (driveType.equals("车辆铭牌(B柱)图片")) {
            vehicleNameplateUrl = getIntent().getStringExtra("vehicleNameplateUrl");
        }else if (driveType.equals("故障现状图片")) {
            faultUrl = getIntent().getStringExtra("faultUrl");
            // Read with a default of 0 and only in the fault-image branch.
            position = getIntent().getIntExtra("position",0);
        } else {
            pic1 = getIntent().getStringExtra("pic1");
            pic2 = getIntent().getStringExtra("pic2");
            pic3 = getIntent().getStringExtra("pic3");
        }
        initEvent();
        imageStart();
    }

    /**
     * Uses the same branch order as onCreate, so a label selects exactly the fields that onCreate
     * filled. Named cases add their URL even when it is null or empty, while the fallback skips
     * empty pics and can yield zero to three entries.
     */
    private void initEvent() {
        imageInfoList = new ArrayList<>();
        if (driveType.equals("试乘")) {
            imageInfoList.clear();
            // Every entry is built with 1, three empty strings and the URL fourth; imageStart
            // reads only getTitle and getImage from it.
            imageInfoList.add(new ImageInfo(1, "", "", idCardFront, ""));
            imageInfoList.add(new ImageInfo(1, "", "", idCardBack, ""));
        } else if (driveType.equals("试驾")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", licenseFront, ""));
            imageInfoList.add(new ImageInfo(1, "", "", licenseBack, ""));
        } else if (driveType.equals("责任书")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", responsImg, ""));
        }else if (driveType.equals("整车正面图片")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", vechielFront, ""));
        }else if (driveType.equals("车辆仪表图片")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", vehicleMeterUrl, ""));
        }else if (driveType.equals("车辆铭牌(B柱)图片")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", vehicleNameplateUrl, ""));
        }else if (driveType.equals("故障现状图片")) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", faultUrl, ""));
        } else {
            imageInfoList.clear();
            if (!TextUtils.isEmpty(pic1)) {
                imageInfoList.add(new ImageInfo(1, "", "", pic1, ""));
            }
            if (!TextUtils.isEmpty(pic2)) {
                imageInfoList.add(new ImageInfo(1, "", "", pic2, ""));
            }
            if (!TextUtils.isEmpty(pic3)) {
                imageInfoList.add(new ImageInfo(1, "", "", pic3, ""));
            }
        }
    }

    /**
     * 开始图片轮播
     */
    private void imageStart() {
        // 创建图片列表
        int[] imageIds = new int[]{R.id.pager_image1, R.id.pager_image2, R.id.pager_image3, R.id.pager_image4,
                R.id.pager_image5, R.id.pager_image6,};

        // Holds one title per image, in the same order as the views, and is passed to init with
        // them.
        String[] infos = new String[imageInfoList.size()];

        List<ImageView> imageList = new ArrayList<>();

        // Bounded by imageInfoList, whose largest size is three, so the loop stays within the six
        // ids in imageIds.
        for (int i = 0; i < imageInfoList.size(); i++) {

            infos[i] = imageInfoList.get(i).getTitle();

            ImageView imageView = new ImageView(this);
            // With at most three images, only the first three ids are assigned, which are exactly
            // the ids onClick handles.
            imageView.setId(imageIds[i]);

            // Glide loads each image asynchronously into the view, tied to this activity's
            // lifecycle.
            Glide.with(this).load(imageInfoList.get(i).getImage()).into(imageView);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(5, 5, 5, 5);
            // Every image shares this activity as its click listener.
            imageView.setOnClickListener(this);
            infos[i] = imageInfoList.get(i).getTitle();
            imageList.add(imageView);

        }
        imageCarousel = new ImageCarousel(this, viewPager, 5000);

        // init receives the finished views and titles before start is called.
        imageCarousel.init(imageList, infos);

        imageCarousel.start();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap on any of the first three image ids closes the preview; other ids only reach the
        // tracking call.
        switch (v.getId()) {
            case R.id.pager_image1:
            case R.id.pager_image2:
            case R.id.pager_image3:
                finish();
                break;
        }
        // Runs for every click, after finish() when an image was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
