package app.shows.di;

import android.app.Application;

import app.showhome.analytics.ShowAnalytics;

import factories.DaggerProviders;
import factories.Factory2;

import injection.Provider2;

/**
 * Dagger factory that creates a new ShowAnalytics from the module on every get().
 */
public final class ShowsAppDataProvider implements Factory2<ShowAnalytics> {
  private final ShowsModule module;

  private final Provider2<Application> applicationProvider;

  public ShowsAppDataProvider(ShowsModule module, Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShowAnalytics get() {
    return proxyProvideAppDataSource(module, applicationProvider.get());
  }

  public static ShowsAppDataProvider create(ShowsModule module,
      Provider2<Application> applicationProvider) {
    return new ShowsAppDataProvider(module, applicationProvider);
  }

  public static ShowAnalytics proxyProvideAppDataSource(ShowsModule instance, Application app) {
    // Fails fast if the module method returns null.
    return DaggerProviders.checkNotNull(instance.provideAppDataSource(app));
  }
}
