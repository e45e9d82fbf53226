/*
 * Displays a remote file named by the "fileUrl" argument, downloads it on request and hands the
 * finished file to FileOpenActivity for display. initView fills in the name and icon and wires the
 * two download buttons and the cancel icon. download starts a DownloadTask whose listener drives
 * the progress bar and status text. The shared attempt counter tags each download: the listener
 * keeps its own number and acts only while it still equals attempt, so cancelling or starting
 * again silences the older task. showState switches between the first-download button, the retry
 * button and the progress row.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.ui.base.FileBaseFragment;

import com.briberio.util.DownloadUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import javax.inject.Inject;

/**
 * A remote file: download it (progress, cancel, retry), then show it as a local file.
 */
public class FileOpenDownloadFragment extends FileBaseFragment {

    @ActivityContext @Inject Context context;
    @BindView(R.id.iftv_file_icon) IconFontTextView iftvFileIcon;
    @BindView(R.id.tv_file_name) TextView tvFileName;
    @BindView(R.id.tv_file_status_description) TextView tvFileStatusDescription;
    @BindView(R.id.btn_download) Button btnDownload;
    @BindView(R.id.btn_ready_download) Button btnReadyDownload;
    @BindView(R.id.ll_progress) LinearLayout llProgress;
    @BindView(R.id.pb_download) ProgressBar pbDownload;
    @BindView(R.id.iftv_cancel) IconFontTextView iftvCancel;
    /** Bumped by cancel and by each new download, so callbacks of an older one are ignored. */
    private int attempt;
    /** The task of the latest download. */
    private DownloadTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileActivityComponent component = activityComponent();
        // With no component, injection is skipped and context stays unset.
        if (component != null) component.inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_open_download_file;
    }

    @Override
    public void initView() {
        // Missing arguments or a missing key both give an empty url, and the file name and icon
        // are derived from it.
        String url = getArguments() == null ? "" : getArguments().getString("fileUrl", "");
        String name = FileOpenActivity.nameOfUrl(url);
        iftvFileIcon.setText(FileOpenActivity.label(name));
        tvFileName.setText(name);
        // Initial state: first-download button visible, retry button and progress row hidden.
        showState("文件未下载", true, false);
        btnReadyDownload.setOnClickListener(v -> download(url));
        btnDownload.setOnClickListener(v -> download(url));
        iftvCancel.setOnClickListener(v -> {
            // The counter is bumped before removing the task, so any callback that still arrives
            // from the removed task no longer matches and is ignored.
            attempt++;
            if (task != null) task.remove(true);
            showState("已取消下载", true, false);
        });
    }

    private void download(String url) {
        // Example: attempt is 2, so this download takes 3; a later cancel makes attempt 4 and
        // every callback of this task is dropped.
        int mine = ++attempt;
        pbDownload.setProgress(0);
        showState("正在下载...", false, true);
        task = DownloadUtil.downloadFile(url, new DownloadListener(this) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
                // The fraction is scaled to the bar's 0..100 range and truncated, for example
                // 0.427 becomes 42. The null check skips the update when the bar view is not set.
                if (mine == attempt && pbDownload != null) pbDownload.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                // A failure hides the progress row and shows the retry button, which calls
                // download again.
                if (mine == attempt && pbDownload != null) showState("下载失败", false, false);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // The file is shown only when the current download finishes and the host is a
                // FileOpenActivity; otherwise it is not displayed.
                if (mine == attempt && getActivity() instanceof FileOpenActivity) {
                    ((FileOpenActivity) getActivity()).showFile(file);
                }
            }

            @Override
            public void onRemove(Progress progress) {
            }
        });
        // The task is stored before it starts, so the cancel icon can remove it.
        task.start();
    }

    /** ready: the first download button; else the retry button unless downloading. */
    private void showState(String text, boolean ready, boolean downloading) {
        // Only three combinations are used: (true, false) shows the first button, (false, true)
        // shows only the progress row, and (false, false) shows only the retry button.
        tvFileStatusDescription.setText(text);
        btnReadyDownload.setVisibility(ready ? View.VISIBLE : View.GONE);
        btnDownload.setVisibility(!ready && !downloading ? View.VISIBLE : View.GONE);
        llProgress.setVisibility(downloading ? View.VISIBLE : View.GONE);
    }
}
