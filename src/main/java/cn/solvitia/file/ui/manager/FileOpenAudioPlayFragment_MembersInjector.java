/*
 * Fills the presenter and context fields of a FileOpenAudioPlayFragment through Dagger. The
 * constructor and create store one provider for each field. injectMembers sets the
 * FragmentPresenter through FileBaseFragment_MembersInjector's static method, then sets the
 * Context through injectContext. Every call draws fresh values from the providers.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenAudioPlayFragment_MembersInjector implements MembersInjector<FileOpenAudioPlayFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public FileOpenAudioPlayFragment_MembersInjector(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileOpenAudioPlayFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new FileOpenAudioPlayFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(FileOpenAudioPlayFragment instance) {
    // The presenter comes first, through the base fragment's injector, before the Context is set
    // here.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * This is a static method taking the instance, so the assignment can be reused without a
   * provider.
   */
  public static void injectContext(FileOpenAudioPlayFragment instance, Context context) {
    instance.context = context;
  }
}
