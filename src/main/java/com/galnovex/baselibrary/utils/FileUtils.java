/*
 * Stores and converts images. It resolves the app's cache directory, writes bitmaps there as JPEG
 * at quality 100, turns bitmaps into Base64 text and back, reads a whole file into bytes and adds
 * a bitmap to the system gallery. saveBitmap hands off to saveBitmapReturnFile, and both place
 * files under getCachePath, so files land in the external cache whenever the platform returns one.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

import com.galnovex.baselibrary.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片文件：缓存目录存取、Base64 互转、存入系统相册
 */
public class FileUtils {

    /**
     * 应用的缓存目录（有外部缓存目录时用外部的），以分隔符结尾
     */
    public static String getCachePath() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is unavailable, so the internal cache
        // directory is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 以 JPEG 存到缓存目录下的 fileName
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        saveBitmapReturnFile(bitmap, fileName);
    }

    public static File saveBitmapReturnFile(Bitmap bitmap, String fileName) {
        // A file that already has this name is overwritten.
        File file = new File(getCachePath(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write deletes the partial file and returns null, so callers must check the
            // result.
            file.delete();
            return null;
        }
        return file;
    }

    public static String Bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Base64.DEFAULT wraps lines, and base64ToBitmap decodes with the same flag, so the output
        // of one feeds the other.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 读出整个文件；读不到时为 null
     */
    public static byte[] getBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Each pass copies up to 8 KB, and read returns -1 at end of file.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 存入系统相册
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                System.currentTimeMillis() + ".jpg", null);
    }
}
