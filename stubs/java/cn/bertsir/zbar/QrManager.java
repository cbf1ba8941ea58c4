// Stand-in for the ZBar scanning library (cn.bertsir.zbar), a host service (camera scanning), written
// from the project's calls: startScan() opens the scan screen (QRActivity), whose result comes to the
// callback.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();
    private QrConfig options;
    private OnScanResultCallback resultCallback;

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        options = config;
        return this;
    }

    public QrConfig getOptions() {
        return options;
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        resultCallback = callback;
        activity.startActivity(new Intent(activity, QRActivity.class));
    }
}
