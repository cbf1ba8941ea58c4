/*
 * Edits the user's business card: a MyCardInfoBean passed in the launching intent fills the
 * read-only fields, while the avatar and WeChat number can be changed. Tapping the portrait opens
 * a camera/album dialog. The picked image goes through a crop step and comes back as bytes in
 * onActivityResult; it is then saved to the cache and uploaded through the presenter, whose
 * success callback stores the server URL in avatar. The WeChat row starts
 * BussinessCardEditInfoActivity with request code 4 and shows the text it returns. Save sends the
 * current WeChat text and avatar to the presenter, and the activity finishes once the update
 * succeeds.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardEditPresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.io.File;

/**
 * 编辑名片
 */

public class BussinessCardEditActivity extends BaseActivity<BussinessCardEditPresenter> implements BussinessCardEditContract.View {

    @BindView(R2.id.btn_save)
    Button btnSave;
    @BindView(R2.id.iv_person_data_portrait)
    CircleImageView ivPersonDataPortrait;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_job)
    TextView tvJob;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R2.id.tv_address)
    TextView tvAddress;

    String localImg;//本地存储的图片名称
    String avatar;//服务器存储的图片地址
    /**
     * Card passed by the caller under the key bussinessCardEntity; initData and the WeChat click
     * read it without a null check, so this extra is a precondition for opening the screen.
     */
    MyCardInfoBean mBussinessCardBean;
    @BindView(R2.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R2.id.tv_wechat)
    TextView tvWechat;
    @BindView(R2.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R2.id.tv_qq)
    TextView tvQq;

    //微信号
    public static final String WECHAT_NUM = "wechatNum";
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mTitle_tv)
    TextView mTitleTv;
    @BindView(R2.id.mToolbar_line)
    View mToolbarLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_card_edit;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        // The toolbar's own title is hidden so that only mTitleTv shows the title text set below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(R.color.blue_2089F9), 1.0F);
        mTitleTv.setText(StringUtils.getString(R.string.card_activity_title));
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    /**
     * With no extras the card field stays null.
     */
    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mBussinessCardBean = mBundle.getParcelable("bussinessCardEntity");
        }
    }

    @Override
    protected void initEventAndData() {
        initData();
        initListener();
    }

    private void initData() {
        tvUserName.setText(mBussinessCardBean.getName());
        tvJob.setText(mBussinessCardBean.getBrokerRule());
        tvCompanyName.setText(mBussinessCardBean.getDealerShortName());
        tvPhoneNum.setText(mBussinessCardBean.getPhone());
        tvAddress.setText(mBussinessCardBean.getDealerContactAddress());
        // avatar is seeded only when the card already has one; otherwise it stays null and Save
        // sends null unless an upload has succeeded first.
        if (!Judge.isEmpty(mBussinessCardBean.getAvatar())) {
            Glide.with(getActivity()).load(mBussinessCardBean.getAvatar()).into(ivPersonDataPortrait);
            avatar = mBussinessCardBean.getAvatar();
        }

        // An empty WeChat number shows the "not set" text in a lighter grey; the save button sends
        // whatever text the view holds, except that text, which is sent as empty.
        if (Judge.isEmpty(mBussinessCardBean.getWeChat())) {
            tvWechat.setTextColor(StringUtils.getColor(R.color.gray_c3c3c3));
            tvWechat.setText(StringUtils.getString(R.string.card_no_setting));
        } else {
            tvWechat.setTextColor(StringUtils.getColor(R.color.gray_70767f));
            tvWechat.setText(mBussinessCardBean.getWeChat());
        }

    }

    private void initListener() {
        //微信
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This passes the card's stored WeChat number, not the text currently shown, so an
                // edit made earlier on this screen is not prefilled when the row is opened again.
                Intent intent = new Intent(BussinessCardEditActivity.this, BussinessCardEditInfoActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString(WECHAT_NUM, mBussinessCardBean.getWeChat());
                intent.putExtras(mBundle);
                // Request code 4 is what onActivityResult matches to read the edited number back.
                startActivityForResult(intent, 4);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ivPersonDataPortrait.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CustomDialogUtils.getInstance(getContext()).ShowCustomeDialogTwo("",
                       StringUtils.getString(R.string.dialog_camera ),
                        StringUtils.getString(R.string.dialog_photo_album ),
                        new DlgCallback() {

                            @Override
                            public void sure(Object o) {
                                // The callback's Object is cast to int; 1 and 2 follow the order
                                // of the camera and album labels passed above, and any other value
                                // does nothing.
                                int pos = (int) o;

                                if (pos == 1)
                                    ActivityUtils.getInstance(getActivity()).selectPicFromCamera();
                                else if (pos == 2)
                                    ActivityUtils.getInstance(getActivity()).selectPicFromLocal();
                            }

                            @Override
                            public void cancel(Object o) {
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                postUpdateBussinessCardInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void postUpdateBussinessCardInfo() {
        // The "not set" placeholder lives in the same view, so comparing with card_no_setting maps
        // it back to an empty string; a real number equal to that text would also be sent as
        // empty.
        String wechat = tvWechat.getText().toString();
        if (wechat.equals(StringUtils.getString(R.string.card_no_setting))) {
            wechat = "";
        }
        // avatar holds the URL from the last successful upload, or the card's original one; an
        // upload still in flight when Save is tapped is not waited for.
        getPresenter().postUpdateBussinessCardInfo(wechat, avatar);
    }

    /**
     * 调用接口上传图片
     *
     * @param file
     */
    private void uploadHeadPic(File file) {
        getPresenter().uploadPic(file);
    }


    @Override
    public void showUpdateBussinessCardInfoSuccess(String cardInfo) {
        // The returned card info is not used; the screen closes without setting a result for the
        // caller.
        finish();
    }

    @Override
    public void showUploadPicSuccess(String url) {
        // Only this callback replaces avatar, so a failed upload leaves the previous URL in place
        // while the portrait already shows the new local image.
        avatar = url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 crops the URI returned in the intent, 2 crops the fixed cache file
        // temp.jpg, 3 takes the cropped image, 4 takes the edited WeChat number. resultCode is
        // checked only for the camera, so elsewhere a missing intent is the only sign of a
        // cancelled pick or edit.
        if (data != null && requestCode == 1) {
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(data.getData(), false);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            File mTmpFile = new File(FileUtils.getCachePath(), "temp.jpg");
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(Uri.fromFile(mTmpFile), true);
        } else if (requestCode == 3) {
            if (data != null) {
                //调用图片上传接口
                setPicToView(data);
            }
        } else if (data != null && requestCode == 4) {
            //微信号修改
            String wechatNum = data.getStringExtra(WECHAT_NUM);
            // Switches to the normal darker grey, replacing the lighter "not set" style; an empty
            // returned number is shown as empty text, and Save then sends it as empty.
            tvWechat.setTextColor(getResources().getColor(R.color.gray_70767f));
            tvWechat.setText(wechatNum);
        }
    }

    /**
     * 设置bitmap
     *
     * @param data
     */
    private void setPicToView(Intent data) {
        if (Judge.isEmpty(data)) return;
        Bitmap photo = null;
        byte[] bis;
        //从bitmap中读取传入的图片
        bis = data.getByteArrayExtra("bitmap");
        photo = BitmapFactory.decodeByteArray(bis, 0, bis.length);
        //保存图片返回地址
        localImg = System.currentTimeMillis() + ".JPEG";
        if (photo != null) {
            //保存到本地
            FileUtils.saveBitmap(photo, localImg);
            //上传至服务器
            FileUtils.Bitmap2Base64(photo);
            // Only a non-null file is uploaded; the URL from the upload reaches avatar later
            // through showUploadPicSuccess.
            File file = FileUtils.saveBitmapReturnFile(photo, localImg);
            if (file != null) {
                uploadHeadPic(file);
            }
            // Shows the new portrait straight away from the file named localImg under the cache
            // path, with the default head icon as placeholder, without waiting for the upload.
            Glide.with(getActivity()).load("file://" + FileUtils.getCachePath() + localImg).placeholder(R.mipmap.icon_user_head_potrait).into(ivPersonDataPortrait);
        }
    }
}
