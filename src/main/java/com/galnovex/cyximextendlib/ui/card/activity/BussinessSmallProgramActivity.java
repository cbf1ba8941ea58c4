/*
 * Shows the user's card together with a QR code image for sharing. On start it asks the presenter
 * for the code and, unless a BrokerInfoBean came in the intent, for the card info as well. Both
 * presenter callbacks feed the views: the code arrives as base64 text that is decoded into a
 * bitmap, and the card info goes through the same setData used for the intent bean. The save
 * button, once storage permission is granted, captures the screen and writes the capture to the
 * system gallery.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessSmallProgramPresenter;
import com.galnovex.cyximextendlib.utils.BitmapUtil;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

/**
 * 小程序
 */
public class BussinessSmallProgramActivity extends BaseActivity<BussinessSmallProgramPresenter> implements BussinessSmallProgramContract.View {
    @BindView(R2.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_role)
    TextView tv_role;
    @BindView(R2.id.tv_company)
    TextView tv_company;
    @BindView(R2.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R2.id.btn_save_card)
    Button btnSaveCard;
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mTitle_tv)
    TextView mTitleTv;
    @BindView(R2.id.mToolbar_line)
    View mToolbarLine;
    BrokerInfoBean mCardBean;
    /**
     * Base64 body of the QR code image, with the data URI header removed.
     */
    String smallProgressPic;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_small_program;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentBundle();
    }

    private void getIntentBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mCardBean = mBundle.getParcelable("bussinessCardEntity");
        }
    }

    @Override
    protected void initToolbar() {
        // The status bar is made immersive and the toolbar transparent, so the screen background
        // shows behind the title bar.
        StatusBarUtil.immersive(getWindow());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(R.string.card_activity_code));
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.transparent));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        // The QR code request is sent in every case, but the card request only when no bean was
        // passed, so both requests may be in flight together and their callbacks can arrive in
        // either order.
        initListener();
        //请求小程序码
        getSmallProssPic();
        //名片信息
        if (null != mCardBean) {
            setData(mCardBean);
        } else {
            getBussinessCardInfo();
        }

    }



    private void setData(BrokerInfoBean mCardBean) {
        // The head image is drawn round, with the default portrait as placeholder.
        Glide.with(this).load(mCardBean.getHeadImg()).placeholder(getResources().getDrawable(R.mipmap.icon_user_head_potrait)).transform(new GlideCircleTransform(getContext())).into(iv_head_portrait);
        tv_name.setText(mCardBean.getUserName());
        // The role line comes from the stored roleName preference rather than from the card bean,
        // so it is the same whichever source filled the other fields; an empty string is shown
        // when the preference is absent.
        String roleName = SPUtils.getDmsSP(this).getString("roleName", "");
        tv_role.setText(roleName);
        tv_company.setText(mCardBean.getDealerName());
    }

    private void initListener() {
        btnSaveCard.setOnClickListener(v1 -> {
            try {

                RxPermissionsUtil.check(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new RxPermissionsUtil.OnPermissionRequestListener() {
                            @Override
                            public void onSucceed() {
                                // The saved picture is a capture made from this activity by
                                // BitmapUtil.captureScreen, not the QR bitmap on its own.
                                FileUtils.saveToSystemGallery(getContext(), BitmapUtil.captureScreen(BussinessSmallProgramActivity.this));
                                ToastUtils.showToastLong(getContext(), StringUtils.getString(R.string.toast_get_small_code_success));
                            }

                            @Override
                            public void onFailed() {
                                // A refusal opens the permission-management dialog for storage,
                                // and nothing is saved.
                                CustomDialogUtils.showPermissionManagerDialog(getContext(),
                                        StringUtils.getString(R.string.permission_storage_title));
                            }
                        });
            } catch (Exception e) {
                // This toast covers exceptions thrown out of the permission check call.
                ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.toast_get_small_code_fail));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    /**
     * 获取名片信息
     */
    private void getBussinessCardInfo() {
        getPresenter().loadBussinessCardInfo();
    }

    /**
     * 获取小程序码
     */
    private void getSmallProssPic() {
        getPresenter().loadQrcodeUrlByType();
    }

    @Override
    public void showQrcodeUrlByTypeSuccess(String spread) {
        // An empty response leaves the QR code view unchanged.
        if (Judge.isEmpty(spread)) return;
        //去掉字符串中的base64头
        smallProgressPic = spread.replace("data:image/png;base64,", "");
        ivErweima.setImageBitmap(FileUtils.base64ToBitmap(smallProgressPic));
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean brokerInfoBean) {
        // An empty result keeps whatever setData last showed.
        if (Judge.isEmpty(brokerInfoBean)) return;
        setData(brokerInfoBean);
    }
}
