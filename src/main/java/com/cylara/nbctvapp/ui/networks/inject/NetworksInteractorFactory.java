/*
 * Creates the networks interactor from the app data source and scheduler provider. get() resolves
 * both providers at call time, in that order, and passes them to the module, which wraps them in a
 * new NetworksInteractorImpl. The static create and proxy methods let a caller build this factory
 * or invoke the module's method directly.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.data.AppDataSource;
import com.cylara.utils.rx.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksInteractorFactory implements Factory<NetworksInteractor> {
  private final NetworksModule module;

  private final Provider<AppDataSource> dataRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public NetworksInteractorFactory(NetworksModule module,
      Provider<AppDataSource> dataRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NetworksInteractor get() {
    // Both dependencies are fetched from their providers on each call, so any sharing of instances
    // is decided by those providers, not here.
    return proxyProvideNetworksInteractor(module, dataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static NetworksInteractorFactory create(NetworksModule module,
      Provider<AppDataSource> dataRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new NetworksInteractorFactory(module, dataRepositoryProvider, schedulersProvider);
  }

  public static NetworksInteractor proxyProvideNetworksInteractor(NetworksModule instance,
      AppDataSource appDataSource, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworksInteractor(appDataSource, schedulerProvider));
  }
}
