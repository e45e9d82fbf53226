/*
 * Shows the files of one category, taken from the device files that the presenter loads and
 * filtered by the subclass's accept. onCreateView injects the presenter and attaches this view.
 * initView builds the list and asks for a load with the current data flag, and
 * onSuccessGetFileInfo keeps the accepted files and redraws. Each row reads the hosting
 * FileBaseActivity's select mode and selection to show its check box and hands taps to that host;
 * without such a host, a tap opens the file directly. The files list is shared by the adapter and
 * by the load, refresh and delete methods.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.file.R;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.internal.domain.FileTypeEnum;
import cn.solvitia.file.ui.base.FileBaseActivity;
import cn.solvitia.file.ui.base.FileBaseFragment;
import cn.solvitia.file.ui.manager.FileOpenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A list of the files of one category (accept()), local or recent (setDataFlag). A tap goes to the
 * hosting file activity (select or open).
 */
public abstract class FileListFragment extends FileBaseFragment implements FragmentMvpView {

    @ActivityContext @Inject Context context;
    /** Set when files of this category were deleted elsewhere: the next refresh reloads. */
    public boolean isDeleteThisFragmentFile;
    /**
     * Must be set before initView runs, because that is where the first load reads it;
     * FileRecentMainFragment sets it on every tab to FLAG_DATA_RECENT.
     */
    private int dataFlag = FLAG_DATA_LOCAL;
    private final List<FileInfo> files = new ArrayList<>();
    /**
     * Stays false until a load result arrives for the current view; while it is false,
     * notifyToRefreshUi asks for a load instead of only redrawing.
     */
    private boolean loaded;
    private RecyclerView recyclerView;
    private TextView emptyView;

    abstract boolean accept(int fileType);

    abstract void inject(FileActivityComponent component);

    /**
     * Returns true when fileType equals the code of any listed kind; with no kinds it returns
     * false.
     */
    static boolean in(int fileType, FileTypeEnum... kinds) {
        for (FileTypeEnum k : kinds) if (k.getFileType() == fileType) return true;
        return false;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileActivityComponent component = activityComponent();
        if (component != null) inject(component);
        // Falls back to a new presenter when no component was available, so attachView and later
        // loads always have a presenter to call.
        if (fragmentPresenter == null) fragmentPresenter = new FragmentPresenter();
        // While attached, the presenter delivers its results to onSuccessGetFileInfo.
        fragmentPresenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, a load that is still running drops its result instead of calling this
        // view.
        fragmentPresenter.detachView();
        // A null recyclerView is what notifyToRefreshUi and showList test to skip work while no
        // view exists.
        recyclerView = null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_list_file;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.rlv_file_list);
        emptyView = rootView.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FileAdapter());
        // Reset for the new view, so that until the load below answers, a refresh starts a load
        // rather than only redrawing.
        loaded = false;
        fragmentPresenter.loadFiles(dataFlag);
    }

    @Override
    public void onSuccessGetFileInfo(List<FileInfo> fileList) {
        files.clear();
        // The presenter sends every file it found, and each tab keeps only the types its accept
        // takes; for example, PhotoFragment keeps just the entries whose code is TYPE_IMAGE's.
        for (FileInfo f : fileList) if (accept(f.getFileType())) files.add(f);
        loaded = true;
        showList();
    }

    /** Reloads after a deletion elsewhere, else redraws (e.g. the check marks). */
    public void notifyToRefreshUi() {
        if (recyclerView == null) return;
        // A pending deletion flag and a missing first result both need fresh data; the flag is
        // cleared before the load, so one deletion triggers one reload.
        if (isDeleteThisFragmentFile || !loaded) {
            isDeleteThisFragmentFile = false;
            fragmentPresenter.loadFiles(dataFlag);
        } else {
            showList();
        }
    }

    public void notifyToDeleteFile(List<FileInfo> deleted) {
        // Matching is by local path, so the reported entry need not be the same object as the list
        // entry; each deleted file costs one removeIf pass over files.
        for (FileInfo d : deleted) files.removeIf(f -> f.fileLocalPath.equals(d.fileLocalPath));
        showList();
    }

    private void showList() {
        // There is nothing to draw while no view exists; the next initView loads again anyway.
        if (recyclerView == null) return;
        recyclerView.getAdapter().notifyDataSetChanged();
        // The empty-state text is visible exactly when the filtered list is empty.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the outer files list directly, so it has to be notified after every change to that
     * list, which showList does.
     */
    private class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list_file, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileInfo file = files.get(position);
            View row = holder.itemView;
            // Looked up on every bind, so the row reflects the host's current select mode; it is
            // null when the activity is not a FileBaseActivity.
            FileBaseActivity host = getActivity() instanceof FileBaseActivity ? (FileBaseActivity) getActivity() : null;
            ((TextView) row.findViewById(R.id.iftv_file_icon)).setText(FileOpenActivity.label(file.fileName));
            ((TextView) row.findViewById(R.id.tv_file_name)).setText(file.fileName);
            ((TextView) row.findViewById(R.id.tv_file_info)).setText(Formatter.formatFileSize(row.getContext(), file.fileSize)
                    + "  " + DateFormat.format("yyyy-MM-dd HH:mm", new File(file.fileLocalPath).lastModified()));
            CheckBox check = row.findViewById(R.id.cb_select);
            // The check box appears only in select mode and is ticked when the host reports this
            // file as selected.
            check.setVisibility(host != null && host.isSelectMode() ? View.VISIBLE : View.GONE);
            check.setChecked(host != null && host.isSelected(file));
            // The listener uses the FileInfo captured at bind time; after the host handles the
            // tap, the whole list is redrawn so the check marks follow the new selection.
            row.setOnClickListener(v -> {
                if (host != null) host.onFileClick(file);
                else FileOpenActivity.start(v.getContext(), file.fileLocalPath, null);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
