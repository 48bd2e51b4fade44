/*
 * Builds a MovieDetailsController on demand by resolving a BonanzaInteractor, a BaseContract and a
 * BffAnalyticsTracker from providers and passing them to MovieDetailsModule.provideController. The
 * static proxy lets a caller that already holds those three objects get the same null-checked
 * result without providers. Construction only stores references, so no dependency is resolved
 * until get().
 */
package app.moviedetails.di;

import app.analytics3.BffAnalyticsTracker;
import app.base.BaseContract;
import app.bonanza.BonanzaInteractor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import moviedetails.MovieDetailsController;
import javax.inject.Provider;

public final class MovieDetailsModule_ProvideControllerFactory implements Factory<MovieDetailsController> {
  private final MovieDetailsModule module;

  private final Provider<BonanzaInteractor> presenterProvider;

  private final Provider<BaseContract> routerProvider;

  private final Provider<BffAnalyticsTracker> analyticsProvider;

  public MovieDetailsModule_ProvideControllerFactory(MovieDetailsModule module,
      Provider<BonanzaInteractor> presenterProvider, Provider<BaseContract> routerProvider,
      Provider<BffAnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideControllerFactory create(MovieDetailsModule module,
      Provider<BonanzaInteractor> presenterProvider, Provider<BaseContract> routerProvider,
      Provider<BffAnalyticsTracker> analyticsProvider) {
    return new MovieDetailsModule_ProvideControllerFactory(module, presenterProvider, routerProvider, analyticsProvider);
  }

  public static MovieDetailsController proxyProvideController(MovieDetailsModule instance,
      BonanzaInteractor presenter, BaseContract router, BffAnalyticsTracker analytics) {
    // A null from provideController surfaces here as a NullPointerException rather than being
    // handed back to the caller.
    return Preconditions.checkNotNull(instance.provideController(presenter, router, analytics));
  }

  @Override
  public MovieDetailsController get() {
    // Each get() asks all three providers again, so whether controllers share a presenter, router
    // or tracker depends on how those providers were created.
    return proxyProvideController(module, presenterProvider.get(), routerProvider.get(), analyticsProvider.get());
  }
}
