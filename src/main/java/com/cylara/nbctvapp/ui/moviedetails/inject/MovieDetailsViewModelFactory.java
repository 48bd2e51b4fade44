/*
 * Assembles the movie-details view model for dependency injection. It holds the module and
 * providers for the interactor, the router and the analytics. get() resolves the three, and the
 * static provideViewModel has the module construct a MovieDetailsViewModel2 from them, routing it
 * through Preconditions.f.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import com.cylara.nbctvapp.ui.moviedetails.analytics.MovieDetailsAnalytics;
import com.cylara.nbctvapp.ui.moviedetails.interactor.MovieDetailsInteractor;
import com.cylara.nbctvapp.ui.moviedetails.router.MovieDetailsRouter;
import com.cylara.nbctvapp.ui.moviedetails.viewmodel.MovieDetailsViewModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsViewModelFactory implements Factory<MovieDetailsViewModel2> {
  private final MovieDetailsModule module;

  private final Provider<MovieDetailsInteractor> interactorProvider;

  private final Provider<MovieDetailsRouter> routerProvider;

  private final Provider<MovieDetailsAnalytics> analyticsProvider;

  public MovieDetailsViewModelFactory(MovieDetailsModule module,
      Provider<MovieDetailsInteractor> interactorProvider,
      Provider<MovieDetailsRouter> routerProvider,
      Provider<MovieDetailsAnalytics> analyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MovieDetailsViewModel2 get() {
    // Each call resolves new dependencies in the order interactor, router, analytics. That is also
    // the constructor's argument order, though the view model's generic parameters list router
    // first, so keep the positions aligned when editing.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  public static MovieDetailsViewModelFactory create(MovieDetailsModule module,
      Provider<MovieDetailsInteractor> interactorProvider,
      Provider<MovieDetailsRouter> routerProvider,
      Provider<MovieDetailsAnalytics> analyticsProvider) {
    return new MovieDetailsViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can build the view model without
   * a factory instance.
   */
  public static MovieDetailsViewModel2 provideViewModel(MovieDetailsModule module,
      MovieDetailsInteractor interactor, MovieDetailsRouter router,
      MovieDetailsAnalytics analytics) {
    return Preconditions.f(module.createViewModel(interactor, router, analytics));
  }
}
