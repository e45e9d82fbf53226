/*
 * Wraps form values and files as multipart parts for upload requests.
 */
package com.briberio.im.net;

import android.text.TextUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传转化util
 */
public class MultipartBodyUtil {


    public static MultipartBody.Part toRequestBodyOfText(String paramName,String param) {
        // A null or empty value is sent as an empty string rather than being left out.
        return MultipartBody.Part.createFormData(paramName,TextUtils.isEmpty(param) ? "" : param);

    }

    public static MultipartBody.Part toRequestBodyOfImage(String paramName,File file) {

        RequestBody imageBody  = RequestBody.create(MediaType.parse("image/*"), file);

        // The local file name becomes the part's filename.
        return MultipartBody.Part.createFormData(paramName, file.getName(), imageBody);
    }

    public static MultipartBody.Part toRequestBodyOfVideo(String paramName,File file) {
        RequestBody videoBody  = RequestBody.create(MediaType.parse("video/*"), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), videoBody);
    }

}
