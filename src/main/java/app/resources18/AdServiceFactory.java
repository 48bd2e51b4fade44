/*
 * Dagger Factory for the VodPlayerInteractor, the widest node among the factories in this package.
 * Its inputs include the PlayerStateObserver from AdCacheFactory's type, the PlayerStateSubscriber
 * from AdRequestFactory's, the PlayerListener2 from AdSettingsFactory's and the LocationHelper
 * from AdContextFactory's. The VodPlayerInteractor it yields is in turn the input of
 * AdSessionFactory and AdTrackerFactory. Each get() resolves all nine providers again, so the
 * object graph below this node is rebuilt unless those providers are scoped.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.player.LocationHelper;
import app.vod.player.VodPlayerInteractor;
import app.vod.player.PlayerListener2;
import app.vod.player.PlayerStateObserver;
import app.vod.player.PlayerStateSubscriber;
import app.vod.player.VodAvailability;
import app.vod.player.VodPlaybackGate;
import app.vod.player.VodPlayerControls;
import app.vod.player.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VodPlayerInteractor built by provideVodPlayerInteractor. It depends on nine
 * providers, among them the PlayerListener2, PlayerStateSubscriber and LocationHelper that other
 * factories in this package produce.
 */
public final class AdServiceFactory implements Factory<VodPlayerInteractor> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodAvailability, the first module argument.
   */
  private final Provider<VodAvailability> firstProvider;

  /**
   * Source of the VodRepository, the second module argument.
   */
  private final Provider<VodRepository> secondProvider;

  /**
   * Source of the VodPlaybackGate, the third module argument.
   */
  private final Provider<VodPlaybackGate> thirdProvider;

  /**
   * Source of the VodPlayerControls, the fourth module argument.
   */
  private final Provider<VodPlayerControls> fourthProvider;

  /**
   * Source of the PlayerStateObserver, the fifth module argument.
   */
  private final Provider<PlayerStateObserver> fifthProvider;

  /**
   * Source of the PlayerStateSubscriber, the sixth module argument.
   */
  private final Provider<PlayerStateSubscriber> sixthProvider;

  /**
   * Source of the PlayerListener2, the seventh module argument.
   */
  private final Provider<PlayerListener2> seventhProvider;

  /**
   * Source of the Schedulers, the eighth module argument.
   */
  private final Provider<Schedulers> clockProvider;

  /**
   * Despite its name, this field supplies a LocationHelper rather than a Context. It is the ninth
   * and last module argument.
   */
  private final Provider<LocationHelper> contextProvider;

  public AdServiceFactory(PlayerFeatureModule module, Provider<VodAvailability> firstProvider,
      Provider<VodRepository> secondProvider, Provider<VodPlaybackGate> thirdProvider,
      Provider<VodPlayerControls> fourthProvider, Provider<PlayerStateObserver> fifthProvider,
      Provider<PlayerStateSubscriber> sixthProvider,
      Provider<PlayerListener2> seventhProvider, Provider<Schedulers> clockProvider,
      Provider<LocationHelper> contextProvider) {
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
      Provider<VodAvailability> firstProvider, Provider<VodRepository> secondProvider,
      Provider<VodPlaybackGate> thirdProvider, Provider<VodPlayerControls> fourthProvider,
      Provider<PlayerStateObserver> fifthProvider,
      Provider<PlayerStateSubscriber> sixthProvider,
      Provider<PlayerListener2> seventhProvider, Provider<Schedulers> clockProvider,
      Provider<LocationHelper> contextProvider) {
    return new AdServiceFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, clockProvider, contextProvider);
  }

  /**
   * Arguments pass through in their given order to provideVodPlayerInteractor, and the result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VodPlayerInteractor provide(PlayerFeatureModule module,
      VodAvailability first, VodRepository second,
      VodPlaybackGate third, VodPlayerControls fourth,
      PlayerStateObserver fifth,
      PlayerStateSubscriber sixth,
      PlayerListener2 seventh, Schedulers clock,
      LocationHelper context) {
    return Preconditions.checkNotNullFromProvides(module.provideVodPlayerInteractor(first, second, third, fourth, fifth, sixth, seventh, clock, context));
  }

  @Override
  public VodPlayerInteractor get() {
    // The providers are read strictly in parameter order. Swapping two of them with the same type
    // would compile, but it would hand the module the wrong instance.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), clockProvider.get(), contextProvider.get());
  }
}
