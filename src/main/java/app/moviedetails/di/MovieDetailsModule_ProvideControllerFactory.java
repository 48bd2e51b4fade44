package app.moviedetails.di;

import app.analytics3.BffAnalyticsTracker;
import app.base.BaseContract;
import app.bonanza.BonanzaInteractor;
import inject.DaggerProviders;
import inject.Factory2;
import controller.MovieDetailsController;
import provider.Provider2;

public final class MovieDetailsModule_ProvideControllerFactory implements Factory2<MovieDetailsController> {
  private final MovieDetailsModule module;

  private final Provider2<BonanzaInteractor> presenterProvider;

  private final Provider2<BaseContract> routerProvider;

  private final Provider2<BffAnalyticsTracker> analyticsProvider;

  public MovieDetailsModule_ProvideControllerFactory(MovieDetailsModule module,
      Provider2<BonanzaInteractor> presenterProvider, Provider2<BaseContract> routerProvider,
      Provider2<BffAnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideControllerFactory create(MovieDetailsModule module,
      Provider2<BonanzaInteractor> presenterProvider, Provider2<BaseContract> routerProvider,
      Provider2<BffAnalyticsTracker> analyticsProvider) {
    return new MovieDetailsModule_ProvideControllerFactory(module, presenterProvider, routerProvider, analyticsProvider);
  }

  public static MovieDetailsController proxyProvideController(MovieDetailsModule instance,
      BonanzaInteractor presenter, BaseContract router, BffAnalyticsTracker analytics) {
    // A null controller from the module throws here rather than being handed to the activity.
    return DaggerProviders.checkNotNull(instance.provideController(presenter, router, analytics));
  }

  @Override
  public MovieDetailsController get() {
    // Each get() asks all three providers, so a new interactor, router and tracker are built
    // unless those providers cache.
    return proxyProvideController(module, presenterProvider.get(), routerProvider.get(), analyticsProvider.get());
  }
}
