/*
 * Shows the logged-in broker's business card and reloads it through the presenter each time the
 * screen resumes, so edits made elsewhere appear on return. The presenter returns the loaded card
 * to showBussinessCardInfoSuccess, which fills the views and keeps the bean. The edit button opens
 * the identity-card screen. The share button builds an H5 share address from stored preferences
 * and build config and opens a share dialog. Tapping the small-program image passes the last
 * loaded bean to the next screen, so that screen gets null if it is tapped before a load succeeds.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardPresenter;
import com.galnovex.cyximextendlib.utils.BuildConfigUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.dms.cyx.R;

/**
 * 随车行-经纪人名片
 */
public class BussinessCardActivity extends BaseActivity<BussinessCardPresenter> implements BussinessCardContract.View{
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mTitle_tv)
    TextView mTitleTv;
    @BindView(R2.id.btn_edit_card)
    Button mEditCardBtn;
    @BindView(R2.id.btn_share_card)
    Button mShareCardBtn;
    @BindView(R2.id.iv_small_program)
    ImageView mSmallProgramIv;
    @BindView(R2.id.iv_portrait)
    CircleImageView mPortraitIv;
    @BindView(R2.id.rl_wechat)
    LinearLayout mWechatRl;
    @BindView(R2.id.tv_address_num)
    TextView mAddressNumTv;
    @BindView(R2.id.tv_company)
    TextView mCompanyTv;
    @BindView(R2.id.tv_phone_num)
    TextView mPhoneNumTv;
    @BindView(R2.id.tv_wechat_num)
    TextView mWechatNumTv;
    //毛玻璃拉伸横线
    @BindView(R2.id.mToolbar_line)
    View mToolbarLine;
    @BindView(R2.id.tv_job)
    TextView mJobTv;
    @BindView(R2.id.tv_name)
    TextView mNameTv;

    //经纪人名片实体
    BrokerInfoBean mBussinessCardBean;

    /**
     * Bundle key under which the card bean is handed to BussinessSmallProgramActivity.
     */
    public static final String BUSSINESS_CARD_BEAN = "bussinessCardEntity";

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_bussiness_card;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_activity_title));
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9), 1f);
        // The WeChat row stays hidden until loaded data shows the card has a WeChat ID.
        mWechatRl.setVisibility(View.GONE);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
        // Goes back first and records the click for analytics afterward.
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
       // Data loading is left to onResume, so the card also refreshes after returning from the
       // edit screen.
       initListener();
    }

    /**
     * 获取经纪人名片信息
     */
    private void getBussinessCardInfo() {
        getPresenter().loadBussinessCardInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBussinessCardInfo();
    }

    private void initListener(){
        mEditCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Rapid repeat taps are filtered so only one edit screen opens, but the click is
                // still tracked below.
                if(!ClickFilterUtil.isFastDoubleClick()){
                    Intent intent = new Intent("intent.action.MyIdentityCardActivity");
                    // Limiting the implicit intent to this app's package keeps other apps from
                    // answering the action.
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mShareCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String url = ApiAdress.BASE_URL;
                String source = SPUtils.get("app_source");
                String appSource = (String) BuildConfigUtils.getConfigValue("WX_SMALL_APP");
                String employeeName = SPUtils.get("employee_name");
                //获取h5地址
                String h5Id = BuildConfigUtils.getConfigValue("H5_ID").toString();
                String tokenId = SPUtils.get("user_token");
                // Falls back to the "im_h5" path when the H5_ID config value is empty.
                if(Judge.isEmpty(h5Id)){
                    h5Id = "im_h5";
                }
                // With base B, id im_h5, token T and source S this gives
                // B/im_h5/cyx/wechat/share.html?userToken=T&appId=S&roleCode=&roleName=&shareTime=
                // followed by the current epoch milliseconds, so role code and role name are
                // always sent empty.
                String shareUrl = url + "/" + h5Id + "/cyx/wechat/share.html?" + "userToken=" + tokenId
                        + "&appId=" + source + "&roleCode=" + "" + "&roleName=" + "" + "&shareTime=" + System.currentTimeMillis();
                // Passes the WX_SMALL_APP config value, the fixed mini-program home page path, a
                // greeting that includes the stored employee name, a fixed card image, an empty
                // string and the H5 address built above.
                CustomDialogUtils.getInstance(mActivity).ShowCustomeShareDialog(true, appSource,
                        "pages/homePage/homePage", "您好，我是" + employeeName+"，这是我的名片，请您惠存!",
                        "https://assets.example/share/card_share.png",
                        "", shareUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mSmallProgramIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bean is null until the first successful load.
                bundle.putParcelable(BUSSINESS_CARD_BEAN, mBussinessCardBean);
                startToActivity(BussinessSmallProgramActivity.class, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean bussinessInfoBean) {
        // An empty result is ignored, so the views keep whatever they showed before.
        if(!Judge.isEmpty(bussinessInfoBean)){
            mBussinessCardBean = bussinessInfoBean;
            if(!Judge.isEmpty(bussinessInfoBean.getHeadImg())){
                Glide.with(mActivity).load(bussinessInfoBean.getHeadImg()).into(mPortraitIv);
                // The head image address is also saved in preferences under "user_pic".
                SPUtils.save("user_pic", bussinessInfoBean.getHeadImg());
            }
            if(!Judge.isEmpty(mBussinessCardBean.getWeChat())) {
                mWechatRl.setVisibility(View.VISIBLE);
                mWechatNumTv.setText(mBussinessCardBean.getWeChat());
            } else {
                // Hidden again when a reload returns no WeChat ID, so a removed ID does not
                // linger.
                mWechatRl.setVisibility(View.GONE);
            }
            mNameTv.setText(mBussinessCardBean.getUserName());
            // The job title comes from the DMS preferences rather than the loaded card, and is
            // blank when no role name is stored.
            String roleName = SPUtils.getDmsSP(this).getString("roleName","");
            mJobTv.setText(roleName);
            mCompanyTv.setText(mBussinessCardBean.getDealerName());
            mPhoneNumTv.setText(mBussinessCardBean.getPhone());
            mAddressNumTv.setText(mBussinessCardBean.getAddress());
        }
    }
}
