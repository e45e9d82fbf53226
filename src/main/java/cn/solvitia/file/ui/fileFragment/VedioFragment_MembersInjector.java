/*
 * Sets only the presenter on a VedioFragment, passing the write to the shared base-fragment
 * injector; unlike the photo and other fragment injectors, it injects no context.
 */
package cn.solvitia.file.ui.fileFragment;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VedioFragment_MembersInjector implements MembersInjector<VedioFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  public VedioFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
  }

  public static MembersInjector<VedioFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider) {
    return new VedioFragment_MembersInjector(fragmentPresenterProvider);
  }

  @Override
  public void injectMembers(VedioFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on how that provider is scoped.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
  }
}
