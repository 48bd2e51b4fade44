/*
 * Builds movie-details analytics objects for dependency injection. An instance holds the module
 * and an application provider. Each get() takes the current Application from the provider and
 * hands both to the static provideAnalytics, which asks the module to construct the object and
 * routes it through Preconditions.f before returning it. The static create is shorthand for the
 * constructor.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import android.app.Application;

import com.cylara.nbctvapp.ui.moviedetails.analytics.MovieDetailsAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsAnalyticsFactory implements Factory<MovieDetailsAnalytics> {
  private final MovieDetailsModule module;

  private final Provider<Application> applicationProvider;

  public MovieDetailsAnalyticsFactory(MovieDetailsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MovieDetailsAnalytics get() {
    // The provider is queried on every call, and the module constructs a new analytics object each
    // time, so nothing is cached here.
    return provideAnalytics(module, applicationProvider.get());
  }

  public static MovieDetailsAnalyticsFactory create(MovieDetailsModule module,
      Provider<Application> applicationProvider) {
    return new MovieDetailsAnalyticsFactory(module, applicationProvider);
  }

  public static MovieDetailsAnalytics provideAnalytics(MovieDetailsModule module,
      Application application) {
    return Preconditions.f(module.createAnalytics(application));
  }
}
