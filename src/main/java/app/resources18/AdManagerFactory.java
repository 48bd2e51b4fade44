package app.resources18;

import app.vod.player.TimeFormatter;

import iu.d_2;
import iu.h_2;

/**
 * Supplies the TimeFormatter built by provideVodTimeFormatter, which takes no dependencies.
 */
public final class AdManagerFactory implements d_2<TimeFormatter> {
  private final PlayerFeatureModule module;

  public AdManagerFactory(PlayerFeatureModule module) {
    this.module = module;
  }

  public static AdManagerFactory create(PlayerFeatureModule module) {
    return new AdManagerFactory(module);
  }

  /**
   * The module's result goes through h_2.f before it is returned.
   */
  public static TimeFormatter provide(PlayerFeatureModule module) {
    return h_2.f(module.provideVodTimeFormatter());
  }

  @Override
  public TimeFormatter get() {
    // A new call into the module is made every time, so nothing is cached in this factory.
    return provide(module);
  }
}
