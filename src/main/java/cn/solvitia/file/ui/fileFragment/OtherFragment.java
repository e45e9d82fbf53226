/*
 * List tab that keeps files whose type code matches TYPE_OTHER or its APK, RAR, ZIP or TXT
 * variants, and that injects itself through the activity component's overload for this class.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.internal.domain.FileTypeEnum;

/**
 * The files of the category "其他".
 */
public class OtherFragment extends FileListFragment {

    @Override
    boolean accept(int fileType) {
        return in(fileType, FileTypeEnum.TYPE_OTHER, FileTypeEnum.TYPE_OTHER_APK, FileTypeEnum.TYPE_OTHER_RAR, FileTypeEnum.TYPE_OTHER_ZIP, FileTypeEnum.TYPE_OTHER_TXT);
    }

    @Override
    void inject(FileActivityComponent component) {
        component.inject(this);
    }
}
