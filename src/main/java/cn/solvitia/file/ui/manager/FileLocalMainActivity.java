/*
 * Screen that lists device files by type inside a content fragment, with an edit mode for picking
 * files to delete or share. onCreate binds the views, injects, wires the top and bottom buttons,
 * and adds the content fragment unless the fragment manager restored one. Edit mode switches the
 * inherited selectMode, empties the inherited selection and redraws the list. Deletion removes the
 * chosen files from disk and then tells the content fragment which ones are gone. title,
 * createFragment and injectThis are overridable, so another screen can reuse this flow.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.base.FileBaseActivity;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Files on the device by type; a tap opens a file, edit mode deletes or shares the chosen ones.
 */
public class FileLocalMainActivity extends FileBaseActivity {

    @ActivityContext @Inject Context context;
    @BindView(R.id.tv_top_title) AlwaysMarqueeTextView tvTopTitle;
    @BindView(R.id.iftv_top_left) IconFontTextView iftvBack;
    @BindView(R.id.iftv_top_edit) IconFontTextView iftvEdit;
    @BindView(R.id.iftv_top_cancel) IconFontTextView iftvCancel;
    @BindView(R.id.tv_all) TextView tvSD;
    @BindView(R.id.ll_bottom_oper) LinearLayout llOper;
    @BindView(R.id.iftv_delete) IconFontTextView iftvDelete;
    @BindView(R.id.iftv_share) IconFontTextView iftvShare;
    @BindView(R.id.iftv_download) IconFontTextView iftvDownload;
    /**
     * Either restored by the fragment manager or created by createFragment; the refresh and delete
     * calls cast it to FileLocalMainFragment.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentAndBind(R.layout.activity_file_local_main_file);
        injectThis();
        tvTopTitle.setText(title());
        // Shows the external storage root path when the layout provides this text view.
        if (tvSD != null) tvSD.setText("手机存储：" + Environment.getExternalStorageDirectory().getPath());
        else findViewById(R.id.tv_all).setVisibility(View.GONE);
        iftvBack.setOnClickListener(v -> onBackPressed());
        iftvEdit.setVisibility(View.VISIBLE);
        iftvEdit.setOnClickListener(v -> setEditMode(true));
        iftvCancel.setOnClickListener(v -> setEditMode(false));
        iftvDelete.setOnClickListener(v -> deleteSelected());
        iftvShare.setOnClickListener(v -> shareSelected());
        // This screen has no download action.
        iftvDownload.setVisibility(View.GONE);
        // Reusing the fragment restored after recreation means only a first creation adds one, so
        // the container never holds two.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    /**
     * Package-private hooks that a subclass can override to change injection, title and content
     * fragment while keeping the rest of onCreate.
     */
    void injectThis() {
        getActivityComponent().inject(this);
    }

    String title() {
        return "本地文件";
    }

    Fragment createFragment() {
        return new FileLocalMainFragment();
    }

    /**
     * Passes only the files whose deletion succeeded; the cast holds only for the fragment this
     * class creates, so a subclass that returns another fragment must override this and
     * refreshList as well.
     */
    void onFilesDeleted(List<FileInfo> deleted) {
        ((FileLocalMainFragment) fragment).refreshFragmentWithOperType(deleted, 1);
    }

    /** Redraws the visible list (check boxes). */
    void refreshList() {
        ((FileLocalMainFragment) fragment).refreshFragmentWithOperType(null, 0);
    }

    void setEditMode(boolean on) {
        // selectMode and selectedFiles are inherited state that the list rows read when they bind;
        // entering or leaving edit mode always starts from an empty selection.
        selectMode = on;
        selectedFiles.clear();
        iftvEdit.setVisibility(on ? View.GONE : View.VISIBLE);
        iftvCancel.setVisibility(on ? View.VISIBLE : View.GONE);
        llOper.setVisibility(on ? View.VISIBLE : View.GONE);
        // The label is updated before the list redraws, so the delete count reads 0 right away.
        onSelectionChanged();
        refreshList();
    }

    @Override
    protected void onSelectionChanged() {
        // For example, three selected files give the label "删除(3)".
        iftvDelete.setText("删除(" + selectedFiles.size() + ")");
    }

    private void deleteSelected() {
        List<FileInfo> deleted = new ArrayList<>();
        // Only files for which File.delete returned true are counted in the toast and removed from
        // the lists; any other file stays on disk and in the lists.
        for (FileInfo f : selectedFiles) {
            if (new File(f.fileLocalPath).delete()) deleted.add(f);
        }
        Toast.makeText(this, "已删除" + deleted.size() + "个文件", Toast.LENGTH_SHORT).show();
        // setEditMode empties selectedFiles, so onFilesDeleted receives the copy built above.
        setEditMode(false);
        onFilesDeleted(deleted);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only the next press closes the screen.
        if (selectMode) setEditMode(false);
        else super.onBackPressed();
    }
}
