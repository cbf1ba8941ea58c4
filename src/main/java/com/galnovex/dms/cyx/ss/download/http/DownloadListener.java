/*
 * Callbacks through which a download reports its start, progress, saved file or failure to an
 * implementer.
 */
package com.galnovex.dms.cyx.ss.download.http;

import java.io.File;

public interface DownloadListener {

    void onFinishDownload(File file);//下载成功

    void onFail(Throwable errorInfo);//下载失败

    void onProgress(int progress);//更新下载进度

    void onStartDownload();//开始下载
}
