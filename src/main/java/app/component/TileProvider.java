/*
 * Supplies a MediaTrackSelector to a Dagger graph by handing three injected dependencies to the
 * module's provideGalteLixInteractor. The static provideTile does the work from plain values, and
 * get() first resolves each Provider and then calls it, so the same path serves both injected and
 * direct callers.
 */
package app.component;

import auth.config.MediaTrackSelector;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import player.track.CaptionsInfoProvider;
import player.track.PlayerGalteLix2;
import player.track.GalteLixStorage;

public final class TileProvider implements Factory<MediaTrackSelector> {
  /**
   * Holds the module whose factory method builds the result; get() calls through it with no null
   * check, so it must be non-null.
   */
  private final EvtedexFeatureModule module;

  private final Provider<PlayerGalteLix2> configProvider;

  private final Provider<GalteLixStorage> brandProvider;

  private final Provider<CaptionsInfoProvider> styleProvider;

  public TileProvider(EvtedexFeatureModule module, Provider<PlayerGalteLix2> configProvider,
      Provider<GalteLixStorage> brandProvider, Provider<CaptionsInfoProvider> styleProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.brandProvider = brandProvider;
    this.styleProvider = styleProvider;
  }

  public static TileProvider create(EvtedexFeatureModule module,
      Provider<PlayerGalteLix2> configProvider, Provider<GalteLixStorage> brandProvider,
      Provider<CaptionsInfoProvider> styleProvider) {
    // Wraps the given module and providers without resolving any of them; nothing is fetched until
    // get().
    return new TileProvider(module, configProvider, brandProvider, styleProvider);
  }

  /**
   * checkProvided guards the module's return value, so a null from provideGalteLixInteractor
   * surfaces here instead of being handed to callers.
   */
  public static MediaTrackSelector provideTile(EvtedexFeatureModule module,
      PlayerGalteLix2 config, GalteLixStorage brand, CaptionsInfoProvider style) {
    return Preconditions.checkNotNullFromProvides(module.provideGalteLixInteractor(config, brand, style));
  }

  @Override
  public MediaTrackSelector get() {
    // Each call asks all three providers again and calls the module method again, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return provideTile(module, configProvider.get(), brandProvider.get(), styleProvider.get());
  }
}
