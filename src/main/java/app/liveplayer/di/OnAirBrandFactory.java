/*
 * Supplies the "ON_AIR_NOW_BRAND_SELECTED" argument of the live player fragment, or "" when
 * absent. provideLivePlayerData uses it as the video's analytic brand when non-empty and otherwise
 * uses the channel title.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

public final class OnAirBrandFactory implements dagger.internal.Factory<String> {
  private final LivePlayerModule module;

  /**
   * Each get() reads the fragment's arguments afresh; for example, a bundle without the key yields
   * "" rather than null.
   */
  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public OnAirBrandFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideOnAirBrand(module, fragmentProvider.get());
  }

  public static OnAirBrandFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new OnAirBrandFactory(module, fragmentProvider);
  }

  public static String proxyProvideOnAirBrand(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // The result, "" when absent, goes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOnAirBrand(fragment));
  }
}
