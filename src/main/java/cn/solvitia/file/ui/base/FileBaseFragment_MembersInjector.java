/*
 * Fills the fragmentPresenter field of a FileBaseFragment from a Provider. create wraps the
 * provider in an injector, and injectMembers takes one presenter from the provider on each call
 * and passes it to the static injectFragmentPresenter, which assigns the field directly.
 */
package cn.solvitia.file.ui.base;

import cn.solvitia.file.ui.fileFragment.FragmentPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileBaseFragment_MembersInjector implements MembersInjector<FileBaseFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  public FileBaseFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
  }

  public static MembersInjector<FileBaseFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider) {
    return new FileBaseFragment_MembersInjector(fragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FileBaseFragment instance) {
    // Provider.get runs once per injectMembers call, so each injected fragment receives whatever
    // the provider supplies at that moment.
    injectFragmentPresenter(instance, fragmentPresenterProvider.get());
  }

  public static void injectFragmentPresenter(FileBaseFragment instance, FragmentPresenter fragmentPresenter) {
    instance.fragmentPresenter = fragmentPresenter;
  }
}
