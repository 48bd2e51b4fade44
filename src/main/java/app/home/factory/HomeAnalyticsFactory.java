/*
 * Builds a HomeAnalytics by taking an Application and a HomePageType from their providers and
 * passing them to HomeModule.provideHomeAnalytics. Each get() calls the module again and caches
 * nothing. Preconditions.checkNotNull turns a null module result into a NullPointerException.
 */
package app.home.factory;

import android.app.Application;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.helper.HomePageType;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeAnalyticsFactory implements Factory<HomeAnalytics> {
    private final HomeModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<HomePageType> homePageTypeProvider;

    public HomeAnalyticsFactory(HomeModule module, Provider<Application> applicationProvider, Provider<HomePageType> homePageTypeProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.homePageTypeProvider = homePageTypeProvider;
    }

    public static HomeAnalyticsFactory create(HomeModule module, Provider<Application> applicationProvider, Provider<HomePageType> homePageTypeProvider) {
        return new HomeAnalyticsFactory(module, applicationProvider, homePageTypeProvider);
    }

    /**
     * This is static so callers that already hold the resolved Application and HomePageType can
     * use the same null-checked module call without creating a factory.
     */
    public static HomeAnalytics provideHomeAnalytics(HomeModule module, Application application, HomePageType homePageType) {
        return Preconditions.checkNotNull(module.provideHomeAnalytics(application, homePageType));
    }

    @Override
    public HomeAnalytics get() {
        return provideHomeAnalytics(module, applicationProvider.get(), homePageTypeProvider.get());
    }
}
