/*
 * Binds the application as Application and as an unqualified Context, apart from the
 * @ActivityContext binding, so a plain Context from here is the application, never an activity.
 */
package cn.solvitia.file.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application, also as its Context.
 */
@Module
public class FileApplicationModule {

    private final Application application;

    public FileApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    Context provideContext() {
        return application;
    }
}
