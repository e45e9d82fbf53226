/*
 * Receives the file list once loading finishes, so the view can redraw from it.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.library.ui.base.MvpView;

import java.util.List;

public interface FragmentMvpView extends MvpView {
    /**
     * @param fileList 文件数据到达,刷新界面
     */
    void onSuccessGetFileInfo(List<FileInfo> fileList);
}
