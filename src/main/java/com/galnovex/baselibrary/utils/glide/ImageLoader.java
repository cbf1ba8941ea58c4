/*
 * Singleton wrapper over Glide that loads a URL into an ImageView plain, with a placeholder,
 * circle-cropped, or with rounded corners. Each call starts a new Glide request tied to the given
 * Context.
 */
package com.galnovex.baselibrary.utils.glide;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * Created eagerly; the class has no fields of its own to share.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // The same drawable shows while loading and when the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // circleCrop centers the image and crops it to a circle at the target size.
        Glide.with(context).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * radius 为圆角 dp
     */
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to pixels first because the transformation works in pixels: 8dp at density 3
        // gives 24.5, truncated to 24.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(context, radius))))
                .into(imageView);
    }
}
