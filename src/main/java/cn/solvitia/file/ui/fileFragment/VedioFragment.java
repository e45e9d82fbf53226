/*
 * List tab that keeps only files whose type code equals TYPE_VIDEO's code, and that injects itself
 * through the activity component's overload for this class.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.internal.domain.FileTypeEnum;

/**
 * The files of the category "视频".
 */
public class VedioFragment extends FileListFragment {

    @Override
    boolean accept(int fileType) {
        return in(fileType, FileTypeEnum.TYPE_VIDEO);
    }

    @Override
    void inject(FileActivityComponent component) {
        component.inject(this);
    }
}
