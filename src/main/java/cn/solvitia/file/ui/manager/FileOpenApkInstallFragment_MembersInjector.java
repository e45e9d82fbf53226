/*
 * Fills the presenter and context fields of a FileOpenApkInstallFragment through Dagger. The
 * constructor and create store one provider for each field. injectMembers first sets the
 * FragmentPresenter through FileBaseFragment_MembersInjector's static method, then the Context
 * through injectContext. Each call draws its values from the providers' get().
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenApkInstallFragment_MembersInjector implements MembersInjector<FileOpenApkInstallFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public FileOpenApkInstallFragment_MembersInjector(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileOpenApkInstallFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new FileOpenApkInstallFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(FileOpenApkInstallFragment instance) {
    // The presenter goes through the base fragment's injector rather than a direct assignment, so
    // the field declared for the base fragment is set in one place.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * This is a static method taking the instance, so other injectors can set this field without
   * building this class.
   */
  public static void injectContext(FileOpenApkInstallFragment instance, Context context) {
    instance.context = context;
  }
}
