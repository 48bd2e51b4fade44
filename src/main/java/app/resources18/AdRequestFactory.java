package app.resources18;

import scheduling.Schedulers;
import app.vod.player.PlayerStateObserver;
import app.vod.player.PlayerStateSubscriber;
import app.vod.player.VodPlaybackGate;
import app.vod.player.VodRepository;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the PlayerStateSubscriber built by provideVodCreditsManager from the state observer,
 * playback gate, repository and schedulers.
 */
public final class AdRequestFactory implements d_2<PlayerStateSubscriber> {
  private final PlayerFeatureModule module;

  private final a_2<PlayerStateObserver> firstProvider;

  private final a_2<VodPlaybackGate> secondProvider;

  private final a_2<VodRepository> adUnitProvider;

  private final a_2<Schedulers> clockProvider;

  /**
   * firstProvider and secondProvider have different types, so mixing them up would fail at compile
   * time. Even so, the fields are positional and must stay in step with the order used in
   * provide().
   */
  public AdRequestFactory(PlayerFeatureModule module,
      a_2<PlayerStateObserver> firstProvider,
      a_2<VodPlaybackGate> secondProvider,
      a_2<VodRepository> adUnitProvider,
      a_2<Schedulers> clockProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdRequestFactory create(PlayerFeatureModule module,
      a_2<PlayerStateObserver> firstProvider,
      a_2<VodPlaybackGate> secondProvider,
      a_2<VodRepository> adUnitProvider,
      a_2<Schedulers> clockProvider) {
    return new AdRequestFactory(module, firstProvider, secondProvider, adUnitProvider, clockProvider);
  }

  /**
   * The argument order matches the module call: observer, gate, repository, schedulers. The result
   * goes through h_2.f before it is returned.
   */
  public static PlayerStateSubscriber provide(PlayerFeatureModule module,
      PlayerStateObserver first,
      VodPlaybackGate second,
      VodRepository adUnit, Schedulers clock) {
    return h_2.f(module.provideVodCreditsManager(first, second, adUnit, clock));
  }

  @Override
  public PlayerStateSubscriber get() {
    // All four providers are read on every call, in the same order that provide() declares its
    // parameters.
    return provide(module, firstProvider.get(), secondProvider.get(), adUnitProvider.get(), clockProvider.get());
  }
}
