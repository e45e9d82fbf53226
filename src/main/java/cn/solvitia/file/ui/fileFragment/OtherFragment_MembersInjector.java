/*
 * Fills the injected fields of an OtherFragment. injectMembers first sets the presenter through
 * the base-fragment injector, then the context field, asking each provider for one value on every
 * call. The providers are fixed when the injector is built, and injectContext can also be called
 * on its own.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public OtherFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider,
      Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OtherFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new OtherFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(OtherFragment instance, Context context) {
    // The fragment's field is written directly, so it must stay visible from this package; a null
    // context is stored as it is, and a later call replaces it.
    instance.context = context;
  }
}
