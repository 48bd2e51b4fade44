package app.moviedetails.di;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import inject.DaggerProviders;
import inject.Factory2;
import provider.Provider2;

public final class MovieDetailsModule_ProvideUrlAliasFactory implements Factory2<String> {
  private final MovieDetailsModule module;

  private final Provider2<MovieDetailsActivity> activityProvider;

  public MovieDetailsModule_ProvideUrlAliasFactory(MovieDetailsModule module,
      Provider2<MovieDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvideUrlAliasFactory create(MovieDetailsModule module,
      Provider2<MovieDetailsActivity> activityProvider) {
    return new MovieDetailsModule_ProvideUrlAliasFactory(module, activityProvider);
  }

  public static String proxyProvideUrlAlias(MovieDetailsModule instance,
      MovieDetailsActivity movieDetailsActivity) {
    // Never trips for the shown module, because provideUrlAlias turns a missing extra into an
    // empty string.
    return DaggerProviders.checkNotNull(instance.provideUrlAlias(movieDetailsActivity));
  }

  @Override
  public String get() {
    // Reads the current activity's intent on each call, so the alias follows whichever activity
    // the provider gives.
    return proxyProvideUrlAlias(module, activityProvider.get());
  }
}
