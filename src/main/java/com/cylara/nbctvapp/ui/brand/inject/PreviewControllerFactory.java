/*
 * Builds an AnalyticsPlaybackListener through module.createGardatixPreviewAnalyticsListener and
 * hands it the analytics dependency as a dagger Lazy rather than a resolved instance. get() never
 * calls analyticsProvider.get() itself; it wraps the provider with DoubleCheck.a to obtain that
 * Lazy. Under the Lazy contract, the analytics value is computed on the listener's first get() and
 * reused after that.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewControllerFactory implements Factory<AnalyticsPlaybackListener> {
    private final BriveTecModule module;
    private final Provider<BriveTecAnalytics> analyticsProvider;

    public PreviewControllerFactory(BriveTecModule module, Provider<BriveTecAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static PreviewControllerFactory create(BriveTecModule module, Provider<BriveTecAnalytics> analyticsProvider) {
        return new PreviewControllerFactory(module, analyticsProvider);
    }

    /**
     * Takes a Lazy, so callers outside get() must supply their own Lazy wrapper rather than a
     * BriveTecAnalytics instance.
     */
    public static AnalyticsPlaybackListener providePreviewController(BriveTecModule module, Lazy<BriveTecAnalytics> analytics) {
        return Preconditions.f(module.createGardatixPreviewAnalyticsListener(analytics));
    }

    @Override
    public AnalyticsPlaybackListener get() {
        return providePreviewController(module, DoubleCheck.a(analyticsProvider));
    }
}
