/*
 * Populates a DocFragment from two providers. injectMembers first hands a FragmentPresenter to the
 * base fragment's injector, then writes a Context through injectContext, in that order on every
 * call.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;

import cn.solvitia.file.ui.base.FileBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocFragment_MembersInjector implements MembersInjector<DocFragment> {
  private final Provider<FragmentPresenter> fragmentPresenterProvider;
  private final Provider<Context> contextProvider;

  public DocFragment_MembersInjector(Provider<FragmentPresenter> fragmentPresenterProvider,
      Provider<Context> contextProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DocFragment> create(
      Provider<FragmentPresenter> fragmentPresenterProvider, Provider<Context> contextProvider) {
    return new DocFragment_MembersInjector(fragmentPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(DocFragment instance) {
    // The base-class step is shared through FileBaseFragment_MembersInjector; only the context
    // field is specific to DocFragment.
    FileBaseFragment_MembersInjector.injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Usable without an injector instance, since it only needs the fragment and the context to
   * write.
   */
  public static void injectContext(DocFragment instance, Context context) {
    instance.context = context;
  }
}
