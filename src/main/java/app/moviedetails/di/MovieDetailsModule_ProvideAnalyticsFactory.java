package app.moviedetails.di;

import android.app.Application;

import app.analytics3.BffAnalyticsTracker;
import inject.DaggerProviders;
import inject.Factory2;
import provider.Provider2;

public final class MovieDetailsModule_ProvideAnalyticsFactory implements Factory2<BffAnalyticsTracker> {
  private final MovieDetailsModule module;

  private final Provider2<Application> applicationProvider;

  public MovieDetailsModule_ProvideAnalyticsFactory(MovieDetailsModule module,
      Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideAnalyticsFactory create(MovieDetailsModule module,
      Provider2<Application> applicationProvider) {
    return new MovieDetailsModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static BffAnalyticsTracker proxyProvideAnalytics(MovieDetailsModule instance,
      Application application) {
    // A null tracker from the module throws here instead of reaching the controller.
    return DaggerProviders.checkNotNull(instance.provideAnalytics(application));
  }

  @Override
  public BffAnalyticsTracker get() {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }
}
