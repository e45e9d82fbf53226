/*
 * Reuses FileLocalMainActivity's screen and overrides its hooks (injection, title, page fragment,
 * reaction to deletions and refreshes) so that each one targets a FileRecentMainFragment.
 */
package cn.solvitia.file.ui.manager;

import androidx.fragment.app.Fragment;

import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.fileFragment.FileRecentMainFragment;

import java.util.List;

/**
 * Files changed in the last 30 days; same actions as the local files screen (no storage line).
 */
public class FileRecentMainActivity extends FileLocalMainActivity {

    @Override
    void injectThis() {
        getActivityComponent().inject(this);
    }

    @Override
    String title() {
        return "最近文件";
    }

    @Override
    Fragment createFragment() {
        return new FileRecentMainFragment();
    }

    @Override
    void onFilesDeleted(List<FileInfo> deleted) {
        ((FileRecentMainFragment) fragment).notifyToDeleteFile(deleted);
    }

    @Override
    void refreshList() {
        ((FileRecentMainFragment) fragment).notifyToRefreshUi();
    }
}
