package app.resources18;

import app.vod.player.LifecycleListener;
import app.vod.player.PlayerController2;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the LifecycleListener built by provideVodPlayerListener around a PlayerController2.
 */
public final class AdSessionFactory implements d_2<LifecycleListener> {
  private final PlayerFeatureModule module;

  private final a_2<PlayerController2> serviceProvider;

  public AdSessionFactory(PlayerFeatureModule module,
      a_2<PlayerController2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AdSessionFactory create(PlayerFeatureModule module,
      a_2<PlayerController2> serviceProvider) {
    return new AdSessionFactory(module, serviceProvider);
  }

  /**
   * The module's result goes through h_2.f before it is returned.
   */
  public static LifecycleListener provide(PlayerFeatureModule module,
      PlayerController2 service) {
    return h_2.f(module.provideVodPlayerListener(service));
  }

  @Override
  public LifecycleListener get() {
    // Each call fetches the controller from its provider. Whether this listener shares one
    // controller with the rest of the graph depends on that provider's scope.
    return provide(module, serviceProvider.get());
  }
}
