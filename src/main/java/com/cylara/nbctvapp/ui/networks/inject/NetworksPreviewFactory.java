/*
 * Builds the preview playback listener that reports to networks analytics. get() wraps the
 * analytics provider in a Lazy and passes it to the module, so creating the listener does not
 * itself create the analytics object.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksPreviewFactory implements Factory<AnalyticsPlaybackListener> {
  private final NetworksModule module;

  private final Provider<NetworksAnalytics> analyticsProvider;

  public NetworksPreviewFactory(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsPlaybackListener get() {
    // DoubleCheck.lazy calls the provider at most once, on the first get() of the returned Lazy,
    // and caches that value; each call here makes a fresh Lazy.
    return proxyProvidePreviewController(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static NetworksPreviewFactory create(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    return new NetworksPreviewFactory(module, analyticsProvider);
  }

  public static AnalyticsPlaybackListener proxyProvidePreviewController(NetworksModule instance,
      Lazy<NetworksAnalytics> mThirdPartyTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePreviewController(mThirdPartyTracker));
  }
}
