package app.resources18;

import app.vod.player.LocationHelper;

import android.content.Context;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the LocationHelper built by provideVodLocationHelper from an Android Context.
 */
public final class AdContextFactory implements d_2<LocationHelper> {
  private final PlayerFeatureModule module;

  private final a_2<Context> contextProvider;

  public AdContextFactory(PlayerFeatureModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AdContextFactory create(PlayerFeatureModule module,
      a_2<Context> contextProvider) {
    return new AdContextFactory(module, contextProvider);
  }

  /**
   * The module's result goes through h_2.f before it is returned.
   */
  public static LocationHelper provide(PlayerFeatureModule module, Context context) {
    return h_2.f(module.provideVodLocationHelper(context));
  }

  @Override
  public LocationHelper get() {
    // The context is fetched from its provider on every call.
    return provide(module, contextProvider.get());
  }
}
