/*
 * Declares the members-injection entry points of the file screens; Dagger fills each target's
 * @Inject fields from FileActivityModule. Java picks the overload by the argument's static type,
 * so a target must be passed as its exact class for its own fields to be filled.
 */
package cn.solvitia.file.injection.component;

import cn.solvitia.file.injection.module.FileActivityModule;
import cn.solvitia.file.ui.fileFragment.AllFragment;
import cn.solvitia.file.ui.fileFragment.AudioFragment;
import cn.solvitia.file.ui.fileFragment.DocFragment;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment;
import cn.solvitia.file.ui.fileFragment.FileRecentMainFragment;
import cn.solvitia.file.ui.fileFragment.OtherFragment;
import cn.solvitia.file.ui.fileFragment.PhotoFragment;
import cn.solvitia.file.ui.fileFragment.VedioFragment;
import cn.solvitia.file.ui.manager.FileLocalMainActivity;
import cn.solvitia.file.ui.manager.FileManagerMainActivity;
import cn.solvitia.file.ui.manager.FileOpenActivity;
import cn.solvitia.file.ui.manager.FileOpenApkInstallFragment;
import cn.solvitia.file.ui.manager.FileOpenAudioPlayFragment;
import cn.solvitia.file.ui.manager.FileOpenDownloadFragment;
import cn.solvitia.file.ui.manager.FileOpenFragment;
import cn.solvitia.file.ui.manager.FileOpenUnVailableFragment;
import cn.solvitia.file.ui.manager.FileRecentMainActivity;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity;
import dagger.Component;

/**
 * Injects the file screens and their fragments (one component per activity).
 */
@Component(modules = FileActivityModule.class)
public interface FileActivityComponent {
    void inject(FileSelectorMainActivity activity);

    void inject(FileManagerMainActivity activity);

    void inject(FileLocalMainActivity activity);

    void inject(FileRecentMainActivity activity);

    void inject(FileOpenActivity activity);

    /**
     * Each fragment overload fills the FileBaseFragment presenter as well as the fragment's own
     * fields.
     */
    void inject(FileLocalMainFragment fragment);

    void inject(FileRecentMainFragment fragment);

    void inject(AllFragment fragment);

    void inject(DocFragment fragment);

    void inject(AudioFragment fragment);

    void inject(PhotoFragment fragment);

    /**
     * For this fragment the implementation fills only the inherited presenter.
     */
    void inject(VedioFragment fragment);

    void inject(OtherFragment fragment);

    /**
     * FileOpenFragment likewise receives only the presenter.
     */
    void inject(FileOpenFragment fragment);

    /**
     * The four FileOpen sub-fragments each get both the presenter and the context.
     */
    void inject(FileOpenApkInstallFragment fragment);

    void inject(FileOpenAudioPlayFragment fragment);

    void inject(FileOpenDownloadFragment fragment);

    void inject(FileOpenUnVailableFragment fragment);
}
