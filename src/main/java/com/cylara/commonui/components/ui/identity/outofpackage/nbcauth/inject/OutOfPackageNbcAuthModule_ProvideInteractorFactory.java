/*
 * Dagger factory for the interactor. On each get it pulls the playback controls and the schedulers
 * from their providers and passes them to the module's provideInteractor. The module then builds a
 * new OutOfPackageNbcAuthInteractorImpl, so no instance is shared between calls.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

/**
 * Factory for the interactor. The field names authProvider and sessionProvider actually hold the
 * PlaybackControls and Schedulers providers.
 */
public final class OutOfPackageNbcAuthModule_ProvideInteractorFactory implements Factory<OutOfPackageNbcAuthInteractor> {
  private final OutOfPackageNbcAuthModule module;

  private final Provider<PlaybackControls> authProvider;

  private final Provider<Schedulers> sessionProvider;

  public OutOfPackageNbcAuthModule_ProvideInteractorFactory(OutOfPackageNbcAuthModule module,
      Provider<PlaybackControls> authProvider, Provider<Schedulers> sessionProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OutOfPackageNbcAuthInteractor get() {
    // The arguments go in the order that provideInteractor declares them: playback controls first,
    // then schedulers. Swapping the providers would not compile, because their types differ.
    return provideInteractor(module, authProvider.get(), sessionProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideInteractorFactory create(
      OutOfPackageNbcAuthModule module, Provider<PlaybackControls> authProvider,
      Provider<Schedulers> sessionProvider) {
    // The static create stores the module and the providers and does not call any provider until
    // get runs.
    return new OutOfPackageNbcAuthModule_ProvideInteractorFactory(module, authProvider, sessionProvider);
  }

  public static OutOfPackageNbcAuthInteractor provideInteractor(OutOfPackageNbcAuthModule instance,
      PlaybackControls auth, Schedulers session) {
    // A null interactor from the module is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(auth, session));
  }
}
