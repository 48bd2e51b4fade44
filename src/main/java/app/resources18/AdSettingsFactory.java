/*
 * Dagger Factory for the PlayerListener2 that the module builds with provideVodAnalyticsManager
 * from a VodPlaybackListener and a Schedulers. Each get() asks both providers and the module
 * again, and its result is one of the inputs of AdServiceFactory.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.player.PlayerListener2;
import app.vod.player.VodPlaybackListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdSettingsFactory implements Factory<PlayerListener2> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodPlaybackListener, the first module argument.
   */
  private final Provider<VodPlaybackListener> settingsProvider;

  /**
   * Source of the Schedulers, the second module argument.
   */
  private final Provider<Schedulers> clockProvider;

  public AdSettingsFactory(PlayerFeatureModule module,
      Provider<VodPlaybackListener> settingsProvider, Provider<Schedulers> clockProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static AdSettingsFactory create(PlayerFeatureModule module,
      Provider<VodPlaybackListener> settingsProvider, Provider<Schedulers> clockProvider) {
    return new AdSettingsFactory(module, settingsProvider, clockProvider);
  }

  /**
   * The module call takes its arguments in the order settings, clock. Whatever it returns is
   * passed through Preconditions.checkNotNullFromProvides before being handed back.
   */
  public static PlayerListener2 provide(PlayerFeatureModule module,
      VodPlaybackListener settings, Schedulers clock) {
    return Preconditions.checkNotNullFromProvides(module.provideVodAnalyticsManager(settings, clock));
  }

  @Override
  public PlayerListener2 get() {
    // The listener provider is read before the scheduler provider. If either throws, the module is
    // never called.
    return provide(module, settingsProvider.get(), clockProvider.get());
  }
}
