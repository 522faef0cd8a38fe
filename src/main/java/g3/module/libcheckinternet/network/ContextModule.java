/*
 * Dagger module that binds the injected Application as the singleton Context, giving consumers the
 * application-wide context.
 */
package g3.module.libcheckinternet.network;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {

    @Provides
    @Singleton
    public static Context provideAppContext(Application application) {
        return application;
    }
}
