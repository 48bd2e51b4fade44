package playerfeature;

import accessibility.Announcer;
import app.resources18.PlayerFeatureModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Announcer built by provideVodPlaybackTracker; a new one on every get() (the
 * component wraps this factory in DoubleCheck to keep one).
 */
public final class AnnouncerFactory implements Factory<Announcer> {
  private final PlayerFeatureModule module;

  public AnnouncerFactory(PlayerFeatureModule module) {
    this.module = module;
  }

  public static AnnouncerFactory create(PlayerFeatureModule module) {
    return new AnnouncerFactory(module);
  }

  public static Announcer provide(PlayerFeatureModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVodPlaybackTracker());
  }

  @Override
  public Announcer get() {
    return provide(module);
  }
}
