package app.networks.di;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import app.playback.PlaybackProgressTracker;
import lazy.Lazy;
import injection.DaggerProviders;
import injection.Factory2;
import injection.LazyProviders;
import provider.Provider2;

/**
 * Supplies the PlaybackProgressTracker. Analytics is wrapped in a Lazy so it is resolved on
 * demand, not when this object is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksPresenterFactory implements Factory2<PlaybackProgressTracker> {
  private final NetworksModule module;

  private final Provider2<NetworksAnalytics> analyticsProvider;

  public NetworksPresenterFactory(NetworksModule module,
      Provider2<NetworksAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlaybackProgressTracker get() {
    // A new Lazy wraps the provider on each get(), so separate trackers do not share a cached
    // analytics instance through it.
    return providePresenter(module, LazyProviders.lazy(analyticsProvider));
  }

  public static NetworksPresenterFactory create(NetworksModule module,
      Provider2<NetworksAnalytics> analyticsProvider) {
    return new NetworksPresenterFactory(module, analyticsProvider);
  }

  public static PlaybackProgressTracker providePresenter(NetworksModule instance,
      Lazy<NetworksAnalytics> analyticsLazy) {
    return DaggerProviders.checkNotNull(instance.provideNetworksPresenter(analyticsLazy));
  }
}
