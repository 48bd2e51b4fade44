package com.cylara.commonui.components.ui.peacock;

import app.playback3.PlaybackControls;

import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;

import iu.d_2;
import iu.h_2;

import scheduling.SchedulerProvider;

import vv.a_2;

public final class PeacockFeatureModule_ProvidePeacockInteractorFactory implements d_2<PeacockInteractor> {
  private final PeacockFeatureModule module;

  private final a_2<PlaybackControls> dataManagerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  /**
   * Holds providers rather than values so the data manager and scheduler are fetched at each get,
   * not at construction.
   */
  public PeacockFeatureModule_ProvidePeacockInteractorFactory(
      PeacockFeatureModule module,
      a_2<PlaybackControls> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PeacockFeatureModule_ProvidePeacockInteractorFactory create(
      PeacockFeatureModule module,
      a_2<PlaybackControls> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    return new PeacockFeatureModule_ProvidePeacockInteractorFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static PeacockInteractor provideInteractor(PeacockFeatureModule instance,
      PlaybackControls dataManager, SchedulerProvider schedulerProvider) {
    // The module result passes through h_2.f before being returned.
    return h_2.f(instance.createInteractor(dataManager, schedulerProvider));
  }

  @Override
  public PeacockInteractor get() {
    // Each get pulls fresh dependencies from both providers and builds a new interactor.
    return provideInteractor(module, dataManagerProvider.get(), schedulerProvider.get());
  }
}
