/*
 * Draws one horizontal bar per share channel, with each bar's length scaled against the largest of
 * the four counts. setShareData copies the four counts from the bean into the fixed array, or
 * zeroes them on null, and then requests a redraw. onMeasure asks for one fixed-height row per
 * label. onDraw splits the current width into a label column, a bar area and a count column.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

/**
 * 分享渠道横向条形图：每个渠道一行，名称、按最大值比例的条和次数
 */
public class HorizontalBarChartView extends View {

    private static final String[] LABELS = {"微信好友", "朋友圈", "二维码", "其他"};

    private final int[] mValues = new int[LABELS.length];
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRowHeight;

    public HorizontalBarChartView(Context context) {
        this(context, null);
    }

    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = CommonUtils.dp2px(context, 32);
        mTextPaint.setColor(Color.parseColor("#70767F"));
        mTextPaint.setTextSize(CommonUtils.dp2px(context, 12));
        mBarPaint.setColor(Color.parseColor("#1B75F7"));
    }

    public void setShareData(ShareChannelBean.ShareBean shareBean) {
        if (shareBean != null) {
            mValues[0] = shareBean.getWechatCount();
            mValues[1] = shareBean.getMomentsCount();
            mValues[2] = shareBean.getQrCodeCount();
            mValues[3] = shareBean.getOtherCount();
        } else {
            java.util.Arrays.fill(mValues, 0);
        }
        invalidate();
    }

    public int[] getValues() {
        return mValues;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mRowHeight * LABELS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = 0;
        for (int value : mValues) {
            max = Math.max(max, value);
        }
        // The label column is the widest label plus half a row of gap, and the count column is
        // sized for five digits; barSpace is what remains. Example: width 600 px with no padding,
        // a 100 px label and a 64 px row give labelWidth 132; a count column of 70 px leaves
        // barSpace 398.
        float labelWidth = mTextPaint.measureText("微信好友") + mRowHeight / 2f;
        float countWidth = mTextPaint.measureText("00000");
        float barSpace = getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth - countWidth;
        for (int i = 0; i < LABELS.length; i++) {
            float top = getPaddingTop() + i * mRowHeight;
            float baseline = top + mRowHeight / 2f + mTextPaint.getTextSize() / 3f;
            float left = getPaddingLeft();
            canvas.drawText(LABELS[i], left, baseline, mTextPaint);
            // A bar's length is barSpace * value / max, so with max 40 and value 10 the bar covers
            // a quarter of barSpace. When every count is 0, max stays 0 and the bars get zero
            // length instead of dividing by zero.
            float barRight = left + labelWidth + (max == 0 ? 0 : barSpace * mValues[i] / max);
            canvas.drawRect(left + labelWidth, top + mRowHeight / 4f, barRight, top + mRowHeight * 3 / 4f, mBarPaint);
            canvas.drawText(String.valueOf(mValues[i]), barRight + mRowHeight / 4f, baseline, mTextPaint);
        }
    }
}
