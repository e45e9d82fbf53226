/*
 * Finds files on external storage on a background thread and returns a list, either sorted by name
 * or limited to recent files with the newest first, on the main thread. A view attaches, calls
 * loadFiles with a data flag and later receives onSuccessGetFileInfo if it is still attached;
 * detachView causes pending results to be dropped. The scan is a recursive, depth-limited walk
 * that skips dot-named entries.
 */
package cn.solvitia.file.ui.fileFragment;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.base.FileBaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the files on the device's storage for a FragmentMvpView, off the main thread.
 */
public class FragmentPresenter {

    /**
     * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, which is why the
     * constant is a long, since the value exceeds the int range.
     */
    private static final long RECENT_MS = 30L * 24 * 60 * 60 * 1000;
    /**
     * Results are posted through this handler, so the view is always called on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read in the posted callback on the main thread; detachView sets it to null.
     */
    private FragmentMvpView view;

    @Inject
    public FragmentPresenter() {
    }

    public void attachView(FragmentMvpView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * FLAG_DATA_LOCAL: every file, by name. FLAG_DATA_RECENT: files changed in the last 30 days,
     * newest first. Hidden files and folders are skipped.
     */
    public void loadFiles(int dataFlag) {
        // Each call starts its own thread and posts its own result, in whatever order the threads
        // finish.
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), 0, found);
            boolean recent = dataFlag == FileBaseFragment.FLAG_DATA_RECENT;
            // The cutoff is taken after the scan; for example, with now = 3,000,000,000 ms the
            // cutoff is 408,000,000, and only files modified at or after that time stay.
            long since = System.currentTimeMillis() - RECENT_MS;
            if (recent) {
                found.removeIf(f -> f.lastModified() < since);
                found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            } else {
                // Local mode sorts by name while ignoring case, so "b.txt" follows "A.txt".
                found.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            }
            List<FileInfo> list = new ArrayList<>();
            for (File f : found) list.add(new FileInfo(f.getAbsolutePath(), f.getName(), f.length()));
            main.post(() -> {
                // The view is checked at delivery time, because it may have detached while the
                // scan ran.
                if (view != null) view.onSuccessGetFileInfo(list);
            });
        }).start();
    }

    /**
     * Depth-first walk that collects plain files; the storage root is depth 0, and a directory
     * reached at depth 9 is not listed, so only directories at depths 0 to 8 contribute files.
     */
    private static void scan(File dir, int depth, List<File> out) {
        // listFiles returns null for an unreadable path or a non-directory, and that case is
        // treated like an empty folder.
        File[] files = dir == null || depth > 8 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Any name starting with a dot is skipped, for files and folders alike, so the
            // contents of such folders are never scanned.
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) scan(f, depth + 1, out);
            else out.add(f);
        }
    }
}
