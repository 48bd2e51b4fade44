/*
 * Dagger factory that builds a PlaybackProgressTracker through
 * NetworksModule.provideNetworksPresenter, handing it the analytics provider wrapped as a Lazy
 * rather than a resolved instance.
 */
package app.networks.di;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import app.playback.PlaybackProgressTracker;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksPresenterFactory implements Factory<PlaybackProgressTracker> {
  private final NetworksModule module;

  private final Provider<NetworksAnalytics> analyticsProvider;

  public NetworksPresenterFactory(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlaybackProgressTracker get() {
    // DoubleCheck.lazy defers the analytics provider until the first Lazy.get and then returns
    // that same instance; the provider is wrapped again on each get, so memoization is per tracker
    // unless the provider itself already memoizes.
    return providePresenter(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static NetworksPresenterFactory create(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    return new NetworksPresenterFactory(module, analyticsProvider);
  }

  public static PlaybackProgressTracker providePresenter(NetworksModule instance,
      Lazy<NetworksAnalytics> analyticsLazy) {
    return Preconditions.checkNotNull(instance.provideNetworksPresenter(analyticsLazy));
  }
}
