/*
 * Dagger factory for DeepLinkData. Each get call takes a ShowsFragment from its provider and has
 * ShowsModule.provideDeepLinkArgs read the deep-link parts from the fragment's arguments. The
 * static proxy turns a null result into an exception through Preconditions.checkNotNull.
 */
package app.shows.di;

import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;

import app.deeplink.DeepLinkData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsDeepLinkProvider implements Factory<DeepLinkData> {
  private final ShowsModule module;

  private final Provider<ShowsFragment> fragmentProvider;

  public ShowsDeepLinkProvider(ShowsModule module, Provider<ShowsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeepLinkData get() {
    // The fragment's arguments are read when get is called, so they must already be set by then.
    return proxyProvideDeepLinkArgs(module, fragmentProvider.get());
  }

  public static ShowsDeepLinkProvider create(ShowsModule module,
      Provider<ShowsFragment> fragmentProvider) {
    return new ShowsDeepLinkProvider(module, fragmentProvider);
  }

  public static DeepLinkData proxyProvideDeepLinkArgs(ShowsModule instance, ShowsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideDeepLinkArgs(fragment));
  }
}
