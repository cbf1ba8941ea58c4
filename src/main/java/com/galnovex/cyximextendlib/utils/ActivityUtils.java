/*
 * Starts image flows for an activity and returns their results to that activity's onActivityResult
 * under request codes 1 (gallery), 2 (camera) and 3 (crop). The caller picks an image by camera or
 * gallery, then passes its Uri to startPhotoZoom. That launches the nested PhotoZoomActivity,
 * which cuts the image to a square. Each getInstance call makes a new helper tied to the given
 * activity.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.galnovex.baselibrary.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 选图：拍照（请求码 2，照片存到缓存目录 temp.jpg）、相册（请求码 1）、裁剪（请求码 3，结果为 byte[] 参数 "bitmap"）
 */
public class ActivityUtils {

    private static final int REQUEST_LOCAL = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_ZOOM = 3;

    private final Activity mActivity;

    private ActivityUtils(Activity activity) {
        mActivity = activity;
    }

    public static ActivityUtils getInstance(Activity activity) {
        return new ActivityUtils(activity);
    }

    public void selectPicFromCamera() {
        File file = new File(FileUtils.getCachePath(), "temp.jpg");
        // The camera app writes the photo into temp.jpg in the cache directory through this
        // content Uri, and the read and write grant flags allow it. The authority must match a
        // FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_LOCAL);
    }

    /**
     * 把图片裁成居中的正方形并缩放，结果回到请求码 3
     *
     * @param fromCamera 图片是否来自拍照（读法相同）
     */
    public void startPhotoZoom(Uri uri, boolean fromCamera) {
        Intent intent = new Intent(mActivity, PhotoZoomActivity.class);
        intent.setData(uri);
        mActivity.startActivityForResult(intent, REQUEST_ZOOM);
    }

    /**
     * 无界面的裁剪：读入图片，取居中正方形缩放到 300x300，以 JPEG 字节作为 "bitmap" 返回
     */
    public static class PhotoZoomActivity extends Activity {

        private static final int OUTPUT_SIZE = 300;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bitmap source = null;
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                source = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing Uri, an unreadable stream and an undecodable image all end here, returning
            // RESULT_CANCELED with no data.
            if (source == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // The crop keeps the centred square. For a 400x300 image, size is 300 and the square
            // starts at x 50, y 0. It is then scaled to 300x300 and encoded as JPEG at quality 90.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            Bitmap zoomed = Bitmap.createScaledBitmap(square, OUTPUT_SIZE, OUTPUT_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            zoomed.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
            finish();
        }
    }
}
