/*
 * Dagger factory for ShowAnalytics. Each get call takes an Application from its provider and
 * passes it to ShowsModule.provideAppDataSource, which builds a new ShowAnalyticsImpl. The static
 * proxy rejects a null result through Preconditions.checkNotNull, and create only calls the
 * constructor.
 */
package app.shows.di;

import android.app.Application;

import app.showhome.analytics.ShowAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsAppDataProvider implements Factory<ShowAnalytics> {
  private final ShowsModule module;

  private final Provider<Application> applicationProvider;

  public ShowsAppDataProvider(ShowsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShowAnalytics get() {
    // Nothing is cached in this class; each get call builds a fresh instance.
    return proxyProvideAppDataSource(module, applicationProvider.get());
  }

  public static ShowsAppDataProvider create(ShowsModule module,
      Provider<Application> applicationProvider) {
    return new ShowsAppDataProvider(module, applicationProvider);
  }

  public static ShowAnalytics proxyProvideAppDataSource(ShowsModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideAppDataSource(app));
  }
}
