/*
 * Builds an AppInfoViewModel through AppModule.provideUseCase. get pulls a service client, bridge,
 * settings navigator and menu-event source from their providers, passes them to the module and
 * null-checks the result. Each get therefore returns a new view model.
 */
package app.di4;

import app.ui.info.AppInfoViewModel;
import bridge.BridgeApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.dralerel.MenuEventSource;
import javax.inject.Provider;
import service.ServiceClient;
import app.settings.SettingsNavigator;

/**
 * Factory for AppInfoViewModel; it pulls each of the four dependencies from its own provider on
 * every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideUseCaseFactory implements Factory<AppInfoViewModel> {
  private final AppModule module;

  private final Provider<ServiceClient> serviceProvider;

  private final Provider<BridgeApi> bridgeProvider;

  private final Provider<SettingsNavigator> storageProvider;

  // Supplies the MenuEventSource that the module receives under the parameter name analytics.
  private final Provider<MenuEventSource> trackerProvider;

  public ProvideUseCaseFactory(AppModule module, Provider<ServiceClient> serviceProvider,
      Provider<BridgeApi> bridgeProvider, Provider<SettingsNavigator> storageProvider,
      Provider<MenuEventSource> trackerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bridgeProvider = bridgeProvider;
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppInfoViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the order service,
    // bridge, storage, tracker. If one throws, the providers after it are not called.
    return provideUseCase(module, serviceProvider.get(), bridgeProvider.get(), storageProvider.get(), trackerProvider.get());
  }

  public static ProvideUseCaseFactory create(AppModule module,
      Provider<ServiceClient> serviceProvider, Provider<BridgeApi> bridgeProvider,
      Provider<SettingsNavigator> storageProvider,
      Provider<MenuEventSource> trackerProvider) {
    return new ProvideUseCaseFactory(module, serviceProvider, bridgeProvider, storageProvider, trackerProvider);
  }

  // Static entry point that skips the providers. checkNotNullFromProvides throws if the module
  // returns null.
  public static AppInfoViewModel provideUseCase(AppModule instance, ServiceClient api,
      BridgeApi bridge, SettingsNavigator storage, MenuEventSource analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCase(api, bridge, storage, analytics));
  }
}
