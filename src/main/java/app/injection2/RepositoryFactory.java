/*
 * Builds a SettingsItemViewModel on each get by resolving its four dependencies from providers and
 * passing them to the static CoreModule.provideRepository, which constructs a new instance. No
 * module object is stored because that provider method is static; the static provideRepository
 * here adds the non-null check and can be called by code that already holds the dependencies.
 */
package app.injection2;

import app.analytics4.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.feature.FeatureContract;
import app.dralerel.MenuEventSource;
import app.network.NetworkClient;
import javax.inject.Provider;
import app.settings.SettingsItemViewModel;

/**
 * Dagger factory for providing an instance of {@link SettingsItemViewModel}.
 */
public final class RepositoryFactory implements Factory<SettingsItemViewModel> {
  private final Provider<FeatureContract> dataSourceProvider;
  private final Provider<NetworkClient> clientProvider;
  private final Provider<EventLogger> storageProvider;
  private final Provider<MenuEventSource> gatewayProvider;

    public RepositoryFactory(Provider<FeatureContract> dataSourceProvider, Provider<NetworkClient> clientProvider, Provider<EventLogger> storageProvider, Provider<MenuEventSource> gatewayProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static RepositoryFactory create(Provider<FeatureContract> dataSourceProvider, Provider<NetworkClient> clientProvider, Provider<EventLogger> storageProvider, Provider<MenuEventSource> gatewayProvider) {
        return new RepositoryFactory(dataSourceProvider, clientProvider, storageProvider, gatewayProvider);
    }

    public static SettingsItemViewModel provideRepository(FeatureContract dataSource, NetworkClient client, EventLogger storage, MenuEventSource gateway) {
        return Preconditions.checkNotNullFromProvides(CoreModule.provideRepository(dataSource, client, storage, gateway));
    }

  @Override
  public SettingsItemViewModel get() {
    // Providers are resolved left to right on every call; the four types all differ, so a
    // misordered argument fails to compile. Whether instances are shared depends on how each
    // provider is scoped.
    return provideRepository(dataSourceProvider.get(), clientProvider.get(), storageProvider.get(), gatewayProvider.get());
  }
}
