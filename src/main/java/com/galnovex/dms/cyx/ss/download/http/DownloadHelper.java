/*
 * Each downloadFile call opens one streamed request and copies the body to a file on an IO thread.
 * The copy becomes a stream of Integer progress values followed by the File, and the main-thread
 * subscriber tells the two apart by type. All running downloads share one CompositeDisposable,
 * which dispose() clears.
 */
package com.galnovex.dms.cyx.ss.download.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads a file through DownloadService into a directory and reports start, progress (0-100),
 * the saved file or the failure to the listener on the main thread. The base URL only satisfies
 * Retrofit: every download passes its full address.
 */
public class DownloadHelper {

    private final DownloadListener mListener;
    private final DownloadService mService;
    /**
     * Holds every running download's subscription. clear() leaves it usable for later downloads.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public DownloadHelper(String baseUrl, DownloadListener listener) {
        mListener = listener;
        // Connecting times out after 15 seconds and each read after 60, so a stalled body fails
        // the download into onFail.
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void downloadFile(String url, String dir, String fileName) {
        // Called synchronously on the caller's thread, before the request is subscribed.
        mListener.onStartDownload();
        mDisposables.add(mService.download(url)
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.<Object>create(emitter -> {
                    File folder = new File(dir);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, fileName);
                    // contentLength is -1 when the server sends no length. Then total is not
                    // positive, and progress stays 0 until the File arrives.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // For a 2,000,000-byte body, after 1,000,000 bytes this gives 50. Only
                            // changes are sent, so at most 101 progress values reach the listener.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                emitter.onNext(progress);
                            }
                        }
                    } catch (Exception e) {
                        // A failed copy leaves no partial file. Rethrowing ends the stream in
                        // onFail.
                        file.delete();
                        throw e;
                    }
                    // Sent only after the try block has closed both streams, so the file is
                    // complete when onFinishDownload sees it.
                    emitter.onNext(file);
                    emitter.onComplete();
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof File) {
                        mListener.onFinishDownload((File) o);
                    } else {
                        mListener.onProgress((Integer) o);
                    }
                }, mListener::onFail));
    }

    /** Stops a running download; the listener hears nothing more. */
    public void dispose() {
        mDisposables.clear();
    }
}
