package app.shows.di;

import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;

import app.deeplink.DeepLinkData;

import factories.DaggerProviders;
import factories.Factory2;

import injection.Provider2;

/**
 * Dagger factory that reads deep-link arguments from the fragment on each get().
 */
public final class ShowsDeepLinkProvider implements Factory2<DeepLinkData> {
  private final ShowsModule module;

  private final Provider2<ShowsFragment> fragmentProvider;

  public ShowsDeepLinkProvider(ShowsModule module, Provider2<ShowsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeepLinkData get() {
    return proxyProvideDeepLinkArgs(module, fragmentProvider.get());
  }

  public static ShowsDeepLinkProvider create(ShowsModule module,
      Provider2<ShowsFragment> fragmentProvider) {
    return new ShowsDeepLinkProvider(module, fragmentProvider);
  }

  public static DeepLinkData proxyProvideDeepLinkArgs(ShowsModule instance, ShowsFragment fragment) {
    // Fails fast if the module method returns null.
    return DaggerProviders.checkNotNull(instance.provideDeepLinkArgs(fragment));
  }
}
