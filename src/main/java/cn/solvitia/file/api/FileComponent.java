/*
 * Holds the file selector's limits in one shared instance and starts the selector activity.
 * builder ignores its context and returns that same instance every time, so each setter changes
 * the settings for all later callers; the setters return the instance so calls chain.
 */
package cn.solvitia.file.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.solvitia.file.ui.selector.FileSelectorMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * File selector settings (app-wide) and its entry point: selectFile opens the selector, whose
 * result is posted on RxBusWithTag under "selectFileCompleted" as a List of FileInfo.
 */
public class FileComponent {

    public enum SizeUnitEnum {
        /**
         * Byte sizes use long arithmetic, e.g. MB_TYPE = 1,048,576 and GB_TYPE = 1,073,741,824.
         */
        KB_TYPE(1024L), MB_TYPE(1024L * 1024), GB_TYPE(1024L * 1024 * 1024);

        final long bytes;

        SizeUnitEnum(long bytes) {
            this.bytes = bytes;
        }
    }

    private static final FileComponent INSTANCE = new FileComponent();

    private int maxNum = 1;
    /**
     * The default cap is 28 MB, that is 29,360,128 bytes.
     */
    private long maxSizeBytes = 28 * SizeUnitEnum.MB_TYPE.bytes;
    private int concorrentDownloadMaxNum = 3;
    private final List<Integer> showFileType = new ArrayList<>();

    public static FileComponent builder(Context context) {
        return INSTANCE;
    }

    public FileComponent setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public FileComponent setMaxSize(int size, SizeUnitEnum unit) {
        // unit.bytes is a long, so size is widened before multiplying, and 2 GB gives
        // 2,147,483,648 with no int overflow.
        this.maxSizeBytes = size * unit.bytes;
        return this;
    }

    public FileComponent setConcorrentDownloadMaxNum(int num) {
        this.concorrentDownloadMaxNum = num;
        return this;
    }

    /**
     * Replaces the earlier types rather than adding to them; a call with no arguments empties the
     * list.
     */
    public FileComponent setShowFileType(int... types) {
        showFileType.clear();
        for (int t : types) showFileType.add(t);
        return this;
    }

    /**
     * Returns the live list, so a caller's changes alter the shared settings.
     */
    public List<Integer> getShowFileType() {
        return showFileType;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public long getMaxSizeBytes() {
        return maxSizeBytes;
    }

    public int getConcorrentDownloadMaxNum() {
        return concorrentDownloadMaxNum;
    }

    /** Opens the selector over the activity (mode and requestCode are passed on to it). */
    public static void selectFile(Activity activity, int mode, int requestCode) {
        Intent intent = new Intent(activity, FileSelectorMainActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("requestCode", requestCode);
        // Plain startActivity is used, so requestCode only travels as an extra and no
        // onActivityResult follows.
        activity.startActivity(intent);
    }
}
