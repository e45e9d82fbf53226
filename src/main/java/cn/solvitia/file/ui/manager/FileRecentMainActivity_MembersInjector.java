/*
 * Supplies the recent-files activity with its Context by writing a value from a Dagger provider
 * into the activity's context field; create builds the injector, and injectContext assigns the
 * field directly.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileRecentMainActivity_MembersInjector implements MembersInjector<FileRecentMainActivity> {
    private final Provider<Context> contextProvider;

    public FileRecentMainActivity_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FileRecentMainActivity> create(Provider<Context> contextProvider) {
        return new FileRecentMainActivity_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(FileRecentMainActivity instance) {
        // The provider is asked again on every injection, so its scoping decides whether
        // activities share one Context.
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(FileRecentMainActivity instance, Context context) {
        instance.context = context;
    }
}
