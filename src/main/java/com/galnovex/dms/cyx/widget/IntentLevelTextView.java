/*
 * A TextView that renders an intent-level code as its letter and background colour, with the work
 * done by NeedUtils.setLevelBG.
 */
package com.galnovex.dms.cyx.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.galnovex.dms.cyx.lhy.need.utils.NeedUtils;

/**
 * 意向级别标签：按级别编码显示字母和底色
 */
public class IntentLevelTextView extends AppCompatTextView {

    public IntentLevelTextView(Context context) {
        super(context);
    }

    public IntentLevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntentLevel(String intentLevel) {
        // This view holds no state; each call restyles it from the given code through NeedUtils.
        NeedUtils.setLevelBG(getContext(), this, intentLevel);
    }
}
