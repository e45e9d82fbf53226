/*
 * Injects the single Context dependency into a FileLocalMainActivity. injectMembers pulls one
 * value from the provider and hands it to the static injectContext, which other callers can also
 * use directly.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileLocalMainActivity_MembersInjector implements MembersInjector<FileLocalMainActivity> {
  private final Provider<Context> contextProvider;

  public FileLocalMainActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileLocalMainActivity> create(
      Provider<Context> contextProvider) {
    return new FileLocalMainActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FileLocalMainActivity instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FileLocalMainActivity instance, Context context) {
    // A plain field write: a null context is not rejected, and calling it again replaces the
    // earlier value.
    instance.context = context;
  }
}
