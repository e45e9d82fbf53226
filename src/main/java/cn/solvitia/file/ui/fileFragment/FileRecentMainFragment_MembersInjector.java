/*
 * Fills the injectable fields of FileRecentMainFragment from two providers. The presenter is set
 * through the base class's injector, and the context is set through injectContext. create is a
 * static factory taking the same two providers as the constructor.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileRecentMainFragment_MembersInjector implements MembersInjector<FileRecentMainFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public FileRecentMainFragment_MembersInjector(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileRecentMainFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new FileRecentMainFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(FileRecentMainFragment instance) {
    // The base-class field is set before this class's own field, and each provider is asked once
    // per injection.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it can be called on its own without a provider.
   */
  public static void injectContext(FileRecentMainFragment instance, Context context) {
    instance.context = context;
  }
}
