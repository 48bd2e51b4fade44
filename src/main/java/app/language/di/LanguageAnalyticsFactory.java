/*
 * Dagger factory that yields a LanguageAnalytics by asking LanguageModule to build one from the
 * Application supplied by a provider. Each get() reads the provider and calls the module again, so
 * every call returns a new instance with no caching.
 */
package app.language.di;

import javax.inject.Provider;
import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LanguageAnalyticsFactory implements Factory<LanguageAnalytics> {
    private final LanguageModule module;
    private final Provider<Application> applicationProvider;

    public LanguageAnalyticsFactory(LanguageModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LanguageAnalyticsFactory create(LanguageModule module, Provider<Application> applicationProvider) {
        return new LanguageAnalyticsFactory(module, applicationProvider);
    }

    public static LanguageAnalytics provideLanguageAnalytics(LanguageModule module, Application application) {
        // checkNotNull turns a null from the module into a NullPointerException here instead of
        // passing null on.
        return Preconditions.checkNotNull(module.provideLanguageAnalytics(application));
    }

    @Override
    public LanguageAnalytics get() {
        return provideLanguageAnalytics(module, applicationProvider.get());
    }
}
