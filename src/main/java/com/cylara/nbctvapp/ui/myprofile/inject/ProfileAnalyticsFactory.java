/*
 * Dagger factory for profile analytics. On each call, get pulls an Application from its provider
 * and passes it, with the module, to the static provideAnalytics. That method calls the module and
 * throws if the result is null.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import android.app.Application;

import com.cylara.nbctvapp.ui.myprofile.analytics.MyProfileAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileAnalyticsFactory implements Factory<MyProfileAnalytics> {
    private final MyProfileModule module;

    private final Provider<Application> applicationProvider;

    public ProfileAnalyticsFactory(MyProfileModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyProfileAnalytics get() {
        // The Application is fetched here rather than in the constructor, so the provider is
        // consulted only when analytics is requested.
        return provideAnalytics(module, applicationProvider.get());
    }

    public static ProfileAnalyticsFactory create(MyProfileModule module,
                                                 Provider<Application> applicationProvider) {
        return new ProfileAnalyticsFactory(module, applicationProvider);
    }

    public static MyProfileAnalytics provideAnalytics(MyProfileModule instance,
                                                      Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(application));
    }
}
