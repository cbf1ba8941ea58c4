// Stand-in for Tiny 1.x (com.zxy.tiny), written from the project's calls: image compression.
// Tiny.getInstance().source(file | path | Uri, or arrays of them).asFile().compress(callback) decodes
// the image scaled down so its longer side is at most 1280 px, writes it as a JPEG (quality 76) into
// the app's cache folder "tiny" on a worker thread and reports the new file on the main thread.
package com.zxy.tiny;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Quality and size cannot be changed here, because there is no withOptions(...) taking
 * FileCompressOptions as the library's asFile() has, so every call uses the fixed values.
 */
public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    @SuppressLint("StaticFieldLeak")
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context mContext;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    private Context context() {
        if (mContext == null) {
            try {
                mContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Tiny.getInstance().init(application) was not called", e);
            }
        }
        return mContext;
    }

    public Source source(File file) {
        return new Source(new Object[]{file});
    }

    public Source source(String path) {
        return new Source(new Object[]{path});
    }

    public Source source(Uri uri) {
        return new Source(new Object[]{uri});
    }

    public Source source(File[] files) {
        return new Source(files);
    }

    public Source source(String[] paths) {
        return new Source(paths);
    }

    public Source source(Uri[] uris) {
        return new Source(uris);
    }

    public class Source {
        private final Object[] mSources;

        Source(Object[] sources) {
            mSources = sources;
        }

        public FileCompressor asFile() {
            return new FileCompressor(mSources);
        }

        public FileCompressor batchAsFile() {
            return new FileCompressor(mSources);
        }
    }

    public class FileCompressor {
        private final Object[] mSources;

        FileCompressor(Object[] sources) {
            mSources = sources;
        }

        public void compress(final FileCallback callback) {
            run(new Job() {
                @Override
                public void done(boolean ok, String[] out, Throwable t) {
                    if (callback != null) {
                        callback.callback(ok, out == null || out.length == 0 ? null : out[0], t);
                    }
                }
            });
        }

        public void batchCompress(final FileBatchCallback callback) {
            run(new Job() {
                @Override
                public void done(boolean ok, String[] out, Throwable t) {
                    if (callback != null) {
                        callback.callback(ok, out, t);
                    }
                }
            });
        }

        private void run(final Job job) {
            final Context context = context();
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    String[] out = null;
                    Throwable error = null;
                    try {
                        if (mSources == null) {
                            throw new IllegalArgumentException("the source is null");
                        }
                        out = new String[mSources.length];
                        for (int i = 0; i < mSources.length; i++) {
                            out[i] = compressOne(context, mSources[i]);
                        }
                    } catch (Throwable t) {
                        error = t;
                        out = null;
                    }
                    final String[] result = out;
                    final Throwable t = error;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            job.done(t == null, result, t);
                        }
                    });
                }
            });
        }
    }

    private interface Job {
        void done(boolean ok, String[] out, Throwable t);
    }

    private static InputStream open(Context context, Object source) throws IOException {
        if (source instanceof File) {
            return new java.io.FileInputStream((File) source);
        } else if (source instanceof String) {
            return new java.io.FileInputStream((String) source);
        } else if (source instanceof Uri) {
            InputStream in = context.getContentResolver().openInputStream((Uri) source);
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            return in;
        }
        throw new IllegalArgumentException("unsupported source " + source);
    }

    private static String compressOne(Context context, Object source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "tiny");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "tiny-" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("compression failed: " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
