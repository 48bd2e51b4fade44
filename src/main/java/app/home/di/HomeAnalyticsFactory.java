package app.home.di;

import android.app.Application;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.helper.HomePageType;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the HomeAnalytics built by HomeModule for the current Application and HomePageType.
 * Both inputs are fetched again from their providers on every get().
 */
public final class HomeAnalyticsFactory implements d_2<HomeAnalytics> {
  private final HomeModule module;

  private final a_2<Application> applicationProvider;

  private final a_2<HomePageType> pageTypeProvider;

  public HomeAnalyticsFactory(HomeModule module, a_2<Application> applicationProvider,
      a_2<HomePageType> pageTypeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pageTypeProvider = pageTypeProvider;
  }

  public static HomeAnalyticsFactory create(HomeModule module,
      a_2<Application> applicationProvider, a_2<HomePageType> pageTypeProvider) {
    return new HomeAnalyticsFactory(module, applicationProvider, pageTypeProvider);
  }

  /**
   * Static so callers can build the value directly from resolved inputs, without a factory
   * instance; get() passes through here.
   */
  public static HomeAnalytics provideHomeAnalytics(HomeModule instance, Application application,
      HomePageType pageType) {
    // The module's result is returned through h_2.f, not as it comes.
    return h_2.f(instance.provideHomeAnalytics(application, pageType));
  }

  @Override
  public HomeAnalytics get() {
    return provideHomeAnalytics(module, applicationProvider.get(), pageTypeProvider.get());
  }
}
