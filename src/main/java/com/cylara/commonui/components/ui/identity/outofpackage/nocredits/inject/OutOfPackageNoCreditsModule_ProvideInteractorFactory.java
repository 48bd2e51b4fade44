/*
 * Supplies the no-credits interactor by fetching playback controls and schedulers from their
 * providers and passing them to the module's provideInteractor. create and the constructor only
 * store the module and providers; nothing is built until get runs.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;

import app.playback3.PlaybackControls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import scheduling.Schedulers;

public final class OutOfPackageNoCreditsModule_ProvideInteractorFactory implements Factory<OutOfPackageNoCreditsInteractor> {
  private final OutOfPackageNoCreditsModule module;

  private final Provider<PlaybackControls> contextProvider;

  private final Provider<Schedulers> serviceProvider;

  public OutOfPackageNoCreditsModule_ProvideInteractorFactory(OutOfPackageNoCreditsModule module,
      Provider<PlaybackControls> contextProvider, Provider<Schedulers> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OutOfPackageNoCreditsInteractor get() {
    // Both providers are asked on every call and the module builds a new interactor each time, so
    // two calls give two different interactors.
    return provideInteractor(module, contextProvider.get(), serviceProvider.get());
  }

  public static OutOfPackageNoCreditsModule_ProvideInteractorFactory create(
      OutOfPackageNoCreditsModule module, Provider<PlaybackControls> contextProvider,
      Provider<Schedulers> serviceProvider) {
    return new OutOfPackageNoCreditsModule_ProvideInteractorFactory(module, contextProvider, serviceProvider);
  }

  public static OutOfPackageNoCreditsInteractor provideInteractor(
      OutOfPackageNoCreditsModule instance, PlaybackControls context, Schedulers service) {
    // A null from the module becomes a NullPointerException here instead of reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(context, service));
  }
}
