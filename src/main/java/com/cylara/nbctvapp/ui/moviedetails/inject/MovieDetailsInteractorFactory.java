/*
 * Builds movie-details interactors for dependency injection. The factory keeps the module plus
 * providers for the data source, the scheduler provider and the URL alias. get() resolves all
 * three and passes them to the static provideInteractor, which has the module construct the
 * interactor and routes the result through Preconditions.f.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import com.cylara.data.AppDataSource;
import com.cylara.nbctvapp.ui.moviedetails.interactor.MovieDetailsInteractor;
import com.cylara.utils.rx.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsInteractorFactory implements Factory<MovieDetailsInteractor> {
  private final MovieDetailsModule module;

  private final Provider<AppDataSource> dataProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the alias string that the interactor keeps and later returns as its page id.
   */
  private final Provider<String> urlAliasProvider;

  public MovieDetailsInteractorFactory(MovieDetailsModule module, Provider<AppDataSource> dataProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<String> urlAliasProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  @Override
  public MovieDetailsInteractor get() {
    // The providers are resolved in argument order on every call, and the module builds a new
    // interactor each time, so repeated get() calls return distinct instances.
    return provideInteractor(module, dataProvider.get(), schedulerProvider.get(), urlAliasProvider.get());
  }

  public static MovieDetailsInteractorFactory create(MovieDetailsModule module,
      Provider<AppDataSource> dataProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<String> urlAliasProvider) {
    return new MovieDetailsInteractorFactory(module, dataProvider, schedulerProvider, urlAliasProvider);
  }

  public static MovieDetailsInteractor provideInteractor(MovieDetailsModule module,
      AppDataSource data, SchedulerProvider scheduler, String urlAlias) {
    return Preconditions.f(module.createInteractor(data, scheduler, urlAlias));
  }
}
