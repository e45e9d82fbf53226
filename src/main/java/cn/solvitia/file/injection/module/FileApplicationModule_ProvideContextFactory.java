/*
 * Hands Dagger a Context from a FileApplicationModule: get() delegates to the static proxy, which
 * calls provideContext on the module kept since construction and null-checks what it returns.
 */
package cn.solvitia.file.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final FileApplicationModule module;

  public FileApplicationModule_ProvideContextFactory(FileApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static FileApplicationModule_ProvideContextFactory create(FileApplicationModule module) {
    return new FileApplicationModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(FileApplicationModule instance) {
    // A null from provideContext throws NullPointerException carrying this message instead of
    // being returned; each get() repeats the call.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
