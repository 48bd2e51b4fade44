package app.brivetec;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import app.playback.PlaybackProgressTracker;
import lazy.Lazy;
import injection.DaggerProviders;
import injection.Factory2;
import injection.LazyProviders;
import provider.Provider2;

/**
 * The analytics dependency is handed over as a Lazy, so it is not created until the tracker first
 * uses it.
 */
public final class BriveTecTrackerFactory implements Factory2<PlaybackProgressTracker> {
  private final BriveTecModule module;

  private final Provider2<BriveTecAnalytics> analyticsProvider;

  public BriveTecTrackerFactory(BriveTecModule module,
      Provider2<BriveTecAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static BriveTecTrackerFactory create(BriveTecModule module,
      Provider2<BriveTecAnalytics> analyticsProvider) {
    return new BriveTecTrackerFactory(module, analyticsProvider);
  }

  public static PlaybackProgressTracker provideTracker(BriveTecModule module,
      Lazy<BriveTecAnalytics> analytics) {
    return DaggerProviders.checkProvided(module.createGardatixPreviewAnalyticsListener(analytics));
  }

  @Override
  public PlaybackProgressTracker get() {
    // Wrapping the provider in LazyProviders.lazy delays analyticsProvider.get() until first
    // access.
    return provideTracker(module, LazyProviders.lazy(analyticsProvider));
  }
}
