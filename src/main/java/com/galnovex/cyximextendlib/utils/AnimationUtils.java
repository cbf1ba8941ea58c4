/*
 * Spins an image without end while a dialog is up and stops it once the dialog's window goes away.
 * The animation starts at once, and the cleanup hangs on the dialog's decor view, so the dialog
 * must already have a window when this is called.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    /**
     * 呼叫中：图片绕中心不停旋转，弹窗离开窗口时停止
     */
    public static void startDuDuRotateAnim(Dialog dialog, ImageView imageView) {
        // Pivots at half the image's own width and height, so it turns about its centre; with the
        // linear interpolator each turn takes an even 1.5 s.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                imageView.clearAnimation();
            }
        });
    }
}
