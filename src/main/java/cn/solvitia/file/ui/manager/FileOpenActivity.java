/*
 * Opens one file passed by path or URL in the intent extras and puts the matching page fragment
 * into the container. onCreate prefers an existing local file and picks an install page, an audio
 * player or a fallback page by the file's type; otherwise a URL leads to a download page, and with
 * neither a generic page is shown. Static helpers shared with the list and the page fragments
 * build the launch intent, derive an extension label, read the path argument and hand a file to
 * another app.
 */
package cn.solvitia.file.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.internal.domain.FileTypeEnum;
import cn.solvitia.file.ui.base.FileBaseActivity;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Opens one file: a local file ("filePath") is played (audio), installed (APK) or handed to
 * another app; a remote one ("fileUrl") is downloaded first.
 */
public class FileOpenActivity extends FileBaseActivity {

    @ActivityContext @Inject Context context;
    @BindView(R.id.iftv_top_left) IconFontTextView iftvBack;
    @BindView(R.id.tv_top_title) AlwaysMarqueeTextView amtvTitle;

    public static void start(Context context, String filePath, String fileUrl) {
        Intent intent = new Intent(context, FileOpenActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileUrl", fileUrl);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Short icon label of a file: its extension in capitals. */
    public static String label(String name) {
        // Only the last dot counts: "song.mp3" gives "MP3" and "a.tar.gz" gives "GZ", while
        // "README", "notes." and null give "FILE".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "FILE" : name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    /** Shows the file with the app that handles its type. */
    public static void viewWithOtherApp(Context context, File file, String mimeType) {
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(label(file.getName()).toLowerCase(Locale.ROOT));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(context, file), mimeType == null ? "*/*" : mimeType);
        // Read permission lets the receiving app open the URI, and NEW_TASK allows the start from
        // a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the filePath argument set by showFile; when it is missing, this returns a File with an
     * empty path rather than null, so callers need no null check.
     */
    static File fileArg(Fragment fragment) {
        String path = fragment.getArguments() == null ? null : fragment.getArguments().getString("filePath");
        return new File(path == null ? "" : path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentAndBind(R.layout.activity_file_open_file);
        getActivityComponent().inject(this);
        iftvBack.setOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("filePath");
        String url = getIntent().getStringExtra("fileUrl");
        // On recreation the fragment manager brings back the page that was shown, so only the
        // title is rebuilt, using the same choice of path or URL as the first start.
        if (savedInstanceState != null) {
            amtvTitle.setText(url != null && (path == null || !new File(path).isFile())
                    ? nameOfUrl(url) : path == null ? "" : new File(path).getName());
            return;
        }
        // A local path wins only when it names an existing regular file.
        if (path != null && new File(path).isFile()) {
            showFile(new File(path));
        } else if (url != null) {
            Bundle args = new Bundle();
            args.putString("fileUrl", url);
            amtvTitle.setText(nameOfUrl(url));
            // A missing local file with a URL present leads to the download page.
            show(new FileOpenDownloadFragment(), args);
        } else {
            amtvTitle.setText(path == null ? "" : new File(path).getName());
            // With neither a usable file nor a URL, a generic page is shown with empty arguments.
            show(new FileOpenFragment(), new Bundle());
        }
    }

    /**
     * For example, "…/docs/report.pdf" gives "report.pdf", and a URL without any path segment
     * gives the whole URL.
     */
    static String nameOfUrl(String url) {
        String name = android.net.Uri.parse(url).getLastPathSegment();
        return name == null ? url : name;
    }

    /** Shows the page for a local file by its kind. */
    void showFile(File file) {
        amtvTitle.setText(file.getName());
        int type = FileTypeEnum.ofFileName(file.getName()).getFileType();
        Fragment page;
        // Only APK and audio files have their own pages; every other type gets
        // FileOpenUnVailableFragment.
        if (type == FileTypeEnum.TYPE_OTHER_APK.getFileType()) page = new FileOpenApkInstallFragment();
        else if (type == FileTypeEnum.TYPE_AUDIO.getFileType()) page = new FileOpenAudioPlayFragment();
        else page = new FileOpenUnVailableFragment();
        Bundle args = new Bundle();
        args.putString("filePath", file.getAbsolutePath());
        show(page, args);
    }

    private void show(Fragment page, Bundle args) {
        page.setArguments(args);
        // commitAllowingStateLoss lets the swap run even after the activity's state was saved,
        // although it is then lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitAllowingStateLoss();
    }
}
