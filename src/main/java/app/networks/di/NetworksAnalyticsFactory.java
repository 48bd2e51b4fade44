/*
 * Dagger factory for NetworksAnalytics: get pulls the Application from its provider and delegates
 * to NetworksModule, which builds a new NetworksAnalyticsImpl on each call, so nothing is cached
 * at this level.
 */
package app.networks.di;

import android.app.Application;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksAnalyticsFactory implements Factory<NetworksAnalytics> {
  private final NetworksModule module;

  private final Provider<Application> applicationProvider;

  public NetworksAnalyticsFactory(NetworksModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworksAnalytics get() {
    return provideNetworksAnalytics(module, applicationProvider.get());
  }

  public static NetworksAnalyticsFactory create(NetworksModule module,
      Provider<Application> applicationProvider) {
    return new NetworksAnalyticsFactory(module, applicationProvider);
  }

  public static NetworksAnalytics provideNetworksAnalytics(NetworksModule instance,
      Application application) {
    // checkNotNull turns a null from the module into an immediate NullPointerException at
    // injection time, instead of a failure later in the consumer.
    return Preconditions.checkNotNull(instance.provideNetworksAnalytics(application));
  }
}
