/*
 * Resolves names and locations for downloaded files. It splits an extension or a last path segment
 * out of a string, and it maps a file name onto the public Downloads directory of external
 * storage, so callers can test whether a download is already there.
 */
package com.galnovex.dms.cyx.ss.download.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DownloadUtils {
    private Context mContext;

    public DownloadUtils(Context context) {
        mContext = context;
    }

    /**
     * 格式化文件格式
     *
     * @param fileName
     * @return
     */
    public String parseFormat(String fileName) {
        // Takes everything after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // name comes back; "a.tar.gz" gives "gz".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 格式化文件名称
     *
     * @param fileName
     * @return
     */
    public String parseName(String fileName) {
        String name = null;
        try {
            // A string ending in a slash yields an empty name. The finally block then falls back
            // to the current time in milliseconds. If substring throws, the fallback still runs,
            // but the exception propagates.
            name = fileName.substring(fileName.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(name)) {
                name = String.valueOf(System.currentTimeMillis());
            }
        }
        return name;
    }

    /**
     * 判断目标文件是否存在
     *
     * @param fileName
     * @return
     */
    public boolean isLocalExist(String fileName) {
        // Tests the path built by getLocalFile, so it follows the same directory rule.
        return getLocalFile(fileName).exists();
    }

    /**
     * 获取目标文件
     *
     * @param fileName
     * @return
     */
    public File getLocalFile(String fileName) {
        return new File(getDownloadDir(), fileName);
    }

    /**
     * 获取系统下载目录
     *
     * @return
     */
    public String getDownloadDir() {
        // Returns the public Downloads path on external storage, whether or not that directory
        // exists yet.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
