/*
 * Builds HomeAnalytics for dependency injection. Each get() takes an Application and a
 * HomePageType from their providers and hands both to the module's provideHomeAnalytics. A null
 * result is rejected. The static helpers let a component call the module directly, without holding
 * a factory instance.
 */
package app.home.di;

import android.app.Application;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.helper.HomePageType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeAnalyticsFactory implements Factory<HomeAnalytics> {
  private final HomeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HomePageType> pageTypeProvider;

  public HomeAnalyticsFactory(HomeModule module, Provider<Application> applicationProvider,
      Provider<HomePageType> pageTypeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pageTypeProvider = pageTypeProvider;
  }

  public static HomeAnalyticsFactory create(HomeModule module,
      Provider<Application> applicationProvider, Provider<HomePageType> pageTypeProvider) {
    return new HomeAnalyticsFactory(module, applicationProvider, pageTypeProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
   * missing analytics object fails here instead of later in a consumer.
   */
  public static HomeAnalytics provideHomeAnalytics(HomeModule instance, Application application,
      HomePageType pageType) {
    // The module's result is returned through Preconditions.checkNotNullFromProvides, not as it comes.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeAnalytics(application, pageType));
  }

  @Override
  public HomeAnalytics get() {
    return provideHomeAnalytics(module, applicationProvider.get(), pageTypeProvider.get());
  }
}
