/*
 * Lets the user edit the WeChat number. The current value arrives in the extras under
 * BussinessCardEditActivity.WECHAT_NUM and fills the input, and the toolbar's complete button
 * returns the typed text with result code 4 and closes the screen. Leaving by back sets no result
 * intent, so the caller receives a null intent and keeps the value it was showing.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;

/**
 * 编辑名片信息（微信）
 */

public class BussinessCardEditInfoActivity extends BaseActivity {
    @BindView(R2.id.mRight_tv)
    TextView mRightTv;
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mTitle_tv)
    TextView mTitleTv;
    @BindView(R2.id.mToolbar_line)
    View mToolbarLine;
    @BindView(R2.id.et_input)
    EditText etInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_edit_info;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(R.color.blue_2089F9), 1.0F);
        mTitleTv.setText(StringUtils.getString(R.string.card_activity_title));
        // The right-hand toolbar text is shown here as the complete button that submits the edit.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(StringUtils.getColor(R.color.white));
        mRightTv.setText(StringUtils.getString(R.string.common_complete));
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

    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String mWechatNum = mBundle.getString(BussinessCardEditActivity.WECHAT_NUM);
            etInput.setText(mWechatNum);
            if (mWechatNum != null) {
                // Puts the cursor after the prefilled text; the null check covers extras without
                // the key, for which getString returns null.
                etInput.setSelection(mWechatNum.length());
            }
        }
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    private void initListener() {
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The text is sent as typed, without trimming; an empty field returns an empty
                // string, which the caller displays as it is.
                String wechatNum = etInput.getEditableText().toString();
                Intent intent = new Intent();
                // This literal key must stay equal to BussinessCardEditActivity.WECHAT_NUM, which
                // the caller uses to read the value.
                intent.putExtra("wechatNum", wechatNum);
                // The caller matches on its request code and a non-null intent, not on this result
                // code.
                setResult(4, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
