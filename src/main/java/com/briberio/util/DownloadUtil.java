/*
 * Starts downloads through OkDownload, either with a full DownloadListener or with a simpler
 * success/error callback. The second overload wraps its DownloadFileListener in a DownloadListener
 * and delegates to the first, so both paths build the same GET task keyed by the URL.
 */
package com.briberio.util;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

/**
 * 下载工具类（方便添加对应的回调进度刷新条）
 */
public class DownloadUtil {

    /**
     * 下载文件，普通的回调
     * @param url 文件下载的路径
     * @param downloadListener 下载的回调监听（能够看到下载进度）
     * @return 下载的任务对象
     */
    public static DownloadTask downloadFile(String url, DownloadListener downloadListener) {
        // The URL serves as both the task tag and extra1, and save() persists the task before
        // register attaches the listener; start() is not called here.
        return  OkDownload.request(url, OkGo.get(url))
                .extra1(url)
                .save()
                .register(downloadListener);
    }

    /**
     * 下载文件，下载完成后的回调（监听不到下载的进度）
     * @param url 文件下载的路径
     * @param downloadFileListener 下载完成后的监听
     * @return 下载任务对象
     */
    public static DownloadTask downloadFile(String url, DownloadFileListener downloadFileListener){
        // The DownloadFileListener is also handed to the DownloadListener constructor as its tag.
        return downloadFile(url, new DownloadListener(downloadFileListener) {
            @Override
            public void onStart(Progress progress) {
                Log.e("zz", "start download");
            }

            @Override
            public void onProgress(Progress progress) {
                // fraction is only logged, and progress never reaches downloadFileListener.
                Log.e("zz", "progress: " + progress.fraction);
            }

            @Override
            public void onError(Progress progress) {
                downloadFileListener.onError();
            }

            @Override
            public void onFinish(File file, Progress progress) {
                downloadFileListener.onSuccess(file);
            }

            // Removal is ignored, so if the task is removed, downloadFileListener gets neither
            // callback.
            @Override
            public void onRemove(Progress progress) {

            }
        });
    }

    /**
     * 普通文件下载监听
     * 简化下载的回调
     */
    public interface DownloadFileListener{

        /**
         * 下载成功的回调
         * @param file 指向下载成功的文件对象
         */
        void onSuccess(File file);

        /**
         * 下载过程中出现的错误
         */
        void onError();
    }

}
