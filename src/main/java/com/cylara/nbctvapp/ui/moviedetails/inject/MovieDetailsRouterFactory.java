/*
 * Builds movie-details routers for dependency injection. It needs only the module, and each get()
 * delegates to the static provideRouter, which has the module create a new router and routes it
 * through Preconditions.f.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import com.cylara.nbctvapp.ui.moviedetails.router.MovieDetailsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsRouterFactory implements Factory<MovieDetailsRouter> {
  private final MovieDetailsModule module;

  public MovieDetailsRouterFactory(MovieDetailsModule module) {
    this.module = module;
  }

  @Override
  public MovieDetailsRouter get() {
    return provideRouter(module);
  }

  public static MovieDetailsRouterFactory create(MovieDetailsModule module) {
    return new MovieDetailsRouterFactory(module);
  }

  public static MovieDetailsRouter provideRouter(MovieDetailsModule module) {
    return Preconditions.f(module.createRouter());
  }
}
