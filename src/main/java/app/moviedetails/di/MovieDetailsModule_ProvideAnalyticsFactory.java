/*
 * Lazily produces a BffAnalyticsTracker. The constructor and create() only store the module and
 * the Application provider, so nothing is built until get(). Then the Application is pulled from
 * the provider and handed to provideAnalytics. Each get() yields a new tracker because the module
 * method constructs one per call.
 */
package app.moviedetails.di;

import android.app.Application;

import app.analytics3.BffAnalyticsTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MovieDetailsModule_ProvideAnalyticsFactory implements Factory<BffAnalyticsTracker> {
  private final MovieDetailsModule module;

  private final Provider<Application> applicationProvider;

  public MovieDetailsModule_ProvideAnalyticsFactory(MovieDetailsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideAnalyticsFactory create(MovieDetailsModule module,
      Provider<Application> applicationProvider) {
    return new MovieDetailsModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static BffAnalyticsTracker proxyProvideAnalytics(MovieDetailsModule instance,
      Application application) {
    // Preconditions.checkNotNull throws a NullPointerException if the module method returns null,
    // so callers never receive null from here.
    return Preconditions.checkNotNull(instance.provideAnalytics(application));
  }

  @Override
  public BffAnalyticsTracker get() {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }
}
