/*
 * Dagger factory that turns an Application provider into a Context: get() pulls the Application
 * and passes it through the static helper, which calls the module's provider method and rejects a
 * null result with the given message.
 */
package g3.module.libcheckinternet.network;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ContextModule_ProvideAppContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(applicationProvider.get());
  }

  public static ContextModule_ProvideAppContextFactory create(
      Provider<Application> applicationProvider) {
    return new ContextModule_ProvideAppContextFactory(applicationProvider);
  }

  public static Context provideAppContext(Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        ContextModule.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
