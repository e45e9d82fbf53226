/*
 * Supplies the Context field of a FileManagerMainActivity. The provider passed to the constructor
 * or to create is asked once per injectMembers call, and the value goes through the static
 * injectContext.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileManagerMainActivity_MembersInjector implements MembersInjector<FileManagerMainActivity> {
  private final Provider<Context> contextProvider;

  public FileManagerMainActivity_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FileManagerMainActivity> create(
      Provider<Context> contextProvider) {
    return new FileManagerMainActivity_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FileManagerMainActivity instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FileManagerMainActivity instance, Context context) {
    // The value is assigned directly, with no null check, and each call overwrites the previous
    // one.
    instance.context = context;
  }
}
