/*
 * Dagger Factory for the PlayerStateSubscriber that the module builds with
 * provideVodCreditsManager. It combines a PlayerStateObserver (the type AdCacheFactory supplies),
 * a VodPlaybackGate, a VodRepository and a Schedulers. Each get() pulls fresh values from all four
 * providers, so whether the observer is shared depends on how that provider is scoped.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.player.PlayerStateObserver;
import app.vod.player.PlayerStateSubscriber;
import app.vod.player.VodPlaybackGate;
import app.vod.player.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdRequestFactory implements Factory<PlayerStateSubscriber> {
  private final PlayerFeatureModule module;

  /**
   * Source of the PlayerStateObserver, the first module argument.
   */
  private final Provider<PlayerStateObserver> firstProvider;

  /**
   * Source of the VodPlaybackGate, the second module argument.
   */
  private final Provider<VodPlaybackGate> secondProvider;

  /**
   * Source of the VodRepository, the third module argument.
   */
  private final Provider<VodRepository> adUnitProvider;

  /**
   * Source of the Schedulers, the last module argument.
   */
  private final Provider<Schedulers> clockProvider;

  public AdRequestFactory(PlayerFeatureModule module,
      Provider<PlayerStateObserver> firstProvider,
      Provider<VodPlaybackGate> secondProvider,
      Provider<VodRepository> adUnitProvider,
      Provider<Schedulers> clockProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdRequestFactory create(PlayerFeatureModule module,
      Provider<PlayerStateObserver> firstProvider,
      Provider<VodPlaybackGate> secondProvider,
      Provider<VodRepository> adUnitProvider,
      Provider<Schedulers> clockProvider) {
    return new AdRequestFactory(module, firstProvider, secondProvider, adUnitProvider, clockProvider);
  }

  /**
   * The argument order matches the module call: observer, gate, repository, schedulers. The result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PlayerStateSubscriber provide(PlayerFeatureModule module,
      PlayerStateObserver first,
      VodPlaybackGate second,
      VodRepository adUnit, Schedulers clock) {
    return Preconditions.checkNotNullFromProvides(module.provideVodCreditsManager(first, second, adUnit, clock));
  }

  @Override
  public PlayerStateSubscriber get() {
    // The four providers are read in the same order the module takes them. A provider that throws
    // leaves the module uncalled.
    return provide(module, firstProvider.get(), secondProvider.get(), adUnitProvider.get(), clockProvider.get());
  }
}
