/*
 * Builds ViewAllViewModel instances for Dagger from three injected providers. Each get call asks
 * every provider for a value again and constructs a new model, so whether those dependencies are
 * shared depends on the providers.
 */
package app.factory;

import dagger.internal.Factory;

import app.favorites.ViewAllRepository;

import analytics.ViewAllAnalytics;

import live.upcoming.UpcomingLiveCallbacks;

import javax.inject.Provider;

public final class ResizerFactory implements Factory<ViewAllViewModel> {
    private final Provider<ViewAllRepository> sourceProvider;

    private final Provider<ViewAllAnalytics> consentProvider;

    private final Provider<UpcomingLiveCallbacks> trackingProvider;

    public ResizerFactory(Provider<ViewAllRepository> sourceProvider, Provider<ViewAllAnalytics> consentProvider, Provider<UpcomingLiveCallbacks> trackingProvider) {
        this.sourceProvider = sourceProvider;
        this.consentProvider = consentProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public ViewAllViewModel get() {
        // Providers are resolved in constructor order: repository, analytics, then upcoming-live
        // callbacks.
        return newInstance(sourceProvider.get(), consentProvider.get(), trackingProvider.get());
    }

    public static ResizerFactory create(Provider<ViewAllRepository> sourceProvider, Provider<ViewAllAnalytics> consentProvider, Provider<UpcomingLiveCallbacks> trackingProvider) {
        return new ResizerFactory(sourceProvider, consentProvider, trackingProvider);
    }

    /**
     * Constructs the model directly from values that are already resolved, bypassing the
     * providers.
     */
    public static ViewAllViewModel newInstance(ViewAllRepository sourceProvider, ViewAllAnalytics consentProvider, UpcomingLiveCallbacks trackingProvider) {
        return new ViewAllViewModel(sourceProvider, consentProvider, trackingProvider);
    }
}
