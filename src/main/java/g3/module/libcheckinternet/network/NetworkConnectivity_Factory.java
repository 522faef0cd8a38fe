/*
 * Dagger factory that builds a NetworkConnectivity from an executor provider and a context
 * provider, reading both providers at the moment get() runs. create() wraps the two providers, and
 * newInstance() builds the object directly from ready values without any provider.
 */
package g3.module.libcheckinternet.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivity_Factory implements Factory<NetworkConnectivity> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Context> contextProvider;

  public NetworkConnectivity_Factory(Provider<AppExecutors> appExecutorsProvider, Provider<Context> contextProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivity get() {
    // Each call builds a fresh instance, because this factory caches nothing.
    return newInstance(appExecutorsProvider.get(), contextProvider.get());
  }

  public static NetworkConnectivity_Factory create(Provider<AppExecutors> appExecutorsProvider, Provider<Context> contextProvider) {
    return new NetworkConnectivity_Factory(appExecutorsProvider, contextProvider);
  }

  public static NetworkConnectivity newInstance(AppExecutors appExecutors, Context context) {
    return new NetworkConnectivity(appExecutors, context);
  }
}
