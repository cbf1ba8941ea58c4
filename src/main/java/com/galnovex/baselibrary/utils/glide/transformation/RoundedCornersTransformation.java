/*
 * A Glide transformation that rounds bitmap corners with a fixed pixel radius through
 * TransformationUtils.roundedCorners. equals, hashCode and updateDiskCacheKey all include the
 * radius, so results are cached per radius and reused for equal radii.
 */
package com.galnovex.baselibrary.utils.glide.transformation;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角，radius 为像素
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Mixed into the hash and the disk cache key; changing this string changes every key, so
     * earlier cache entries are no longer hit.
     */
    private static final String ID = "com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation";

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not passed on, so the bitmap keeps its size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Radius as 4 big-endian bytes, so radius 8 and radius 16 give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
