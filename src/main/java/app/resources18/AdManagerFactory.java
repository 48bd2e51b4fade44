/*
 * Dagger Factory that supplies a TimeFormatter from the module's provideVodTimeFormatter. It needs
 * no other dependency, and each get() asks the module again.
 */
package app.resources18;

import app.vod.player.TimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdManagerFactory implements Factory<TimeFormatter> {
  private final PlayerFeatureModule module;

  public AdManagerFactory(PlayerFeatureModule module) {
    this.module = module;
  }

  public static AdManagerFactory create(PlayerFeatureModule module) {
    return new AdManagerFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static TimeFormatter provide(PlayerFeatureModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVodTimeFormatter());
  }

  @Override
  public TimeFormatter get() {
    // Every call goes back to the module, so get() returns the same instance only if the module
    // does.
    return provide(module);
  }
}
