/*
 * Shows the template image named in the launching intent. When the create button is tapped, it
 * posts that image address to the server as a new poster and closes the screen once the request
 * succeeds. The address is read in onViewCreated, then used by both the preview load and the bind
 * request. Requests here call RetrofitClient directly rather than going through a presenter.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 生成海报：以所选模板（extra imageUrl）生成一张我的海报
 */
public class CreatePosterActivity extends BaseActivity<BasePresenter> {

    /**
     * Null when the imageUrl extra is missing; the preview and the bind body are then both given
     * null.
     */
    private String mImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_poster;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Stored once so that initEventAndData and bindPoster read the same value.
        mImageUrl = getIntent().getStringExtra("imageUrl");
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        // Hides the default title; the title text comes from the custom TextView set on the next
        // line.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("生成海报");
        // The navigation icon closes the screen without creating a poster.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        // Shows the chosen template in the preview ImageView.
        ImageLoader.getInstance().loadImage(this, mImageUrl, (ImageView) findViewById(R.id.cpa_iv_poster), R.mipmap.icon_cell_logo_shangxia_bianse);
        // Each tap starts a separate bind request.
        findViewById(R.id.cpa_tv_create).setOnClickListener(v -> bindPoster());
    }

    private void bindPoster() {
        // Builds a JSON body with the single key imgUrl, holding the template address.
        String body = new JsonUtil().putJson("imgUrl", mImageUrl).getJsonStr();
        RetrofitClient.getApiService().reqBindPoster(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object o) {
                        // Runs only on success: it confirms with a short toast, then finish closes
                        // the screen.
                        ToastUtils.showToastShort(CreatePosterActivity.this, "海报已生成");
                        finish();
                    }
                });
    }
}
