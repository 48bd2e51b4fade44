/*
 * Adapts the module's interactor creation to Dagger's Factory interface, with the data manager and
 * schedulers supplied through providers instead of fixed objects. Each get resolves both providers
 * and asks the module for a new interactor.
 */
package com.cylara.commonui.components.ui.peacock;

import app.playback3.PlaybackControls;

import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class PeacockFeatureModule_ProvidePeacockInteractorFactory implements Factory<PeacockInteractor> {
  private final PeacockFeatureModule module;

  /**
   * These providers are kept unresolved and read on each get, so each interactor receives whatever
   * they return at that moment.
   */
  private final Provider<PlaybackControls> dataManagerProvider;

  private final Provider<Schedulers> schedulerProvider;

  public PeacockFeatureModule_ProvidePeacockInteractorFactory(
      PeacockFeatureModule module,
      Provider<PlaybackControls> dataManagerProvider,
      Provider<Schedulers> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PeacockFeatureModule_ProvidePeacockInteractorFactory create(
      PeacockFeatureModule module,
      Provider<PlaybackControls> dataManagerProvider,
      Provider<Schedulers> schedulerProvider) {
    return new PeacockFeatureModule_ProvidePeacockInteractorFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static PeacockInteractor provideInteractor(PeacockFeatureModule instance,
      PlaybackControls dataManager, Schedulers schedulerProvider) {
    // The module result passes through checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(dataManager, schedulerProvider));
  }

  @Override
  public PeacockInteractor get() {
    // The providers are evaluated in argument order, data manager before schedulers, and an
    // exception from either stops the interactor from being created.
    return provideInteractor(module, dataManagerProvider.get(), schedulerProvider.get());
  }
}
