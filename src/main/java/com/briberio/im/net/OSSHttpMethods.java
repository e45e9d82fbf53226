/*
 * Uploads local files to an OSS bucket through one static client that is built lazily. When
 * uploadFile finds no client, it fetches STS credentials through the app API, builds the client
 * and then uploads the pending file. Each object key is resources/<fileResource>/ plus a dashless
 * UUID plus the file extension, and on success the listener gets a one-element list holding the
 * public URL. After a failed upload, the shared RETRY_TIMES counter allows one credential refetch
 * and retry. uploadFiles uploads a list one file at a time and gathers the URLs in the static
 * successfulPath, which keeps growing until clearPath is called.
 */
package com.briberio.im.net;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OSSHttpMethods {

    private static OSS oss;
    /**
     * Shared by every upload; it is reset to 1 on success, on a final failure and on a failed
     * token fetch.
     */
    private static int RETRY_TIMES = 1;

    public static void clearPath() {
        // Both lists are static and survive across batches, so a caller clears them before
        // starting a new batch.
        successfulPath.clear();
        failPath.clear();
    }

    private static void init(String fileResource, String filePath, UploadListener listener) {
        getOssToken(fileResource, filePath, listener);
    }

    public static void init() {
        // With a null path, only the credentials and the client are set up; no upload follows.
        init(null, null, null);
    }

    private static void init(Application context, OSSCredentialProvider provider) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Replaces any previous client, so a later upload uses the newest credentials.
        oss = new OSSClient(context, Config.OSS_ENDPOINT, provider, conf);
    }

    // Fetches STS credentials, builds the client and then uploads the pending file, if any
    private static void getOssToken(String fileResource, String filePath, UploadListener listener) {
        HttpMethods.getOssInstance().getOssToken(new HttpObserver<OssResult>() {
            @Override
            public void onNext(OssResult ossResult) {
                // Each token response builds a new client; the pending upload runs only if a path
                // was given.
                init(Utils.getApp(), ossResult.getProvider());
                if (!TextUtils.isEmpty(filePath)) {
                    uploadFile(fileResource, filePath, listener);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed token fetch resets the retry counter and reports failure with a null
                // list.
                RETRY_TIMES = 1;
                if (listener != null) {
                    listener.onFail(null);
                }
            }

            @Override
            public void onComplete() {
                // The caller's loading dialog stays up while the pending file uploads
            }
        });
    }

    /**
     * The 9 is only the initial capacity; the lists grow as needed.
     */
    private static List<String> successfulPath = new ArrayList<>(9);
    private static List<String> failPath = new ArrayList<>(9);

    /**
     * onProgress receives a fraction from 0 to 1, and onSuccess a list of public URLs; this class
     * always calls onFail with null.
     */
    public interface UploadListener {

        void onProgress(double progress);

        void onSuccess(List<String> successfulPath);

        void onFail(List<String> failPath);
    }

    /**
     * Only onSuccess has to be written; progress and failure callbacks default to doing nothing.
     */
    public static abstract class SimpleUploadListener implements UploadListener {

        @Override
        public void onProgress(double progress) {

        }

        @Override
        public abstract void onSuccess(List<String> successfulPath);

        @Override
        public void onFail(List<String> failPath) {

        }

    }

    public static OSSAsyncTask uploadFile(String fileResource, String filePath, OSSHttpMethods.UploadListener listener) {
        // Without a client, the upload continues asynchronously after the credential fetch, so the
        // caller gets null instead of a task.
        if (oss == null) {
            init(fileResource, filePath, listener);
            return null;
        }
        // For "img/cat.png" with fileResource "chat", the key is "resources/chat/" plus 32 hex
        // characters plus ".png"; a path without a dot gets no extension.
        int i = filePath.lastIndexOf(".");
        final String name = Config.FILE_RESOURCE + fileResource + "/"
                + UUID.randomUUID().toString().replaceAll("\\-", "") + filePath.substring(i == -1 ? filePath.length() : i);
        PutObjectRequest put = new PutObjectRequest(Config.BUCKET_NAME, name, filePath);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Progress is currentSize divided by totalSize as a double, for example 512 of 2048
            // gives 0.25.
            if (listener != null)
                listener.onProgress(currentSize * 1d / totalSize);
        });
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                RETRY_TIMES = 1;
                if (listener != null) {
                    List<String> list = new ArrayList<>();
                    // The returned URL is the public prefix joined to the object key.
                    list.add(Config.OSS_CALLBACK_URL + name);
                    listener.onSuccess(list);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                // On a first failure the counter drops to 0, and the credentials and client are
                // rebuilt before the same file is retried under a new key; a second failure in a
                // row resets the counter and calls onFail(null).
                if (RETRY_TIMES > 0) {
                    RETRY_TIMES--;
                    init(fileResource, filePath, listener);
                } else {
                    RETRY_TIMES = 1;
                    if (listener != null) {
                        listener.onFail(null);
                    }
                }

            }
        });
    }

    /**
     * Consumes the caller's list by removing each uploaded path, so the list must be mutable and
     * the listener non-null. An empty list reports the shared successfulPath at once.
     */
    public static void uploadFiles(String fileResource, List<String> filePath, UploadListener listener) {
        if (filePath.isEmpty()) {
            listener.onSuccess(successfulPath);
            return;
        }
        // Only the head of the list is uploaded; the next file starts only after this one
        // succeeds.
        uploadFile(fileResource, filePath.get(0), new UploadListener() {
            @Override
            public void onProgress(double progress) {
                // Progress is for the current file only, not for the whole batch.
                listener.onProgress(progress);
            }

            @Override
            public void onSuccess(List<String> strings) {
                // The uploaded path is removed before the recursion, so the next call picks up the
                // following file.
                filePath.remove(0);
                successfulPath.addAll(strings);
                uploadFiles(fileResource, filePath, listener);
            }

            @Override
            public void onFail(List<String> failPath) {
                // A failure stops the batch: unsent paths stay in the list and earlier URLs stay
                // in successfulPath.
                listener.onFail(failPath);
            }
        });
    }
}
