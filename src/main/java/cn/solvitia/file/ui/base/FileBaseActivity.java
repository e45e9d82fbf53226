/*
 * Base for the file activities: builds one Dagger component per activity on first use, binds views
 * after setContentView and unbinds them in onDestroy. Row taps reach onFileClick, which opens the
 * file outside select mode and toggles it in selectedFiles inside it, with canSelect and
 * onSelectionChanged as subclass hooks. shareSelected sends the current selection to another app
 * as FileProvider content URIs.
 */
package cn.solvitia.file.ui.base;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import cn.solvitia.file.injection.component.DaggerFileActivityComponent;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.injection.module.FileActivityModule;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.manager.FileOpenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the file activities: their Dagger component, view binding, and the files chosen in
 * select mode (rows of the list fragments report taps here).
 */
public abstract class FileBaseActivity extends FragmentActivity {

    /**
     * Selection in tap order; entries are matched by fileLocalPath, so separate FileInfo objects
     * for one path count as the same file.
     */
    protected final List<FileInfo> selectedFiles = new ArrayList<>();
    protected boolean selectMode;
    private FileActivityComponent activityComponent;
    private Unbinder unbinder;

    public FileActivityComponent getActivityComponent() {
        // Built on the first request and reused, so the activity and all its fragments share one
        // component and one module.
        if (activityComponent == null) {
            activityComponent = DaggerFileActivityComponent.builder()
                    .fileActivityModule(new FileActivityModule(this)).build();
        }
        return activityComponent;
    }

    /** Sets the layout and binds the @BindView fields. */
    protected void setContentAndBind(int layoutResId) {
        setContentView(layoutResId);
        // Binds against the decor view so fields anywhere in the window are found; this must run
        // after setContentView.
        unbinder = FileBaseFragment.bindViews(this, getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isSelected(FileInfo file) {
        return indexOf(file) >= 0;
    }

    /** Select mode toggles the file; otherwise the file is opened. */
    public void onFileClick(FileInfo file) {
        if (!selectMode) {
            FileOpenActivity.start(this, file.fileLocalPath, null);
            return;
        }
        int i = indexOf(file);
        if (i >= 0) {
            selectedFiles.remove(i);
        } else if (canSelect(file)) {
            selectedFiles.add(file);
        }
        // Runs after every select-mode tap, even when canSelect refused and the list did not
        // change.
        onSelectionChanged();
    }

    /**
     * Subclass hook; the base accepts every file.
     */
    protected boolean canSelect(FileInfo file) {
        return true;
    }

    protected void onSelectionChanged() {
    }

    private int indexOf(FileInfo file) {
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).fileLocalPath.equals(file.fileLocalPath)) return i;
        }
        return -1;
    }

    /** A content Uri for a local file, through the app's FileProvider. */
    public static Uri uriOf(android.content.Context context, File file) {
        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared in the manifest; getUriForFile throws for files outside that provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Shares the chosen files with another app. */
    protected void shareSelected() {
        if (selectedFiles.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileInfo f : selectedFiles) uris.add(uriOf(this, new File(f.fileLocalPath)));
        // One file uses ACTION_SEND with a single EXTRA_STREAM Uri; two or more use
        // ACTION_SEND_MULTIPLE with a Uri list.
        Intent send = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        send.setType("*/*");
        if (uris.size() == 1) send.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs, which it could not open otherwise.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, "分享"));
    }
}
