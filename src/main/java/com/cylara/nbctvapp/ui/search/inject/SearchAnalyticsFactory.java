/*
 * Supplies SearchAnalytics to Dagger: get() pulls an Application from its provider and passes it,
 * with the stored module, to the static provideSearchAnalytics, which asks
 * SearchModule.createSearchAnalytics for the instance. Nothing is cached, so each get() call
 * yields a new SearchAnalyticsImpl.
 */
package com.cylara.nbctvapp.ui.search.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {
    private final SearchModule module;

    private final Provider<Application> applicationProvider;

    public SearchAnalyticsFactory(SearchModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static SearchAnalyticsFactory create(SearchModule module,
            Provider<Application> applicationProvider) {
        return new SearchAnalyticsFactory(module, applicationProvider);
    }

    /**
     * This is usable without a factory instance, and get() is a thin wrapper over it.
     */
    public static SearchAnalytics provideSearchAnalytics(SearchModule module,
            Application application) {
        return Preconditions.f(module.createSearchAnalytics(application));
    }

    @Override
    public SearchAnalytics get() {
        // The Application is fetched from its provider on every call, not at construction, so the
        // lookup is put off until a value is needed.
        return provideSearchAnalytics(module, applicationProvider.get());
    }
}
