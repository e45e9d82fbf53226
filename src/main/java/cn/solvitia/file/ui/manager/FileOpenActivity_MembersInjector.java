/*
 * Fills the context field of a FileOpenActivity through Dagger. create wraps a Context provider,
 * and each injectMembers call draws a Context from the provider's get(). It then hands the Context
 * to injectContext, which assigns the field directly.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOpenActivity_MembersInjector implements MembersInjector<FileOpenActivity> {
  private final Provider<Context> contextProvider;

  public FileOpenActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileOpenActivity> create(Provider<Context> contextProvider) {
    return new FileOpenActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FileOpenActivity instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * The field is set by plain assignment, so it must be visible within this package.
   */
  public static void injectContext(FileOpenActivity instance, Context context) {
    instance.context = context;
  }
}
