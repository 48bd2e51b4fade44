/*
 * Builds the PlaybackProgressTracker by calling
 * BriveTecModule.createGardatixPreviewAnalyticsListener with a lazy handle to BriveTecAnalytics.
 * The tracker gets a Lazy rather than the analytics object itself, so the analytics provider runs
 * only when the tracker first asks for it.
 */
package app.brivetec;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import app.playback.PlaybackProgressTracker;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class BriveTecTrackerFactory implements Factory<PlaybackProgressTracker> {
  private final BriveTecModule module;

  private final Provider<BriveTecAnalytics> analyticsProvider;

  public BriveTecTrackerFactory(BriveTecModule module,
      Provider<BriveTecAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static BriveTecTrackerFactory create(BriveTecModule module,
      Provider<BriveTecAnalytics> analyticsProvider) {
    return new BriveTecTrackerFactory(module, analyticsProvider);
  }

  public static PlaybackProgressTracker provideTracker(BriveTecModule module,
      Lazy<BriveTecAnalytics> analytics) {
    return Preconditions.checkNotNullFromProvides(module.createGardatixPreviewAnalyticsListener(analytics));
  }

  @Override
  public PlaybackProgressTracker get() {
    // Wrapping the provider in DoubleCheck.lazy delays analyticsProvider.get() until first
    // access.
    return provideTracker(module, DoubleCheck.lazy(analyticsProvider));
  }
}
