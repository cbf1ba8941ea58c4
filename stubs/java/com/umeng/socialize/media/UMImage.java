// Stand-in for the Umeng share SDK (com.umeng.socialize), a host service (sharing to WeChat, QQ, Weibo),
// written from the project's calls: an image, given by
// address, bitmap, file or resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private Bitmap bitmap;
    private File file;
    private int resId;

    public UMImage(Context context, String url) {
        mText = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        this.file = file;
        mText = file == null ? null : file.getAbsolutePath();
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public File asFileImage() {
        return file;
    }

    public int getResId() {
        return resId;
    }
}
