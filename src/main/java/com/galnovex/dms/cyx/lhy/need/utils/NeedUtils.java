/*
 * Styles a TextView as an intent-level badge. The level code is looked up as a dictionary name
 * through SqlLiteUtil, shortened to its letter and shown, and then the letter picks the background
 * shape and text color.
 */
package com.galnovex.dms.cyx.lhy.need.utils;

import android.content.Context;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

/**
 * 预约/待办的小工具
 */
public class NeedUtils {

    /**
     * 意向级别：显示级别字母（字典名称去掉"级"），并按 H/A/B/C/D 设置底色和字色
     */
    public static void setLevelBG(Context context, TextView textView, String level) {
        // Every '级' is removed from the name, so 'A级' shows as 'A'. A name with other extra text
        // keeps that text and falls through to the default look below.
        String levelName = SqlLiteUtil.getTcNameByCode(context, level).replace("级", "");
        textView.setText(levelName);
        // Matching is case-sensitive, so a lowercase 'h' gets the default shape rather than the H
        // shape.
        if ("H".equals(levelName)) {
            textView.setBackgroundResource(R.drawable.quality_shape_h);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(levelName)) {
            textView.setBackgroundResource(R.drawable.quality_shape_a);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(levelName)) {
            textView.setBackgroundResource(R.drawable.quality_shape_b);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(levelName)) {
            textView.setBackgroundResource(R.drawable.quality_shape_c);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(levelName)) {
            textView.setBackgroundResource(R.drawable.quality_shape_d);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            textView.setBackgroundResource(R.drawable.quality_shape);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }
}
