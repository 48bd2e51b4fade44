/*
 * Builds a PlaybackProgressTracker through HomeModule.providePlaybackProgressTracker, passing it a
 * Lazy HomeAnalytics instead of a ready instance. A null result from the module throws
 * NullPointerException.
 */
package app.home.factory;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;

import app.playback.PlaybackProgressTracker;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class HomeEventFactory implements Factory<PlaybackProgressTracker> {
    private final HomeModule module;
    private final Provider<HomeAnalytics> analyticsProvider;

    public HomeEventFactory(HomeModule module, Provider<HomeAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static HomeEventFactory create(HomeModule module, Provider<HomeAnalytics> analyticsProvider) {
        return new HomeEventFactory(module, analyticsProvider);
    }

    public static PlaybackProgressTracker provideHomeEvent(HomeModule module, Lazy<HomeAnalytics> analytics) {
        return Preconditions.checkNotNull(module.providePlaybackProgressTracker(analytics));
    }

    @Override
    public PlaybackProgressTracker get() {
        // DoubleCheck.lazy wraps the provider, so no HomeAnalytics is built until the tracker
        // first calls get() on the Lazy, and later calls on that same Lazy reuse it. Each factory
        // get() makes a new Lazy.
        return provideHomeEvent(module, DoubleCheck.lazy(analyticsProvider));
    }
}
