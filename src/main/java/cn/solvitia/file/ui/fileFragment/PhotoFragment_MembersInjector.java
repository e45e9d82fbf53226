/*
 * Sets the two injected members of a PhotoFragment. The presenter is written through the shared
 * base-fragment injector before the context is written here, each taken fresh from its provider
 * per injection. The injector keeps no state beyond the two providers handed to its constructor.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;

  private final Provider<Context> contextProvider;

  public PhotoFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider,
      Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PhotoFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new PhotoFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(PhotoFragment instance, Context context) {
    // This is a plain assignment with no null check or guard against repeat calls, so the field
    // must be reachable from this package.
    instance.context = context;
  }
}
