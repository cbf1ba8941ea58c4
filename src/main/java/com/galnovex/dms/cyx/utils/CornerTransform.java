/*
 * Fixes the rounded-corner Glide transform so that all four corners use the same radius.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;

import com.galnovex.dms.cyx.widget.GlideRoundedCornersTransform;

/**
 * Glide 圆角变换（四个角同一半径），即 GlideRoundedCornersTransform 的 ALL
 */
public class CornerTransform extends GlideRoundedCornersTransform {

    public CornerTransform(Context context, float radius) {
        super(context, radius, CornerType.ALL);
    }
}
