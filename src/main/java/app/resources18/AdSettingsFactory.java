package app.resources18;

import scheduling.Schedulers;
import app.vod.player.PlayerListener2;
import app.vod.player.VodPlaybackListener;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the PlayerListener2 built by PlayerFeatureModule.provideVodAnalyticsManager from a
 * VodPlaybackListener and Schedulers, both taken from the injected providers.
 */
public final class AdSettingsFactory implements d_2<PlayerListener2> {
  private final PlayerFeatureModule module;

  private final a_2<VodPlaybackListener> settingsProvider;

  private final a_2<Schedulers> clockProvider;

  public AdSettingsFactory(PlayerFeatureModule module,
      a_2<VodPlaybackListener> settingsProvider, a_2<Schedulers> clockProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static AdSettingsFactory create(PlayerFeatureModule module,
      a_2<VodPlaybackListener> settingsProvider, a_2<Schedulers> clockProvider) {
    return new AdSettingsFactory(module, settingsProvider, clockProvider);
  }

  /**
   * The module call takes its arguments in the order settings, clock. Whatever it returns is
   * passed through h_2.f before being handed back.
   */
  public static PlayerListener2 provide(PlayerFeatureModule module,
      VodPlaybackListener settings, Schedulers clock) {
    return h_2.f(module.provideVodAnalyticsManager(settings, clock));
  }

  @Override
  public PlayerListener2 get() {
    // Both providers are read on every call, so each get() builds a new instance from whatever
    // they return at that moment.
    return provide(module, settingsProvider.get(), clockProvider.get());
  }
}
