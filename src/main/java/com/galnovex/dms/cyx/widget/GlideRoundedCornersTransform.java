/*
 * Glide bitmap transformation that redraws the source image with rounded corners on a chosen
 * subset of its four corners. transform delegates to roundCrop, which takes an ARGB_8888 bitmap
 * the size of the source and paints the source through a BitmapShader. The paint is clipped to a
 * rounded-rectangle path whose per-corner radii drawRoundRect picks from the CornerType. equals,
 * hashCode and updateDiskCacheKey tie the radius and corner type into Glide's caching.
 */
package com.galnovex.dms.cyx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and the sole input to hashCode.
     */
    private static final String ID = "com.galnovex.dms.isuzuGlideRoundedCornersTransform.1";
    private static final int VERSION = 1;

    private float mRadius;
    private CornerType mCornerType;

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_LEFT_TOP_RIGHT,
        BOTTOM_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
        DEFAULT
    }

    public GlideRoundedCornersTransform(Context context, float mRadius, CornerType cornerType) {
        this.mRadius = mRadius;
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Tries to reuse a pooled bitmap of matching size before allocating a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's pixels wherever the path is filled. The path matches the
        // source size, so drawing never reaches past the bitmap's edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        drawRoundRect(canvas, paint, new Path(), width, height);

        return result;
    }

    /**
     * Each array lists x and y radii for top-left, top-right, bottom-right and bottom-left in that
     * order, as Path.addRoundRect expects. For TOP_RIGHT with mRadius 8, the array is
     * 0,0,8,8,0,0,0,0. TOP and TOP_LEFT_TOP_RIGHT give identical arrays, as do BOTTOM and
     * BOTTOM_LEFT_BOTTOM_RIGHT. DEFAULT uses all zeros and draws a plain rectangle.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case TOP:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case DEFAULT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            // Reached only by a CornerType constant without its own case above.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] borderRadii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The rectangle spans the whole bitmap from 0,0 to width,height. Corners with radius 0
        // stay square and the rest are cut along arcs.
        path.addRoundRect(new RectF(0, 0, width, height), borderRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Two transforms are equal only when both radius and corner type match. Float.compare
        // gives an exact comparison of the radii.
        return Float.compare(other.mRadius, mRadius) == 0 && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value. This stays consistent with equals, since equal
        // objects share it, while equals does the distinguishing.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appends radius and corner type to the ID so differently configured transforms get
        // separate disk cache entries. Radius 8 with ALL yields the ID followed by "8.0ALL",
        // encoded with Glide's key charset.
        messageDigest.update((ID + mRadius + mCornerType).getBytes(CHARSET));
    }
}
