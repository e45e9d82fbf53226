package com.briberio.im.tencent.util;

import android.content.Context;

import java.io.File;

import cn.solvitia.file.ui.manager.FileOpenActivity;

/**
 * 打开文件: in the file module's viewer (audio plays, an APK installs, other files go to another app).
 */
public class FileOpenUtils {

    private FileOpenUtils() {
    }

    public static void openFile(Context context, File file) {
        FileOpenActivity.start(context, file.getAbsolutePath(), null);
    }
}
