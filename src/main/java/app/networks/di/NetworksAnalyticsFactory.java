package app.networks.di;

import android.app.Application;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Delegates to NetworksModule.provideNetworksAnalytics and fails if that method returns null.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksAnalyticsFactory implements Factory2<NetworksAnalytics> {
  private final NetworksModule module;

  private final Provider2<Application> applicationProvider;

  public NetworksAnalyticsFactory(NetworksModule module, Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworksAnalytics get() {
    return provideNetworksAnalytics(module, applicationProvider.get());
  }

  public static NetworksAnalyticsFactory create(NetworksModule module,
      Provider2<Application> applicationProvider) {
    return new NetworksAnalyticsFactory(module, applicationProvider);
  }

  // The static form lets generated components call the module without creating a factory instance.
  public static NetworksAnalytics provideNetworksAnalytics(NetworksModule instance,
      Application application) {
    return DaggerProviders.checkNotNull(instance.provideNetworksAnalytics(application));
  }
}
