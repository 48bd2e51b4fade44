/*
 * Supplies AboutAnalytics by taking the Application from its provider on each get and building the
 * analytics through the module. A null result fails Dagger's not-null check instead of being
 * returned.
 */
package com.cylara.nbctvapp.ui.about.di;

import android.app.Application;

import javax.inject.Provider;

import com.cylara.nbctvapp.ui.about.analytics.AboutAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<AboutAnalytics> {
    private final Provider<Application> applicationProvider;


    public AnalyticsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AnalyticsFactory create(Provider<Application> applicationProvider) {
        return new AnalyticsFactory(applicationProvider);
    }

    @Override
    public AboutAnalytics get() {
        // The Application is read lazily at get time rather than captured when the factory is
        // created.
        return provideAnalytics(applicationProvider.get());
    }

    public static AboutAnalytics provideAnalytics(Application application) {
        return Preconditions.checkNotNullFromProvides(AboutModule.provideAnalytics(application));
    }
}
