/*
 * Dagger members injector that fills the activity's context field: it keeps a Provider, and each
 * injectMembers call takes a value from that provider and passes it to the static injectContext,
 * which writes the field.
 */
package cn.solvitia.file.ui.selector;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileSelectorMainActivity_MembersInjector implements MembersInjector<FileSelectorMainActivity> {
  private final Provider<Context> contextProvider;

  public FileSelectorMainActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileSelectorMainActivity> create(
      Provider<Context> contextProvider) {
    return new FileSelectorMainActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FileSelectorMainActivity instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FileSelectorMainActivity instance, Context context) {
    // Direct field assignment from another class, so the context field cannot be private.
    instance.context = context;
  }
}
