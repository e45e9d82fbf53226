/*
 * Sets the single dependency of a FileOpenFragment, its FragmentPresenter. Unlike the download and
 * unavailable fragment injectors beside it, it injects no Context.
 */
package cn.solvitia.file.ui.manager;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenFragment_MembersInjector implements MembersInjector<FileOpenFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  public FileOpenFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
  }

  public static MembersInjector<FileOpenFragment> create(Provider<FragmentPresenter> fragmentPresenterProvider) {
    return new FileOpenFragment_MembersInjector(fragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FileOpenFragment instance) {
    // Delegates to FileBaseFragment's injector, the same call the other fragment injectors here
    // make. get() runs on each injectMembers call.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
  }
}
