package app.injection2;

import app.analytics4.EventLogger;
import app.factory.DaggerProviders;
import app.factory.Factory2;
import app.feature.FeatureContract;
import app.dralerel.MenuEventSource;
import app.network.NetworkClient;
import app.provider.Provider2;
import app.settings.SettingsItemViewModel;

/**
 * Dagger factory for providing an instance of {@link SettingsItemViewModel}.
 */
public final class RepositoryFactory implements Factory2<SettingsItemViewModel> {
  /**
   * Each provider is queried on every get(), so the view model gets whatever scope those providers
   * give.
   */
  private final Provider2<FeatureContract> dataSourceProvider;
  private final Provider2<NetworkClient> clientProvider;
  private final Provider2<EventLogger> storageProvider;
  private final Provider2<MenuEventSource> gatewayProvider;

    public RepositoryFactory(Provider2<FeatureContract> dataSourceProvider, Provider2<NetworkClient> clientProvider, Provider2<EventLogger> storageProvider, Provider2<MenuEventSource> gatewayProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static RepositoryFactory create(Provider2<FeatureContract> dataSourceProvider, Provider2<NetworkClient> clientProvider, Provider2<EventLogger> storageProvider, Provider2<MenuEventSource> gatewayProvider) {
        return new RepositoryFactory(dataSourceProvider, clientProvider, storageProvider, gatewayProvider);
    }

    /**
     * Argument order must match CoreModule.provideRepository: data source, client, storage,
     * gateway; swapping them would mis-wire same-order dependencies.
     */
    public static SettingsItemViewModel provideRepository(FeatureContract dataSource, NetworkClient client, EventLogger storage, MenuEventSource gateway) {
        return DaggerProviders.requireNonNull(CoreModule.provideRepository(dataSource, client, storage, gateway));
    }

  @Override
  public SettingsItemViewModel get() {
    // Dependencies are fetched in parameter order each time, so every call builds a fresh
    // SettingsItemViewModel.
    return provideRepository(dataSourceProvider.get(), clientProvider.get(), storageProvider.get(), gatewayProvider.get());
  }
}
