/*
 * Each get() call reads the Application and app id providers at that moment and passes both values
 * to the static provideAnalytics. That method hands construction to module.createBriveTecAnalytics
 * and returns the result after passing it through Preconditions.f. The module is held for the
 * factory's whole lifetime.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds BriveTecAnalytics from the module, the Application and the app id
 * string.
 */
public final class BriveTecAnalyticsFactory implements Factory<BriveTecAnalytics> {
    private final BriveTecModule module;
    private final Provider<Application> application;
    private final Provider<String> appId;

    public BriveTecAnalyticsFactory(BriveTecModule module, Provider<Application> application, Provider<String> appId) {
        this.module = module;
        this.application = application;
        this.appId = appId;
    }

    public static BriveTecAnalyticsFactory create(BriveTecModule module, Provider<Application> application, Provider<String> appId) {
        return new BriveTecAnalyticsFactory(module, application, appId);
    }

    public static BriveTecAnalytics provideAnalytics(BriveTecModule module, Application application, String appId) {
        return Preconditions.f(module.createBriveTecAnalytics(application, appId));
    }

    @Override
    public BriveTecAnalytics get() {
        // Both providers are read on every call, in the same order as the provideAnalytics
        // parameters.
        return provideAnalytics(module, application.get(), appId.get());
    }
}
