/*
 * Exposes one activity two ways, as an Activity and as a Context marked @ActivityContext, so an
 * injection site must carry that qualifier to get it as a Context.
 */
package cn.solvitia.file.injection.module;

import android.app.Activity;
import android.content.Context;

import cn.solvitia.commons.injection.ActivityContext;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the file screen's activity, also as the @ActivityContext Context.
 */
@Module
public class FileActivityModule {

    private final Activity activity;

    public FileActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        return activity;
    }
}
