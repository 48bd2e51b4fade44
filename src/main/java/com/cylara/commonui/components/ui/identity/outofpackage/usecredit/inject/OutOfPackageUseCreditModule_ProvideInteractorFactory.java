/*
 * Dagger factory for the use-credit interactor. It holds the module plus providers for the
 * playback controls and schedulers, and get() resolves both and passes them to the module's
 * createInteractor. The static create and provideInteractor let the generated component build the
 * factory or make an instance without going through get().
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor.OutOfPackageUseCreditInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public final class OutOfPackageUseCreditModule_ProvideInteractorFactory implements Factory<OutOfPackageUseCreditInteractor> {
  private final OutOfPackageUseCreditModule module;

  private final Provider<PlaybackControls> contextProvider;

  private final Provider<Schedulers> dependencyProvider;

  public OutOfPackageUseCreditModule_ProvideInteractorFactory(OutOfPackageUseCreditModule module,
      Provider<PlaybackControls> contextProvider, Provider<Schedulers> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OutOfPackageUseCreditInteractor get() {
    // Both providers are resolved on every call and nothing is cached here, so each get() yields a
    // new OutOfPackageUseCreditInteractorImpl unless the caller scopes this factory.
    return provideInteractor(module, contextProvider.get(), dependencyProvider.get());
  }

  public static OutOfPackageUseCreditModule_ProvideInteractorFactory create(
      OutOfPackageUseCreditModule module, Provider<PlaybackControls> contextProvider,
      Provider<Schedulers> dependencyProvider) {
    // Only stores its arguments; nothing is resolved until get().
    return new OutOfPackageUseCreditModule_ProvideInteractorFactory(module, contextProvider, dependencyProvider);
  }

  public static OutOfPackageUseCreditInteractor provideInteractor(
      OutOfPackageUseCreditModule instance, PlaybackControls context, Schedulers dependency) {
    // A null from createInteractor fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(context, dependency));
  }
}
