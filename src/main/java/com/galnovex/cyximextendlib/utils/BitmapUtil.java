/*
 * Draws the activity's whole window, decor view and all, into a new ARGB_8888 bitmap the size of
 * that view.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtil {

    /**
     * 截取当前页面（整个窗口）
     */
    public static Bitmap captureScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out (0×0) gives a blank
        // 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decorView.getWidth(), 1), Math.max(decorView.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
