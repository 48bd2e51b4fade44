/*
 * Creates SubtitlesViewModel objects for dependency injection from four Providers. The constructor
 * stores them, get() resolves each and hands the values to newInstance, and newInstance invokes
 * the view model constructor. create is a static wrapper around the factory constructor.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor;
import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitlesViewModel_Factory implements Factory<SubtitlesViewModel> {
  /**
   * The CcTrackInteractor comes from a different feature package. It is passed first in every
   * parameter list, before the player controller.
   */
  private final Provider<CcTrackInteractor> ccTrackInteractorProvider;

  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public SubtitlesViewModel_Factory(Provider<CcTrackInteractor> ccTrackInteractorProvider,
      Provider<PlayerController2> playerControllerProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.ccTrackInteractorProvider = ccTrackInteractorProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SubtitlesViewModel get() {
    // Providers are queried in field order on every call. The factory retains no view model or
    // dependency.
    return newInstance(ccTrackInteractorProvider.get(), playerControllerProvider.get(), eventListenerProvider.get(), schedulerProviderProvider.get());
  }

  public static SubtitlesViewModel_Factory create(Provider<CcTrackInteractor> ccTrackInteractorProvider,
      Provider<PlayerController2> playerControllerProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new SubtitlesViewModel_Factory(ccTrackInteractorProvider, playerControllerProvider, eventListenerProvider, schedulerProviderProvider);
  }

  /**
   * Takes dependencies that are already built, so tests or manual wiring can skip the Providers.
   * Arguments pass through unchanged.
   */
  public static SubtitlesViewModel newInstance(CcTrackInteractor ccTrackInteractor,
      PlayerController2 playerController, PlayerEventListener eventListener, SchedulerProvider schedulerProvider) {
    return new SubtitlesViewModel(ccTrackInteractor, playerController, eventListener, schedulerProvider);
  }
}
