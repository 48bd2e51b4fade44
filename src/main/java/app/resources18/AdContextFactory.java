/*
 * Dagger Factory that supplies the LocationHelper from the module's provideVodLocationHelper. The
 * Context it needs comes from the injected provider, and each get() builds a new result without
 * caching.
 */
package app.resources18;

import app.vod.player.LocationHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdContextFactory implements Factory<LocationHelper> {
  private final PlayerFeatureModule module;

  /**
   * Read once per get() call. The Context it returns goes straight to the module.
   */
  private final Provider<Context> contextProvider;

  public AdContextFactory(PlayerFeatureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AdContextFactory create(PlayerFeatureModule module,
      Provider<Context> contextProvider) {
    return new AdContextFactory(module, contextProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LocationHelper provide(PlayerFeatureModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideVodLocationHelper(context));
  }

  @Override
  public LocationHelper get() {
    // The Context is resolved first, so a failing provider stops the call before the module runs.
    return provide(module, contextProvider.get());
  }
}
