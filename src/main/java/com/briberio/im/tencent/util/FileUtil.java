/*
 * Resolves and creates the chat file folders in app storage. It prefers the external app-specific
 * directories and falls back to internal ones when those are unavailable. The cache paths back
 * isCacheFileExist, createFile and the voice files of RecorderUtil.
 */
package com.briberio.im.tencent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 聊天文件的缓存与下载目录
 */
public class FileUtil {

    private FileUtil() {
    }

    private static File dir(File base, String name) {
        File dir = new File(base, name);
        // Creates missing parent folders too; a folder that already exists is left as it is.
        dir.mkdirs();
        return dir;
    }

    /**
     * 聊天缓存目录（图片、语音、视频）
     */
    public static String getCacheDir() {
        Context context = Utils.getApp();
        // getExternalCacheDir returns null when shared storage is not available, hence the
        // internal fallback.
        File base = context.getExternalCacheDir();
        return dir(base != null ? base : context.getCacheDir(), "im").getPath();
    }

    public static String getCacheFilePath(String fileName) {
        return getCacheDir() + File.separator + fileName;
    }

    public static boolean isCacheFileExist(String fileName) {
        // A null name counts as missing, and only a regular file matches, not a folder with that
        // name.
        return fileName != null && new File(getCacheFilePath(fileName)).isFile();
    }

    /**
     * 下载文件的保存路径
     */
    public static String getDownloadFilePath(String fileName) {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir(base != null ? base : context.getFilesDir(), "im").getPath() + File.separator + fileName;
    }

    /**
     * 把图片存入缓存目录（名称以 .png 结尾存 PNG，否则 JPEG）
     *
     * @return 文件路径，失败时为 null
     */
    public static String createFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        String path = getCacheFilePath(fileName);
        // The check ignores case: a.PNG is saved as PNG, while a.jpg or a name with no extension
        // is saved as JPEG.
        boolean png = fileName.toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
