/*
 * Shows an order's review history as a bottom sheet two thirds of the screen tall. The list
 * arrives as the "listHistory" serializable extra. initToolbar sizes the window, reads the list
 * and hands it to a CommonAdapter that fills one row per entry with a formatted time, a status
 * description looked up by code, the operator and role, and an optional remark. Tapping reason_wx,
 * or any other finish() call, closes it with the theme's close animation.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * 订单审核过程
 */

public class OrderManagerCheckDialogActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.recycle_view)
    ListView recycleView;

    /**
     * Close-animation resource ids filled by initAnim and used in finish(); 0 if the theme
     * supplies none.
     */
    protected int activityCloseEnterAnimation;    // Animation
    protected int activityCloseExitAnimation;
    /**
     * History entries from the launching intent; the adapter shows them in the order given.
     */
    private List<ManagerCheckDetailData> listHistory;
    private CommonAdapter<ManagerCheckDetailData> mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.order_manager_check_dialog_activity;
    }

    @Override
    protected void initToolbar() {
        // Full width and two thirds of the screen height, e.g. a 1920 px screen gives a 1280 px
        // window.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (AppUtil.getScreenHeightPx(this) * 2 / 3));
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Read before initBind because the adapter is built around this list; the cast is
        // unchecked, so the caller must pass a serializable List of ManagerCheckDetailData.
        listHistory = (List<ManagerCheckDetailData>)getIntent().getSerializableExtra("listHistory");
        initBind();
        initAnim();
    }

    @Override
    protected void initEventAndData() {
        reasonWx.setOnClickListener(this);
    }

    private void initBind() {
        // Rows are recycled, so every branch below sets tv_content and the visibility of
        // tv_remark; otherwise a reused row could keep another entry's remark.
        mAdapter = new CommonAdapter<ManagerCheckDetailData>(ContextHelper.getContext(), listHistory, R.layout.item_order_manager_check_list) {
            @Override
            public void convert(ViewHolder holder, ManagerCheckDetailData detailData, int position) {
                // createdAt is turned into a Long epoch value and printed with the "yyyy-MM-dd
                // HH:mm" pattern.
                holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(detailData.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                // Status and operator role are both stored as codes and turned into display text
                // through the local lookup table.
                String desc = SqlLiteUtil.getTcNameByCode(OrderManagerCheckDialogActivity.this, detailData.getOrderStatus());
                String createdName = detailData.getCreatedName();
                String roleName = SqlLiteUtil.getTcNameByCode(OrderManagerCheckDialogActivity.this, detailData.getOperationRole());
                //赋值之前全部进行隐藏判断
                if ("14041002".equals(detailData.getOrderStatus()) ||
                        "14041015".equals(detailData.getOrderStatus()) ||
                        "14041027".equals(detailData.getOrderStatus()) ||
                        "14041017".equals(detailData.getOrderStatus()) ||
                        "14041010".equals(detailData.getOrderStatus()) ||
                        "14041014".equals(detailData.getOrderStatus())) {
                    // Statuses in this first group show only the description with no remark, and
                    // the early return skips the checks below.
                    holder.setVisible(R.id.tv_remark, false);
                    holder.setText(R.id.tv_content, desc);
                    return;
                }
                // For these statuses the content depends on which names exist. With no role it
                // shows "desc  |  name", even when the name is empty. With a role but no name it
                // shows desc alone. With both, e.g. operator A and role B, it shows "desc  |
                // A(B)".
                if ("14041003".equals(detailData.getOrderStatus()) ||
                        "14041004".equals(detailData.getOrderStatus()) ||
                        "14041016".equals(detailData.getOrderStatus()) ||
                        "14041018".equals(detailData.getOrderStatus())) {
                    if (TextUtils.isEmpty(roleName)) {
                        holder.setText(R.id.tv_content, desc + "  |  " + createdName);
                    } else {
                        if (TextUtils.isEmpty(createdName)) {
                            holder.setText(R.id.tv_content, desc);
                        } else {
                            holder.setText(R.id.tv_content, desc + "  |  " + createdName + "(" + roleName + ")");
                        }
                    }
                    // An empty or null remark hides the field. Otherwise the four statuses of this
                    // group pick the label: 14041003 and 14041018 get the approval-reason label,
                    // and 14041004 and 14041016 get the rejection-reason label.
                    if (!TextUtils.isEmpty(detailData.getRemark())) {
                        holder.setVisible(R.id.tv_remark, true);
                        if ("14041003".equals(detailData.getOrderStatus()) || "14041018".equals(detailData.getOrderStatus())) {
                            holder.setText(R.id.tv_remark, "同意原因：" + detailData.getRemark());
                        } else if ("14041004".equals(detailData.getOrderStatus()) || "14041016".equals(detailData.getOrderStatus())) {
                            holder.setText(R.id.tv_remark, "驳回原因：" + detailData.getRemark());
                        }
                    } else {
                        holder.setVisible(R.id.tv_remark, false);
                    }
                } else {
                    // Any status in neither group falls back to the plain description with the
                    // remark hidden.
                    holder.setVisible(R.id.tv_remark, false);
                    holder.setText(R.id.tv_content, desc);
                }
            }
        };
        recycleView.setAdapter(mAdapter);
    }


    /**
     * Resolves the theme's close enter and exit animations through its windowAnimationStyle, then
     * anchors the window to the bottom at full width.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        typedArray = getTheme().obtainStyledAttributes(
                windowAnimationStyleResId,
                new int[]{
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
    public void finish() {
        // Overridden so every finish() call, including the one from reason_wx, plays the theme's
        // close animation instead of the default.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_wx:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
