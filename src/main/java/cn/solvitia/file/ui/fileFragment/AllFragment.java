/*
 * List tab that keeps every loaded file, because accept returns true for any type code, and that
 * injects itself through the activity component.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.injection.component.FileActivityComponent;

/**
 * The files of the category "所有文件".
 */
public class AllFragment extends FileListFragment {

    @Override
    boolean accept(int fileType) {
        return true;
    }

    @Override
    void inject(FileActivityComponent component) {
        component.inject(this);
    }
}
