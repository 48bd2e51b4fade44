package app.home.di;

import app.playback.PlaybackProgressTracker;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;

import iu.c_2;
import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Produces the PlaybackProgressTracker through the module's provideGardatixPreviewAnalyticsListener.
 */
public final class HomeHelperFactory implements d_2<PlaybackProgressTracker> {
  private final HomeModule module;

  private final a_2<HomeAnalytics> analyticsProvider;

  public HomeHelperFactory(HomeModule module,
      a_2<HomeAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static HomeHelperFactory create(HomeModule module,
      a_2<HomeAnalytics> analyticsProvider) {
    return new HomeHelperFactory(module, analyticsProvider);
  }

  /**
   * Takes a wrapped provider instead of a resolved HomeAnalytics. Analytics is therefore not
   * fetched when this tracker is created.
   */
  public static PlaybackProgressTracker provideHomeHelper(HomeModule instance,
      fu.a_2<HomeAnalytics> analytics) {
    return h_2.f(instance.provideGardatixPreviewAnalyticsListener(analytics));
  }

  @Override
  public PlaybackProgressTracker get() {
    // The analytics provider is passed through c_2.a rather than get(), so resolution is left to
    // the receiver.
    return provideHomeHelper(module, c_2.a(analyticsProvider));
  }
}
