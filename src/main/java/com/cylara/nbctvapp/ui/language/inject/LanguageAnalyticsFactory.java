/*
 * Supplies a LanguageAnalytics to the injection graph on each get call by fetching the Application
 * from its provider and handing it to LanguageModule.provideLanguageAnalytics. The static create
 * method builds the factory. The static proxy method performs the module call, so it can also be
 * invoked without a factory instance.
 */
package com.cylara.nbctvapp.ui.language.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageAnalyticsFactory implements Factory<LanguageAnalytics> {
    private final LanguageModule module;

    private final Provider<Application> applicationProvider;

    public LanguageAnalyticsFactory(LanguageModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LanguageAnalytics get() {
        return proxyProvideLanguageAnalytics(module, applicationProvider.get());
    }

    public static LanguageAnalyticsFactory create(LanguageModule module, Provider<Application> applicationProvider) {
        return new LanguageAnalyticsFactory(module, applicationProvider);
    }

    public static LanguageAnalytics proxyProvideLanguageAnalytics(LanguageModule instance, Application application) {
        return Preconditions.f(instance.provideLanguageAnalytics(application));
    }
}
