package app.resources18;

import scheduling.Schedulers;
import app.vod.player.LocationHelper;
import app.vod.player.PlayerController2;
import app.vod.player.PlayerListener2;
import app.vod.player.PlayerStateObserver;
import app.vod.player.PlayerStateSubscriber;
import app.vod.player.VodAvailability;
import app.vod.player.VodPlaybackGate;
import app.vod.player.VodPlayerControls;
import app.vod.player.VodRepository;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the PlayerController2 built by provideVodPlayerInteractor. It depends on nine
 * providers, among them the PlayerListener2, PlayerStateSubscriber and LocationHelper that other
 * factories in this package produce.
 */
public final class AdServiceFactory implements d_2<PlayerController2> {
  private final PlayerFeatureModule module;

  private final a_2<VodAvailability> firstProvider;

  private final a_2<VodRepository> secondProvider;

  private final a_2<VodPlaybackGate> thirdProvider;

  private final a_2<VodPlayerControls> fourthProvider;

  private final a_2<PlayerStateObserver> fifthProvider;

  private final a_2<PlayerStateSubscriber> sixthProvider;

  private final a_2<PlayerListener2> seventhProvider;

  private final a_2<Schedulers> clockProvider;

  private final a_2<LocationHelper> contextProvider;

  /**
   * The providers are stored under positional names, so their declaration order is the only link
   * between each field and its type.
   */
  public AdServiceFactory(PlayerFeatureModule module, a_2<VodAvailability> firstProvider,
      a_2<VodRepository> secondProvider, a_2<VodPlaybackGate> thirdProvider,
      a_2<VodPlayerControls> fourthProvider, a_2<PlayerStateObserver> fifthProvider,
      a_2<PlayerStateSubscriber> sixthProvider,
      a_2<PlayerListener2> seventhProvider, a_2<Schedulers> clockProvider,
      a_2<LocationHelper> contextProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
  }

  public static AdServiceFactory create(PlayerFeatureModule module,
      a_2<VodAvailability> firstProvider, a_2<VodRepository> secondProvider,
      a_2<VodPlaybackGate> thirdProvider, a_2<VodPlayerControls> fourthProvider,
      a_2<PlayerStateObserver> fifthProvider,
      a_2<PlayerStateSubscriber> sixthProvider,
      a_2<PlayerListener2> seventhProvider, a_2<Schedulers> clockProvider,
      a_2<LocationHelper> contextProvider) {
    return new AdServiceFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, clockProvider, contextProvider);
  }

  /**
   * The arguments go to the module in exactly this order: availability, repository, gate,
   * controls, state observer, state subscriber, listener, schedulers, location helper. If the
   * order here and in provideVodPlayerInteractor ever drift apart, a mismatch between two
   * arguments of the same type would still compile, so any reordering has to be done in both
   * places together.
   */
  public static PlayerController2 provide(PlayerFeatureModule module,
      VodAvailability first, VodRepository second,
      VodPlaybackGate third, VodPlayerControls fourth,
      PlayerStateObserver fifth,
      PlayerStateSubscriber sixth,
      PlayerListener2 seventh, Schedulers clock,
      LocationHelper context) {
    return h_2.f(module.provideVodPlayerInteractor(first, second, third, fourth, fifth, sixth, seventh, clock, context));
  }

  @Override
  public PlayerController2 get() {
    // All nine providers are read on every call, in the same positional order as provide(). That
    // means a dependency that is not scoped is rebuilt each time.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), clockProvider.get(), contextProvider.get());
  }
}
