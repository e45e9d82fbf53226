/*
 * Fills a FileOpenDownloadFragment's dependencies through Dagger's MembersInjector contract: a
 * FragmentPresenter from one provider and an Android Context from another. Each injectMembers call
 * asks both providers for a value with get(). It sets the presenter through the base fragment's
 * injector first, then assigns the context field directly.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenDownloadFragment_MembersInjector implements MembersInjector<FileOpenDownloadFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public FileOpenDownloadFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileOpenDownloadFragment> create(Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new FileOpenDownloadFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(FileOpenDownloadFragment instance) {
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so a caller can set the context without a provider; it assigns whatever is passed,
   * including null, with no check.
   */
  public static void injectContext(FileOpenDownloadFragment instance, Context context) {
    instance.context = context;
  }
}
