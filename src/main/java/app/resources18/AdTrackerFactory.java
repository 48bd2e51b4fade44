package app.resources18;

import app.vod.player.PlayerController2;
import app.vod.player.PlayerStateProvider;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the PlayerStateProvider that provideVodPlayerStateProvider builds around a
 * PlayerController2.
 */
public final class AdTrackerFactory implements d_2<PlayerStateProvider> {
  private final PlayerFeatureModule module;

  private final a_2<PlayerController2> serviceProvider;

  public AdTrackerFactory(PlayerFeatureModule module,
      a_2<PlayerController2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AdTrackerFactory create(PlayerFeatureModule module,
      a_2<PlayerController2> serviceProvider) {
    return new AdTrackerFactory(module, serviceProvider);
  }

  /**
   * The module's result goes through h_2.f before it is returned.
   */
  public static PlayerStateProvider provide(PlayerFeatureModule module,
      PlayerController2 service) {
    return h_2.f(module.provideVodPlayerStateProvider(service));
  }

  @Override
  public PlayerStateProvider get() {
    // Each call fetches the controller from its provider. Whether two consumers share the same
    // controller is decided by that provider's scope.
    return provide(module, serviceProvider.get());
  }
}
