/*
 * Builds a VodTvControlsViewModel for Dagger directly through its constructor from six
 * dependencies, among them a VodAutoScrubber and a VodActionMessageManager, without calling any
 * module. The constructor and create only keep the providers. On each call, get resolves all six
 * and hands them to provideViewModel, so every get returns a new view model.
 */
package com.cylara.app.feature.vodplayer.tv.vm;

import com.cylara.app.feature.vodplayer.domain.VodActionMessageManager;
import com.cylara.app.feature.vodplayer.domain.VodAutoScrubber;
import com.cylara.app.feature.vodplayer.domain.VodPlayerController;
import com.cylara.app.feature.vodplayer.domain.VodProgressFormatter;
import com.cylara.cloudpathwrapper.PlugStateSource;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodViewModelFactory implements Factory<VodTvControlsViewModel> {
  private final Provider<VodPlayerController> playerControllerProvider;

  /**
   * Provider for the VodActionMessageManager, which reaches the view model as its actionSource
   * argument.
   */
  private final Provider<VodActionMessageManager> actionSourceProvider;

  /**
   * Provider for the VodAutoScrubber, which is passed to the view model as its stateHolder
   * argument.
   */
  private final Provider<VodAutoScrubber> stateHolderProvider;

  private final Provider<VodProgressFormatter> progressFormatterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<PlugStateSource> plugStateSourceProvider;

  public VodViewModelFactory(Provider<VodPlayerController> playerControllerProvider,
      Provider<VodActionMessageManager> actionSourceProvider,
      Provider<VodAutoScrubber> stateHolderProvider,
      Provider<VodProgressFormatter> progressFormatterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<PlugStateSource> plugStateSourceProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.actionSourceProvider = actionSourceProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.progressFormatterProvider = progressFormatterProvider;
    this.schedulersProvider = schedulersProvider;
    this.plugStateSourceProvider = plugStateSourceProvider;
  }

  public static VodViewModelFactory create(Provider<VodPlayerController> playerControllerProvider,
      Provider<VodActionMessageManager> actionSourceProvider,
      Provider<VodAutoScrubber> stateHolderProvider,
      Provider<VodProgressFormatter> progressFormatterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<PlugStateSource> plugStateSourceProvider) {
    return new VodViewModelFactory(playerControllerProvider, actionSourceProvider, stateHolderProvider, progressFormatterProvider, schedulersProvider, plugStateSourceProvider);
  }

  public static VodTvControlsViewModel provideViewModel(VodPlayerController playerController,
      VodActionMessageManager actionSource, VodAutoScrubber stateHolder,
      VodProgressFormatter progressFormatter, SchedulerProvider schedulers,
      PlugStateSource plugStateSource) {
    // Arguments go to the constructor in the same order as this method's parameters, and because
    // all six types differ, a wrong order fails to compile rather than wiring the wrong object.
    return new VodTvControlsViewModel(playerController, actionSource, stateHolder, progressFormatter, schedulers, plugStateSource);
  }

  @Override
  public VodTvControlsViewModel get() {
    // Each call resolves every provider in left-to-right order, so the view model receives
    // whatever instances those providers return at that moment.
    return provideViewModel(playerControllerProvider.get(), actionSourceProvider.get(), stateHolderProvider.get(), progressFormatterProvider.get(), schedulersProvider.get(), plugStateSourceProvider.get());
  }
}
