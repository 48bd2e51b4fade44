/*
 * Provides the page alias string for dependency injection. It keeps the module and a provider of
 * the movie-details activity. get() obtains the activity and hands it to the static
 * provideUrlAlias, which lets the module read the alias from the activity's intent and routes the
 * result through Preconditions.f.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsUrlAliasFactory implements Factory<String> {
  private final MovieDetailsModule module;

  private final Provider<MovieDetailsActivity> activityProvider;

  public MovieDetailsUrlAliasFactory(MovieDetailsModule module,
      Provider<MovieDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // The activity must be available from its provider at this point, because the alias is read
    // from its intent.
    return provideUrlAlias(module, activityProvider.get());
  }

  public static MovieDetailsUrlAliasFactory create(MovieDetailsModule module,
      Provider<MovieDetailsActivity> activityProvider) {
    return new MovieDetailsUrlAliasFactory(module, activityProvider);
  }

  public static String provideUrlAlias(MovieDetailsModule module, MovieDetailsActivity activity) {
    return Preconditions.f(module.provideUrlAlias(activity));
  }
}
