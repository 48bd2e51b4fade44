/*
 * Supplies the url alias string for the movie details screen. get() obtains a MovieDetailsActivity
 * from its provider, and MovieDetailsModule.provideUrlAlias reads the "urlAlias" extra from that
 * activity's intent.
 */
package app.moviedetails.di;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MovieDetailsModule_ProvideUrlAliasFactory implements Factory<String> {
  private final MovieDetailsModule module;

  private final Provider<MovieDetailsActivity> activityProvider;

  public MovieDetailsModule_ProvideUrlAliasFactory(MovieDetailsModule module,
      Provider<MovieDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideUrlAliasFactory create(MovieDetailsModule module,
      Provider<MovieDetailsActivity> activityProvider) {
    return new MovieDetailsModule_ProvideUrlAliasFactory(module, activityProvider);
  }

  public static String proxyProvideUrlAlias(MovieDetailsModule instance,
      MovieDetailsActivity movieDetailsActivity) {
    // If provideUrlAlias returns null, checkNotNull throws a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideUrlAlias(movieDetailsActivity));
  }

  @Override
  public String get() {
    // The activity is fetched on every call, so the alias reflects the intent of whichever
    // activity instance the provider returns at that time.
    return proxyProvideUrlAlias(module, activityProvider.get());
  }
}
