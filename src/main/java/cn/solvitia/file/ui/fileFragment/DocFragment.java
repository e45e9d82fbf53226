/*
 * List tab that keeps files whose type code matches any of the five TYPE_DOC constants listed in
 * accept, and that injects itself through the activity component's overload for this class.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.internal.domain.FileTypeEnum;

/**
 * The files of the category "文档".
 */
public class DocFragment extends FileListFragment {

    @Override
    boolean accept(int fileType) {
        return in(fileType, FileTypeEnum.TYPE_DOC, FileTypeEnum.TYPE_DOC_WORD, FileTypeEnum.TYPE_DOC_EXCEL, FileTypeEnum.TYPE_DOC_PPT, FileTypeEnum.TYPE_DOC_PDF);
    }

    @Override
    void inject(FileActivityComponent component) {
        component.inject(this);
    }
}
