/*
 * Fills a FileOpenUnVailableFragment's dependencies through Dagger's MembersInjector contract. It
 * follows the same two-step path as the download fragment's injector: each injectMembers call
 * takes a value from each provider with get(). The FragmentPresenter is set through
 * FileBaseFragment's injector and the Context is assigned straight to the fragment's own field.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenUnVailableFragment_MembersInjector implements MembersInjector<FileOpenUnVailableFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public FileOpenUnVailableFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileOpenUnVailableFragment> create(Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new FileOpenUnVailableFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(FileOpenUnVailableFragment instance) {
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so the context can be set without a provider; null is assigned as given.
   */
  public static void injectContext(FileOpenUnVailableFragment instance, Context context) {
    instance.context = context;
  }
}
