/*
 * Hands Dagger the Activity from a FileActivityModule: get() forwards to the static proxy, which
 * calls provideActivity on the module fixed at construction, so repeated get() calls ask that same
 * module.
 */
package cn.solvitia.file.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final FileActivityModule module;

  public FileActivityModule_ProvideActivityFactory(FileActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }

  public static FileActivityModule_ProvideActivityFactory create(FileActivityModule module) {
    return new FileActivityModule_ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(FileActivityModule instance) {
    // A null from provideActivity throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
