/*
 * Fulfils FileActivityComponent by handing dependencies straight to each target's MembersInjector
 * helper, using the module given to its Builder. No binding is scoped or cached, so every inject
 * call reads the context from the module again and creates a new FragmentPresenter. Activities
 * receive only the activity context. Fragments receive the presenter first and then, for most
 * types, the context.
 */
package cn.solvitia.file.injection.component;

import android.content.Context;

import cn.solvitia.file.injection.module.FileActivityModule;
import cn.solvitia.file.injection.module.FileActivityModule_ProvideContextFactory;
import cn.solvitia.file.ui.base.FileBaseFragment;
import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.AllFragment;
import cn.solvitia.file.ui.fileFragment.AllFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.AudioFragment;
import cn.solvitia.file.ui.fileFragment.AudioFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.DocFragment;
import cn.solvitia.file.ui.fileFragment.DocFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FileRecentMainFragment;
import cn.solvitia.file.ui.fileFragment.FileRecentMainFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;
import cn.solvitia.file.ui.fileFragment.OtherFragment;
import cn.solvitia.file.ui.fileFragment.OtherFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.PhotoFragment;
import cn.solvitia.file.ui.fileFragment.PhotoFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.VedioFragment;
import cn.solvitia.file.ui.manager.FileLocalMainActivity;
import cn.solvitia.file.ui.manager.FileLocalMainActivity_MembersInjector;
import cn.solvitia.file.ui.manager.FileManagerMainActivity;
import cn.solvitia.file.ui.manager.FileManagerMainActivity_MembersInjector;
import cn.solvitia.file.ui.manager.FileOpenActivity;
import cn.solvitia.file.ui.manager.FileOpenActivity_MembersInjector;
import cn.solvitia.file.ui.manager.FileOpenApkInstallFragment;
import cn.solvitia.file.ui.manager.FileOpenApkInstallFragment_MembersInjector;
import cn.solvitia.file.ui.manager.FileOpenAudioPlayFragment;
import cn.solvitia.file.ui.manager.FileOpenAudioPlayFragment_MembersInjector;
import cn.solvitia.file.ui.manager.FileOpenDownloadFragment;
import cn.solvitia.file.ui.manager.FileOpenDownloadFragment_MembersInjector;
import cn.solvitia.file.ui.manager.FileOpenFragment;
import cn.solvitia.file.ui.manager.FileOpenUnVailableFragment;
import cn.solvitia.file.ui.manager.FileOpenUnVailableFragment_MembersInjector;
import cn.solvitia.file.ui.manager.FileRecentMainActivity;
import cn.solvitia.file.ui.manager.FileRecentMainActivity_MembersInjector;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Dagger 2 component for FileActivityComponent (written in the form Dagger generates). Every
 * fragment gets a new FragmentPresenter; the context is the module's activity.
 */
public final class DaggerFileActivityComponent implements FileActivityComponent {
  /**
   * Source of the activity context; set once from the Builder, which ensures it is non-null.
   */
  private FileActivityModule fileActivityModule;

  private DaggerFileActivityComponent(Builder builder) {
    // Copies the module reference, so later use of the Builder does not affect this component.
    this.fileActivityModule = builder.fileActivityModule;
  }

  /**
   * A module must be set on the Builder before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module's provideContext on each use, so every injection gets the module's activity.
   */
  private Context getContext() {
    return FileActivityModule_ProvideContextFactory.proxyProvideContext(fileActivityModule);
  }

  /**
   * Each call makes a new FragmentPresenter, so two fragments, or one fragment injected twice,
   * never share a presenter through this component.
   */
  private void injectPresenter(FileBaseFragment instance) {
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, new FragmentPresenter());
  }

  @Override
  public void inject(FileSelectorMainActivity activity) {
    FileSelectorMainActivity_MembersInjector.injectContext(activity, getContext());
  }

  @Override
  public void inject(FileManagerMainActivity activity) {
    FileManagerMainActivity_MembersInjector.injectContext(activity, getContext());
  }

  @Override
  public void inject(FileLocalMainActivity activity) {
    FileLocalMainActivity_MembersInjector.injectContext(activity, getContext());
  }

  @Override
  public void inject(FileRecentMainActivity activity) {
    FileRecentMainActivity_MembersInjector.injectContext(activity, getContext());
  }

  @Override
  public void inject(FileOpenActivity activity) {
    FileOpenActivity_MembersInjector.injectContext(activity, getContext());
  }

  /**
   * Fragment injection has two steps: first the presenter field declared on FileBaseFragment, then
   * the fragment's own context field.
   */
  @Override
  public void inject(FileLocalMainFragment fragment) {
    injectPresenter(fragment);
    FileLocalMainFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(FileRecentMainFragment fragment) {
    injectPresenter(fragment);
    FileRecentMainFragment_MembersInjector.injectContext(fragment, getContext());
  }

  /**
   * The category tab fragments (all, doc, audio, photo, other) follow the same
   * presenter-then-context order.
   */
  @Override
  public void inject(AllFragment fragment) {
    injectPresenter(fragment);
    AllFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(DocFragment fragment) {
    injectPresenter(fragment);
    DocFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(AudioFragment fragment) {
    injectPresenter(fragment);
    AudioFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(PhotoFragment fragment) {
    injectPresenter(fragment);
    PhotoFragment_MembersInjector.injectContext(fragment, getContext());
  }

  /**
   * Only the presenter is set here; this fragment type receives no context.
   */
  @Override
  public void inject(VedioFragment fragment) {
    injectPresenter(fragment);
  }

  @Override
  public void inject(OtherFragment fragment) {
    injectPresenter(fragment);
    OtherFragment_MembersInjector.injectContext(fragment, getContext());
  }

  /**
   * Like the video fragment, this one gets only the inherited presenter.
   */
  @Override
  public void inject(FileOpenFragment fragment) {
    injectPresenter(fragment);
  }

  /**
   * The APK install, audio play, download and unavailable-file fragments all get presenter, then
   * context.
   */
  @Override
  public void inject(FileOpenApkInstallFragment fragment) {
    injectPresenter(fragment);
    FileOpenApkInstallFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(FileOpenAudioPlayFragment fragment) {
    injectPresenter(fragment);
    FileOpenAudioPlayFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(FileOpenDownloadFragment fragment) {
    injectPresenter(fragment);
    FileOpenDownloadFragment_MembersInjector.injectContext(fragment, getContext());
  }

  @Override
  public void inject(FileOpenUnVailableFragment fragment) {
    injectPresenter(fragment);
    FileOpenUnVailableFragment_MembersInjector.injectContext(fragment, getContext());
  }

  /**
   * Collects the module; build checks it and passes this Builder to the private constructor.
   */
  public static final class Builder {
    private FileActivityModule fileActivityModule;

    private Builder() {
    }

    public FileActivityComponent build() {
      if (fileActivityModule == null) {
        // A missing module fails at build time and names the module's class, not later at the
        // first inject.
        throw new IllegalStateException(FileActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileActivityComponent(this);
    }

    public Builder fileActivityModule(FileActivityModule fileActivityModule) {
      // A null module is rejected at once by Preconditions.checkNotNull.
      this.fileActivityModule = Preconditions.checkNotNull(fileActivityModule);
      return this;
    }
  }
}
