package app.home.factory;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;

import app.playback.PlaybackProgressTracker;
import lazy.Lazy;
import initializer.DaggerProviders;
import initializer.Factory2;
import initializer.LazyProviders;
import inject.Provider2;

/**
 * Produces the playback progress tracker; analytics is handed over lazily rather than resolved up
 * front.
 */
public final class HomeEventFactory implements Factory2<PlaybackProgressTracker> {
    private final HomeModule module;
    private final Provider2<HomeAnalytics> analyticsProvider;

    public HomeEventFactory(HomeModule module, Provider2<HomeAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static HomeEventFactory create(HomeModule module, Provider2<HomeAnalytics> analyticsProvider) {
        return new HomeEventFactory(module, analyticsProvider);
    }

    public static PlaybackProgressTracker provideHomeEvent(HomeModule module, Lazy<HomeAnalytics> analytics) {
        return DaggerProviders.checkNotNull(module.providePlaybackProgressTracker(analytics));
    }

    @Override
    public PlaybackProgressTracker get() {
        // Wrapping the provider in a Lazy defers creating analytics until the tracker first uses
        // it. An eager get here would construct analytics together with the tracker.
        return provideHomeEvent(module, LazyProviders.lazy(analyticsProvider));
    }
}
