/*
 * Shows a read-only summary of a customer card passed in through intent extras, and opens
 * follow-up screens for the customer's file and for creating a clue. onViewCreated reads the
 * extras into fields and asks the presenter for the card details by their id. The presenter
 * answers through showBuildCardInfoSuccess, which stores the brand, series, type and region ids.
 * Clicking the clue entry either reuses a clue already held or first asks the presenter for clue
 * sources and keeps the first one before the clue screen opens. startClueActivity forwards the
 * stored fields, so its bundle holds whatever the two callbacks have filled in by then.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;
import com.galnovex.cyximextendlib.ui.im.presenter.BuildeCardDetailPresenter;

import java.util.List;

/**
 * 建卡详情
 */

public class BuildeCardDetailActivity extends BaseActivity<BuildeCardDetailPresenter> implements BuildeCardDetailContract.View {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_line)
    View mToolbarLine;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_intention_car)
    TextView tv_intention_car;
    @BindView(R2.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R2.id.tv_file)
    TextView tv_file;
    @BindView(R2.id.tv_clue)
    TextView tv_clue;
    @BindView(R2.id.tv_updata)
    TextView tv_updata;
    @BindView(R2.id.tv_provinces_city)
    TextView tv_provinces_city;
    @BindView(R2.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R2.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R2.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;

    /**
     * Codes compared with the customer_sex extra to pick which radio button to check.
     */
    private String BOY = "1";
    private String GIRL = "2";
    /**
     * Read from the intent; clueId and clueName may later be replaced by the first clue source in
     * showClueSourceSuccess.
     */
    String createCardInfoId;
    String clueId;
    String clueName;
    private ChatUserInfoDataBean mChatUserInfoDataBean;
    String customer_name;
    String customer_phone;
    String intention_car_type;
    String test_drive_time;
    String customer_sex;
    String region;
    String imChanel;

    /**
     * Filled by showBuildCardInfoSuccess. Until then the three ints stay 0 and the three region
     * ids stay null, and startClueActivity forwards those defaults.
     */
    int brandId;//品牌
    int carserialId;//车系
    int carTypeId;//车型
    String privinceId;
    String cityId;
    String regionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_builde_card_detail;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        // Goes back first, then reports the click to the analytics helper.
        mToolbar.setNavigationOnClickListener(v -> {
                    BuildeCardDetailActivity.this.onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The extras must be read before the load call, because createCardInfoId comes from them;
        // with no intent it stays null and null is passed to the presenter.
        getIntentData();
        getPresenter().loadBuildCardInfo(createCardInfoId);
    }

    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        createCardInfoId = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CREATE_CARD_INFO_ID);
        clueId = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_ID);
        clueName = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME);
        imChanel = getIntent().getStringExtra("imChanel");
        mChatUserInfoDataBean = (ChatUserInfoDataBean) getIntent().getSerializableExtra("chatUserInfoData");
        customer_name = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME);
        customer_phone = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE);
        intention_car_type = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE);
        test_drive_time = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME);
        customer_sex = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX);
        region = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_REGION);
    }

    @Override
    protected void initEventAndData() {
        initData();
        initListener();
    }


    /**
     * Any missing extra reaches setText as null, which leaves that field blank.
     */
    private void initData() {
        tv_user_name.setText(customer_name);
        tv_phone.setText(customer_phone);
        tv_provinces_city.setText(region);
        tv_intention_car.setText(intention_car_type);
        tv_buy_car_time.setText(test_drive_time);
        // The radio buttons only display the stored gender and cannot be changed on this screen.
        rbBoy.setClickable(false);
        rbGirl.setClickable(false);
        // "1" checks the boy button and "2" the girl button; any other value, null included,
        // leaves both unchecked.
        if (BOY.equals(customer_sex)) {
            rbBoy.setChecked(true);
        } else if (GIRL.equals(customer_sex)) {
            rbGirl.setChecked(true);
        }
    }


    private void initListener() {
        tv_file.setOnClickListener(new View.OnClickListener() {//档案
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens whatever activity handles this action, passing the customer data, the
                // channel and a source tag but no clue or card fields.
                Intent intent = new Intent("intent.action.AddArchievActivity");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("isFrom", "ConversationActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_clue.setOnClickListener(new View.OnClickListener() {//创建线索
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no clue id or name yet, a default clue is fetched and the screen opens
                // later from showClueSourceSuccess; otherwise the clue already held is used at
                // once.
                if (TextUtils.isEmpty(clueId) || Judge.isEmpty(clueName)) {
                    getClueSource();
                } else {
                    startClueActivity();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void startClueActivity() {
        Intent intent = new Intent();
        intent.setAction("intent.action.AddArchievActivity");
        // Unlike the file click, this intent also carries the app's package name as a category, so
        // it only resolves to activities whose filter declares that category.
        intent.addCategory(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
        bundle.putString("imChanel", imChanel);
        bundle.putString("isFrom", "ConversationActivity");
        bundle.putString("imClueRecordId", String.valueOf(mChatUserInfoDataBean.getImClueRecordId()));
        bundle.putString(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        bundle.putString(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME, customer_name);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE, customer_phone);
        bundle.putString(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE, intention_car_type);
        bundle.putString(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME, test_drive_time);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, customer_sex);
        bundle.putString(Constants.BuildeCardDetail.BCD_REGION, region);
        // The numeric ids are sent as strings, so an id that was never loaded arrives as "0".
        bundle.putString(Constants.BuildeCardDetail.BCD_BRANDID, brandId + "");
        bundle.putString(Constants.BuildeCardDetail.BCD_CARSERIALID, carserialId + "");
        bundle.putString(Constants.BuildeCardDetail.BCD_CARTYPEID, carTypeId + "");
        bundle.putString(Constants.BuildeCardDetail.BCD_PRIVINCEID, privinceId);
        bundle.putString(Constants.BuildeCardDetail.BCD_CITYID, cityId);
        bundle.putString(Constants.BuildeCardDetail.BCD_REGIONID, regionId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getClueSource() {
        getPresenter().loadClueSource();
    }


    /**
     * When Judge.isEmpty reports the list empty, a toast is shown and nothing opens. Otherwise the
     * first source becomes the clue and stays in the fields, so later clicks skip the fetch and
     * open the screen directly.
     */
    @Override
    public void showClueSourceSuccess(List<ClueSourceBean> clueSourceList) {
        if (Judge.isEmpty(clueSourceList)){
            ToastUtils.showToastShort(mActivity,"获取线索来源为空");
            return;
        }
        clueId = clueSourceList.get(0).getId();
        clueName = clueSourceList.get(0).getClueName();
        startClueActivity();
    }

    @Override
    public void showBuildCardInfoSuccess(BuildCardBean buildCardBean) {
        // The car type id is the intention info's own id, taken alongside its brand and series
        // ids.
        brandId = buildCardBean.getIntentionInfo().getBrandId();
        carserialId = buildCardBean.getIntentionInfo().getCarserialId();
        carTypeId = buildCardBean.getIntentionInfo().getId();
        privinceId = buildCardBean.getPrivinceId();
        cityId = buildCardBean.getCityId();
        regionId = buildCardBean.getRegionId();
    }

}
