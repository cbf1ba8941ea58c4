/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the dataBean extra, starting
 * at the currentPosition extra. MyImageAdapter supplies the pages, and a page-change listener
 * keeps a one-based counter in step with the visible page. The back icon closes the screen.
 */
package com.galnovex.dms.cyx.ss.ui.pub;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.MyImageAdapter;
import com.galnovex.dms.cyx.ss.customer.PhotoViewPager;

import java.util.List;

/**
 * @Description: 查看大图
 */
public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.appraise_back)
    ImageView appraiseBack;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.view_pager_photo)
    PhotoViewPager viewPagerPhoto;

    public static final String TAG = "PhotoViewActivity";
    private MyImageAdapter adapter;
    private int currentPosition;
    /**
     * Set once from the intent and read by both the adapter and the counter. The extra must be
     * present, as the counter reads its size right away.
     */
    private List<String> Urls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initToolbar() {
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        Urls = (List<String>) getIntent().getSerializableExtra("dataBean");
        adapter = new MyImageAdapter(Urls, this);
        viewPagerPhoto.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation. With no
        // currentPosition extra the gallery opens at index 0.
        viewPagerPhoto.setCurrentItem(currentPosition, false);
        // Positions are zero-based, so index 2 of five images shows "3/5".
        tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        viewPagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }
        });
    }

    @Override
    protected void initEventAndData() {
        appraiseBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
