/*
 * Hands Dagger the Application from a FileApplicationModule: get() forwards to the static proxy,
 * which calls provideApplication on the module saved at construction and returns the value only if
 * it is not null.
 */
package cn.solvitia.file.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final FileApplicationModule module;

  public FileApplicationModule_ProvideApplicationFactory(FileApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  public static FileApplicationModule_ProvideApplicationFactory create(FileApplicationModule module) {
    return new FileApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(FileApplicationModule instance) {
    // A null result throws NullPointerException with this message; the factory caches nothing, so
    // each get() calls provideApplication again.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
