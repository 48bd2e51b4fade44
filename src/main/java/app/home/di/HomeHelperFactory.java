/*
 * Builds a PlaybackProgressTracker for injection and passes the module a lazy handle to
 * HomeAnalytics rather than a resolved instance. Each get() wraps the analytics provider anew, so
 * HomeAnalytics stays unresolved until the tracker first asks for it.
 */
package app.home.di;

import app.playback.PlaybackProgressTracker;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the PlaybackProgressTracker through the module's provideGardatixPreviewAnalyticsListener.
 */
public final class HomeHelperFactory implements Factory<PlaybackProgressTracker> {
  private final HomeModule module;

  private final Provider<HomeAnalytics> analyticsProvider;

  public HomeHelperFactory(HomeModule module,
      Provider<HomeAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static HomeHelperFactory create(HomeModule module,
      Provider<HomeAnalytics> analyticsProvider) {
    return new HomeHelperFactory(module, analyticsProvider);
  }

  /**
   * When called from get(), the handle is a DoubleCheck. Its first get() resolves HomeAnalytics,
   * and later get() calls return that same cached instance.
   */
  public static PlaybackProgressTracker provideHomeHelper(HomeModule instance,
      dagger.Lazy<HomeAnalytics> analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideGardatixPreviewAnalyticsListener(analytics));
  }

  @Override
  public PlaybackProgressTracker get() {
    // The analytics provider is passed through DoubleCheck.lazy rather than get(), so resolution is left to
    // the receiver.
    return provideHomeHelper(module, DoubleCheck.lazy(analyticsProvider));
  }
}
